/*
 * Binds the activity_restore_analyzer layout, a NestedScrollView root holding three required
 * TypefaceView children. The inflate overloads inflate the layout and pass its root to bind. bind
 * checks tv_cancel, tv_ok and tv_unbind_ts in that order, throws a NullPointerException naming the
 * first one absent, and otherwise builds the binding.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public final class ActivityRestoreAnalyzerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TypefaceView tvCancel;

  @NonNull
  public final TypefaceView tvOk;

  @NonNull
  public final TypefaceView tvUnbindTs;

  /**
   * Stores references only; validation happens in bind before this is called.
   */
  private ActivityRestoreAnalyzerBinding(@NonNull NestedScrollView rootView,
      @NonNull TypefaceView tvCancel, @NonNull TypefaceView tvOk,
      @NonNull TypefaceView tvUnbindTs) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvUnbindTs = tvUnbindTs;
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestoreAnalyzerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the view is added with parent.addView after
   * being inflated unattached.
   */
  @NonNull
  public static ActivityRestoreAnalyzerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_restore_analyzer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestoreAnalyzerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error below.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TypefaceView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TypefaceView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_unbind_ts;
      TypefaceView tvUnbindTs = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindTs == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; otherwise ClassCastException is thrown here
      // after all three lookups have succeeded.
      return new ActivityRestoreAnalyzerBinding((NestedScrollView) rootView, tvCancel, tvOk,
          tvUnbindTs);
    }
    // Only reached by a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
