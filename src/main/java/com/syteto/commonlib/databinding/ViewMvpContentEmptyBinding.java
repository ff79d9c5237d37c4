/*
 * Wraps the view_mvp_content_empty layout, whose root must be a FrameLayout, in typed references
 * to a refresh button, an image and two text views. The inflate overloads expand the layout,
 * optionally attach it to a parent, and pass the new root to bind. bind looks up the four ids in
 * declaration order, stops at the first missing one and throws a NullPointerException naming it.
 * The ids are the same four the error-content binding uses, so code written against one set of
 * fields fits the other.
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

public final class ViewMvpContentEmptyBinding implements ViewBinding {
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

  private ViewMvpContentEmptyBinding(@NonNull FrameLayout rootView,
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
  public static ViewMvpContentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMvpContentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only provides layout params; the explicit addView below
    // runs only on request and throws if the parent is null.
    View root = inflater.inflate(R.layout.view_mvp_content_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMvpContentEmptyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // id is assigned before each search, so after a break it names the view that failed, for
      // example the image id when only the button was found.
      id = R.id.btnContentExceptionRefresh;
      // A view with this id but not a Button throws ClassCastException on this assignment, not the
      // missing-view error.
      Button btnContentExceptionRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnContentExceptionRefresh == null) {
        break missingId;
      }

      id = R.id.ivContentExceptionImage;
      ImageView ivContentExceptionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivContentExceptionImage == null) {
        break missingId;
      }

      id = R.id.tvContentErrorTitle;
      TextView tvContentErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentErrorTitle == null) {
        break missingId;
      }

      // This is the last required child; when it is found, all four fields will be non-null in the
      // returned binding.
      id = R.id.tvContentExceptionText;
      TextView tvContentExceptionText = ViewBindings.findChildViewById(rootView, id);
      if (tvContentExceptionText == null) {
        break missingId;
      }

      // The FrameLayout cast on the root is checked only after every child lookup, so a missing
      // child is reported before a wrong root type.
      return new ViewMvpContentEmptyBinding((FrameLayout) rootView, btnContentExceptionRefresh,
          ivContentExceptionImage, tvContentErrorTitle, tvContentExceptionText);
    }
    // getResourceName gives the package:id/name form; if id were not a resource of this package it
    // would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
