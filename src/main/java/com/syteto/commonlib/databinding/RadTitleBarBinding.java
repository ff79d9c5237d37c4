/*
 * Wraps the rad_title_bar layout, whose root must be a RelativeLayout, in one typed field per
 * required child view. The inflate overloads expand the layout, optionally attach it to a parent,
 * and then call bind. The activity and fragment bindings also reach bind directly with a title bar
 * view they found. bind looks up the nine ids in declaration order and stops at the first absent
 * one, naming it in a NullPointerException. All fields are final and set once by the private
 * constructor, so a returned binding always holds every view.
 */
package com.syteto.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.commonlib.R;
import com.syteto.uilib.view.TypefaceView;

public final class RadTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View compatPrimaryDark;

  @NonNull
  public final LinearLayout leftBar;

  @NonNull
  public final TextView leftBarButton;

  @NonNull
  public final LinearLayout rightBar;

  @NonNull
  public final TypefaceView rightBarButton;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TypefaceView title;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final View titleBarLine;

  private RadTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull View compatPrimaryDark,
      @NonNull LinearLayout leftBar, @NonNull TextView leftBarButton,
      @NonNull LinearLayout rightBar, @NonNull TypefaceView rightBarButton,
      @NonNull ImageView rightIcon, @NonNull TypefaceView title,
      @NonNull ConstraintLayout titleBar, @NonNull View titleBarLine) {
    this.rootView = rootView;
    this.compatPrimaryDark = compatPrimaryDark;
    this.leftBar = leftBar;
    this.leftBarButton = leftBarButton;
    this.rightBar = rightBar;
    this.rightBarButton = rightBarButton;
    this.rightIcon = rightIcon;
    this.title = title;
    this.titleBar = titleBar;
    this.titleBarLine = titleBarLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.rad_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadTitleBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so after a break id always holds the one that
      // failed; with compatPrimaryDark present but leftBar absent, the message names leftBar.
      id = R.id.compatPrimaryDark;
      View compatPrimaryDark = ViewBindings.findChildViewById(rootView, id);
      if (compatPrimaryDark == null) {
        break missingId;
      }

      id = R.id.leftBar;
      LinearLayout leftBar = ViewBindings.findChildViewById(rootView, id);
      if (leftBar == null) {
        break missingId;
      }

      id = R.id.leftBarButton;
      TextView leftBarButton = ViewBindings.findChildViewById(rootView, id);
      if (leftBarButton == null) {
        break missingId;
      }

      id = R.id.rightBar;
      LinearLayout rightBar = ViewBindings.findChildViewById(rootView, id);
      if (rightBar == null) {
        break missingId;
      }

      id = R.id.rightBarButton;
      // findChildViewById casts to the declared type, so a view with this id that is not a
      // TypefaceView throws ClassCastException instead of the missing-view error.
      TypefaceView rightBarButton = ViewBindings.findChildViewById(rootView, id);
      if (rightBarButton == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TypefaceView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The titleBar lookup is done through rootView like the others, so it is found wherever it
      // sits among the root's descendants.
      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleBarLine;
      View titleBarLine = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLine == null) {
        break missingId;
      }

      // The RelativeLayout cast is reached only once all nine children exist; a root of another
      // type throws ClassCastException here.
      return new RadTitleBarBinding((RelativeLayout) rootView, compatPrimaryDark, leftBar,
          leftBarButton, rightBar, rightBarButton, rightIcon, title, titleBar, titleBarLine);
    }
    // Only the first missing id is reported; fixing it may reveal the next one on a later call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
