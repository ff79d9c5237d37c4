/*
 * Fills FirmwareUpgradeActivity's view fields from its layout and connects the tv_up view's click
 * to the activity's onViewClicked, then undoes both in unbind. The one-argument constructor
 * searches the window's decor view. The two-argument constructor looks up each required view,
 * which fails if the view is missing or has the wrong type.
 */
package mira.fertilitytracker.android_us.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mira.fertilitytracker.android_us.R;

public class FirmwareUpgradeActivity_ViewBinding implements Unbinder {
  private FirmwareUpgradeActivity target;

  /**
   * Keeps the clickable tv_up view so unbind can remove its listener after the target reference is
   * cleared.
   */
  private View view7f09030e;

  public FirmwareUpgradeActivity_ViewBinding(FirmwareUpgradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FirmwareUpgradeActivity_ViewBinding(final FirmwareUpgradeActivity target, View source) {
    this.target = target;

    View view;
    target.tvUpTs = Utils.findRequiredViewAsType(source, R.id.tv_up_ts, "field 'tvUpTs'", TextView.class);
    target.tvTis = Utils.findRequiredViewAsType(source, R.id.tv_tis, "field 'tvTis'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'onViewClicked'");
    target.tvUp = Utils.castView(view, R.id.tv_up, "field 'tvUp'", TextView.class);
    view7f09030e = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated taps before forwarding them
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imNoRead = Utils.findRequiredViewAsType(source, R.id.im_no_read, "field 'imNoRead'", ImageView.class);
  }

  @Override
  public void unbind() {
    FirmwareUpgradeActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpTs = null;
    target.tvTis = null;
    target.tvVersion = null;
    target.tvUp = null;
    target.imNoRead = null;

    view7f09030e.setOnClickListener(null);
    view7f09030e = null;
  }
}
