/*
 * Binds AnalysisActivity's WebView, title text and title-bar layout, routes taps on the title,
 * cancel and share views to onViewClicked, and reverses all of this in unbind. The title view is
 * both a field and a click source, while cancel and share are click sources only. Views are found
 * under the given source, which defaults to the window's decor view. A missing id or a wrong view
 * type throws IllegalStateException.
 */
package mira.fertilitytracker.android_us.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mira.fertilitytracker.android_us.R;

public class AnalysisActivity_ViewBinding implements Unbinder {
  private AnalysisActivity target;

  private View tvTitleView;

  private View imCancelView;

  private View imShareView;

  public AnalysisActivity_ViewBinding(AnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnalysisActivity_ViewBinding(final AnalysisActivity target, View source) {
    this.target = target;

    View view;
    // initWebViewSetting dereferences idWed, so this binding has to exist before that method runs.
    target.idWed = Utils.findRequiredViewAsType(source, R.id.eb_content, "field 'idWed'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // Each listener hands the tapped view to onViewClicked, which switches on its id; the
    // debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTi = Utils.findRequiredViewAsType(source, R.id.rl_ti, "field 'rlTi'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.im_cancel, "method 'onViewClicked'");
    imCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_share, "method 'onViewClicked'");
    imShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnalysisActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idWed = null;
    target.tvTitle = null;
    target.rlTi = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    imCancelView.setOnClickListener(null);
    imCancelView = null;
    imShareView.setOnClickListener(null);
    imShareView = null;
  }
}
