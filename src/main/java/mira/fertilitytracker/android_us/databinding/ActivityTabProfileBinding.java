/*
 * Binds the activity_tab_profile layout: a ConstraintLayout root that is also published as item,
 * and the FrameLayout fl_content inside it. bind performs a single lookup, then casts the root for
 * both the private root and the item field.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mira.fertilitytracker.android_us.R;

public final class ActivityTabProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id below the root; the only lookup bind performs.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ConstraintLayout item;

  private ActivityTabProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ConstraintLayout item) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.item = item;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tab_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabProfileBinding bind(@NonNull View rootView) {
    // fl_content is looked up before the root is cast, so a missing fl_content surfaces as
    // NullPointerException before any ClassCastException could occur.
    int id = R.id.fl_content;
    FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
    if (flContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // item is the root view itself, cast rather than searched for; item and getRoot() return the
    // same ConstraintLayout.
    ConstraintLayout item = (ConstraintLayout) rootView;

    return new ActivityTabProfileBinding((ConstraintLayout) rootView, flContent, item);
  }
}
