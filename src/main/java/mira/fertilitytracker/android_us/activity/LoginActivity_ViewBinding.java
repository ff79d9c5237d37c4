/*
 * Binds LoginActivity's views by resource id from a root view, routes clicks on five of them to
 * onViewClicked, and undoes both in unbind. The constructor assigns every field that LoginActivity
 * declares with @BindView. findRequiredView and its typed variants throw if a view is absent or
 * has the wrong type, so the layout must contain every id. The five clickable views are also kept
 * in this class's own fields, because unbind needs them after the activity's references are
 * cleared.
 */
package mira.fertilitytracker.android_us.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mira.fertilitytracker.android_us.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Each of these five fields holds one clickable view, set in the constructor, so that unbind
     * can remove its listener.
     */
    private View view7f0902cb;

    private View view7f0902dc;

    private View view7f0900ff;

    private View view7f090119;

    private View view7f0902e6;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content must already be
     * set.
     */
    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Plain fields are found and cast in one step. Fields that also get a click handler are
        // looked up first, so the same view can take the listener.
        target.edAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'edAccount'", EditText.class);
        target.vLine2 = Utils.findRequiredView(source, R.id.v_line2, "field 'vLine2'");
        target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", EditText.class);
        target.vLine3 = Utils.findRequiredView(source, R.id.v_line3, "field 'vLine3'");
        view = Utils.findRequiredView(source, R.id.tv_forgot, "field 'tvForgot' and method 'onViewClicked'");
        target.tvForgot = Utils.castView(view, R.id.tv_forgot, "field 'tvForgot'", TextView.class);
        view7f0902dc = view;
        // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks and then forwards
        // the clicked view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_language, "field 'tvLanguage' and method 'onViewClicked'");
        target.tvLanguage = Utils.castView(view, R.id.tv_language, "field 'tvLanguage'", TextView.class);
        view7f0902e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_account, "field 'imAccount' and method 'onViewClicked'");
        target.imAccount = Utils.castView(view, R.id.im_account, "field 'imAccount'", ImageView.class);
        view7f0900ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_password, "field 'imPassword' and method 'onViewClicked'");
        target.imPassword = Utils.castView(view, R.id.im_password, "field 'imPassword'", ImageView.class);
        view7f090119 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view7f0902cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvFormat = Utils.findRequiredViewAsType(source, R.id.tv_format, "field 'tvFormat'", TextView.class);
        target.liPassword = Utils.findRequiredViewAsType(source, R.id.li_password, "field 'liPassword'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view fields, then detaches every listener so the views no longer
        // reference this binding or the activity.
        target.edAccount = null;
        target.vLine2 = null;
        target.edPassword = null;
        target.vLine3 = null;
        target.tvForgot = null;
        target.tvLanguage = null;
        target.imAccount = null;
        target.imPassword = null;
        target.tvConfirm = null;
        target.tvFormat = null;
        target.liPassword = null;

        view7f0902dc.setOnClickListener(null);
        view7f0902dc = null;
        view7f0902e6.setOnClickListener(null);
        view7f0902e6 = null;
        view7f0900ff.setOnClickListener(null);
        view7f0900ff = null;
        view7f090119.setOnClickListener(null);
        view7f090119 = null;
        view7f0902cb.setOnClickListener(null);
        view7f0902cb = null;
    }
}
