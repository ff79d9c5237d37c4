/*
 * Binds R.layout.activity_change_email, whose root is a LinearLayout, to typed fields: three
 * EmailView inputs, a status bar, a confirm view, and a nested TittleBarBinding for the included
 * title bar. bind resolves six children in order and throws a NullPointerException naming the
 * first missing one, so a returned binding always has every field set.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.commonlib.statusview.MyStatusBarView;
import com.syteto.personal_centerlibrary.R;
import com.syteto.personal_centerlibrary.view.EmailView;
import com.syteto.uilib.view.TypefaceView;

public final class ActivityChangeEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmailView conformPassWord;

  /**
   * Built from the included child rather than found as a single view.
   */
  @NonNull
  public final TittleBarBinding included;

  @NonNull
  public final EmailView newPassWord;

  @NonNull
  public final EmailView oldPassWord;

  @NonNull
  public final MyStatusBarView statusBar;

  @NonNull
  public final TypefaceView tvConfirm;

  /**
   * Private; bind is the only path that creates an instance.
   */
  private ActivityChangeEmailBinding(@NonNull LinearLayout rootView,
      @NonNull EmailView conformPassWord, @NonNull TittleBarBinding included,
      @NonNull EmailView newPassWord, @NonNull EmailView oldPassWord,
      @NonNull MyStatusBarView statusBar, @NonNull TypefaceView tvConfirm) {
    this.rootView = rootView;
    this.conformPassWord = conformPassWord;
    this.included = included;
    this.newPassWord = newPassWord;
    this.oldPassWord = oldPassWord;
    this.statusBar = statusBar;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Setting id before each lookup lets the break report exactly which view was missing, for
    // example newPassWord when conformPassWord and included resolved but newPassWord did not.
    missingId: {
      id = R.id.conformPassWord;
      EmailView conformPassWord = ViewBindings.findChildViewById(rootView, id);
      if (conformPassWord == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates directly, bypassing the missing-id message.
      TittleBarBinding binding_included = TittleBarBinding.bind(included);

      id = R.id.newPassWord;
      EmailView newPassWord = ViewBindings.findChildViewById(rootView, id);
      if (newPassWord == null) {
        break missingId;
      }

      id = R.id.oldPassWord;
      EmailView oldPassWord = ViewBindings.findChildViewById(rootView, id);
      if (oldPassWord == null) {
        break missingId;
      }

      id = R.id.status_Bar;
      MyStatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TypefaceView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a LinearLayout; otherwise a
      // ClassCastException is thrown.
      return new ActivityChangeEmailBinding((LinearLayout) rootView, conformPassWord, binding_included,
          newPassWord, oldPassWord, statusBar, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
