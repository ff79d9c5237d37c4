/*
 * Binds AccountActivity's five TextViews, wires the password, language and logout views to its
 * onViewClicked handler, and undoes this in unbind. Views are found under a source view, which
 * defaults to the window's decor view. Each clickable view is stored so unbind can remove its
 * listener. Once unbind has cleared target, any further call throws IllegalStateException.
 */
package mira.fertilitytracker.android_us.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mira.fertilitytracker.android_us.R;

public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  private View tvChangePasswordView;

  private View tvLanguageView;

  private View tvLogoutView;

  public AccountActivity_ViewBinding(AccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // tvAccountTs and tvAccount are display-only and get no listener. A missing id or a wrong view
    // type makes the lookup throw, with the field name in the message.
    target.tvAccountTs = Utils.findRequiredViewAsType(source, R.id.tv_AccountTs, "field 'tvAccountTs'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    // Each clickable view is looked up once, cast into its activity field and kept in this class
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_ChangePassword, "field 'tvChangePassword' and method 'onViewClicked'");
    target.tvChangePassword = Utils.castView(view, R.id.tv_ChangePassword, "field 'tvChangePassword'", TextView.class);
    tvChangePasswordView = view;
    // Each listener forwards the clicked view so onViewClicked can switch on its id. The
    // debouncing base class drops clicks that come before the previous one has finished on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Language, "field 'tvLanguage' and method 'onViewClicked'");
    target.tvLanguage = Utils.castView(view, R.id.tv_Language, "field 'tvLanguage'", TextView.class);
    tvLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tvLogout, "field 'tvLogout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountTs = null;
    target.tvAccount = null;
    target.tvChangePassword = null;
    target.tvLanguage = null;
    target.tvLogout = null;

    // Clearing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it alive.
    tvChangePasswordView.setOnClickListener(null);
    tvChangePasswordView = null;
    tvLanguageView.setOnClickListener(null);
    tvLanguageView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
