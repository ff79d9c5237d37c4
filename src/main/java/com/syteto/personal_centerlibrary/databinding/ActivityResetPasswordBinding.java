/*
 * Binds the activity_reset_password layout: two MiraEditView fields, a status bar view, three
 * TypefaceView texts, and an included title bar exposed as its own TittleBarBinding. Both inflate
 * overloads produce the root view and pass it to bind. bind looks up each required view by id in
 * order and throws a NullPointerException naming the first absent one. Otherwise it constructs the
 * binding with the ConstraintLayout root.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.commonlib.statusview.MyStatusBarView;
import com.syteto.personal_centerlibrary.R;
import com.syteto.personal_centerlibrary.view.MiraEditView;
import com.syteto.uilib.view.TypefaceView;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MiraEditView conformPassWord;

  /**
   * Holds a nested binding for the included layout rather than the included View; that binding is
   * built from the view found under R.id.included in bind.
   */
  @NonNull
  public final TittleBarBinding included;

  @NonNull
  public final MiraEditView newPassWord;

  @NonNull
  public final MyStatusBarView statusBar;

  @NonNull
  public final TypefaceView supTittle;

  @NonNull
  public final TypefaceView tvConfirm;

  @NonNull
  public final TypefaceView tvTittle;

  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MiraEditView conformPassWord, @NonNull TittleBarBinding included,
      @NonNull MiraEditView newPassWord, @NonNull MyStatusBarView statusBar,
      @NonNull TypefaceView supTittle, @NonNull TypefaceView tvConfirm,
      @NonNull TypefaceView tvTittle) {
    this.rootView = rootView;
    this.conformPassWord = conformPassWord;
    this.included = included;
    this.newPassWord = newPassWord;
    this.statusBar = statusBar;
    this.supTittle = supTittle;
    this.tvConfirm = tvConfirm;
    this.tvTittle = tvTittle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; when it is false, parent is only used to
   * give the root its LayoutParams.
   */
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error below.
    int id;
    missingId: {
      id = R.id.conformPassWord;
      MiraEditView conformPassWord = ViewBindings.findChildViewById(rootView, id);
      if (conformPassWord == null) {
        break missingId;
      }

      id = R.id.included;
      // Looked up as a plain View because only its presence is checked here; the included layout's
      // own children are handled by TittleBarBinding.bind.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it happens even when a later view
      // such as newPassWord turns out to be missing and this method then throws.
      TittleBarBinding binIncluded = TittleBarBinding.bind(included);

      id = R.id.newPassWord;
      MiraEditView newPassWord = ViewBindings.findChildViewById(rootView, id);
      if (newPassWord == null) {
        break missingId;
      }

      id = R.id.status_Bar;
      MyStatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.sup_tittle;
      TypefaceView supTittle = ViewBindings.findChildViewById(rootView, id);
      if (supTittle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TypefaceView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tittle;
      TypefaceView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; the included field receives binIncluded, not the raw
      // included View.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, conformPassWord,
          binIncluded, newPassWord, statusBar, supTittle, tvConfirm, tvTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
