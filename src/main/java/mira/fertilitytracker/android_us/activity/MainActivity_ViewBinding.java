/*
 * Fills MainActivity's bottom radio group, two radio buttons, content frame and bottom line view
 * from a root view, and clears them in unbind; no click handlers are bound. Each lookup throws if
 * its id is missing or its view has another type.
 */
package mira.fertilitytracker.android_us.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mira.fertilitytracker.android_us.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.rbBottom = Utils.findRequiredViewAsType(source, R.id.rb_bottom, "field 'rbBottom'", RadioGroup.class);
    target.rbToday = Utils.findRequiredViewAsType(source, R.id.rb_today, "field 'rbToday'", RadioButton.class);
    target.rbBlog = Utils.findRequiredViewAsType(source, R.id.rb_blog, "field 'rbBlog'", RadioButton.class);
    target.mRlmain = Utils.findRequiredViewAsType(source, R.id.fl_groups, "field 'mRlmain'", FrameLayout.class);
    target.tvBottomLime = Utils.findRequiredViewAsType(source, R.id.bottom_line, "field 'tvBottomLime'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Throws on a second unbind, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbBottom = null;
    target.rbToday = null;
    target.rbBlog = null;
    target.mRlmain = null;
    target.tvBottomLime = null;
  }
}
