/*
 * Holds references to the three text views of the unbind screen inside its LinearLayout root. Both
 * inflate overloads end in bind. bind searches for tv_buy, tv_UnPair and tv_unbind_ts in that
 * order and constructs the binding only if all three exist. A missing view stops the search at
 * once with a NullPointerException carrying that id's resource name.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public final class ActivityUnbindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceView tvBuy;

  @NonNull
  public final TypefaceView tvUnPair;

  @NonNull
  public final TypefaceView tvUnbindTs;

  /**
   * Private. bind is the only path that creates instances, and it does so only after every view
   * was found.
   */
  private ActivityUnbindBinding(@NonNull LinearLayout rootView, @NonNull TypefaceView tvBuy,
      @NonNull TypefaceView tvUnPair, @NonNull TypefaceView tvUnbindTs) {
    this.rootView = rootView;
    this.tvBuy = tvBuy;
    this.tvUnPair = tvUnPair;
    this.tvUnbindTs = tvUnbindTs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so parent only supplies layout params. attachToParent true
    // then calls addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_unbind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnbindBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_buy;
      TypefaceView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      // Lookup order decides which id is reported. If tv_buy and tv_UnPair are both missing, only
      // tv_buy appears in the message.
      id = R.id.tv_UnPair;
      TypefaceView tvUnPair = ViewBindings.findChildViewById(rootView, id);
      if (tvUnPair == null) {
        break missingId;
      }

      id = R.id.tv_unbind_ts;
      TypefaceView tvUnbindTs = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindTs == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root of the bound view is not a LinearLayout.
      return new ActivityUnbindBinding((LinearLayout) rootView, tvBuy, tvUnPair, tvUnbindTs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
