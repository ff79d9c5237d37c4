/*
 * Wraps the inflated test-video screen layout, whose root is a ConstraintLayout, exposing its
 * child views and the binding of an included timer layout as typed final fields. inflate inflates
 * the layout and passes the root to bind. bind looks up each required ID in turn, binds the
 * included timer through IncludeWandTimerBinding.bind, and builds the instance only when every
 * lookup succeeds. Otherwise it throws a NullPointerException that names the first missing ID.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

/**
 * Instances are built only by bind, after all of its required lookups have succeeded.
 */
public final class FragmentTakeATestVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvCardView;

  /**
   * This field holds the nested binding of the included layout, not the raw included view. Callers
   * reach the timer's children through it.
   */
  @NonNull
  public final IncludeWandTimerBinding includedTimer;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TypefaceView label;

  @NonNull
  public final TypefaceView labelInsertOrProgress;

  /**
   * maskView is typed as a plain View, so any view class under this ID passes the lookup without a
   * cast failure.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final TypefaceView next;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TypefaceView tvTitle;

  @NonNull
  public final VideoView videoView;

  /**
   * The constructor takes arguments by position, and several share the type TypefaceView, so their
   * order must line up with the call in bind.
   */
  private FragmentTakeATestVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvCardView, @NonNull IncludeWandTimerBinding includedTimer,
      @NonNull ImageView ivPlay, @NonNull ImageView ivPreview, @NonNull TypefaceView label,
      @NonNull TypefaceView labelInsertOrProgress, @NonNull View maskView,
      @NonNull TypefaceView next, @NonNull RelativeLayout rlVideo, @NonNull TypefaceView tvTitle,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.cvCardView = cvCardView;
    this.includedTimer = includedTimer;
    this.ivPlay = ivPlay;
    this.ivPreview = ivPreview;
    this.label = label;
    this.labelInsertOrProgress = labelInsertOrProgress;
    this.maskView = maskView;
    this.next = next;
    this.rlVideo = rlVideo;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakeATestVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static FragmentTakeATestVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the inflater return the layout root itself, which is what bind
    // casts and searches, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_take_a_test_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding every required ID, or bind throws at the cast or
   * at the missing-view throw.
   */
  @NonNull
  public static FragmentTakeATestVideoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Each break carries the current id out of the block to the throw, and the constructor call is
    // skipped.
    missingId: {
      id = R.id.cv_cardView;
      CardView cvCardView = ViewBindings.findChildViewById(rootView, id);
      if (cvCardView == null) {
        break missingId;
      }

      id = R.id.included_timer;
      // The included view is looked up as a plain View because its type is set by the included
      // layout, not by this one.
      View includedTimer = ViewBindings.findChildViewById(rootView, id);
      if (includedTimer == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups. If it throws, the lookups
      // below never run.
      IncludeWandTimerBinding binding_includedTimer = IncludeWandTimerBinding.bind(includedTimer);

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.label;
      TypefaceView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_insert_or_progress;
      TypefaceView labelInsertOrProgress = ViewBindings.findChildViewById(rootView, id);
      if (labelInsertOrProgress == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.next;
      TypefaceView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TypefaceView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // This line is reached only after every lookup has succeeded, and it assumes the root is a
      // ConstraintLayout.
      return new FragmentTakeATestVideoBinding((ConstraintLayout) rootView, cvCardView,
          binding_includedTimer, ivPlay, ivPreview, label, labelInsertOrProgress, maskView, next,
          rlVideo, tvTitle, videoView);
    }
    // getResourceName converts the failing numeric ID into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
