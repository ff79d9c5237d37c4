/*
 * Gives typed access to the children of the dialog_common_bottom layout, which has the same view
 * ids and types as the bottom3 variant but its own layout resource. Both inflate overloads route
 * through bind. bind looks up each child in a fixed order and throws on the first one that is
 * missing. Only a fully resolved set of views reaches the private constructor, which is why every
 * public field can be marked non-null. The frameL field is the root view itself.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public final class DialogCommonBottomBinding implements ViewBinding {
  /**
   * The same instance as frameL; getRoot exposes it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Not looked up by id; bind fills it with the root it was given.
   */
  @NonNull
  public final ConstraintLayout frameL;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlLine;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TypefaceView tvBtn1;

  @NonNull
  public final TypefaceView tvBtn2;

  @NonNull
  public final TypefaceView tvContent;

  @NonNull
  public final TypefaceView tvTitle;

  /**
   * Reachable only through bind, so every argument has already been checked as non-null before it
   * is stored.
   */
  private DialogCommonBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout frameL, @NonNull ImageView icon, @NonNull View line,
      @NonNull RelativeLayout rlLine, @NonNull NestedScrollView scrollView,
      @NonNull TypefaceView tvBtn1, @NonNull TypefaceView tvBtn2, @NonNull TypefaceView tvContent,
      @NonNull TypefaceView tvTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.clContainer = clContainer;
    this.frameL = frameL;
    this.icon = icon;
    this.line = line;
    this.rlLine = rlLine;
    this.scrollView = scrollView;
    this.tvBtn1 = tvBtn1;
    this.tvBtn2 = tvBtn2;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with a null parent and no attaching; the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; with attachToParent true the root is added by addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_common_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBottomBinding bind(@NonNull View rootView) {
    // Keeps the most recently tried id so the error after the block can report exactly which
    // lookup failed.
    int id;
    // Every failed lookup jumps past the return to the throw; the checks run in a fixed order, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root of any other type throws ClassCastException
      // before icon and the views after it are looked up.
      ConstraintLayout frameL = (ConstraintLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_line;
      RelativeLayout rlLine = ViewBindings.findChildViewById(rootView, id);
      if (rlLine == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_btn1;
      TypefaceView tvBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn1 == null) {
        break missingId;
      }

      id = R.id.tv_btn2;
      TypefaceView tvBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn2 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TypefaceView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TypefaceView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCommonBottomBinding((ConstraintLayout) rootView, bottom, clContainer, frameL,
          icon, line, rlLine, scrollView, tvBtn1, tvBtn2, tvContent, tvTitle);
    }
    // Example: a layout without scrollView, whose earlier views are all present, ends here with id
    // equal to R.id.scrollView, and the NullPointerException message carries that full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
