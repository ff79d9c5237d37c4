/*
 * Binds the web page screen's WebView and background view from a root view into the activity, with
 * no click listeners. unbind clears both fields and throws if called a second time.
 */
package mira.fertilitytracker.android_us.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mira.fertilitytracker.android_us.R;

public class LastPeriodMiraActivity_ViewBinding implements Unbinder {
  private LastPeriodMiraActivity target;

  /**
   * Uses the window's decor view as the search root.
   */
  public LastPeriodMiraActivity_ViewBinding(LastPeriodMiraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LastPeriodMiraActivity_ViewBinding(LastPeriodMiraActivity target, View source) {
    this.target = target;

    target.idWed = Utils.findRequiredViewAsType(source, R.id.eb_content, "field 'idWed'", WebView.class);
    target.vBg = Utils.findRequiredView(source, R.id.v_bg, "field 'vBg'");
  }

  @Override
  public void unbind() {
    LastPeriodMiraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idWed = null;
    target.vBg = null;
  }
}
