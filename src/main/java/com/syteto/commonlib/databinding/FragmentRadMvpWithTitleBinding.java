/*
 * Wraps the fragment_rad_mvp_with_title layout, whose root must be a FrameLayout, in typed
 * references to a content container and a nested title bar binding. The inflate overloads expand
 * the layout, optionally attach it to a parent, and pass the new root to bind. bind finds the
 * container first and then the title bar, throwing a NullPointerException that names the first
 * missing id. The title bar is wrapped in its own binding, so its nine children are validated as
 * well.
 */
package com.syteto.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.commonlib.R;
import com.syteto.commonlib.statusview.WindowInsetsFrameLayout;

public final class FragmentRadMvpWithTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WindowInsetsFrameLayout baseContentContainer;

  @NonNull
  public final RadTitleBarBinding compatTitleBar;

  private FragmentRadMvpWithTitleBinding(@NonNull FrameLayout rootView,
      @NonNull WindowInsetsFrameLayout baseContentContainer,
      @NonNull RadTitleBarBinding compatTitleBar) {
    this.rootView = rootView;
    this.baseContentContainer = baseContentContainer;
    this.compatTitleBar = compatTitleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadMvpWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadMvpWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater only borrows the parent's layout params; adding
    // happens below only when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.fragment_rad_mvp_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadMvpWithTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.base_content_container;
      // A view with this id but a type other than WindowInsetsFrameLayout throws
      // ClassCastException on this assignment rather than the missing-view error.
      WindowInsetsFrameLayout baseContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseContentContainer == null) {
        break missingId;
      }

      id = R.id.compatTitleBar;
      View compatTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (compatTitleBar == null) {
        break missingId;
      }
      // RadTitleBarBinding.bind can throw its own missing-view error for any child of the title
      // bar, even when both ids here were found.
      RadTitleBarBinding binding_compatTitleBar = RadTitleBarBinding.bind(compatTitleBar);

      // The root cast runs only after both lookups succeed, so a missing child is reported before
      // a wrong root type.
      return new FragmentRadMvpWithTitleBinding((FrameLayout) rootView, baseContentContainer,
          binding_compatTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
