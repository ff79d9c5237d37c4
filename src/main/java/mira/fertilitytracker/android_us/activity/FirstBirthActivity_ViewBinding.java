/*
 * Connects FirstBirthActivity's fields to views in its layout. Taps on tv_title and tv_confirm
 * both go to the activity's single onViewClicked(View), which switches on the view id. The
 * one-argument constructor searches the activity window's decor view. A missing view or a view of
 * the wrong type makes construction fail.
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

public class FirstBirthActivity_ViewBinding implements Unbinder {
  private FirstBirthActivity target;

  /**
   * These two fields hold the tv_title and tv_confirm views, so unbind can remove their listeners
   * after target is cleared.
   */
  private View view7f09030b;

  private View view7f0902cb;

  public FirstBirthActivity_ViewBinding(FirstBirthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FirstBirthActivity_ViewBinding(final FirstBirthActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view7f09030b = view;
    // The tapped view p0 is passed through so onViewClicked can tell the title from the confirm
    // button by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheel_view, "field 'wheelView'", WheelView.class);
    target.rlYear = Utils.findRequiredViewAsType(source, R.id.rl_year, "field 'rlYear'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view7f0902cb = view;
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
    FirstBirthActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.wheelView = null;
    target.rlYear = null;
    target.tvConfirm = null;
    target.liPages = null;

    // Both listeners are removed so the views no longer hold the anonymous listeners, which
    // reference the activity.
    view7f09030b.setOnClickListener(null);
    view7f09030b = null;
    view7f0902cb.setOnClickListener(null);
    view7f0902cb = null;
  }
}
