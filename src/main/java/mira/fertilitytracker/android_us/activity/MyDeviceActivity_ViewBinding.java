/*
 * Binds MyDeviceActivity's annotated view fields and its three clickable rows to the inflated
 * layout. The constructor looks up each id in the source view and assigns the result to the
 * activity's field, then attaches a debouncing click listener to each row that forwards to
 * onViewClicked. References to those rows are kept so that unbind can remove their listeners and
 * null every field it assigned.
 */
package mira.fertilitytracker.android_us.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mira.fertilitytracker.android_us.R;

public class MyDeviceActivity_ViewBinding implements Unbinder {
  private MyDeviceActivity target;

  private View liSnView;
  private View updateSoftwareView;
  private View pintrestView;

  public MyDeviceActivity_ViewBinding(MyDeviceActivity target) {
    // Uses the window's decor view as the source, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyDeviceActivity_ViewBinding(final MyDeviceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field in its message,
    // when the id is missing or the view has a different type.
    target.tvBattery = Utils.findRequiredViewAsType(source, R.id.tv_Battery, "field 'tvBattery'", TextView.class);
    target.tvBatteryNum = Utils.findRequiredViewAsType(source, R.id.tv_battery_num, "field 'tvBatteryNum'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_Number, "field 'tvNumber'", TextView.class);
    target.tvNumberSn = Utils.findRequiredViewAsType(source, R.id.tv_number_sn, "field 'tvNumberSn'", TextView.class);
    target.tvSoftwareVersion = Utils.findRequiredViewAsType(source, R.id.tv_SoftwareVersion, "field 'tvSoftwareVersion'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_Version, "field 'tvVersion'", TextView.class);
    target.tvUpdateSoftware = Utils.findRequiredViewAsType(source, R.id.tv_UpdateSoftware, "field 'tvUpdateSoftware'", TextView.class);
    target.tvUpdateState = Utils.findRequiredViewAsType(source, R.id.tv_Update_state, "field 'tvUpdateState'", TextView.class);
    target.imNoRead = Utils.findRequiredViewAsType(source, R.id.im_no_read, "field 'imNoRead'", ImageView.class);
    target.tvPintrest = Utils.findRequiredViewAsType(source, R.id.tv_Pintrest, "field 'tvPintrest'", TextView.class);
    target.imBackEnd = Utils.findRequiredViewAsType(source, R.id.im_back_end, "field 'imBackEnd'", ImageView.class);
    target.imNoBinding = Utils.findRequiredViewAsType(source, R.id.im_no_binding, "field 'imNoBinding'", ImageView.class);
    // li_sn is both a bound field and a click target, so it is looked up once and then cast into
    // the field.
    view = Utils.findRequiredView(source, R.id.li_sn, "field 'liSN' and method 'onViewClicked'");
    target.liSN = Utils.castView(view, R.id.li_sn, "field 'liSN'", LinearLayout.class);
    // Kept so that unbind can detach this row's listener even after the activity field has been
    // cleared.
    liSnView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread. Taps several hundred milliseconds apart still get through, which
    // the tap counter relies on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_UpdateSoftware, "method 'onViewClicked'");
    updateSoftwareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_Pintrest, "method 'onViewClicked'");
    pintrestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyDeviceActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBattery = null;
    target.tvBatteryNum = null;
    target.tvNumber = null;
    target.tvNumberSn = null;
    target.tvSoftwareVersion = null;
    target.tvVersion = null;
    target.tvUpdateSoftware = null;
    target.tvUpdateState = null;
    target.imNoRead = null;
    target.tvPintrest = null;
    target.imBackEnd = null;
    target.imNoBinding = null;
    target.liSN = null;

    // Removes the listeners so the rows no longer hold references back to the activity.
    liSnView.setOnClickListener(null);
    liSnView = null;
    updateSoftwareView.setOnClickListener(null);
    updateSoftwareView = null;
    pintrestView.setOnClickListener(null);
    pintrestView = null;
  }
}
