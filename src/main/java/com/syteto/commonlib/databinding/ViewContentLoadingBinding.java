/*
 * Wraps the view_content_loading layout, whose root is itself a ContentLoadingProgressBar and
 * which has no child views to look up. The inflate overloads expand the layout, optionally attach
 * it to a parent, and pass the root to bind. bind only null-checks and casts the root.
 */
package com.syteto.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.syteto.commonlib.R;

public final class ViewContentLoadingBinding implements ViewBinding {
  @NonNull
  private final ContentLoadingProgressBar rootView;

  private ViewContentLoadingBinding(@NonNull ContentLoadingProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ContentLoadingProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the view is added below only when attachToParent is true, and a
    // null parent then throws.
    View root = inflater.inflate(R.layout.view_content_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContentLoadingBinding bind(@NonNull View rootView) {
    // With no id lookups, this is the only guard, and it names the argument in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new ViewContentLoadingBinding((ContentLoadingProgressBar) rootView);
  }
}
