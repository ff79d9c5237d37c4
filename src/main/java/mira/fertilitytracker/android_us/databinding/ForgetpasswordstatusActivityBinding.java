/*
 * Gives typed access to the forgetpasswordstatus_activity layout: an image, a scroll view, a
 * status bar and three text views under a ConstraintLayout root. bind looks up the six children in
 * a fixed order and builds the binding only when all are present; otherwise it throws with the
 * resource name of the first absent one. Both inflate overloads inflate without attaching, add the
 * root to the parent only on request, and then call bind.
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

import com.syteto.commonlib.statusview.MyStatusBarView;
import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class ForgetpasswordstatusActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageSrc;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TypefaceView sendRequest;

  @NonNull
  public final MyStatusBarView statusBar;

  @NonNull
  public final TypefaceView theLinkHa;

  @NonNull
  public final TypefaceView theLinkLabel;

  /**
   * Private so that instances come only from bind, which has checked each argument before calling.
   */
  private ForgetpasswordstatusActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageSrc, @NonNull NestedScrollView scrollView,
      @NonNull TypefaceView sendRequest, @NonNull MyStatusBarView statusBar,
      @NonNull TypefaceView theLinkHa, @NonNull TypefaceView theLinkLabel) {
    this.rootView = rootView;
    this.imageSrc = imageSrc;
    this.scrollView = scrollView;
    this.sendRequest = sendRequest;
    this.statusBar = statusBar;
    this.theLinkHa = theLinkHa;
    this.theLinkLabel = theLinkLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetpasswordstatusActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetpasswordstatusActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so bind always gets the layout root rather than the
    // parent; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.forgetpasswordstatus_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetpasswordstatusActivityBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups search the root's descendants only, and the order below decides which id is
      // reported when several are absent.
      id = R.id.image_src;
      ImageView imageSrc = ViewBindings.findChildViewById(rootView, id);
      if (imageSrc == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send_request;
      TypefaceView sendRequest = ViewBindings.findChildViewById(rootView, id);
      if (sendRequest == null) {
        break missingId;
      }

      id = R.id.statusBar;
      MyStatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.the_link_ha;
      TypefaceView theLinkHa = ViewBindings.findChildViewById(rootView, id);
      if (theLinkHa == null) {
        break missingId;
      }

      id = R.id.the_link_label;
      TypefaceView theLinkLabel = ViewBindings.findChildViewById(rootView, id);
      if (theLinkLabel == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type fails here with
      // ClassCastException, and only after all six lookups succeed.
      return new ForgetpasswordstatusActivityBinding((ConstraintLayout) rootView, imageSrc,
          scrollView, sendRequest, statusBar, theLinkHa, theLinkLabel);
    }
    // With image_src and scrollView found but send_request absent, id is send_request here and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
