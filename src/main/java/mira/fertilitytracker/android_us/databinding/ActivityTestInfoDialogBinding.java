/*
 * Binds the activity_test_info_dialog layout: a FrameLayout root that is also published as frameL,
 * and eleven views found below it, including two ConstraintLayouts, a ProgressBar, a
 * RelativeLayout and four TypefaceView texts. bind checks the ids in a fixed order and casts the
 * root between the second and third lookups. The first missing id ends the work with an exception,
 * so a returned object always has all twelve public fields set.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class ActivityTestInfoDialogBinding implements ViewBinding {
  /**
   * Private root; getRoot returns the same object as frameL.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final ConstraintLayout clWhileWaiting;

  @NonNull
  public final FrameLayout frameL;

  @NonNull
  public final ImageView ivWhileWaiting;

  /**
   * Declared as plain View, so any view type with id line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlLine;

  @NonNull
  public final TypefaceView subtitle;

  @NonNull
  public final TypefaceView title;

  @NonNull
  public final TypefaceView tvProgressLabel;

  @NonNull
  public final TypefaceView tvWhileWaitingTitle;

  /**
   * Private, and called by bind with the root passed twice, once as rootView and once as frameL.
   */
  private ActivityTestInfoDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull ConstraintLayout clWhileWaiting,
      @NonNull FrameLayout frameL, @NonNull ImageView ivWhileWaiting, @NonNull View line,
      @NonNull LinearLayout llProgress, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlLine, @NonNull TypefaceView subtitle, @NonNull TypefaceView title,
      @NonNull TypefaceView tvProgressLabel, @NonNull TypefaceView tvWhileWaitingTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.clWhileWaiting = clWhileWaiting;
    this.frameL = frameL;
    this.ivWhileWaiting = ivWhileWaiting;
    this.line = line;
    this.llProgress = llProgress;
    this.progressBar = progressBar;
    this.rlLine = rlLine;
    this.subtitle = subtitle;
    this.title = title;
    this.tvProgressLabel = tvProgressLabel;
    this.tvWhileWaitingTitle = tvWhileWaitingTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_test_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestInfoDialogBinding bind(@NonNull View rootView) {
    // Survives the break so the error path can name the id that failed.
    int id;
    // Any break jumps past the return to the exception at the end.
    missingId: {
      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cl_while_waiting;
      ConstraintLayout clWhileWaiting = ViewBindings.findChildViewById(rootView, id);
      if (clWhileWaiting == null) {
        break missingId;
      }

      // The root is cast here, after the first two lookups. If the root is not a FrameLayout,
      // ClassCastException is raised only when bottom and cl_while_waiting were both found;
      // otherwise the missing-view exception comes first.
      FrameLayout frameL = (FrameLayout) rootView;

      id = R.id.iv_while_waiting;
      ImageView ivWhileWaiting = ViewBindings.findChildViewById(rootView, id);
      if (ivWhileWaiting == null) {
        break missingId;
      }

      id = R.id.line;
      // The result is not cast to a narrower type, so the only failure is a null result.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_line;
      RelativeLayout rlLine = ViewBindings.findChildViewById(rootView, id);
      if (rlLine == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TypefaceView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TypefaceView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_progress_label;
      TypefaceView tvProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressLabel == null) {
        break missingId;
      }

      // The last lookup; tv_while_waiting_title is reported only when all ten before it exist.
      id = R.id.tv_while_waiting_title;
      TypefaceView tvWhileWaitingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWhileWaitingTitle == null) {
        break missingId;
      }

      // frameL goes in both as the root and as the frameL field, so both refer to one view.
      return new ActivityTestInfoDialogBinding(frameL, bottom, clWhileWaiting, frameL,
          ivWhileWaiting, line, llProgress, progressBar, rlLine, subtitle, title, tvProgressLabel,
          tvWhileWaitingTitle);
    }
    // Example: if bottom and cl_while_waiting exist but iv_while_waiting does not, id was last set
    // to R.id.iv_while_waiting before the break. The frameL cast in between does not touch id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
