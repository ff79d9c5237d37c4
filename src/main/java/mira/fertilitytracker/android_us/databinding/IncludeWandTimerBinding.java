/*
 * Binds the include_wand_timer layout, whose root is a ConstraintLayout, to typed fields for a
 * progress container, a divider-like view, a progress bar and five text views. It is used both
 * standalone through inflate and, through bind, by FragmentWhatTestTodayBinding on an included
 * sub-tree. bind resolves each child by id in constructor-parameter order and throws on the first
 * one missing.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class IncludeWandTimerBinding implements ViewBinding {
  /**
   * Same object as clContainerTimer; private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled by casting the root, not by an id lookup, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout clContainerTimer;

  @NonNull
  public final ConstraintLayout clProgressContainer;

  /**
   * Typed as plain View, so bind accepts any view type under this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TypefaceView tvRestart;

  @NonNull
  public final TypefaceView tvResume;

  @NonNull
  public final TypefaceView tvStartTimer;

  @NonNull
  public final TypefaceView tvStop;

  @NonNull
  public final TypefaceView tvTimerLabel;

  private IncludeWandTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainerTimer, @NonNull ConstraintLayout clProgressContainer,
      @NonNull View line, @NonNull ProgressBar progressBar, @NonNull TypefaceView tvRestart,
      @NonNull TypefaceView tvResume, @NonNull TypefaceView tvStartTimer,
      @NonNull TypefaceView tvStop, @NonNull TypefaceView tvTimerLabel) {
    this.rootView = rootView;
    this.clContainerTimer = clContainerTimer;
    this.clProgressContainer = clProgressContainer;
    this.line = line;
    this.progressBar = progressBar;
    this.tvRestart = tvRestart;
    this.tvResume = tvResume;
    this.tvStartTimer = tvStartTimer;
    this.tvStop = tvStop;
    this.tvTimerLabel = tvTimerLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWandTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWandTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; with attachToParent true a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.include_wand_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWandTimerBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup. A root that isn't a ConstraintLayout throws
    // ClassCastException at once, and this includes the view FragmentWhatTestTodayBinding passes
    // in for its included timer.
    ConstraintLayout clContainerTimer = (ConstraintLayout) rootView;

    int id;
    // Each step stores its id before searching, so the break leaves id naming the first missing
    // view; e.g. if tv_resume is absent, id is R.id.tv_resume and tv_startTimer onward are never
    // looked up.
    missingId: {
      id = R.id.cl_progress_container;
      ConstraintLayout clProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (clProgressContainer == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_restart;
      TypefaceView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tv_resume;
      TypefaceView tvResume = ViewBindings.findChildViewById(rootView, id);
      if (tvResume == null) {
        break missingId;
      }

      id = R.id.tv_startTimer;
      TypefaceView tvStartTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimer == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      TypefaceView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tv_timer_label;
      TypefaceView tvTimerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerLabel == null) {
        break missingId;
      }

      return new IncludeWandTimerBinding((ConstraintLayout) rootView, clContainerTimer,
          clProgressContainer, line, progressBar, tvRestart, tvResume, tvStartTimer, tvStop,
          tvTimerLabel);
    }
    // getResourceName gives the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
