/*
 * Gives typed access to the activity_land_webview layout. Its LinearLayout root holds a
 * RelativeLayout header bar, the LinearLayout analyzeL, calendar, notification and chart_rotate
 * image views, the FrameLayout ic_notificationF and a FrameLayout webViewContent. inflate creates
 * the tree and bind resolves the seven children into final fields. The binding puts nothing into
 * webViewContent, so anything shown there is added by the caller through that field.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mira.fertilitytracker.android_us.R;

public final class ActivityLandWebviewBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a root of any other type cannot be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout analyzeL;

  @NonNull
  public final ImageView chartRotate;

  @NonNull
  public final ImageView icCalendar;

  @NonNull
  public final ImageView icNotification;

  /**
   * Resolved by its own lookup, independent of icNotification; a layout lacking either ID fails
   * bind.
   */
  @NonNull
  public final FrameLayout icNotificationF;

  @NonNull
  public final RelativeLayout rlHeaderbar;

  @NonNull
  public final FrameLayout webViewContent;

  private ActivityLandWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout analyzeL, @NonNull ImageView chartRotate,
      @NonNull ImageView icCalendar, @NonNull ImageView icNotification,
      @NonNull FrameLayout icNotificationF, @NonNull RelativeLayout rlHeaderbar,
      @NonNull FrameLayout webViewContent) {
    this.rootView = rootView;
    this.analyzeL = analyzeL;
    this.chartRotate = chartRotate;
    this.icCalendar = icCalendar;
    this.icNotification = icNotification;
    this.icNotificationF = icNotificationF;
    this.rlHeaderbar = rlHeaderbar;
    this.webViewContent = webViewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done below only when attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_land_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandWebviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out here with id naming it, so later lookups are skipped.
    missingId: {
      id = R.id.analyzeL;
      LinearLayout analyzeL = ViewBindings.findChildViewById(rootView, id);
      if (analyzeL == null) {
        break missingId;
      }

      id = R.id.chart_rotate;
      ImageView chartRotate = ViewBindings.findChildViewById(rootView, id);
      if (chartRotate == null) {
        break missingId;
      }

      id = R.id.ic_calendar;
      ImageView icCalendar = ViewBindings.findChildViewById(rootView, id);
      if (icCalendar == null) {
        break missingId;
      }

      id = R.id.ic_notification;
      ImageView icNotification = ViewBindings.findChildViewById(rootView, id);
      if (icNotification == null) {
        break missingId;
      }

      // ic_notificationF is a distinct ID from ic_notification, so the two lookups resolve
      // separate views.
      id = R.id.ic_notificationF;
      FrameLayout icNotificationF = ViewBindings.findChildViewById(rootView, id);
      if (icNotificationF == null) {
        break missingId;
      }

      id = R.id.rl_headerbar;
      RelativeLayout rlHeaderbar = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderbar == null) {
        break missingId;
      }

      id = R.id.webViewContent;
      FrameLayout webViewContent = ViewBindings.findChildViewById(rootView, id);
      if (webViewContent == null) {
        break missingId;
      }

      // Only reached when all seven children were found; a non-LinearLayout root still throws
      // ClassCastException here.
      return new ActivityLandWebviewBinding((LinearLayout) rootView, analyzeL, chartRotate,
          icCalendar, icNotification, icNotificationF, rlHeaderbar, webViewContent);
    }
    // For example, a tree without rl_headerbar but with the five children checked before it
    // reports id/rl_headerbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
