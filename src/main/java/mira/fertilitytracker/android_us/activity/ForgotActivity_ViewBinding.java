/*
 * Butter Knife binder for ForgotActivity. It assigns the account field, error icon, invalid-email
 * text and confirm button from the given root view. The icon and the confirm button are wired to
 * onViewClicked through debouncing listeners. unbind clears all fields and listeners, and a second
 * call throws.
 */
package mira.fertilitytracker.android_us.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mira.fertilitytracker.android_us.R;

public class ForgotActivity_ViewBinding implements Unbinder {
    private ForgotActivity target;

    /**
     * The two clickable views, held so that unbind can remove their listeners.
     */
    private View view2131296511;
    private View view2131296971;

    public ForgotActivity_ViewBinding(ForgotActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ForgotActivity_ViewBinding(final ForgotActivity target, View source) {
        this.target = target;

        View view;
        // The text field is bound only as a field. Its text watcher is added by the activity, not
        // here.
        target.edAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'edAccount'", EditText.class);
        // The account icon is both a field and a click source, so it is looked up once, cast, and
        // then given a listener.
        view = Utils.findRequiredView(source, R.id.im_account, "field 'imAccount' and method 'onViewClicked'");
        target.imAccount = Utils.castView(view, R.id.im_account, "field 'imAccount'", ImageView.class);
        view2131296511 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Throws if the layout lacks tv_Invalid or if that view is not a TextView.
        target.tvInvalid = Utils.findRequiredViewAsType(source, R.id.tv_Invalid, "field 'tvInvalid'", TextView.class);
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
        ForgotActivity target = this.target;
        // target becomes null after the first unbind, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Clears every bound field on the activity.
        target.edAccount = null;
        target.imAccount = null;
        target.tvInvalid = null;
        target.tvConfirm = null;

        // Removes the listeners, which hold the activity through the anonymous listener classes.
        view2131296511.setOnClickListener(null);
        view2131296511 = null;
        view2131296971.setOnClickListener(null);
        view2131296971 = null;
    }
}
