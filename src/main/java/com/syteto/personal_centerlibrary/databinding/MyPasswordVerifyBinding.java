/*
 * Gives typed access to the my_password_verify layout: a RelativeLayout holding a KeyboardEditText
 * password field, an ImageView, a LinearLayout, two TextViews and a plain View. Callers either
 * inflate the layout, which creates the root detached and optionally adds it to a parent, or call
 * bind on an existing root. Both paths end in bind, which looks up all six children in a fixed
 * order and stops at the first one missing.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.personal_centerlibrary.view.KeyboardEditText;

public final class MyPasswordVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KeyboardEditText edPassword;

  @NonNull
  public final ImageView imPassword;

  @NonNull
  public final LinearLayout liPassword;

  @NonNull
  public final TextView passwordLable;

  @NonNull
  public final TextView tvFormat1;

  /**
   * Typed as plain View because bind asks only for a View; nothing widget-specific is assumed
   * about it.
   */
  @NonNull
  public final View vLine3;

  private MyPasswordVerifyBinding(@NonNull RelativeLayout rootView,
      @NonNull KeyboardEditText edPassword, @NonNull ImageView imPassword,
      @NonNull LinearLayout liPassword, @NonNull TextView passwordLable,
      @NonNull TextView tvFormat1, @NonNull View vLine3) {
    this.rootView = rootView;
    this.edPassword = edPassword;
    this.imPassword = imPassword;
    this.liPassword = liPassword;
    this.passwordLable = passwordLable;
    this.tvFormat1 = tvFormat1;
    this.vLine3 = vLine3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPasswordVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPasswordVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is left to the addView call
    // below, so the value handed to bind is the inflated RelativeLayout and not the parent.
    View root = inflater.inflate(R.layout.my_password_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPasswordVerifyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the failing ID,
    // while a full pass returns from inside it. The code after the block therefore runs only for a
    // missing view. For example, if ed_password is found but im_password is not, the message names
    // im_password and the remaining four lookups never happen.
    missingId: {
      id = R.id.ed_password;
      KeyboardEditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.im_password;
      ImageView imPassword = ViewBindings.findChildViewById(rootView, id);
      if (imPassword == null) {
        break missingId;
      }

      id = R.id.li_password;
      LinearLayout liPassword = ViewBindings.findChildViewById(rootView, id);
      if (liPassword == null) {
        break missingId;
      }

      id = R.id.password_lable;
      TextView passwordLable = ViewBindings.findChildViewById(rootView, id);
      if (passwordLable == null) {
        break missingId;
      }

      id = R.id.tv_format1;
      TextView tvFormat1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFormat1 == null) {
        break missingId;
      }

      id = R.id.v_line3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      // The RelativeLayout cast is applied only after every child is found, so a wrong root type
      // shows up as ClassCastException here, after the ID checks.
      return new MyPasswordVerifyBinding((RelativeLayout) rootView, edPassword, imPassword,
          liPassword, passwordLable, tvFormat1, vLine3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
