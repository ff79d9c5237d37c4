/*
 * Binds StatsFragment's views and tap handlers from a root view, and releases them again. The
 * constructor fills the fragment's annotated fields and routes taps on im_hp and tv_title to
 * onViewClicked through debouncing listeners. unbind sets those fields to null and removes the
 * listeners, so the fragment stops holding the views.
 */
package mira.fertilitytracker.android_us.fargment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mira.fertilitytracker.android_us.R;

public class StatsFragment_ViewBinding implements Unbinder {
  private StatsFragment target;

  private View imHpView;
  private View tvTitleView;

  public StatsFragment_ViewBinding(final StatsFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when the id is missing from the layout, and the message names
    // the field.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.wbStats = Utils.findRequiredViewAsType(source, R.id.wbStats, "field 'wbStats'", WebView.class);
    view = Utils.findRequiredView(source, R.id.im_hp, "field 'imHp' and method 'onViewClicked'");
    target.imHp = Utils.castView(view, R.id.im_hp, "field 'imHp'", ImageView.class);
    imHpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBg = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBg'", TextView.class);
    // tv_title has only a click handler and no field, so the view is kept here just so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onViewClicked'");
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StatsFragment target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.wbStats = null;
    target.imHp = null;
    target.tvBg = null;

    imHpView.setOnClickListener(null);
    imHpView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}
