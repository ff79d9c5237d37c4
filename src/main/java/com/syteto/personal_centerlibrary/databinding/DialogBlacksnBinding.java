/*
 * Binds a dialog layout made of a title, a content text, two buttons and a bottom bar, all under a
 * FrameLayout root. inflate creates the tree and passes it to bind. bind searches the five
 * children in order and reuses the root itself as frameL. It returns the binding only when every
 * search succeeds. Otherwise it throws a NullPointerException naming the first id it could not
 * find.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public final class DialogBlacksnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TypefaceView content;

  /**
   * Refers to the root itself, so frameL and getRoot() return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout frameL;

  @NonNull
  public final TypefaceView leftButton;

  @NonNull
  public final TypefaceView rightButton;

  @NonNull
  public final TypefaceView title;

  private DialogBlacksnBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottom,
      @NonNull TypefaceView content, @NonNull FrameLayout frameL, @NonNull TypefaceView leftButton,
      @NonNull TypefaceView rightButton, @NonNull TypefaceView title) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.content = content;
    this.frameL = frameL;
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
  public static DialogBlacksnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlacksnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent supplies only layout params. addView runs only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_blacksn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlacksnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.content;
      TypefaceView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // No lookup here. frameL is the root cast to FrameLayout, so id is not updated and this step
      // cannot break out.
      FrameLayout frameL = (FrameLayout) rootView;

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

      // Casting the root fails with ClassCastException if it is not a FrameLayout, even though
      // frameL's cast above already required that.
      return new DialogBlacksnBinding((FrameLayout) rootView, bottom, content, frameL, leftButton,
          rightButton, title);
    }
    // If only title is missing, id still holds R.id.title from its assignment, so the message
    // names title after the four earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
