/*
 * Binds the fragment_editbasic_step7_item layout, whose root ConstraintLayout holds a
 * NoTouchCheckBox and a TypefaceView. bind finds the two children by ID, takes the root itself as
 * checkL, and throws a NullPointerException with the resource name of the first child it cannot
 * find.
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

public final class FragmentEditbasicStep7ItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoTouchCheckBox checkBox;

  @NonNull
  public final ConstraintLayout checkL;

  @NonNull
  public final TypefaceView cycleTrack;

  private FragmentEditbasicStep7ItemBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentEditbasicStep7ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditbasicStep7ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from parent during inflation. addView runs when attachToParent
    // is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_editbasic_step7_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditbasicStep7ItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.checkBox;
      NoTouchCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // checkL is the root view itself, obtained by a cast rather than a lookup because
      // findChildViewById searches only below rootView. checkL and getRoot therefore return the
      // same ConstraintLayout, and a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout checkL = (ConstraintLayout) rootView;

      id = R.id.cycle_track;
      TypefaceView cycleTrack = ViewBindings.findChildViewById(rootView, id);
      if (cycleTrack == null) {
        break missingId;
      }

      // Reached only when both checkBox and cycle_track were found.
      return new FragmentEditbasicStep7ItemBinding((ConstraintLayout) rootView, checkBox, checkL,
          cycleTrack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
