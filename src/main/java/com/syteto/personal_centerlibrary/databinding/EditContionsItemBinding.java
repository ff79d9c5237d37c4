/*
 * Binds the edit_contions_item layout, whose root is a ConstraintLayout, to a NoTouchCheckBox and
 * a TypefaceView. The root is also exposed as checkL. The inflate overloads inflate the layout and
 * pass its root to bind. bind searches for the two children and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.personal_centerlibrary.view.NoTouchCheckBox;
import com.syteto.uilib.view.TypefaceView;

public final class EditContionsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoTouchCheckBox checkBox;

  /**
   * Same object as rootView; bind takes it from the root instead of a child lookup.
   */
  @NonNull
  public final ConstraintLayout checkL;

  @NonNull
  public final TypefaceView cycleTrack;

  private EditContionsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoTouchCheckBox checkBox, @NonNull ConstraintLayout checkL,
      @NonNull TypefaceView cycleTrack) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkL = checkL;
    this.cycleTrack = cycleTrack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditContionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the root's layout attributes have no container to
    // apply to until the caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditContionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only. Attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.edit_contions_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditContionsItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.checkBox;
      // The generic result is cast to NoTouchCheckBox, so a plain checkbox or other view under
      // this ID throws ClassCastException rather than reaching the break.
      NoTouchCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The root itself is used, and the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout checkL = (ConstraintLayout) rootView;

      id = R.id.cycle_track;
      TypefaceView cycleTrack = ViewBindings.findChildViewById(rootView, id);
      if (cycleTrack == null) {
        break missingId;
      }

      // rootView and checkL refer to the same view here.
      return new EditContionsItemBinding((ConstraintLayout) rootView, checkBox, checkL, cycleTrack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
