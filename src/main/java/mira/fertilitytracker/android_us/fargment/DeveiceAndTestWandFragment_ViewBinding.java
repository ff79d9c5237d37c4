/*
 * Binds the fragment's four view fields to views found under the given root and routes taps on the
 * confirm view to the fragment's click handler through a debouncing listener. unbind clears those
 * fields and the listener and may run only once: a second call throws IllegalStateException
 * because the target is already null.
 */
package mira.fertilitytracker.android_us.fargment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mira.fertilitytracker.android_us.R;

public class DeveiceAndTestWandFragment_ViewBinding implements Unbinder {
  private DeveiceAndTestWandFragment target;

  private View viewConfirm;

  public DeveiceAndTestWandFragment_ViewBinding(final DeveiceAndTestWandFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.iv_error = Utils.findRequiredViewAsType(source, R.id.im_error_single, "field 'iv_error'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.tv_confirm, "field 'btnConfirm'", TextView.class);
    // The confirm view is kept so that unbind can remove its listener after the target's fields
    // are cleared.
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeveiceAndTestWandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call fail fast.
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.iv_error = null;
    target.btnConfirm = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
