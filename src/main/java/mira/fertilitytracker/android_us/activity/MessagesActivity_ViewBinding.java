/*
 * Binds MessagesActivity's RecyclerView and SmartRefreshLayout from a root view, throwing if
 * either id is missing or has the wrong type. unbind nulls them and throws if called twice.
 */
package mira.fertilitytracker.android_us.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import mira.fertilitytracker.android_us.R;

public class MessagesActivity_ViewBinding implements Unbinder {
  private MessagesActivity target;

  @UiThread
  public MessagesActivity_ViewBinding(MessagesActivity target) {
    // The decor view serves as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessagesActivity_ViewBinding(MessagesActivity target, View source) {
    this.target = target;

    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessagesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcList = null;
    target.refresh = null;
  }
}
