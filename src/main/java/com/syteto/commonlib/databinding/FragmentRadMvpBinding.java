/*
 * Wraps the fragment_rad_mvp layout, whose root view is itself the WindowInsetsFrameLayout content
 * container, so bind performs no child lookup. The inflate overloads expand the layout, optionally
 * attach it to a parent, and pass the root to bind. bind casts the root and stores it in both
 * fields.
 */
package com.syteto.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syteto.commonlib.R;
import com.syteto.commonlib.statusview.WindowInsetsFrameLayout;

public final class FragmentRadMvpBinding implements ViewBinding {
  @NonNull
  private final WindowInsetsFrameLayout rootView;

  @NonNull
  public final WindowInsetsFrameLayout baseContentContainer;

  private FragmentRadMvpBinding(@NonNull WindowInsetsFrameLayout rootView,
      @NonNull WindowInsetsFrameLayout baseContentContainer) {
    this.rootView = rootView;
    this.baseContentContainer = baseContentContainer;
  }

  @Override
  @NonNull
  public WindowInsetsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadMvpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadMvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rad_mvp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadMvpBinding bind(@NonNull View rootView) {
    // No id lookup follows, so this check is what makes a null root fail immediately with a named
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and container are the same object; a root of any other type throws ClassCastException
    // on this cast.
    WindowInsetsFrameLayout baseContentContainer = (WindowInsetsFrameLayout) rootView;

    return new FragmentRadMvpBinding((WindowInsetsFrameLayout) rootView, baseContentContainer);
  }
}
