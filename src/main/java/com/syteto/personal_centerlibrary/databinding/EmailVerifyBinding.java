/*
 * Binds the email_verify layout, whose root is a ConstraintLayout, to six typed child fields.
 * Either inflate overload builds the tree and delegates to bind. bind resolves ed_account,
 * email_lable, im_account, li_account, tv_format and v_line2 in that order and throws on the first
 * that is missing. The root is cast and the instance built only when all six are found, so every
 * public field is non-null.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.personal_centerlibrary.view.KeyboardEditText;

public final class EmailVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KeyboardEditText edAccount;

  @NonNull
  public final TextView emailLable;

  @NonNull
  public final ImageView imAccount;

  @NonNull
  public final LinearLayout liAccount;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final View vLine2;

  private EmailVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull KeyboardEditText edAccount, @NonNull TextView emailLable,
      @NonNull ImageView imAccount, @NonNull LinearLayout liAccount, @NonNull TextView tvFormat,
      @NonNull View vLine2) {
    this.rootView = rootView;
    this.edAccount = edAccount;
    this.emailLable = emailLable;
    this.imAccount = imAccount;
    this.liAccount = liAccount;
    this.tvFormat = tvFormat;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.email_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailVerifyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.ed_account;
      // The generic lookup casts to the declared type at this assignment, so a view with this id
      // but of another class throws ClassCastException rather than being reported as missing.
      KeyboardEditText edAccount = ViewBindings.findChildViewById(rootView, id);
      if (edAccount == null) {
        break missingId;
      }

      id = R.id.email_lable;
      TextView emailLable = ViewBindings.findChildViewById(rootView, id);
      if (emailLable == null) {
        break missingId;
      }

      id = R.id.im_account;
      ImageView imAccount = ViewBindings.findChildViewById(rootView, id);
      if (imAccount == null) {
        break missingId;
      }

      id = R.id.li_account;
      LinearLayout liAccount = ViewBindings.findChildViewById(rootView, id);
      if (liAccount == null) {
        break missingId;
      }

      id = R.id.tv_format;
      TextView tvFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvFormat == null) {
        break missingId;
      }

      id = R.id.v_line2;
      // vLine2 is typed only as View, so any view class with this id is accepted.
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all six children were found.
      return new EmailVerifyBinding((ConstraintLayout) rootView, edAccount, emailLable, imAccount,
          liAccount, tvFormat, vLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
