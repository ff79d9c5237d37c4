/*
 * Gives typed access to the activity_helpsupport layout. Its NestedScrollView root holds four
 * ConstraintLayout sections, a search EditText, a LinearLayout and a close ImageView. The inflate
 * overloads create the tree and pass its root to bind, which resolves all seven children. Only
 * when every one is present does bind build the instance, whose final public fields let callers
 * reach each view without further lookups.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mira.fertilitytracker.android_us.R;

public final class ActivityHelpsupportBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to this type, so only a NestedScrollView root
   * can be bound.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clContact;

  @NonNull
  public final ConstraintLayout clKnowlege;

  @NonNull
  public final ConstraintLayout clMessages;

  @NonNull
  public final ConstraintLayout clTroubleshooting;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llSearch;

  private ActivityHelpsupportBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clContact, @NonNull ConstraintLayout clKnowlege,
      @NonNull ConstraintLayout clMessages, @NonNull ConstraintLayout clTroubleshooting,
      @NonNull EditText etSearch, @NonNull ImageView ivClose, @NonNull LinearLayout llSearch) {
    this.rootView = rootView;
    this.clContact = clContact;
    this.clKnowlege = clKnowlege;
    this.clMessages = clMessages;
    this.clTroubleshooting = clTroubleshooting;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.llSearch = llSearch;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpsupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpsupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, so a true value with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_helpsupport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpsupportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any break here skips the constructor and leaves id set to the child that was not found.
    missingId: {
      // ViewBindings.findChildViewById searches beneath the root rather than the root itself, so
      // each ID must sit on a descendant.
      id = R.id.cl_contact;
      ConstraintLayout clContact = ViewBindings.findChildViewById(rootView, id);
      if (clContact == null) {
        break missingId;
      }

      id = R.id.cl_knowlege;
      ConstraintLayout clKnowlege = ViewBindings.findChildViewById(rootView, id);
      if (clKnowlege == null) {
        break missingId;
      }

      id = R.id.cl_messages;
      ConstraintLayout clMessages = ViewBindings.findChildViewById(rootView, id);
      if (clMessages == null) {
        break missingId;
      }

      id = R.id.cl_troubleshooting;
      ConstraintLayout clTroubleshooting = ViewBindings.findChildViewById(rootView, id);
      if (clTroubleshooting == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every field of the result is non-null.
      return new ActivityHelpsupportBinding((NestedScrollView) rootView, clContact, clKnowlege,
          clMessages, clTroubleshooting, etSearch, ivClose, llSearch);
    }
    // For example, if et_search is absent the message ends with id/et_search; a missing section
    // checked earlier, such as cl_messages, would be reported first instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
