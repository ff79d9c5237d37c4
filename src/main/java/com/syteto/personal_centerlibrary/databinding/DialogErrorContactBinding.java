/*
 * Binds the dialog_error_contact layout, a FrameLayout root with two plain TextViews (cancle,
 * tvConfirm) and two TypefaceViews for title and content. The inflate overloads inflate the layout
 * without attaching it during inflation, optionally add it to the parent, and then call bind. bind
 * looks up the four children in field order and constructs the binding, or throws
 * NullPointerException naming the first id that is missing.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

/**
 * 错误提示弹窗
 */
public final class DialogErrorContactBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TypefaceView tvContent;

  @NonNull
  public final TypefaceView tvTitle;

  /**
   * Reached only from bind, after all four views have been found; the root is stored separately so
   * that getRoot can return it.
   */
  private DialogErrorContactBinding(@NonNull FrameLayout rootView, @NonNull TextView cancle,
      @NonNull TextView tvConfirm, @NonNull TypefaceView tvContent, @NonNull TypefaceView tvTitle) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false gives the root layout params from the
    // parent while still returning the root itself.
    View root = inflater.inflate(R.layout.dialog_error_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order cancle, tv_confirm, tv_content, tv_title. If both tv_confirm and
    // tv_title are absent, only tv_confirm is reported, because the first break ends the checks.
    missingId: {
      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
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

      return new DialogErrorContactBinding((FrameLayout) rootView, cancle, tvConfirm, tvContent,
          tvTitle);
    }
    // The message names the resource entry, not the raw integer. For example, a missing tv_title
    // gives a name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
