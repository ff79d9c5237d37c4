/*
 * Inflates the dialog_oft_explanation layout and keeps twelve of its views in public final fields,
 * so callers can reach them without their own id lookups. Either inflate overload passes the new
 * view tree to bind. bind resolves each id in a fixed order, stops at the first one that is
 * absent, and throws with that id's resource name. Only a complete set reaches the private
 * constructor. One field, frameL, is the FrameLayout root itself, and getRoot returns the same
 * root that bind received.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public final class DialogOftExplanationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final TypefaceView buy;

  @NonNull
  public final FrameLayout frameL;

  @NonNull
  public final View line;

  @NonNull
  public final TypefaceView notText;

  @NonNull
  public final CheckBox rememberMe;

  @NonNull
  public final RelativeLayout rlLine;

  @NonNull
  public final TypefaceView tvContent;

  @NonNull
  public final TypefaceView txt2;

  @NonNull
  public final TypefaceView txt3;

  @NonNull
  public final TypefaceView txt4;

  @NonNull
  public final TypefaceView txt5;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogOftExplanationBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull TypefaceView buy, @NonNull FrameLayout frameL,
      @NonNull View line, @NonNull TypefaceView notText, @NonNull CheckBox rememberMe,
      @NonNull RelativeLayout rlLine, @NonNull TypefaceView tvContent, @NonNull TypefaceView txt2,
      @NonNull TypefaceView txt3, @NonNull TypefaceView txt4, @NonNull TypefaceView txt5) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.buy = buy;
    this.frameL = frameL;
    this.line = line;
    this.notText = notText;
    this.rememberMe = rememberMe;
    this.rlLine = rlLine;
    this.tvContent = tvContent;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOftExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_* attributes and attaches it
    // nowhere, so the caller must place getRoot() in a dialog or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOftExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent. A given parent only supplies layout params, and any attaching is done by hand in the
    // next step.
    View root = inflater.inflate(R.layout.dialog_oft_explanation, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOftExplanationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom;
      // findChildViewById is generic, so this assignment casts to ConstraintLayout; a view of
      // another class under this id throws ClassCastException instead of the missing-view error.
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.buy;
      TypefaceView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      // There is no lookup here. The root is cast to FrameLayout after bottom and buy have been
      // found, so a root of another class throws ClassCastException before line and the later ids
      // are checked.
      FrameLayout frameL = (FrameLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.notText;
      TypefaceView notText = ViewBindings.findChildViewById(rootView, id);
      if (notText == null) {
        break missingId;
      }

      id = R.id.remember_me;
      CheckBox rememberMe = ViewBindings.findChildViewById(rootView, id);
      if (rememberMe == null) {
        break missingId;
      }

      id = R.id.rl_line;
      RelativeLayout rlLine = ViewBindings.findChildViewById(rootView, id);
      if (rlLine == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TypefaceView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.txt2;
      TypefaceView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TypefaceView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt4;
      TypefaceView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt5;
      TypefaceView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      return new DialogOftExplanationBinding((FrameLayout) rootView, bottom, buy, frameL, line,
          notText, rememberMe, rlLine, tvContent, txt2, txt3, txt4, txt5);
    }
    // Reached only by a break, so id holds the first missing view's id. For example, if buy is
    // absent, bottom was found and id was last set to R.id.buy, so the message ends with a name of
    // the form package:id/buy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
