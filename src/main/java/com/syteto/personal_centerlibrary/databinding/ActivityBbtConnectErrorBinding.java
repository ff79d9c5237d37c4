/*
 * Binds the views of R.layout.activity_bbt_connect_error, whose root is a NestedScrollView, to
 * typed final fields. Both inflate overloads end in bind, which resolves thirteen required
 * children by id in a fixed order. It builds the binding only when all of them are found; a
 * missing child stops it with a NullPointerException naming that child's resource.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public final class ActivityBbtConnectErrorBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; it is the rootView passed to bind, cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field below is non-null once construction succeeds, since bind calls the
   * constructor only after every lookup has returned a view.
   */
  @NonNull
  public final ImageView imLyCq;

  @NonNull
  public final ImageView ivThermometer;

  @NonNull
  public final ImageView ivThermometerUp;

  @NonNull
  public final LinearLayout liLyCq;

  @NonNull
  public final ConstraintLayout liLyTs;

  @NonNull
  public final ConstraintLayout liLyYd;

  @NonNull
  public final TypefaceView tvContact;

  @NonNull
  public final TypefaceView tvHelp;

  @NonNull
  public final TypefaceView tvLyCq;

  @NonNull
  public final TypefaceView tvLyTs;

  @NonNull
  public final TypefaceView tvLyYd;

  @NonNull
  public final TypefaceView tvOn;

  @NonNull
  public final TypefaceView tvReconnect;

  /**
   * Private, so every instance comes from bind with all views already checked.
   */
  private ActivityBbtConnectErrorBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView imLyCq, @NonNull ImageView ivThermometer,
      @NonNull ImageView ivThermometerUp, @NonNull LinearLayout liLyCq,
      @NonNull ConstraintLayout liLyTs, @NonNull ConstraintLayout liLyYd,
      @NonNull TypefaceView tvContact, @NonNull TypefaceView tvHelp, @NonNull TypefaceView tvLyCq,
      @NonNull TypefaceView tvLyTs, @NonNull TypefaceView tvLyYd, @NonNull TypefaceView tvOn,
      @NonNull TypefaceView tvReconnect) {
    this.rootView = rootView;
    this.imLyCq = imLyCq;
    this.ivThermometer = ivThermometer;
    this.ivThermometerUp = ivThermometerUp;
    this.liLyCq = liLyCq;
    this.liLyTs = liLyTs;
    this.liLyYd = liLyYd;
    this.tvContact = tvContact;
    this.tvHelp = tvHelp;
    this.tvLyCq = tvLyCq;
    this.tvLyTs = tvLyTs;
    this.tvLyYd = tvLyYd;
    this.tvOn = tvOn;
    this.tvReconnect = tvReconnect;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static ActivityBbtConnectErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBbtConnectErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are generated for it. Attaching is always left
    // false here and done by addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_bbt_connect_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBbtConnectErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before looking it up, so when a lookup returns null and breaks out,
    // id still names the missing view. Example: if im_ly_cq and iv_thermometer resolve but
    // iv_thermometer_up does not, the break leaves id equal to R.id.iv_thermometer_up.
    missingId: {
      id = R.id.im_ly_cq;
      // findChildViewById searches the views under rootView, not rootView itself.
      ImageView imLyCq = ViewBindings.findChildViewById(rootView, id);
      if (imLyCq == null) {
        break missingId;
      }

      id = R.id.iv_thermometer;
      ImageView ivThermometer = ViewBindings.findChildViewById(rootView, id);
      if (ivThermometer == null) {
        break missingId;
      }

      id = R.id.iv_thermometer_up;
      ImageView ivThermometerUp = ViewBindings.findChildViewById(rootView, id);
      if (ivThermometerUp == null) {
        break missingId;
      }

      id = R.id.li_ly_cq;
      LinearLayout liLyCq = ViewBindings.findChildViewById(rootView, id);
      if (liLyCq == null) {
        break missingId;
      }

      id = R.id.li_ly_ts;
      ConstraintLayout liLyTs = ViewBindings.findChildViewById(rootView, id);
      if (liLyTs == null) {
        break missingId;
      }

      id = R.id.li_ly_yd;
      ConstraintLayout liLyYd = ViewBindings.findChildViewById(rootView, id);
      if (liLyYd == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TypefaceView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TypefaceView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_ly_cq;
      TypefaceView tvLyCq = ViewBindings.findChildViewById(rootView, id);
      if (tvLyCq == null) {
        break missingId;
      }

      id = R.id.tv_ly_ts;
      TypefaceView tvLyTs = ViewBindings.findChildViewById(rootView, id);
      if (tvLyTs == null) {
        break missingId;
      }

      id = R.id.tv_ly_yd;
      TypefaceView tvLyYd = ViewBindings.findChildViewById(rootView, id);
      if (tvLyYd == null) {
        break missingId;
      }

      id = R.id.tv_on;
      TypefaceView tvOn = ViewBindings.findChildViewById(rootView, id);
      if (tvOn == null) {
        break missingId;
      }

      id = R.id.tv_reconnect;
      TypefaceView tvReconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvReconnect == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have succeeded; the cast throws ClassCastException
      // if the bound root is not a NestedScrollView.
      return new ActivityBbtConnectErrorBinding((NestedScrollView) rootView, imLyCq, ivThermometer,
          ivThermometerUp, liLyCq, liLyTs, liLyYd, tvContact, tvHelp, tvLyCq, tvLyTs, tvLyYd, tvOn,
          tvReconnect);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
