/*
 * Binds activity_connect_bluetooth_success_item_end, a ConstraintLayout root holding one guide
 * image and the tittle TypefaceView, one image fewer than the success item layout. inflate builds
 * the tree and passes it to bind, which looks up img_guide1 and then tittle and throws a
 * NullPointerException naming whichever is absent first.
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

public final class ActivityConnectBluetoothSuccessItemEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGuide1;

  @NonNull
  public final TypefaceView tittle;

  private ActivityConnectBluetoothSuccessItemEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGuide1, @NonNull TypefaceView tittle) {
    this.rootView = rootView;
    this.imgGuide1 = imgGuide1;
    this.tittle = tittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectBluetoothSuccessItemEndBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectBluetoothSuccessItemEndBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only determines the LayoutParams type here; attaching is done by addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_connect_bluetooth_success_item_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectBluetoothSuccessItemEndBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_guide1;
      // The generic lookup casts its result to the declared type, so a view with this id but of
      // another class throws ClassCastException instead of returning null.
      ImageView imgGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide1 == null) {
        break missingId;
      }

      id = R.id.tittle;
      TypefaceView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      return new ActivityConnectBluetoothSuccessItemEndBinding((ConstraintLayout) rootView,
          imgGuide1, tittle);
    }
    // Resolves the id captured at the failed lookup into a readable resource name; if the
    // resources do not know that id, getResourceName throws Resources.NotFoundException instead of
    // the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
