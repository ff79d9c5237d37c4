/*
 * Binds the web view screen, whose layout root is itself the container exposed as webViewContent.
 * There are no child lookups, so bind only checks for null and casts the root.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mira.fertilitytracker.android_us.R;

/**
 * A view binding class for the layout file R.layout.activity_webview.
 */
@SuppressWarnings("all")
public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final FrameLayout webViewContent;

  private ActivityWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout webViewContent) {
    this.rootView = rootView;
    this.webViewContent = webViewContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind casts. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails this cast with ClassCastException.
    FrameLayout webViewContent = (FrameLayout) rootView;

    return new ActivityWebviewBinding((FrameLayout) rootView, webViewContent);
  }
}
