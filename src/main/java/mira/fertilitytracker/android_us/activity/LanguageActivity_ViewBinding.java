/*
 * Binds the language screen's three text labels, three check icons and three row layouts from a
 * root view into the activity's fields. Clicks on the Chinese, English and German rows are routed
 * to onViewClicked through debouncing listeners. The clickable rows are kept in fields so unbind
 * can detach those listeners. unbind clears every bound field and may run only once.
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

public class LanguageActivity_ViewBinding implements Unbinder {
  private LanguageActivity target;

  private View view7f090170;

  private View view7f090160;

  private View view7f090162;

  /**
   * Searches from the window's decor view, so the layout must already be set.
   */
  public LanguageActivity_ViewBinding(LanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
    this.target = target;

    View view;
    target.tvZw = Utils.findRequiredViewAsType(source, R.id.tv_zw, "field 'tvZw'", TextView.class);
    // findRequiredView fails with an error naming the field and method when the id is missing, so
    // every bound view must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.li_zw, "field 'liZw' and method 'onViewClicked'");
    target.liZw = Utils.castView(view, R.id.li_zw, "field 'liZw'", LinearLayout.class);
    view7f090170 = view;
    // The debouncing listener swallows a click that comes right after another one, on top of the
    // activity's own fast-click filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEnglish = Utils.findRequiredViewAsType(source, R.id.tv_English, "field 'tvEnglish'", TextView.class);
    view = Utils.findRequiredView(source, R.id.li_english, "field 'liEnglish' and method 'onViewClicked'");
    target.liEnglish = Utils.castView(view, R.id.li_english, "field 'liEnglish'", LinearLayout.class);
    view7f090160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imZw = Utils.findRequiredViewAsType(source, R.id.im_zw, "field 'imZw'", ImageView.class);
    target.imEn = Utils.findRequiredViewAsType(source, R.id.im_en, "field 'imEn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.li_german, "field 'liGerman' and method 'onViewClicked'");
    target.liGerman = Utils.castView(view, R.id.li_german, "field 'liGerman'", LinearLayout.class);
    view7f090162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGerman = Utils.findRequiredViewAsType(source, R.id.tv_german, "field 'tvGerman'", TextView.class);
    target.imGerman = Utils.findRequiredViewAsType(source, R.id.im_german, "field 'imGerman'", ImageView.class);
  }

  @Override
  public void unbind() {
    LanguageActivity target = this.target;
    // target doubles as the bound flag. It is null after the first unbind, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZw = null;
    target.liZw = null;
    target.tvEnglish = null;
    target.liEnglish = null;
    target.imZw = null;
    target.imEn = null;
    target.liGerman = null;
    target.tvGerman = null;
    target.imGerman = null;

    // Detaching the listeners removes the views' references back to the activity.
    view7f090170.setOnClickListener(null);
    view7f090170 = null;
    view7f090160.setOnClickListener(null);
    view7f090160 = null;
    view7f090162.setOnClickListener(null);
    view7f090162 = null;
  }
}
