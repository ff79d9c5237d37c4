/*
 * Binds the troubleshooting_item layout, exposing an ImageView, a TypefaceView and the
 * ConstraintLayout root, the root also appearing as item1. inflate builds the root detached,
 * optionally adds it to a parent, and passes it to bind. bind looks up image and name by ID and
 * throws, naming the first ID that is absent.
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

public final class TroubleshootingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Not a separate child: bind fills it with the root itself, so item1 and getRoot() are the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout item1;

  @NonNull
  public final TypefaceView name;

  private TroubleshootingItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ConstraintLayout item1, @NonNull TypefaceView name) {
    this.rootView = rootView;
    this.image = image;
    this.item1 = item1;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TroubleshootingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TroubleshootingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below, so the parent passed here only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.troubleshooting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TroubleshootingItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // item1 comes from casting the root between the two ID lookups. A non-ConstraintLayout root
      // therefore throws ClassCastException after image is found but before name is looked up.
      ConstraintLayout item1 = (ConstraintLayout) rootView;

      id = R.id.name;
      TypefaceView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as item1, so the two fields share one
      // view.
      return new TroubleshootingItemBinding((ConstraintLayout) rootView, image, item1, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
