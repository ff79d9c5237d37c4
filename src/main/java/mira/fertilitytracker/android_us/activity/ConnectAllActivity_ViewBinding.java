/*
 * Binds ConnectAllActivity's 14 view fields by resource id under a source view through
 * ButterKnife, and clears them in unbind. Only tv_contact and tv_ok get a debounced click
 * listener, which forwards the clicked view to the activity's onViewClicked. Those two views are
 * also kept here, so their listeners can be removed after the activity's fields are nulled. One
 * instance supports a single unbind.
 */
package mira.fertilitytracker.android_us.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mira.fertilitytracker.android_us.R;

public class ConnectAllActivity_ViewBinding implements Unbinder {
  private ConnectAllActivity target;

  private View viewTvContact;

  private View viewTvOk;

  public ConnectAllActivity_ViewBinding(ConnectAllActivity target) {
    // A decor-view root covers the entire window, so the ids may sit anywhere in the activity's
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public ConnectAllActivity_ViewBinding(final ConnectAllActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException that names the field if the id is absent or the
    // view is not of the requested type.
    target.imLyTs = Utils.findRequiredViewAsType(source, R.id.im_ly_ts, "field 'imLyTs'", ImageView.class);
    target.tvLyTs = Utils.findRequiredViewAsType(source, R.id.tv_ly_ts, "field 'tvLyTs'", TextView.class);
    target.liLyTs = Utils.findRequiredViewAsType(source, R.id.li_ly_ts, "field 'liLyTs'", LinearLayout.class);
    target.imLy = Utils.findRequiredViewAsType(source, R.id.im_ly, "field 'imLy'", ImageView.class);
    target.tvLy = Utils.findRequiredViewAsType(source, R.id.tv_ly, "field 'tvLy'", TextView.class);
    target.liLy = Utils.findRequiredViewAsType(source, R.id.li_ly, "field 'liLy'", LinearLayout.class);
    target.imLyCq = Utils.findRequiredViewAsType(source, R.id.im_ly_cq, "field 'imLyCq'", ImageView.class);
    target.tvLyCq = Utils.findRequiredViewAsType(source, R.id.tv_ly_cq, "field 'tvLyCq'", TextView.class);
    target.liLyCq = Utils.findRequiredViewAsType(source, R.id.li_ly_cq, "field 'liLyCq'", LinearLayout.class);
    target.imLyYd = Utils.findRequiredViewAsType(source, R.id.im_ly_yd, "field 'imLyYd'", ImageView.class);
    target.tvLyYd = Utils.findRequiredViewAsType(source, R.id.tv_ly_yd, "field 'tvLyYd'", TextView.class);
    target.liLyYd = Utils.findRequiredViewAsType(source, R.id.li_ly_yd, "field 'liLyYd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onViewClicked'");
    target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    viewTvContact = view;
    // The debouncing listener ignores clicks until a re-enable posted to the main thread has run.
    // The activity's FastClickUtils check then filters further, so a double tap does not open the
    // request list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConnectAllActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imLyTs = null;
    target.tvLyTs = null;
    target.liLyTs = null;
    target.imLy = null;
    target.tvLy = null;
    target.liLy = null;
    target.imLyCq = null;
    target.tvLyCq = null;
    target.liLyCq = null;
    target.imLyYd = null;
    target.tvLyYd = null;
    target.liLyYd = null;
    target.tvContact = null;
    target.tvOk = null;

    // The listeners are removed last, through this binding's own references, because the activity
    // fields above are already null.
    viewTvContact.setOnClickListener(null);
    viewTvContact = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
  }
}
