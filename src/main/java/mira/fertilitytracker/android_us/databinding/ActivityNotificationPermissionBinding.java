/*
 * Binds the activity_notification_permission layout. Its NestedScrollView root is exposed both by
 * getRoot and as nestedScrollView, with a CardView and four TypefaceView texts inside. bind finds
 * the card and the four texts in order and uses the root itself for nestedScrollView. It throws on
 * the first id it cannot find.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class ActivityNotificationPermissionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Same object as the private rootView; bind assigns it from the root rather than searching for
   * it.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TypefaceView tvAllow;

  @NonNull
  public final TypefaceView tvLabel;

  @NonNull
  public final TypefaceView tvNotRight;

  @NonNull
  public final TypefaceView tvTitle;

  /**
   * Private, so bind is the only way to create a binding, and it passes only views it has already
   * found.
   */
  private ActivityNotificationPermissionBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardView, @NonNull NestedScrollView nestedScrollView,
      @NonNull TypefaceView tvAllow, @NonNull TypefaceView tvLabel, @NonNull TypefaceView tvNotRight,
      @NonNull TypefaceView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.nestedScrollView = nestedScrollView;
    this.tvAllow = tvAllow;
    this.tvLabel = tvLabel;
    this.tvNotRight = tvNotRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to be resolved against and the
    // root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root gets layout params for it. The
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_notification_permission, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationPermissionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Taken from the root because the child lookup searches only beneath rootView. A root of
      // another type throws ClassCastException here, before tv_allow is checked, while id still
      // holds R.id.cardView.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.tv_allow;
      TypefaceView tvAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TypefaceView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_not_right;
      TypefaceView tvNotRight = ViewBindings.findChildViewById(rootView, id);
      if (tvNotRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TypefaceView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The second cast of rootView cannot fail once the one for nestedScrollView has passed.
      return new ActivityNotificationPermissionBinding((NestedScrollView) rootView, cardView,
          nestedScrollView, tvAllow, tvLabel, tvNotRight, tvTitle);
    }
    // With cardView and tv_allow found but tv_label missing, id holds R.id.tv_label. The message
    // names tv_label, and tv_not_right and tv_title are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
