/*
 * Binds the dialog_off_line_unbind layout: a LinearLayout root with tvCancel and tvUnPair
 * TextViews and TypefaceViews for the title and content. The inflate overloads inflate that
 * layout, optionally add it to the parent, and call bind. bind looks up the four children by id in
 * a fixed order and returns the binding, or throws NullPointerException naming the first id it
 * could not find.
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

/**
 * 离线模式去解绑弹窗提示
 */
public final class DialogOffLineUnbindBinding implements ViewBinding {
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

  private DialogOffLineUnbindBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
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
  public static DialogOffLineUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOffLineUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout root for bind, while the parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_off_line_unbind, parent, false);
    // When attachToParent is true, parent must be non-null; the one-argument overload passes null
    // and false, so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOffLineUnbindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The ids here are written exactly as tv_Cancel and tv_UnPair. A layout using differently
    // cased ids would not match, and bind would throw for tv_Cancel first.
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

      id = R.id.tv_UnPair;
      TextView tvUnPair = ViewBindings.findChildViewById(rootView, id);
      if (tvUnPair == null) {
        break missingId;
      }

      // All four views are non-null here. The root is cast to LinearLayout, so another root type
      // throws ClassCastException.
      return new DialogOffLineUnbindBinding((LinearLayout) rootView, tvCancel, tvContent, tvTitle,
          tvUnPair);
    }
    // Reports only the first missing id, because the block exits at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
