/*
 * Inflates the dialog_restore layout and binds two TextViews and two TypefaceViews under a
 * LinearLayout root. Its fields, ids, types and check order match those of
 * DialogOnLineUnbindBinding; only the layout resource differs. bind stops at the first id it
 * cannot find and throws NullPointerException with that id's resource name. Otherwise it builds an
 * instance with all four fields set.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public final class DialogRestoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TypefaceView tvContent;

  @NonNull
  public final TypefaceView tvTitle;

  @NonNull
  public final TextView tvUnPair;

  private DialogRestoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TypefaceView tvContent, @NonNull TypefaceView tvTitle, @NonNull TextView tvUnPair) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvUnPair = tvUnPair;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind still expects the four ids below, so any layout put here must declare tv_Cancel,
    // tv_content, tv_title and tv_UnPair.
    View root = inflater.inflate(R.layout.dialog_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRestoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_Cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      // tv_UnPair, with its capitals, is the exact id the layout must declare.
      id = R.id.tv_UnPair;
      TextView tvUnPair = ViewBindings.findChildViewById(rootView, id);
      if (tvUnPair == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a non-LinearLayout root throws
      // ClassCastException here rather than the missing-view error.
      return new DialogRestoreBinding((LinearLayout) rootView, tvCancel, tvContent, tvTitle, tvUnPair);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
