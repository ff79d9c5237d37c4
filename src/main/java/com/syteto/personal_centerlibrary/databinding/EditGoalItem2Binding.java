/*
 * Gives typed access to the views of the edit_goal_item2 layout. Either inflate overload builds
 * the tree and passes its root to bind. bind looks up each required child in a fixed order, throws
 * on the first one that is absent, and otherwise hands all of them to the private constructor.
 * checkL and getRoot() return the same root object.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public final class EditGoalItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout checkL;

  @NonNull
  public final TypefaceView cycleTrack;

  @NonNull
  public final ImageView image;

  private EditGoalItem2Binding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout checkL, @NonNull TypefaceView cycleTrack,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkL = checkL;
    this.cycleTrack = cycleTrack;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditGoalItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditGoalItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // while parent, when given, still supplies layout params. The addView below does the
    // attaching, and attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.edit_goal_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditGoalItem2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.checkBox;
      // findChildViewById searches the root's descendants but never matches the root itself.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // checkL is the root cast, not a lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, before cycle_track and image are checked.
      ConstraintLayout checkL = (ConstraintLayout) rootView;

      id = R.id.cycle_track;
      TypefaceView cycleTrack = ViewBindings.findChildViewById(rootView, id);
      if (cycleTrack == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new EditGoalItem2Binding((ConstraintLayout) rootView, checkBox, checkL, cycleTrack,
          image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
