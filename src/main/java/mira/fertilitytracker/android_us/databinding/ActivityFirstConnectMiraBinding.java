/*
 * Provides typed fields for the activity_first_connect_mira layout, whose root is a
 * NestedScrollView holding four TypefaceView items and a guide image. bind fetches connect_mira,
 * img_guide, no_monitor, study and waitShipping in that order. It constructs the binding once all
 * are found and otherwise throws a NullPointerException naming the first one missing; inflate
 * builds the layout and delegates to bind.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class ActivityFirstConnectMiraBinding implements ViewBinding {
  /**
   * This root is a NestedScrollView rather than a ConstraintLayout, so getRoot returns that type
   * and bind casts to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TypefaceView connectMira;

  @NonNull
  public final ImageView imgGuide;

  @NonNull
  public final TypefaceView noMonitor;

  @NonNull
  public final TypefaceView study;

  @NonNull
  public final TypefaceView waitShipping;

  private ActivityFirstConnectMiraBinding(@NonNull NestedScrollView rootView,
      @NonNull TypefaceView connectMira, @NonNull ImageView imgGuide,
      @NonNull TypefaceView noMonitor, @NonNull TypefaceView study,
      @NonNull TypefaceView waitShipping) {
    this.rootView = rootView;
    this.connectMira = connectMira;
    this.imgGuide = imgGuide;
    this.noMonitor = noMonitor;
    this.study = study;
    this.waitShipping = waitShipping;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstConnectMiraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstConnectMiraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attachToParent is honoured by the addView below instead.
    View root = inflater.inflate(R.layout.activity_first_connect_mira, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstConnectMiraBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.connect_mira;
      TypefaceView connectMira = ViewBindings.findChildViewById(rootView, id);
      if (connectMira == null) {
        break missingId;
      }

      id = R.id.img_guide;
      ImageView imgGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide == null) {
        break missingId;
      }

      id = R.id.no_monitor;
      TypefaceView noMonitor = ViewBindings.findChildViewById(rootView, id);
      if (noMonitor == null) {
        break missingId;
      }

      id = R.id.study;
      TypefaceView study = ViewBindings.findChildViewById(rootView, id);
      if (study == null) {
        break missingId;
      }

      // This id is camel case in the layout, unlike the snake_case ids above, and the lookup uses
      // it as written.
      id = R.id.waitShipping;
      TypefaceView waitShipping = ViewBindings.findChildViewById(rootView, id);
      if (waitShipping == null) {
        break missingId;
      }

      return new ActivityFirstConnectMiraBinding((NestedScrollView) rootView, connectMira, imgGuide,
          noMonitor, study, waitShipping);
    }
    // Reached only via a break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
