/*
 * Wraps the view_mvp_content_error layout, whose root must be a FrameLayout, in typed references
 * to a refresh button, an image and two text views. The inflate overloads expand the layout,
 * optionally attach it to a parent, and pass the new root to bind. bind looks up the four ids in
 * declaration order and throws a NullPointerException naming the first one absent. Its fields and
 * ids match the empty-content binding exactly, differing only in the layout inflated.
 */
package com.syteto.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.commonlib.R;

public final class ViewMvpContentErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnContentExceptionRefresh;

  @NonNull
  public final ImageView ivContentExceptionImage;

  @NonNull
  public final TextView tvContentErrorTitle;

  @NonNull
  public final TextView tvContentExceptionText;

  private ViewMvpContentErrorBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnContentExceptionRefresh, @NonNull ImageView ivContentExceptionImage,
      @NonNull TextView tvContentErrorTitle, @NonNull TextView tvContentExceptionText) {
    this.rootView = rootView;
    this.btnContentExceptionRefresh = btnContentExceptionRefresh;
    this.ivContentExceptionImage = ivContentExceptionImage;
    this.tvContentErrorTitle = tvContentErrorTitle;
    this.tvContentExceptionText = tvContentExceptionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMvpContentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMvpContentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater borrows only the parent's layout params; adding happens
    // below when requested, and a null parent then throws.
    View root = inflater.inflate(R.layout.view_mvp_content_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMvpContentErrorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves id on the failing view; with the
      // button and image found but the title absent, the title id is reported.
      id = R.id.btnContentExceptionRefresh;
      Button btnContentExceptionRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnContentExceptionRefresh == null) {
        break missingId;
      }

      id = R.id.ivContentExceptionImage;
      // The declared type is enforced by a cast, so an id bound to a different view class throws
      // ClassCastException rather than the missing-view error.
      ImageView ivContentExceptionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivContentExceptionImage == null) {
        break missingId;
      }

      id = R.id.tvContentErrorTitle;
      TextView tvContentErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentErrorTitle == null) {
        break missingId;
      }

      // Finding this last id means the constructor below receives four non-null children.
      id = R.id.tvContentExceptionText;
      TextView tvContentExceptionText = ViewBindings.findChildViewById(rootView, id);
      if (tvContentExceptionText == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a wrong root type surfaces only when every
      // child exists.
      return new ViewMvpContentErrorBinding((FrameLayout) rootView, btnContentExceptionRefresh,
          ivContentExceptionImage, tvContentErrorTitle, tvContentExceptionText);
    }
    // Only the first missing id appears in the message; further missing views show up on later
    // calls once it is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
