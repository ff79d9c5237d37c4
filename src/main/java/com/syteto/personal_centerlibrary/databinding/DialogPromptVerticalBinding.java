/*
 * Inflates the dialog_prompt_vertical layout and binds six views under its LinearLayout root: two
 * plain Views, line and line2, and four TypefaceViews. bind resolves them in field order. It
 * either returns a binding with all six set or throws NullPointerException with the resource name
 * of the first id it could not find, so no binding is ever partly built. getRoot hands back the
 * LinearLayout that bind received.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public final class DialogPromptVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TypefaceView tvConfirm;

  @NonNull
  public final TypefaceView tvConfirm2;

  @NonNull
  public final TypefaceView tvContent;

  @NonNull
  public final TypefaceView tvTitle;

  private DialogPromptVerticalBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull View line2, @NonNull TypefaceView tvConfirm, @NonNull TypefaceView tvConfirm2,
      @NonNull TypefaceView tvContent, @NonNull TypefaceView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.line2 = line2;
    this.tvConfirm = tvConfirm;
    this.tvConfirm2 = tvConfirm2;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromptVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller owns placing getRoot() and supplying its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromptVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params; attachment is the separate step
    // below.
    View root = inflater.inflate(R.layout.dialog_prompt_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromptVerticalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // line and line2 are typed as View, so any view class under these ids passes; only their
      // presence is checked.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TypefaceView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // tv_confirm2 is a separate id from tv_confirm; a layout with only one confirm view passes
      // the previous check and fails here.
      id = R.id.tv_confirm2;
      TypefaceView tvConfirm2 = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm2 == null) {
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

      return new DialogPromptVerticalBinding((LinearLayout) rootView, line, line2, tvConfirm,
          tvConfirm2, tvContent, tvTitle);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
