/*
 * Connects HealthRecordPercodeLengthActivity's fields to its layout. Taps on both the title and
 * the confirm view go to the same onViewClicked(View), which tells them apart by view id. unbind
 * clears the fields and both click listeners and may be called only once.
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

public class HealthRecordPercodeLengthActivity_ViewBinding implements Unbinder {
  private HealthRecordPercodeLengthActivity target;

  /**
   * Kept so that unbind can remove the title view's click listener.
   */
  private View view2131297035;

  /**
   * Kept so that unbind can remove the confirm view's click listener.
   */
  private View view2131296971;

  public HealthRecordPercodeLengthActivity_ViewBinding(HealthRecordPercodeLengthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthRecordPercodeLengthActivity_ViewBinding(final HealthRecordPercodeLengthActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view2131297035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through, so the activity's switch on getId can choose the branch.
        target.onViewClicked(p0);
      }
    });
    // The wheel and the day layout are bound as fields only and get no listener.
    target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheel_view, "field 'wheelView'", WheelView.class);
    target.rlDay = Utils.findRequiredViewAsType(source, R.id.rl_day, "field 'rlDay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131296971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HealthRecordPercodeLengthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.wheelView = null;
    target.rlDay = null;
    target.tvConfirm = null;

    view2131297035.setOnClickListener(null);
    view2131297035 = null;
    // Both listeners are removed before the references are dropped, so neither view keeps calling
    // into the activity.
    view2131296971.setOnClickListener(null);
    view2131296971 = null;
  }
}
