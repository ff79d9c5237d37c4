/*
 * Binds the password-change screen's views onto ChangePasswordActivity's fields through
 * ButterKnife, and releases them again. The constructor looks up each view by resource id under a
 * source root, casts it and stores it on the activity. Five of these views also get a debounced
 * click listener that passes the clicked view to the activity's onViewClicked. Those five views
 * are also kept in this object's own fields, so unbind can detach their listeners after the
 * activity's fields are cleared.
 */
package mira.fertilitytracker.android_us.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mira.fertilitytracker.android_us.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View viewImNewPassword;

  private View viewImDelete;

  private View viewImPassword;

  private View viewTvConfirm;

  private View viewImDelete1;

  /**
   * Uses the window's decor view as the root, so every bound id may sit anywhere in the activity's
   * window hierarchy.
   */
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired and castView helpers throw an IllegalStateException that names the
    // description string when an id is missing or the view has another type. A layout without one
    // of these ids therefore fails here rather than later with a null field.
    target.edOldPassword = Utils.findRequiredViewAsType(source, R.id.ed_old_password, "field 'edOldPassword'", EditText.class);
    target.edNewPassword = Utils.findRequiredViewAsType(source, R.id.ed_new_password, "field 'edNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.im_new_password, "field 'imNewPassword' and method 'onViewClicked'");
    target.imNewPassword = Utils.castView(view, R.id.im_new_password, "field 'imNewPassword'", ImageView.class);
    viewImNewPassword = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // re-enable has run on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edConfirmPassword = Utils.findRequiredViewAsType(source, R.id.ed_confirm_password, "field 'edConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.im_delete, "field 'imDelete' and method 'onViewClicked'");
    target.imDelete = Utils.castView(view, R.id.im_delete, "field 'imDelete'", ImageView.class);
    viewImDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_password, "field 'imPassword' and method 'onViewClicked'");
    target.imPassword = Utils.castView(view, R.id.im_password, "field 'imPassword'", ImageView.class);
    viewImPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvErrorTs = Utils.findRequiredViewAsType(source, R.id.tv_errorTs, "field 'tvErrorTs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_delete1, "field 'imDelete1' and method 'onViewClicked'");
    target.imDelete1 = Utils.castView(view, R.id.im_delete1, "field 'imDelete1'", ImageView.class);
    viewImDelete1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Clearing target before the field resets makes a second unbind throw here instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edOldPassword = null;
    target.edNewPassword = null;
    target.imNewPassword = null;
    target.edConfirmPassword = null;
    target.imDelete = null;
    target.imPassword = null;
    target.tvErrorTs = null;
    target.tvConfirm = null;
    target.imDelete1 = null;

    // The target fields are already null, so listeners are removed through the views kept by this
    // binding. Removing them stops a retained view from calling into the detached activity.
    viewImNewPassword.setOnClickListener(null);
    viewImNewPassword = null;
    viewImDelete.setOnClickListener(null);
    viewImDelete = null;
    viewImPassword.setOnClickListener(null);
    viewImPassword = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewImDelete1.setOnClickListener(null);
    viewImDelete1 = null;
  }
}
