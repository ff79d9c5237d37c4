/*
 * Wraps the views of the dialog_connected_clinic layout in final fields: a FrameLayout root
 * holding a bottom RelativeLayout, an image, and title, content and two button TypefaceViews.
 * Callers start from an inflate overload, which inflates the layout and passes its root to bind.
 * bind looks up each required child by id and builds the instance through the private constructor,
 * or throws NullPointerException naming the first id it cannot find. getRoot returns the same view
 * that bind received.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public final class DialogConnectedClinicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final TypefaceView content;

  /**
   * Not found by id: bind fills this with the root view itself, so frameL and getRoot() return one
   * and the same object.
   */
  @NonNull
  public final FrameLayout frameL;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TypefaceView leftButton;

  @NonNull
  public final TypefaceView rightButton;

  @NonNull
  public final TypefaceView title;

  private DialogConnectedClinicBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout bottom,
      @NonNull TypefaceView content, @NonNull FrameLayout frameL, @NonNull ImageView img,
      @NonNull TypefaceView leftButton, @NonNull TypefaceView rightButton,
      @NonNull TypefaceView title) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.content = content;
    this.frameL = frameL;
    this.img = img;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectedClinicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectedClinicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Passing
    // false makes inflate return the layout's own root rather than the parent, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.dialog_connected_clinic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectedClinicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // one. For example, if bottom and content are found but img is absent, id equals R.id.img when
    // the block exits and later ids are never checked.
    missingId: {
      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.content;
      TypefaceView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a FrameLayout fails here with
      // ClassCastException instead of the missing-view exception.
      FrameLayout frameL = (FrameLayout) rootView;

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.left_button;
      TypefaceView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      TypefaceView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.title;
      TypefaceView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogConnectedClinicBinding((FrameLayout) rootView, bottom, content, frameL, img,
          leftButton, rightButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
