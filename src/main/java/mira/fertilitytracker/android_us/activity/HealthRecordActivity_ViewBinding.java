/*
 * Connects HealthRecordActivity to its layout. The constructor looks up ten TextViews by id and
 * stores them in the activity's fields. It also hooks the five row containers (li_*) to
 * onViewClicked through debouncing click listeners. unbind() reverses both steps and may run only
 * once.
 */
package mira.fertilitytracker.android_us.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mira.fertilitytracker.android_us.R;

public class HealthRecordActivity_ViewBinding implements Unbinder {
  private HealthRecordActivity target;

  /**
   * The row containers have no fields in the activity; they are kept here only so unbind() can
   * remove their listeners.
   */
  private View liNameView;
  private View liBirthYearTsView;
  private View liPeriodLengthTsView;
  private View liCycleLengthTsView;
  private View liStageTsView;

  /**
   * The window's decor view is the search root, so any view in the activity's window with a
   * matching id is found.
   */
  public HealthRecordActivity_ViewBinding(HealthRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthRecordActivity_ViewBinding(HealthRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent or the view is not a TextView, so a layout mismatch fails at bind time rather than
    // later.
    target.tvNameTs = Utils.findRequiredViewAsType(source, R.id.tv_NameTs, "field 'tvNameTs'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBirthYearTs = Utils.findRequiredViewAsType(source, R.id.tv_birthYearTs, "field 'tvBirthYearTs'", TextView.class);
    target.tvBirthYear = Utils.findRequiredViewAsType(source, R.id.tv_birthYear, "field 'tvBirthYear'", TextView.class);
    target.tvPeriodLengthTs = Utils.findRequiredViewAsType(source, R.id.tv_PeriodLengthTs, "field 'tvPeriodLengthTs'", TextView.class);
    target.tvPeriodLength = Utils.findRequiredViewAsType(source, R.id.tv_PeriodLength, "field 'tvPeriodLength'", TextView.class);
    target.tvCycleLengthTs = Utils.findRequiredViewAsType(source, R.id.tv_CycleLengthTs, "field 'tvCycleLengthTs'", TextView.class);
    target.tvCycleLength = Utils.findRequiredViewAsType(source, R.id.tv_CycleLength, "field 'tvCycleLength'", TextView.class);
    target.tvStageTs = Utils.findRequiredViewAsType(source, R.id.tv_StageTs, "field 'tvStageTs'", TextView.class);
    target.tvStage = Utils.findRequiredViewAsType(source, R.id.tv_Stage, "field 'tvStage'", TextView.class);
    // One local is reused for each row: find it, remember it for unbind, then attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.li_name, "method 'onViewClicked'");
    liNameView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step has run on the
    // main thread, which collapses double taps; onViewClicked adds the FastClickUtils filter on
    // top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_birthYearTs, "method 'onViewClicked'");
    liBirthYearTsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_PeriodLengthTs, "method 'onViewClicked'");
    liPeriodLengthTsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_CycleLengthTs, "method 'onViewClicked'");
    liCycleLengthTsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_StageTs, "method 'onViewClicked'");
    liStageTsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HealthRecordActivity target = this.target;
    // target doubles as the "bound" flag, so a second unbind() throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameTs = null;
    target.tvName = null;
    target.tvBirthYearTs = null;
    target.tvBirthYear = null;
    target.tvPeriodLengthTs = null;
    target.tvPeriodLength = null;
    target.tvCycleLengthTs = null;
    target.tvCycleLength = null;
    target.tvStageTs = null;
    target.tvStage = null;

    // The anonymous listeners capture the activity, so removing them keeps the views from holding
    // it after unbind.
    liNameView.setOnClickListener(null);
    liNameView = null;
    liBirthYearTsView.setOnClickListener(null);
    liBirthYearTsView = null;
    liPeriodLengthTsView.setOnClickListener(null);
    liPeriodLengthTsView = null;
    liCycleLengthTsView.setOnClickListener(null);
    liCycleLengthTsView = null;
    liStageTsView.setOnClickListener(null);
    liStageTsView = null;
  }
}
