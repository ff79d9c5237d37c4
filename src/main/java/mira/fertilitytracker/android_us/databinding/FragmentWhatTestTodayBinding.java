/*
 * Binds the fragment_what_test_today layout, a ConstraintLayout root, to typed fields. One of
 * them, includedTimer, is itself an IncludeWandTimerBinding over an included sub-tree. inflate
 * builds the tree and calls bind. bind resolves each child by id, stopping at the first one
 * missing. For the timer it passes the found view to IncludeWandTimerBinding.bind, so the nested
 * binding must also succeed before the outer holder is built.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class FragmentWhatTestTodayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvIcon;

  @NonNull
  public final TypefaceView gotIt;

  /**
   * Holds a binding, not a view: the timer's views are reached through it, e.g.
   * includedTimer.progressBar, and includedTimer.getRoot() is the view found under included_timer.
   */
  @NonNull
  public final IncludeWandTimerBinding includedTimer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TypefaceView label;

  @NonNull
  public final TypefaceView showNext;

  @NonNull
  public final TypefaceView tvHistory;

  @NonNull
  public final TypefaceView tvTitle;

  private FragmentWhatTestTodayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvIcon, @NonNull TypefaceView gotIt,
      @NonNull IncludeWandTimerBinding includedTimer, @NonNull ImageView ivIcon,
      @NonNull TypefaceView label, @NonNull TypefaceView showNext, @NonNull TypefaceView tvHistory,
      @NonNull TypefaceView tvTitle) {
    this.rootView = rootView;
    this.cvIcon = cvIcon;
    this.gotIt = gotIt;
    this.includedTimer = includedTimer;
    this.ivIcon = ivIcon;
    this.label = label;
    this.showNext = showNext;
    this.tvHistory = tvHistory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhatTestTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhatTestTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and attaching is done below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_what_test_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhatTestTodayBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view's id; e.g. a missing got_it leaves
    // id as R.id.got_it.
    missingId: {
      id = R.id.cv_icon;
      CardView cvIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvIcon == null) {
        break missingId;
      }

      id = R.id.got_it;
      TypefaceView gotIt = ViewBindings.findChildViewById(rootView, id);
      if (gotIt == null) {
        break missingId;
      }

      id = R.id.included_timer;
      // Typed as plain View because it is only handed to the nested bind, which casts it to its
      // own root type.
      View includedTimer = ViewBindings.findChildViewById(rootView, id);
      if (includedTimer == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException naming a missing timer child, or
      // ClassCastException if the view isn't a ConstraintLayout. Either propagates out of this
      // method before iv_icon and the later lookups run.
      IncludeWandTimerBinding binding_includedTimer = IncludeWandTimerBinding.bind(includedTimer);

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.label;
      TypefaceView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.show_next;
      TypefaceView showNext = ViewBindings.findChildViewById(rootView, id);
      if (showNext == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TypefaceView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TypefaceView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only the root is cast, here at the end; no earlier step checks its type.
      return new FragmentWhatTestTodayBinding((ConstraintLayout) rootView, cvIcon, gotIt,
          binding_includedTimer, ivIcon, label, showNext, tvHistory, tvTitle);
    }
    // Reached only via break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
