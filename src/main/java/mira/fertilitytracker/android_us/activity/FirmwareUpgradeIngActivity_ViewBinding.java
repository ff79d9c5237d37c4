/*
 * Assigns the four progress-screen views of FirmwareUpgradeIngActivity from the given root view
 * and clears them again in unbind. The one-argument constructor uses the activity window's decor
 * view. Each lookup fails if the view is missing or has the wrong type, and no click listeners are
 * attached here.
 */
package mira.fertilitytracker.android_us.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mira.fertilitytracker.android_us.R;

public class FirmwareUpgradeIngActivity_ViewBinding implements Unbinder {
  private FirmwareUpgradeIngActivity target;

  public FirmwareUpgradeIngActivity_ViewBinding(FirmwareUpgradeIngActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FirmwareUpgradeIngActivity_ViewBinding(FirmwareUpgradeIngActivity target, View source) {
    this.target = target;

    target.tvUpdating = Utils.findRequiredViewAsType(source, R.id.tv_updating, "field 'tvUpdating'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvUpTs = Utils.findRequiredViewAsType(source, R.id.tv_up_ts, "field 'tvUpTs'", TextView.class);
    target.pbUp = Utils.findRequiredViewAsType(source, R.id.pb_up, "field 'pbUp'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FirmwareUpgradeIngActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpdating = null;
    target.tvHint = null;
    target.tvUpTs = null;
    target.pbUp = null;
  }
}
