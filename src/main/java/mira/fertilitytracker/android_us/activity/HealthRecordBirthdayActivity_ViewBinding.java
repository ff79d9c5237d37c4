/*
 * Binds HealthRecordBirthdayActivity's views. tv_title and tv_confirm are stored in fields and get
 * debouncing listeners that call onViewClicked. wheel_view and rl_year are only looked up and
 * stored. unbind() clears the fields and detaches both listeners, and throws if it is called a
 * second time.
 */
package mira.fertilitytracker.android_us.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.widget.WheelView;

public class HealthRecordBirthdayActivity_ViewBinding implements Unbinder {
  private HealthRecordBirthdayActivity target;

  /**
   * These are kept only so unbind() can detach their listeners.
   */
  private View tvTitleView;
  private View tvConfirmView;

  public HealthRecordBirthdayActivity_ViewBinding(HealthRecordBirthdayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthRecordBirthdayActivity_ViewBinding(HealthRecordBirthdayActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener; castView then checks the type, and
    // the description names both bindings if it fails.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view must be a WheelView, or binding fails with IllegalStateException.
    target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheel_view, "field 'wheelView'", WheelView.class);
    target.rlYear = Utils.findRequiredViewAsType(source, R.id.rl_year, "field 'rlYear'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HealthRecordBirthdayActivity target = this.target;
    // A null target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.wheelView = null;
    target.rlYear = null;
    target.tvConfirm = null;

    // The listeners capture the activity, so they are cleared before the views are released.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
