/*
 * Binds the dialog_common_rate_face layout: a title, a content text, two side labels, five radio
 * buttons with their radio group, and two button texts, all held as typed final fields. inflate
 * creates the layout and passes the root to bind, which resolves the nineteen children one at a
 * time in a fixed order. A missing child aborts the search and raises a NullPointerException
 * naming its resource. Otherwise the private constructor stores them all. The root doubles as
 * frameL, so it must be a ConstraintLayout.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public final class DialogCommonRateFaceBinding implements ViewBinding {
  /**
   * getRoot returns this object; frameL refers to the same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * face1 to face5 are five separate required views, each looked up by its own id; no relation
   * between them is set up here.
   */
  @NonNull
  public final RadioButton face1;

  @NonNull
  public final RadioButton face2;

  @NonNull
  public final RadioButton face3;

  @NonNull
  public final RadioButton face4;

  @NonNull
  public final RadioButton face5;

  /**
   * The root passed to bind, cast to ConstraintLayout, rather than a child found by id.
   */
  @NonNull
  public final ConstraintLayout frameL;

  @NonNull
  public final View line;

  /**
   * Looked up by id like the face buttons; bind does not check whether those buttons sit inside
   * this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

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

  /**
   * tvLabelLeft and tvLabelRight are required too, so a layout lacking either one cannot be bound.
   */
  @NonNull
  public final TypefaceView tvLabelLeft;

  @NonNull
  public final TypefaceView tvLabelRight;

  @NonNull
  public final TypefaceView tvTitle;

  /**
   * Private, so a binding exists only after bind has found all nineteen views; the argument order
   * must match the call in bind.
   */
  private DialogCommonRateFaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull ConstraintLayout clContainer,
      @NonNull RadioButton face1, @NonNull RadioButton face2, @NonNull RadioButton face3,
      @NonNull RadioButton face4, @NonNull RadioButton face5, @NonNull ConstraintLayout frameL,
      @NonNull View line, @NonNull RadioGroup radioGroup, @NonNull RelativeLayout rlLine,
      @NonNull NestedScrollView scrollView, @NonNull TypefaceView tvBtn1,
      @NonNull TypefaceView tvBtn2, @NonNull TypefaceView tvContent, @NonNull TypefaceView tvLabelLeft,
      @NonNull TypefaceView tvLabelRight, @NonNull TypefaceView tvTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.clContainer = clContainer;
    this.face1 = face1;
    this.face2 = face2;
    this.face3 = face3;
    this.face4 = face4;
    this.face5 = face5;
    this.frameL = frameL;
    this.line = line;
    this.radioGroup = radioGroup;
    this.rlLine = rlLine;
    this.scrollView = scrollView;
    this.tvBtn1 = tvBtn1;
    this.tvBtn2 = tvBtn2;
    this.tvContent = tvContent;
    this.tvLabelLeft = tvLabelLeft;
    this.tvLabelRight = tvLabelRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonRateFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonRateFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; with attachToParent true, addView below attaches
    // the root, and a null parent then throws.
    View root = inflater.inflate(R.layout.dialog_common_rate_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonRateFaceBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched for, so it still names the failed lookup after the
    // block is left.
    int id;
    // Any null result breaks to the throw after the block; only a complete set of views reaches
    // the return.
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

      // The five face buttons are checked in numeric order, so if several are missing the
      // lowest-numbered one is reported.
      id = R.id.face1;
      RadioButton face1 = ViewBindings.findChildViewById(rootView, id);
      if (face1 == null) {
        break missingId;
      }

      id = R.id.face2;
      RadioButton face2 = ViewBindings.findChildViewById(rootView, id);
      if (face2 == null) {
        break missingId;
      }

      id = R.id.face3;
      RadioButton face3 = ViewBindings.findChildViewById(rootView, id);
      if (face3 == null) {
        break missingId;
      }

      id = R.id.face4;
      RadioButton face4 = ViewBindings.findChildViewById(rootView, id);
      if (face4 == null) {
        break missingId;
      }

      id = R.id.face5;
      RadioButton face5 = ViewBindings.findChildViewById(rootView, id);
      if (face5 == null) {
        break missingId;
      }

      // Cast instead of a lookup: a root of another type throws ClassCastException, but only after
      // bottom, cl_container and all five faces have been found.
      ConstraintLayout frameL = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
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

      id = R.id.tv_label_left;
      TypefaceView tvLabelLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLeft == null) {
        break missingId;
      }

      id = R.id.tv_label_right;
      TypefaceView tvLabelRight = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TypefaceView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is passed twice, once as the root and once as frameL, so both fields hold
      // the same object.
      return new DialogCommonRateFaceBinding((ConstraintLayout) rootView, bottom, clContainer, face1,
          face2, face3, face4, face5, (ConstraintLayout) rootView, line, radioGroup, rlLine,
          scrollView, tvBtn1, tvBtn2, tvContent, tvLabelLeft, tvLabelRight, tvTitle);
    }
    // Example: if face3 is missing while bottom, cl_container, face1 and face2 exist, id equals
    // R.id.face3 here. The message names that resource, and face4 onward are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
