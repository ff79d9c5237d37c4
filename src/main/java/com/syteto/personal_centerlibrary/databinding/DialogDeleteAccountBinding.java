/*
 * Holds the views of the dialog_delete_account layout: a FrameLayout root with a bottom
 * RelativeLayout, an image, and title, content and left and right button TypefaceViews. Both
 * inflate overloads inflate that layout and delegate to bind. bind resolves every child by id,
 * checking each for null in a fixed order, and either returns a fully populated instance or throws
 * NullPointerException for the first absent id. The fields are final and set once, so a binding
 * always reflects the view tree it was built from.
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

public final class DialogDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final TypefaceView content;

  /**
   * Refers to the root view itself, since bind assigns the cast root here; it is the same object
   * getRoot() returns.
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

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed
   * bind's null check.
   */
  private DialogDeleteAccountBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout bottom,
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
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_account, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here. The
    // one-argument overload always passes null and false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets any failed lookup jump straight to the shared error path below, with
    // id still holding the id that failed.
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

      return new DialogDeleteAccountBinding((FrameLayout) rootView, bottom, content, frameL, img,
          leftButton, rightButton, title);
    }
    // getResourceName converts the numeric id into a name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
