/*
 * Binds the layout activity_firmware_upgrade to three TypefaceView fields, tvTis, tvUp and tvUpTs,
 * under a LinearLayout root, with no nested binding. inflate creates the tree and calls bind. bind
 * checks the three ids in that order and either throws a NullPointerException for the first absent
 * one or builds an instance holding all three views.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public final class ActivityFirmwareUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceView tvTis;

  @NonNull
  public final TypefaceView tvUp;

  @NonNull
  public final TypefaceView tvUpTs;

  /**
   * Called only from bind, after each view was found.
   */
  private ActivityFirmwareUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceView tvTis, @NonNull TypefaceView tvUp, @NonNull TypefaceView tvUpTs) {
    this.rootView = rootView;
    this.tvTis = tvTis;
    this.tvUp = tvUp;
    this.tvUpTs = tvUpTs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater; a non-null parent only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_firmware_upgrade, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirmwareUpgradeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_tis;
      TypefaceView tvTis = ViewBindings.findChildViewById(rootView, id);
      if (tvTis == null) {
        break missingId;
      }

      id = R.id.tv_up;
      TypefaceView tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      id = R.id.tv_up_ts;
      TypefaceView tvUpTs = ViewBindings.findChildViewById(rootView, id);
      if (tvUpTs == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityFirmwareUpgradeBinding((LinearLayout) rootView, tvTis, tvUp, tvUpTs);
    }
    // id is the last id tried before the break; if only tv_up is absent, the message names tv_up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
