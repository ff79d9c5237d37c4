/*
 * Connects HealthRecordNameActivity's fields to the views in its layout and routes taps on the
 * confirm view to onViewClicked. The constructor must run before any bound field is used. unbind
 * clears every reference and the click listener so the activity's views are no longer held here.
 */
package mira.fertilitytracker.android_us.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mira.fertilitytracker.android_us.R;

public class HealthRecordNameActivity_ViewBinding implements Unbinder {
  private HealthRecordNameActivity target;

  private View view2131296971;

  public HealthRecordNameActivity_ViewBinding(HealthRecordNameActivity target) {
    // Looks views up from the window's decor view, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HealthRecordNameActivity_ViewBinding(final HealthRecordNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has a different type.
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_firstName, "field 'tvFirstName'", TextView.class);
    target.edFirstName = Utils.findRequiredViewAsType(source, R.id.ed_firstName, "field 'edFirstName'", EditText.class);
    target.tvLastName = Utils.findRequiredViewAsType(source, R.id.tv_lastName, "field 'tvLastName'", TextView.class);
    target.edLastName = Utils.findRequiredViewAsType(source, R.id.ed_lastName, "field 'edLastName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131296971 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // processed the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HealthRecordNameActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirstName = null;
    target.edFirstName = null;
    target.tvLastName = null;
    target.edLastName = null;
    target.tvConfirm = null;

    view2131296971.setOnClickListener(null);
    view2131296971 = null;
  }
}
