/*
 * Binds the views of the activity_menopause_stage_defined layout to typed final fields so callers
 * reach them without repeated lookups. Either inflate overload inflates that layout and hands the
 * root to bind. bind looks up each of the fourteen child views by ID and passes them, with the
 * root cast to NestedScrollView, to the private constructor. Each field is set once there, so a
 * binding always holds the views found at bind time. If any required view is absent, bind throws
 * instead of returning a partly filled binding.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.magicprogresswidget.MagicProgressCircle;
import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class ActivityMenopauseStageDefinedBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as NestedScrollView because bind casts
   * the layout root to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ConstraintLayout clTip;

  /**
   * groupStage and groupTest are ConstraintLayout Group helpers, so changing the visibility of one
   * applies it to every view it references in the layout.
   */
  @NonNull
  public final Group groupStage;

  @NonNull
  public final Group groupTest;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivReminder;

  @NonNull
  public final View line;

  @NonNull
  public final MagicProgressCircle progress;

  @NonNull
  public final TypefaceView tvBtnStart;

  @NonNull
  public final TypefaceView tvDateProgress;

  @NonNull
  public final TypefaceView tvDefinedDate;

  @NonNull
  public final TypefaceView tvLabel;

  @NonNull
  public final TypefaceView tvTest;

  @NonNull
  public final TypefaceView tvbtnReadMore;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityMenopauseStageDefinedBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clParent, @NonNull ConstraintLayout clTip,
      @NonNull Group groupStage, @NonNull Group groupTest, @NonNull ImageView ivIcon,
      @NonNull ImageView ivReminder, @NonNull View line, @NonNull MagicProgressCircle progress,
      @NonNull TypefaceView tvBtnStart, @NonNull TypefaceView tvDateProgress,
      @NonNull TypefaceView tvDefinedDate, @NonNull TypefaceView tvLabel,
      @NonNull TypefaceView tvTest, @NonNull TypefaceView tvbtnReadMore) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.clTip = clTip;
    this.groupStage = groupStage;
    this.groupTest = groupTest;
    this.ivIcon = ivIcon;
    this.ivReminder = ivReminder;
    this.line = line;
    this.progress = progress;
    this.tvBtnStart = tvBtnStart;
    this.tvDateProgress = tvDateProgress;
    this.tvDefinedDate = tvDefinedDate;
    this.tvLabel = tvLabel;
    this.tvTest = tvTest;
    this.tvbtnReadMore = tvbtnReadMore;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenopauseStageDefinedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached to nothing;
    // the caller places it, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenopauseStageDefinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, but attach is always
    // false here so the root is added at most once, by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_menopause_stage_defined, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenopauseStageDefinedBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's ID.
    int id;
    // id is assigned before each lookup, so after a break it still holds the ID that was not
    // found; for example, if cl_parent is present but cl_tip is missing, id equals R.id.cl_tip and
    // the message names that resource.
    missingId: {
      id = R.id.cl_parent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.cl_tip;
      ConstraintLayout clTip = ViewBindings.findChildViewById(rootView, id);
      if (clTip == null) {
        break missingId;
      }

      id = R.id.group_stage;
      Group groupStage = ViewBindings.findChildViewById(rootView, id);
      if (groupStage == null) {
        break missingId;
      }

      id = R.id.group_test;
      Group groupTest = ViewBindings.findChildViewById(rootView, id);
      if (groupTest == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_reminder;
      ImageView ivReminder = ViewBindings.findChildViewById(rootView, id);
      if (ivReminder == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progress;
      MagicProgressCircle progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvBtn_start;
      TypefaceView tvBtnStart = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnStart == null) {
        break missingId;
      }

      id = R.id.tv_date_progress;
      TypefaceView tvDateProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDateProgress == null) {
        break missingId;
      }

      id = R.id.tv_defined_date;
      TypefaceView tvDefinedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDefinedDate == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TypefaceView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TypefaceView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tvbtn_readMore;
      TypefaceView tvbtnReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvbtnReadMore == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the given root is not a NestedScrollView.
      return new ActivityMenopauseStageDefinedBinding((NestedScrollView) rootView, clParent, clTip,
          groupStage, groupTest, ivIcon, ivReminder, line, progress, tvBtnStart, tvDateProgress,
          tvDefinedDate, tvLabel, tvTest, tvbtnReadMore);
    }
    // getResourceName turns the numeric ID into its resource name so the message is readable
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
