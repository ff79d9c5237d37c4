/*
 * Binds the activity_real_connect_binding layout, whose ConstraintLayout root carries three
 * required child views. Either inflate overload inflates the layout and passes its root to bind.
 * bind looks up each child by id, throws a NullPointerException naming the first missing one, and
 * otherwise builds the binding.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public final class ActivityRealConnectBindingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final TypefaceView tvLabel;

  @NonNull
  public final TypefaceView tvStart;

  @NonNull
  public final ConstraintLayout webViewContent;

  private ActivityRealConnectBindingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGif, @NonNull TypefaceView tvLabel, @NonNull TypefaceView tvStart,
      @NonNull ConstraintLayout webViewContent) {
    this.rootView = rootView;
    this.ivGif = ivGif;
    this.tvLabel = tvLabel;
    this.tvStart = tvStart;
    this.webViewContent = webViewContent;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealConnectBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true makes addView throw, so a parent is required whenever
   * attaching.
   */
  @NonNull
  public static ActivityRealConnectBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_real_connect_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealConnectBindingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error below.
    int id;
    missingId: {
      id = R.id.iv_gif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TypefaceView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TypefaceView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // webViewContent is the root view itself rather than a child lookup, so it can never trigger
      // the missing-view error, and it is the same object getRoot() returns.
      ConstraintLayout webViewContent = (ConstraintLayout) rootView;

      // Both casts assume the layout root is a ConstraintLayout; any other root type fails with
      // ClassCastException rather than the missing-view message.
      return new ActivityRealConnectBindingBinding((ConstraintLayout) rootView, ivGif, tvLabel,
          tvStart, webViewContent);
    }
    // id still holds the id that failed, since each step assigns it before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
