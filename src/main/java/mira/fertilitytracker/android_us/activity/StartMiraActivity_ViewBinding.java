/*
 * Wires StartMiraActivity's views once its layout is set. The constructor looks up each id under a
 * root view, stores the six text rows in the activity's fields, and sends clicks from all seven
 * views to the activity's onViewClicked through debouncing listeners. The binding keeps its own
 * references to those views, so unbind() can later drop the listeners and clear the activity's
 * fields. unbind() may run once per binding; a second call throws.
 */
package mira.fertilitytracker.android_us.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mira.fertilitytracker.android_us.R;

/**
 * Binds StartMiraActivity's six profile rows and the confirm button; every one of them is handled
 * by onViewClicked.
 */
public class StartMiraActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected.
   */
  private StartMiraActivity target;

  private View tvNameView;

  private View tvStageView;

  private View tvYearView;

  private View tvPeriodView;

  private View lastPeriodView;

  private View tvCycleView;

  private View tvConfirmView;

  @UiThread
  public StartMiraActivity_ViewBinding(StartMiraActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before this runs or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartMiraActivity_ViewBinding(final StartMiraActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error quoting this text when the layout has no such id.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    // castView fails in the same way if the found view is not a TextView.
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    // Kept so unbind() can still remove the listener after the activity's field has been cleared.
    tvNameView = view;
    // Every row passes the clicked view to the same onViewClicked, which tells the rows apart by
    // that view; the debouncing base drops a click that arrives before it has re-enabled itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stage, "field 'tvStage' and method 'onViewClicked'");
    target.tvStage = Utils.castView(view, R.id.tv_stage, "field 'tvStage'", TextView.class);
    tvStageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onViewClicked'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    tvYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_period, "field 'tvPeriod' and method 'onViewClicked'");
    target.tvPeriod = Utils.castView(view, R.id.tv_period, "field 'tvPeriod'", TextView.class);
    tvPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.last_Period, "field 'lastPeriod' and method 'onViewClicked'");
    target.lastPeriod = Utils.castView(view, R.id.last_Period, "field 'lastPeriod'", TextView.class);
    lastPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cycle, "field 'tvCycle' and method 'onViewClicked'");
    target.tvCycle = Utils.castView(view, R.id.tv_cycle, "field 'tvCycle'", TextView.class);
    tvCycleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm view has no activity field, only a listener, so unbind() clears nothing for it
    // on the activity.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartMiraActivity target = this.target;
    // A second unbind() on the same binding ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six rows that have fields are cleared on the activity.
    target.tvName = null;
    target.tvStage = null;
    target.tvYear = null;
    target.tvPeriod = null;
    target.lastPeriod = null;
    target.tvCycle = null;

    // Removing each listener breaks the link that the anonymous listeners hold from the views back
    // to the activity.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvStageView.setOnClickListener(null);
    tvStageView = null;
    tvYearView.setOnClickListener(null);
    tvYearView = null;
    tvPeriodView.setOnClickListener(null);
    tvPeriodView = null;
    lastPeriodView.setOnClickListener(null);
    lastPeriodView = null;
    tvCycleView.setOnClickListener(null);
    tvCycleView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
