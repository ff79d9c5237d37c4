/*
 * Holds typed references to the children of the dialog_switchgroupwand layout. Both inflate
 * overloads inflate the layout and hand its root to bind, which looks up each required child and
 * then builds the instance; bind can also be called on a root inflated elsewhere. A missing child
 * stops construction with a NullPointerException that names its ID.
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

public final class DialogSwitchgroupwandBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TypefaceView content;

  /**
   * Same object as rootView; bind takes it from the root itself, not from a child lookup.
   */
  @NonNull
  public final FrameLayout frameL;

  @NonNull
  public final TypefaceView leftButton;

  @NonNull
  public final TypefaceView rightButton;

  @NonNull
  public final TypefaceView title;

  private DialogSwitchgroupwandBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottom, @NonNull TypefaceView content, @NonNull FrameLayout frameL,
      @NonNull TypefaceView leftButton, @NonNull TypefaceView rightButton,
      @NonNull TypefaceView title) {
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
  public static DialogSwitchgroupwandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchgroupwandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params, but attaching is
    // left to the next step. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_switchgroupwand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchgroupwandBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID that failed. For
    // example, if content and title are both absent, the message names R.id.content, because title
    // is never searched.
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

      // The root is used directly. The cast throws ClassCastException if the layout's root is not
      // a FrameLayout.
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

      return new DialogSwitchgroupwandBinding((FrameLayout) rootView, bottom, content, frameL,
          leftButton, rightButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
