/*
 * Wraps a merge-style time selector layout whose four TypefaceView children (tvAmPm, tvColon,
 * tvHour, tvMinute) are inflated straight into a caller-supplied parent. The binding's root is
 * therefore that parent, not a view of its own. inflate adds the children to the parent and hands
 * the parent to bind, which looks up each child by ID and either builds the binding or throws,
 * naming the first ID not found.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public final class MergeTimeSelectorBinding implements ViewBinding {
  /**
   * The view the children were found under; when the binding comes from inflate, this is the
   * caller's parent rather than a layout root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TypefaceView tvAmPm;

  @NonNull
  public final TypefaceView tvColon;

  @NonNull
  public final TypefaceView tvHour;

  @NonNull
  public final TypefaceView tvMinute;

  private MergeTimeSelectorBinding(@NonNull View rootView, @NonNull TypefaceView tvAmPm,
      @NonNull TypefaceView tvColon, @NonNull TypefaceView tvHour,
      @NonNull TypefaceView tvMinute) {
    this.rootView = rootView;
    this.tvAmPm = tvAmPm;
    this.tvColon = tvColon;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeTimeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout has no root of its own to return and the children
    // need somewhere to be attached. This explicit check fails fast with the parameter name, even
    // though the argument is annotated non-null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument LayoutInflater.inflate attaches the inflated
    // children to it, so bind must search the parent. No attachToParent flag is offered because
    // attaching is the only option here.
    inflater.inflate(R.layout.merge_time_selector, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeTimeSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_am_pm;
      TypefaceView tvAmPm = ViewBindings.findChildViewById(rootView, id);
      if (tvAmPm == null) {
        break missingId;
      }

      id = R.id.tv_colon;
      TypefaceView tvColon = ViewBindings.findChildViewById(rootView, id);
      if (tvColon == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TypefaceView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TypefaceView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      return new MergeTimeSelectorBinding(rootView, tvAmPm, tvColon, tvHour, tvMinute);
    }
    // Reached only through a break, so id holds the first ID whose lookup returned null;
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
