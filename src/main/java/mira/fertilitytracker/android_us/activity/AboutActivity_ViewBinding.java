/*
 * Connects AboutActivity's annotated fields and click handler to views in its layout, and releases
 * them again. The constructor looks up each id under a source view and assigns the five TextViews
 * and the update row straight into the activity's package-private fields. It also wires the update
 * row and the four link rows to onViewClicked through debouncing listeners. Those five clickable
 * views are kept so that unbind can detach their listeners, and unbind may run only once per
 * instance.
 */
package mira.fertilitytracker.android_us.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mira.fertilitytracker.android_us.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that is how a second unbind call is detected.
   */
  private AboutActivity target;

  private View liNewCheckView;

  private View liWebsiteView;

  private View liFacebookView;

  private View liInstagramView;

  private View liPintrestView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout or the view has another type. The layout ids and these fields therefore have
    // to stay in step.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_Version, "field 'tvVersion'", TextView.class);
    target.tvWebsite = Utils.findRequiredViewAsType(source, R.id.tv_Website, "field 'tvWebsite'", TextView.class);
    target.tvFacebook = Utils.findRequiredViewAsType(source, R.id.tv_Facebook, "field 'tvFacebook'", TextView.class);
    target.tvInstagram = Utils.findRequiredViewAsType(source, R.id.tv_Instagram, "field 'tvInstagram'", TextView.class);
    target.tvPintrest = Utils.findRequiredViewAsType(source, R.id.tv_Pintrest, "field 'tvPintrest'", TextView.class);
    // The update row is both a field and a click source, so it is looked up once and then cast.
    // The link rows are click sources only and get no field.
    view = Utils.findRequiredView(source, R.id.li_newcheck, "field 'liNewCheck' and method 'onViewClicked'");
    target.liNewCheck = Utils.castView(view, R.id.li_newcheck, "field 'liNewCheck'", LinearLayout.class);
    liNewCheckView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been handled on the main thread. This comes on top of the FastClickUtils check inside
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_Website, "method 'onViewClicked'");
    liWebsiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_Facebook, "method 'onViewClicked'");
    liFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_Instagram, "method 'onViewClicked'");
    liInstagramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_Pintrest, "method 'onViewClicked'");
    liPintrestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second call fails fast instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.tvWebsite = null;
    target.tvFacebook = null;
    target.tvInstagram = null;
    target.tvPintrest = null;
    target.liNewCheck = null;

    // Each anonymous listener holds the activity, so removing the listeners stops the views from
    // keeping it reachable.
    liNewCheckView.setOnClickListener(null);
    liNewCheckView = null;
    liWebsiteView.setOnClickListener(null);
    liWebsiteView = null;
    liFacebookView.setOnClickListener(null);
    liFacebookView = null;
    liInstagramView.setOnClickListener(null);
    liInstagramView = null;
    liPintrestView.setOnClickListener(null);
    liPintrestView = null;
  }
}
