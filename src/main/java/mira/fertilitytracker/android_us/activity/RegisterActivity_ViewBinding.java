package mira.fertilitytracker.android_us.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mira.fertilitytracker.android_us.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    /**
     * The three clickable views are kept here because unbind needs them after the activity's
     * fields have been cleared.
     */
    private View view7f0900ff;
    private View view7f090119;
    private View view7f0902cb;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        target.edAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'edAccount'", EditText.class);
        // Fetched once as a plain View and then cast, so the field and the click listener share
        // one instance.
        View view = Utils.findRequiredView(source, R.id.im_account, "field 'imAccount' and method 'onViewClicked'");
        target.imAccount = Utils.castView(view, R.id.im_account, "field 'imAccount'", ImageView.class);
        view7f0900ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing p0 on lets onViewClicked tell the three sources apart by their id.
                target.onViewClicked(p0);
            }
        });
        target.liAccount = Utils.findRequiredViewAsType(source, R.id.li_account, "field 'liAccount'", LinearLayout.class);
        target.tvFormat = Utils.findRequiredViewAsType(source, R.id.tv_format, "field 'tvFormat'", TextView.class);
        target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.im_password, "field 'imPassword' and method 'onViewClicked'");
        target.imPassword = Utils.castView(view, R.id.im_password, "field 'imPassword'", ImageView.class);
        view7f090119 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.liPassword = Utils.findRequiredViewAsType(source, R.id.li_password, "field 'liPassword'", LinearLayout.class);
        target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view7f0902cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // Nulling target first makes any later unbind call throw instead of running on cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edAccount = null;
        target.imAccount = null;
        target.liAccount = null;
        target.tvFormat = null;
        target.edPassword = null;
        target.imPassword = null;
        target.liPassword = null;
        target.cbCheck = null;
        target.tvContent = null;
        target.tvConfirm = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        view7f0900ff.setOnClickListener(null);
        view7f0900ff = null;
        view7f090119.setOnClickListener(null);
        view7f090119 = null;
        view7f0902cb.setOnClickListener(null);
        view7f0902cb = null;
    }
}
