/*
 * Butter Knife binder for FirstCycleActivity. It looks up the views in the given root, or in the
 * activity's decor view by default, and stores them in the activity's fields. It also routes
 * clicks on the title and the confirm button to onViewClicked. unbind undoes all of this and can
 * run only once per binder.
 */
package mira.fertilitytracker.android_us.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.widget.WheelView;

public class FirstCycleActivity_ViewBinding implements Unbinder {
    private FirstCycleActivity target;

    /**
     * Holds the two clickable views so that unbind can detach their listeners after the activity's
     * fields have been cleared.
     */
    private View view2131296971;
    private View view2131297035;

    public FirstCycleActivity_ViewBinding(FirstCycleActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public FirstCycleActivity_ViewBinding(final FirstCycleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and uses the description
        // text in the error message.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view2131297035 = view;
        // The debouncing listener drops clicks that arrive in rapid succession before it forwards
        // to onViewClicked. This sits on top of the activity's own FastClickUtils check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType combines the lookup and the cast, and fails if the view is
        // missing or of another type.
        target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheel_view, "field 'wheelView'", WheelView.class);
        target.rlYear = Utils.findRequiredViewAsType(source, R.id.rl_year, "field 'rlYear'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view2131296971 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.liPages = Utils.findRequiredViewAsType(source, R.id.li_pages, "field 'liPages'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FirstCycleActivity target = this.target;
        // A second call throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Clearing the fields drops the activity's references to the view hierarchy.
        target.tvTitle = null;
        target.wheelView = null;
        target.rlYear = null;
        target.tvConfirm = null;
        target.liPages = null;

        // Removing the listeners breaks the link from each view back to target through the
        // anonymous listener.
        view2131297035.setOnClickListener(null);
        view2131297035 = null;
        view2131296971.setOnClickListener(null);
        view2131296971 = null;
    }
}
