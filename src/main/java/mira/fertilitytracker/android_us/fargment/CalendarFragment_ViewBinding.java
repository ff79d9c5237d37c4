/*
 * Fills CalendarFragment's seven view fields by id and attaches debounced click listeners to the
 * back-to-today and analysis icons, both forwarding to onViewClicked. References to those two
 * views are kept so unbind can detach their listeners after nulling the fragment's fields. A
 * second unbind call throws.
 */
package mira.fertilitytracker.android_us.fargment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mira.fertilitytracker.android_us.R;

public class CalendarFragment_ViewBinding implements Unbinder {

    private CalendarFragment target;

    /**
     * Held only so unbind can clear the click listeners.
     */
    private View imGoBackView;
    private View imZqfxView;

    public CalendarFragment_ViewBinding(CalendarFragment target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.wbCalender = Utils.findRequiredViewAsType(source, R.id.wb_calender, "field 'wbCalender'", WebView.class);
        View view;
        // Uses findRequiredView and then castView because this view both fills a field and gets a
        // listener. The error text names both uses.
        view = Utils.findRequiredView(source, R.id.im_goBack, "field 'imGoBack' and method 'onViewClicked'");
        target.imGoBack = Utils.castView(view, R.id.im_goBack, "field 'imGoBack'", ImageView.class);
        imGoBackView = view;
        // The debouncing listener ignores repeat clicks that arrive in quick succession before
        // passing the view on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.liRoot = Utils.findRequiredViewAsType(source, R.id.li_root, "field 'liRoot'", LinearLayout.class);
        target.tvBg = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.zqfx, "field 'imZqfx' and method 'onViewClicked'");
        target.imZqfx = Utils.castView(view, R.id.zqfx, "field 'imZqfx'", ImageView.class);
        imZqfxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CalendarFragment target = this.target;
        // target is cleared first, so a repeated unbind fails here instead of nulling fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rlTitle = null;
        target.wbCalender = null;
        target.imGoBack = null;
        target.liRoot = null;
        target.tvBg = null;
        target.imZqfx = null;

        // Removing the listeners drops the anonymous classes' hold on the fragment.
        imGoBackView.setOnClickListener(null);
        imGoBackView = null;
        imZqfxView.setOnClickListener(null);
        imZqfxView = null;
    }

}
