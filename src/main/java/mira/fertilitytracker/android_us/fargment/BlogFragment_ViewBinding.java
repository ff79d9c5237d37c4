/*
 * Fills BlogFragment's four annotated view fields from the inflated layout by id, failing with the
 * quoted field name when a view is missing or has the wrong type. unbind nulls those fields and
 * can succeed only once.
 */
package mira.fertilitytracker.android_us.fargment;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mira.fertilitytracker.android_us.R;

public class BlogFragment_ViewBinding implements Unbinder {

    private BlogFragment target;


    public BlogFragment_ViewBinding(BlogFragment target, View source) {
        this.target = target;
        target.mWbBlog = Utils.findRequiredViewAsType(source, R.id.wbBlog, "field 'mWbBlog'", WebView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_contain, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BlogFragment target = this.target;
        // target is cleared before the fields are nulled, so a second unbind call reaches this
        // check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWbBlog = null;
        target.mSwipeRefreshLayout = null;
        target.tvTitle = null;
        target.rlTitle = null;
    }

}
