/*
 * Binds the activity_splash layout: a RelativeLayout root that is exposed both by getRoot and as
 * activitySpalh, plus the single ImageView iv_splash. bind needs only one lookup, so it throws
 * directly instead of using a labeled block.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mira.fertilitytracker.android_us.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activitySpalh;

  @NonNull
  public final ImageView ivSplash;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySpalh, @NonNull ImageView ivSplash) {
    this.rootView = rootView;
    this.activitySpalh = activitySpalh;
    this.ivSplash = ivSplash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The root element is itself one of the bound views. It is taken by casting, because
    // findChildViewById searches only the root's children.
    RelativeLayout activitySpalh = (RelativeLayout) rootView;

    // iv_splash is the only view that can be missing; its absence throws with the resource name of
    // R.id.iv_splash.
    int id = R.id.iv_splash;
    ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
    if (ivSplash == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and activitySpalh are the same object, so either field reaches the root.
    return new ActivitySplashBinding((RelativeLayout) rootView, activitySpalh, ivSplash);
  }
}
