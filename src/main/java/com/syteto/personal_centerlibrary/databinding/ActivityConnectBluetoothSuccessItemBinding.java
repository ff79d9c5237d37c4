/*
 * Wraps the activity_connect_bluetooth_success_item layout: a ConstraintLayout root with two
 * ImageViews and one TypefaceView. bind checks img_guide1, img_guide2 and tittle in that order and
 * stops at the first that is absent, throwing a NullPointerException that names it. inflate only
 * produces the view tree and feeds it into bind, so both entry points go through the same check.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public final class ActivityConnectBluetoothSuccessItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGuide1;

  @NonNull
  public final ImageView imgGuide2;

  @NonNull
  public final TypefaceView tittle;

  private ActivityConnectBluetoothSuccessItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGuide1, @NonNull ImageView imgGuide2, @NonNull TypefaceView tittle) {
    this.rootView = rootView;
    this.imgGuide1 = imgGuide1;
    this.imgGuide2 = imgGuide2;
    this.tittle = tittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectBluetoothSuccessItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from its XML attributes, so whoever adds it
    // to a container later supplies its sizing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectBluetoothSuccessItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means the returned root is
    // always the inflated view itself, not the parent.
    View root = inflater.inflate(R.layout.activity_connect_bluetooth_success_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectBluetoothSuccessItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both images exist but tittle does not, id equals R.id.tittle when the break happens, so
      // the message reads "Missing required view with ID: <package>:id/tittle".
      id = R.id.img_guide1;
      ImageView imgGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide1 == null) {
        break missingId;
      }

      id = R.id.img_guide2;
      ImageView imgGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide2 == null) {
        break missingId;
      }

      id = R.id.tittle;
      TypefaceView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      return new ActivityConnectBluetoothSuccessItemBinding((ConstraintLayout) rootView, imgGuide1,
          imgGuide2, tittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
