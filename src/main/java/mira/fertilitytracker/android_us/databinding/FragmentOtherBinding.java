/*
 * Binds the views of the fragment_other layout, whose root is a LinearLayout, to ten public final
 * fields. The inflate overloads create the hierarchy and pass its root to bind. bind performs one
 * lookup per field in a fixed sequence and builds the binding only when all ten succeed. A missing
 * view surfaces as a NullPointerException carrying the resource name, so a layout/field mismatch
 * shows up at bind time rather than at later use.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class FragmentOtherBinding implements ViewBinding {
  /**
   * Root of the hierarchy, exposed through getRoot. It is cast from the View given to bind, so
   * bind only works on a root that really is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout analyzeL;

  @NonNull
  public final ImageView chartPlus;

  @NonNull
  public final ImageView chartRotate;

  @NonNull
  public final ImageView icCalendar;

  @NonNull
  public final ImageView icNotification;

  @NonNull
  public final FrameLayout icNotificationF;

  @NonNull
  public final ImageView tipImg;

  @NonNull
  public final LinearLayout tipL;

  @NonNull
  public final TypefaceView typeFace;

  @NonNull
  public final FrameLayout webViewContent;

  /**
   * Reachable only from bind, which guarantees that none of the ten views is null.
   */
  private FragmentOtherBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout analyzeL,
      @NonNull ImageView chartPlus, @NonNull ImageView chartRotate, @NonNull ImageView icCalendar,
      @NonNull ImageView icNotification, @NonNull FrameLayout icNotificationF,
      @NonNull ImageView tipImg, @NonNull LinearLayout tipL, @NonNull TypefaceView typeFace,
      @NonNull FrameLayout webViewContent) {
    this.rootView = rootView;
    this.analyzeL = analyzeL;
    this.chartPlus = chartPlus;
    this.chartRotate = chartRotate;
    this.icCalendar = icCalendar;
    this.icNotification = icNotification;
    this.icNotificationF = icNotificationF;
    this.tipImg = tipImg;
    this.tipL = tipL;
    this.typeFace = typeFace;
    this.webViewContent = webViewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned View is always this layout's root and can go
    // straight to bind. The parent only supplies layout params. The manual addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherBinding bind(@NonNull View rootView) {
    // Updated before each lookup so it always matches the view just searched for, which the error
    // path below relies on.
    int id;
    // A labeled block serves as a single failure exit. For example, if chart_rotate is absent, id
    // is R.id.chart_rotate when the break happens, so the message names chart_rotate even if
    // webViewContent is also missing, because later lookups never run.
    missingId: {
      id = R.id.analyzeL;
      LinearLayout analyzeL = ViewBindings.findChildViewById(rootView, id);
      if (analyzeL == null) {
        break missingId;
      }

      id = R.id.chart_plus;
      ImageView chartPlus = ViewBindings.findChildViewById(rootView, id);
      if (chartPlus == null) {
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

      id = R.id.ic_notificationF;
      FrameLayout icNotificationF = ViewBindings.findChildViewById(rootView, id);
      if (icNotificationF == null) {
        break missingId;
      }

      id = R.id.tip_img;
      ImageView tipImg = ViewBindings.findChildViewById(rootView, id);
      if (tipImg == null) {
        break missingId;
      }

      id = R.id.tipL;
      LinearLayout tipL = ViewBindings.findChildViewById(rootView, id);
      if (tipL == null) {
        break missingId;
      }

      id = R.id.typeFace;
      TypefaceView typeFace = ViewBindings.findChildViewById(rootView, id);
      if (typeFace == null) {
        break missingId;
      }

      id = R.id.webViewContent;
      FrameLayout webViewContent = ViewBindings.findChildViewById(rootView, id);
      if (webViewContent == null) {
        break missingId;
      }

      // Reached only when all ten lookups above returned a view.
      return new FragmentOtherBinding((LinearLayout) rootView, analyzeL, chartPlus, chartRotate,
          icCalendar, icNotification, icNotificationF, tipImg, tipL, typeFace, webViewContent);
    }
    // getResourceName converts the id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
