/*
 * Inflates the dialog_prompt_choose layout and binds an ImageView and four TypefaceViews under a
 * LinearLayout root to public final fields. Instances come only from bind. Both inflate overloads
 * inflate the layout and pass its root to bind, and bind can also wrap a view inflated elsewhere.
 * Lookups run in the order iv_icon, tv_cancel, tv_confirm, tv_content, tv_title. The first that
 * returns null ends the block and becomes the reported id.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public final class DialogPromptChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TypefaceView tvCancel;

  @NonNull
  public final TypefaceView tvConfirm;

  @NonNull
  public final TypefaceView tvContent;

  @NonNull
  public final TypefaceView tvTitle;

  private DialogPromptChooseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TypefaceView tvCancel, @NonNull TypefaceView tvConfirm, @NonNull TypefaceView tvContent,
      @NonNull TypefaceView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromptChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromptChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_prompt_choose, parent, false);
    if (attachToParent) {
      // addView with no index appends, so the root becomes the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromptChooseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // This uses lowercase tv_cancel, unlike the tv_Cancel id in the unbind and restore bindings,
      // so the layout must declare this exact id.
      id = R.id.tv_cancel;
      TypefaceView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TypefaceView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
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

      // The root is cast only after all five children are found; a non-LinearLayout root then
      // throws ClassCastException rather than the missing-view error.
      return new DialogPromptChooseBinding((LinearLayout) rootView, ivIcon, tvCancel, tvConfirm,
          tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
