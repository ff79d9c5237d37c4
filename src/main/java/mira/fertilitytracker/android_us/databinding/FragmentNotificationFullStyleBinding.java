/*
 * Binds the fragment_notification_full_style layout: the inflate overloads inflate it, and bind
 * collects the image, close icon, scroll view and two text buttons into final fields. bind looks
 * up views in a fixed order among the root's descendants and throws a NullPointerException naming
 * the first id it cannot find.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class FragmentNotificationFullStyleBinding implements ViewBinding {
  /**
   * Same object as clBg; bind passes the one root view to both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TypefaceView tvBtn1;

  @NonNull
  public final TypefaceView tvBtn2;

  /**
   * Called only by bind, after every lookup has succeeded.
   */
  private FragmentNotificationFullStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBg, @NonNull ImageView image, @NonNull ImageView ivClose,
      @NonNull NestedScrollView scrollView, @NonNull TypefaceView tvBtn1,
      @NonNull TypefaceView tvBtn2) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.image = image;
    this.ivClose = ivClose;
    this.scrollView = scrollView;
    this.tvBtn1 = tvBtn1;
    this.tvBtn2 = tvBtn2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationFullStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent. The view is added only after inflation, and
   * bind runs in either case.
   */
  @NonNull
  public static FragmentNotificationFullStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notification_full_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationFullStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // clBg needs no check because it is the root itself, so the first possible break is at image.
    // If image exists but iv_close does not, id ends as R.id.iv_close and the scroll view and
    // buttons are never searched.
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any lookup
      // runs.
      ConstraintLayout clBg = (ConstraintLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_btn1;
      TypefaceView tvBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn1 == null) {
        break missingId;
      }

      id = R.id.tv_btn2;
      TypefaceView tvBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn2 == null) {
        break missingId;
      }

      return new FragmentNotificationFullStyleBinding((ConstraintLayout) rootView, clBg, image,
          ivClose, scrollView, tvBtn1, tvBtn2);
    }
    // id still holds the failed lookup, and getResourceName turns it into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
