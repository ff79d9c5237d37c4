/*
 * Inflates the dialog_prompt layout and exposes its LinearLayout root and three TypefaceViews
 * through final fields. The one-argument inflate delegates with no parent and no attachment. The
 * three-argument form inflates and optionally adds the root to a parent. Both end in bind, which
 * checks the three ids in order and throws on the first missing one.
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

public final class DialogPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceView tvConfirm;

  @NonNull
  public final TypefaceView tvContent;

  @NonNull
  public final TypefaceView tvTitle;

  private DialogPromptBinding(@NonNull LinearLayout rootView, @NonNull TypefaceView tvConfirm,
      @NonNull TypefaceView tvContent, @NonNull TypefaceView tvTitle) {
    this.rootView = rootView;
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
  public static DialogPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes are dropped by LayoutInflater until the
    // caller adds it somewhere with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_confirm;
      // The assignment casts the found view to TypefaceView, so a different view class under this
      // id fails with ClassCastException, not the missing-view message.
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

      return new DialogPromptBinding((LinearLayout) rootView, tvConfirm, tvContent, tvTitle);
    }
    // For example, with tv_confirm present but tv_content absent, id was last set to
    // R.id.tv_content, so that name is reported and tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
