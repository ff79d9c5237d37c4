/*
 * Connects the three goal buttons of EditStateActivity to its onViewClicked and keeps references
 * to them so unbind can detach the listeners. The one-argument constructor searches the activity's
 * whole window. unbind may run only once and throws on a second call.
 */
package mira.fertilitytracker.android_us.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mira.fertilitytracker.android_us.R;

public class EditStateActivity_ViewBinding implements Unbinder {
    private EditStateActivity target;

    private View viewLogPeriod;
    private View viewGetPregnant;
    private View viewAvoidPregnancy;

    public EditStateActivity_ViewBinding(EditStateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditStateActivity_ViewBinding(final EditStateActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source; the string names the binding
        // in that error message.
        view = Utils.findRequiredView(source, R.id.tv_log_period, "method 'onViewClicked'");
        viewLogPeriod = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending. It forwards the clicked view so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_pregnant, "method 'onViewClicked'");
        viewGetPregnant = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_avoid_pregnancy, "method 'onViewClicked'");
        viewAvoidPregnancy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewLogPeriod.setOnClickListener(null);
        viewLogPeriod = null;
        viewGetPregnant.setOnClickListener(null);
        viewGetPregnant = null;
        viewAvoidPregnancy.setOnClickListener(null);
        viewAvoidPregnancy = null;
    }
}
