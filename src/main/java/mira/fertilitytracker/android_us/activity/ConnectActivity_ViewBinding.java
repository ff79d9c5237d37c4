/*
 * Binds ConnectActivity's 24 view fields by resource id under a source view through ButterKnife,
 * and clears them again in unbind. The reconnect, contact and find-more views also get a debounced
 * listener that forwards to onViewClicked. For that reason they are also kept here, so unbind can
 * null the activity's fields first and then detach the listeners through these copies. liLy1 and
 * liLy2 come from the ids ly_ly_ts1 and ly_ly_ts2, unlike the li_ prefix of the other layouts.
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

public class ConnectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so it also serves as the flag that unbind has already
   * run.
   */
  private ConnectActivity target;

  private View viewTvReconnect;

  private View viewTvContact;

  private View viewTvFindMore;

  public ConnectActivity_ViewBinding(ConnectActivity target) {
    // Single-argument form for activities: it searches the whole window, starting at its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public ConnectActivity_ViewBinding(final ConnectActivity target, View source) {
    this.target = target;

    View view;
    target.imFailure = Utils.findRequiredViewAsType(source, R.id.im_failure, "field 'imFailure'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imLyTs = Utils.findRequiredViewAsType(source, R.id.im_ly_ts, "field 'imLyTs'", ImageView.class);
    target.tvLyTs = Utils.findRequiredViewAsType(source, R.id.tv_ly_ts, "field 'tvLyTs'", TextView.class);
    target.liLyTs = Utils.findRequiredViewAsType(source, R.id.li_ly_ts, "field 'liLyTs'", LinearLayout.class);
    target.liLyTs1 = Utils.findRequiredViewAsType(source, R.id.li_ly_ts1, "field 'liLyTs1'", LinearLayout.class);
    target.imLy = Utils.findRequiredViewAsType(source, R.id.im_ly, "field 'imLy'", ImageView.class);
    target.tvLy = Utils.findRequiredViewAsType(source, R.id.tv_ly, "field 'tvLy'", TextView.class);
    target.liLy = Utils.findRequiredViewAsType(source, R.id.li_ly, "field 'liLy'", LinearLayout.class);
    target.imLyCq = Utils.findRequiredViewAsType(source, R.id.im_ly_cq, "field 'imLyCq'", ImageView.class);
    target.tvLyCq = Utils.findRequiredViewAsType(source, R.id.tv_ly_cq, "field 'tvLyCq'", TextView.class);
    target.liLyCq = Utils.findRequiredViewAsType(source, R.id.li_ly_cq, "field 'liLyCq'", LinearLayout.class);
    target.imLyYd = Utils.findRequiredViewAsType(source, R.id.im_ly_yd, "field 'imLyYd'", ImageView.class);
    target.tvLyYd = Utils.findRequiredViewAsType(source, R.id.tv_ly_yd, "field 'tvLyYd'", TextView.class);
    target.liLyYd = Utils.findRequiredViewAsType(source, R.id.li_ly_yd, "field 'liLyYd'", LinearLayout.class);
    // A view that both fills a field and takes a click is first found untyped. The same instance
    // can then be cast, stored for unbind and given the listener. A missing id or a wrong type
    // throws an IllegalStateException that names the field and method.
    view = Utils.findRequiredView(source, R.id.tv_reconnect, "field 'tvReconnect' and method 'onViewClicked'");
    target.tvReconnect = Utils.castView(view, R.id.tv_reconnect, "field 'tvReconnect'", TextView.class);
    viewTvReconnect = view;
    // Every listener calls the same onViewClicked, which tells the buttons apart by view id, so
    // these ids must match the activity's @OnClick list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onViewClicked'");
    target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    viewTvContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_findmore, "field 'tvFindMore' and method 'onViewClicked'");
    target.tvFindMore = Utils.castView(view, R.id.tv_findmore, "field 'tvFindMore'", TextView.class);
    viewTvFindMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These six are looked up after the clickable views. The order only decides which missing id
    // is reported first.
    target.tvLyts1 = Utils.findRequiredViewAsType(source, R.id.tv_ly_ts1, "field 'tvLyts1'", TextView.class);
    target.tvLyts2 = Utils.findRequiredViewAsType(source, R.id.tv_ly_ts2, "field 'tvLyts2'", TextView.class);
    target.imLyts1 = Utils.findRequiredViewAsType(source, R.id.im_ly_ts1, "field 'imLyts1'", ImageView.class);
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    target.liLy1 = Utils.findRequiredViewAsType(source, R.id.ly_ly_ts1, "field 'liLy1'", LinearLayout.class);
    target.liLy2 = Utils.findRequiredViewAsType(source, R.id.ly_ly_ts2, "field 'liLy2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConnectActivity target = this.target;
    // A second unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imFailure = null;
    target.tvTitle = null;
    target.imLyTs = null;
    target.tvLyTs = null;
    target.liLyTs = null;
    target.liLyTs1 = null;
    target.imLy = null;
    target.tvLy = null;
    target.liLy = null;
    target.imLyCq = null;
    target.tvLyCq = null;
    target.liLyCq = null;
    target.imLyYd = null;
    target.tvLyYd = null;
    target.liLyYd = null;
    target.tvReconnect = null;
    target.tvContact = null;
    target.tvFindMore = null;
    target.tvLyts1 = null;
    target.tvLyts2 = null;
    target.imLyts1 = null;
    target.tvHelp = null;
    target.liLy1 = null;
    target.liLy2 = null;

    // Listeners are removed through this binding's own view references, because the activity
    // fields were nulled just above. This stops a retained view from calling into a finished
    // activity.
    viewTvReconnect.setOnClickListener(null);
    viewTvReconnect = null;
    viewTvContact.setOnClickListener(null);
    viewTvContact = null;
    viewTvFindMore.setOnClickListener(null);
    viewTvFindMore = null;
  }
}
