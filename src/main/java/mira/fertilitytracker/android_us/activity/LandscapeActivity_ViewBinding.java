/*
 * Looks up the landscape screen's web view, title text, title bar layout and cancel and share
 * icons in a given root view and stores them in the activity's fields, then routes clicks on the
 * title, cancel and share views to the activity's onViewClicked. The three clickable views are
 * also kept here so unbind can detach their listeners. unbind may run only once, and after it the
 * activity's view fields are null.
 */
package mira.fertilitytracker.android_us.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mira.fertilitytracker.android_us.R;

public class LandscapeActivity_ViewBinding implements Unbinder {
  private LandscapeActivity target;

  private View view7f09030b;

  private View view7f090102;

  private View view7f09011b;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * before this runs.
   */
  public LandscapeActivity_ViewBinding(LandscapeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LandscapeActivity_ViewBinding(final LandscapeActivity target, View source) {
    this.target = target;

    View view;
    target.idWed = Utils.findRequiredViewAsType(source, R.id.eb_content, "field 'idWed'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view7f09030b = view;
    // The debouncing listener drops a click that arrives right after another one, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTi = Utils.findRequiredViewAsType(source, R.id.rl_ti, "field 'rlTi'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.im_cancel, "field 'imCancel' and method 'onViewClicked'");
    target.imCancel = Utils.castView(view, R.id.im_cancel, "field 'imCancel'", ImageView.class);
    view7f090102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_share, "field 'imShare' and method 'onViewClicked'");
    target.imShare = Utils.castView(view, R.id.im_share, "field 'imShare'", ImageView.class);
    view7f09011b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LandscapeActivity target = this.target;
    // A second unbind call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idWed = null;
    target.tvTitle = null;
    target.rlTi = null;
    target.imCancel = null;
    target.imShare = null;

    // Removing the listeners drops the anonymous listeners' reference back to the activity.
    view7f09030b.setOnClickListener(null);
    view7f09030b = null;
    view7f090102.setOnClickListener(null);
    view7f090102 = null;
    view7f09011b.setOnClickListener(null);
    view7f09011b = null;
  }
}
