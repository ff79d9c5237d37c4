/*
 * Wires a SampleErrorFragment to its layout with ButterKnife: it binds the pager, the dot
 * container and the confirm button and sends confirm taps to onViewClicked. unbind clears these
 * fields and detaches the listener, and it may run only once.
 */
package mira.fertilitytracker.android_us.fargment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mira.fertilitytracker.android_us.R;

public class SampleErrorFragment_ViewBinding implements Unbinder {
  private SampleErrorFragment target;

  private View tvConfirmClickView;

  public SampleErrorFragment_ViewBinding(final SampleErrorFragment target, View source) {
    this.target = target;

    View view;
    target.mShuffling = Utils.findRequiredViewAsType(source, R.id.shuffling, "field 'mShuffling'", ViewPager.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.points, "field 'mLlContainer'", LinearLayout.class);
    // Looked up untyped first, so the same view can be cast for mtvConfirm and kept in
    // tvConfirmClickView for detaching.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mtvConfirm' and method 'onViewClicked'");
    target.mtvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mtvConfirm'", TextView.class);
    tvConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SampleErrorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShuffling = null;
    target.mLlContainer = null;
    target.mtvConfirm = null;

    // Removes the listener that captured target, so later taps cannot reach the unbound fragment.
    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
  }
}
