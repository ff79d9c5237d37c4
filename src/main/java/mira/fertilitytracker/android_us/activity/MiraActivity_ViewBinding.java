/*
 * Binds MiraActivity's three view fields and its imError click handler by looking the views up by
 * id, failing on any missing view. unbind reverses this once, clearing the fields and the
 * listener.
 */
package mira.fertilitytracker.android_us.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mira.fertilitytracker.android_us.R;

public class MiraActivity_ViewBinding implements Unbinder {
  private MiraActivity target;

  private View imErrorView;

  public MiraActivity_ViewBinding(MiraActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MiraActivity_ViewBinding(final MiraActivity target, View source) {
    this.target = target;

    target.idWed = Utils.findRequiredViewAsType(source, R.id.eb_content, "field 'idWed'", WebView.class);
    target.vBg = Utils.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    View view;
    // Kept in imErrorView so unbind can remove the listener from this same view.
    view = Utils.findRequiredView(source, R.id.im_error, "field 'imError' and method 'onViewClicked'");
    target.imError = Utils.castView(view, R.id.im_error, "field 'imError'", ImageView.class);
    imErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MiraActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idWed = null;
    target.vBg = null;
    target.imError = null;

    imErrorView.setOnClickListener(null);
    imErrorView = null;
  }
}
