/*
 * Binds the layout activity_firmware_upgradeing to a ProgressBar and three TypefaceView fields
 * under a LinearLayout root. inflate creates the tree and passes its root to bind. bind resolves
 * the ids in the order pb_up, tv_hint, tv_up_ts, tv_updating. It throws a NullPointerException
 * naming the first absent one, or else passes all four views to the private constructor.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public final class ActivityFirmwareUpgradeingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbUp;

  @NonNull
  public final TypefaceView tvHint;

  /**
   * Found through R.id.tv_up_ts, the same id ActivityFirmwareUpgradeBinding uses; each lookup is
   * scoped to its own rootView, so the two layouts do not collide.
   */
  @NonNull
  public final TypefaceView tvUpTs;

  @NonNull
  public final TypefaceView tvUpdating;

  /**
   * Private; bind is its only caller and passes views already checked for null.
   */
  private ActivityFirmwareUpgradeingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbUp, @NonNull TypefaceView tvHint, @NonNull TypefaceView tvUpTs,
      @NonNull TypefaceView tvUpdating) {
    this.rootView = rootView;
    this.pbUp = pbUp;
    this.tvHint = tvHint;
    this.tvUpTs = tvUpTs;
    this.tvUpdating = tvUpdating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirmwareUpgradeingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirmwareUpgradeingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a non-null parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_firmware_upgradeing, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirmwareUpgradeingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pb_up;
      ProgressBar pbUp = ViewBindings.findChildViewById(rootView, id);
      if (pbUp == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TypefaceView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_up_ts;
      TypefaceView tvUpTs = ViewBindings.findChildViewById(rootView, id);
      if (tvUpTs == null) {
        break missingId;
      }

      id = R.id.tv_updating;
      TypefaceView tvUpdating = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdating == null) {
        break missingId;
      }

      // The layout's root has to be a LinearLayout or this cast throws.
      return new ActivityFirmwareUpgradeingBinding((LinearLayout) rootView, pbUp, tvHint, tvUpTs,
          tvUpdating);
    }
    // id is left at the last id tried. For example, if pb_up is present and tv_hint absent, the
    // message names tv_hint, and tv_updating is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
