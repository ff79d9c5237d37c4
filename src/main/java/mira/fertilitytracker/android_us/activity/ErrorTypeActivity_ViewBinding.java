/*
 * Finds the error container and the cancel icon in ErrorTypeActivity's view tree, assigns them to
 * its fields and routes cancel clicks to onViewClicked. unbind clears those fields and the
 * listener, and throws if called twice.
 */
package mira.fertilitytracker.android_us.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mira.fertilitytracker.android_us.R;

public class ErrorTypeActivity_ViewBinding implements Unbinder {
    private ErrorTypeActivity target;

    private View viewImErrorCancel;

    public ErrorTypeActivity_ViewBinding(ErrorTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ErrorTypeActivity_ViewBinding(final ErrorTypeActivity target, View source) {
        this.target = target;

        View view;
        target.llContent = Utils.findRequiredViewAsType(source, R.id.error_container, "field 'llContent'", LinearLayout.class);
        // One lookup serves both the field and the click binding; castView then checks that the
        // view is an ImageView.
        view = Utils.findRequiredView(source, R.id.im_error_cancel, "field 'mImCancel' and method 'onViewClicked'");
        target.mImCancel = Utils.castView(view, R.id.im_error_cancel, "field 'mImCancel'", ImageView.class);
        viewImErrorCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is set to null.
        ErrorTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContent = null;
        target.mImCancel = null;

        viewImErrorCancel.setOnClickListener(null);
        viewImErrorCancel = null;
    }
}
