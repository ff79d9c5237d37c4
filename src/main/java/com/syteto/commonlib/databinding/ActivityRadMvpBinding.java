/*
 * Wraps the activity_rad_mvp layout in typed references to a content container and to a nested
 * title bar binding. inflate expands the layout directly into a required parent. It then hands
 * that parent to bind, so the parent itself becomes the root returned by getRoot. bind looks up
 * both children by id beneath that root, in a fixed order, and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.syteto.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.commonlib.R;
import com.syteto.commonlib.statusview.WindowInsetsFrameLayout;

public final class ActivityRadMvpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WindowInsetsFrameLayout baseContentContainer;

  @NonNull
  public final RadTitleBarBinding compatTitleBar;

  private ActivityRadMvpBinding(@NonNull View rootView,
      @NonNull WindowInsetsFrameLayout baseContentContainer,
      @NonNull RadTitleBarBinding compatTitleBar) {
    this.rootView = rootView;
    this.baseContentContainer = baseContentContainer;
    this.compatTitleBar = compatTitleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRadMvpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent cannot be skipped: LayoutInflater.inflate with a non-null root attaches the
    // content to it, and the parent is the only view bind can search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.activity_rad_mvp, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityRadMvpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.base_content_container;
      WindowInsetsFrameLayout baseContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseContentContainer == null) {
        break missingId;
      }

      id = R.id.compatTitleBar;
      View compatTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (compatTitleBar == null) {
        break missingId;
      }
      // The title bar view gets its own binding, which checks its own nine children and may throw
      // for any of them.
      RadTitleBarBinding binding_compatTitleBar = RadTitleBarBinding.bind(compatTitleBar);

      return new ActivityRadMvpBinding(rootView, baseContentContainer, binding_compatTitleBar);
    }
    // getResourceName yields the full package:id/name form, so the message identifies the exact
    // resource, for example the title bar id when only the container was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
