/*
 * Wires a MyFragment to its layout with ButterKnife: the constructor finds twelve field views and
 * five row containers by id, stores the field views on the fragment, and gives ten of these views
 * a click listener that forwards to onViewClicked. This class keeps references to the ten clicked
 * views, so unbind can detach their listeners after it clears the fragment's fields. unbind may
 * run only once, and construction needs a layout that contains every id.
 */
package mira.fertilitytracker.android_us.fargment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import mira.fertilitytracker.android_us.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to mark the bindings as already
   * cleared.
   */
  private MyFragment target;

  /**
   * Each ...ClickView field keeps a view whose listener this class set, because five of those
   * views have no fragment field to reach them by.
   */
  private View imHeadClickView;

  private View miraShopClickView;

  private View tvHealthProfileClickView;

  private View imMessageClickView;

  private View ivtestClickView;

  private View liMyAnalyzerClickView;

  private View liFaqClickView;

  private View liCustomerSupportClickView;

  private View liAboutClickView;

  private View liSettingsClickView;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener: it is looked up untyped first,
    // so the same instance can be cast for the field and kept for detaching.
    View view;
    // Throws if the id is missing and names the field and method in the message.
    view = Utils.findRequiredView(source, R.id.im_head, "field 'imHead' and method 'onViewClicked'");
    target.imHead = Utils.castView(view, R.id.im_head, "field 'imHead'", CircleImageView.class);
    imHeadClickView = view;
    // ButterKnife's debouncing listener forwards the tap to onViewClicked, where the view id picks
    // the action; the fragment's own fast-click filter applies on top of it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one call and get no listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'tvCycle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.miraShop, "field 'miraShop' and method 'onViewClicked'");
    target.miraShop = Utils.castView(view, R.id.miraShop, "field 'miraShop'", TextView.class);
    miraShopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_healthProfile, "field 'tvHealthProfile' and method 'onViewClicked'");
    target.tvHealthProfile = Utils.castView(view, R.id.tv_healthProfile, "field 'tvHealthProfile'", TextView.class);
    tvHealthProfileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These tv_ captions take no clicks here; taps are caught by the li_ rows bound below.
    target.tvMyAnalyzer = Utils.findRequiredViewAsType(source, R.id.tv_myAnalyzer, "field 'tvMyAnalyzer'", TextView.class);
    target.tvFaq = Utils.findRequiredViewAsType(source, R.id.tv_faq, "field 'tvFaq'", TextView.class);
    target.tvCustomerSupport = Utils.findRequiredViewAsType(source, R.id.tv_CustomerSupport, "field 'tvCustomerSupport'", TextView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_About, "field 'tvAbout'", TextView.class);
    target.tvSettings = Utils.findRequiredViewAsType(source, R.id.tv_Settings, "field 'tvSettings'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_message, "field 'imMessage' and method 'onViewClicked'");
    target.imMessage = Utils.castView(view, R.id.im_message, "field 'imMessage'", ImageView.class);
    imMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test, "field 'ivtest' and method 'onViewClicked'");
    target.ivtest = Utils.castView(view, R.id.tv_test, "field 'ivtest'", TextView.class);
    ivtestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Row containers are bound only for clicks, so this class holds the only reference to them
    // here.
    view = Utils.findRequiredView(source, R.id.li_myAnalyzer, "method 'onViewClicked'");
    liMyAnalyzerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_faq, "method 'onViewClicked'");
    liFaqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liCustomerSupport, "method 'onViewClicked'");
    liCustomerSupportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_About, "method 'onViewClicked'");
    liAboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_Settings, "method 'onViewClicked'");
    liSettingsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second call throws here before it changes anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imHead = null;
    target.tvName = null;
    target.tvCycle = null;
    target.miraShop = null;
    target.tvHealthProfile = null;
    target.tvMyAnalyzer = null;
    target.tvFaq = null;
    target.tvCustomerSupport = null;
    target.tvAbout = null;
    target.tvSettings = null;
    target.imMessage = null;
    target.ivtest = null;

    // Each anonymous listener captured target, so detaching it stops a later tap from calling
    // onViewClicked on an unbound fragment whose fields are now null.
    imHeadClickView.setOnClickListener(null);
    imHeadClickView = null;
    miraShopClickView.setOnClickListener(null);
    miraShopClickView = null;
    tvHealthProfileClickView.setOnClickListener(null);
    tvHealthProfileClickView = null;
    imMessageClickView.setOnClickListener(null);
    imMessageClickView = null;
    ivtestClickView.setOnClickListener(null);
    ivtestClickView = null;
    liMyAnalyzerClickView.setOnClickListener(null);
    liMyAnalyzerClickView = null;
    liFaqClickView.setOnClickListener(null);
    liFaqClickView = null;
    liCustomerSupportClickView.setOnClickListener(null);
    liCustomerSupportClickView = null;
    liAboutClickView.setOnClickListener(null);
    liAboutClickView = null;
    liSettingsClickView.setOnClickListener(null);
    liSettingsClickView = null;
  }
}
