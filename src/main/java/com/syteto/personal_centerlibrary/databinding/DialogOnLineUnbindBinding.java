/*
 * Inflates the dialog_on_line_unbind layout, whose root is a LinearLayout, and binds four of its
 * views to public fields: two TextViews and two TypefaceViews. inflate hands the new tree to bind,
 * which looks up the ids in order and throws NullPointerException naming the first one not found.
 * A built instance therefore has every field set.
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

public final class DialogOnLineUnbindBinding implements ViewBinding {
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

  /**
   * Private; only bind calls it, after all four lookups returned non-null views.
   */
  private DialogOnLineUnbindBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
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
  public static DialogOnLineUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnLineUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; the root is attached in the next step, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_on_line_unbind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnLineUnbindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // R.id.tv_Cancel with a capital C is a separate id from R.id.tv_cancel, so the layout must
      // declare this exact spelling.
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

      // Same exact-case rule applies to tv_UnPair.
      id = R.id.tv_UnPair;
      TextView tvUnPair = ViewBindings.findChildViewById(rootView, id);
      if (tvUnPair == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root class throws
      // ClassCastException here, after all four lookups succeed.
      return new DialogOnLineUnbindBinding((LinearLayout) rootView, tvCancel, tvContent, tvTitle,
          tvUnPair);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
