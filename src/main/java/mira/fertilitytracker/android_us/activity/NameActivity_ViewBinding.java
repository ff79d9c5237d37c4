/*
 * Binds a NameActivity's views to its fields and sends taps on the confirm view to onViewClicked;
 * unbind undoes both. The one-argument constructor looks views up in the activity's window decor
 * view, so it must run after the layout is set. unbind clears the activity's view fields and the
 * stored confirm view, and may be called only once.
 */
package mira.fertilitytracker.android_us.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mira.fertilitytracker.android_us.R;

public class NameActivity_ViewBinding implements Unbinder {
    private NameActivity target;

    /**
     * Kept so unbind can still remove the click listener after the activity's own tvConfirm field
     * has been cleared.
     */
    private View view7f0902cb;

    public NameActivity_ViewBinding(NameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NameActivity_ViewBinding(final NameActivity target, View source) {
        this.target = target;

        target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_firstName, "field 'tvFirstName'", TextView.class);
        target.edFirstName = Utils.findRequiredViewAsType(source, R.id.ed_firstName, "field 'edFirstName'", EditText.class);
        target.tvLastName = Utils.findRequiredViewAsType(source, R.id.tv_lastName, "field 'tvLastName'", TextView.class);
        target.edLastName = Utils.findRequiredViewAsType(source, R.id.ed_lastName, "field 'edLastName'", EditText.class);
        // Fetched once as a plain View, so the typed field and the listener registration share the
        // same instance.
        View view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view7f0902cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        NameActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of working on
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFirstName = null;
        target.edFirstName = null;
        target.tvLastName = null;
        target.edLastName = null;
        target.tvConfirm = null;

        view7f0902cb.setOnClickListener(null);
        view7f0902cb = null;
    }
}
