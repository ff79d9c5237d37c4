/*
 * Holds the fifteen required views of the activity_connect_error layout under a NestedScrollView
 * root: four ImageViews, four containers and seven TypefaceViews. The im_ly*, li_ly* and tv_ly*
 * ids come in sets sharing the same suffixes (none, cq, ts, yd). inflate creates the tree and
 * passes it to bind, which must find all fifteen before building the binding. The first absent id
 * in lookup order ends the search with a NullPointerException naming it.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public final class ActivityConnectErrorBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imLy;

  @NonNull
  public final ImageView imLyCq;

  @NonNull
  public final ImageView imLyTs;

  @NonNull
  public final ImageView imLyYd;

  @NonNull
  public final LinearLayout liLy;

  @NonNull
  public final LinearLayout liLyCq;

  /**
   * Unlike liLy, liLyCq and liLyYd, this container is a FrameLayout, so code that handles the four
   * li_ly* views alike has to use a shared supertype such as ViewGroup.
   */
  @NonNull
  public final FrameLayout liLyTs;

  @NonNull
  public final LinearLayout liLyYd;

  @NonNull
  public final TypefaceView tvContact;

  @NonNull
  public final TypefaceView tvHelp;

  @NonNull
  public final TypefaceView tvLy;

  @NonNull
  public final TypefaceView tvLyCq;

  @NonNull
  public final TypefaceView tvLyTs;

  @NonNull
  public final TypefaceView tvLyYd;

  @NonNull
  public final TypefaceView tvReconnect;

  /**
   * Parameters follow bind's lookup order, which is alphabetical by id name; many neighbouring
   * parameters share a type, so a swapped argument still compiles but binds the wrong view, and
   * field, parameter and argument lists should stay in step.
   */
  private ActivityConnectErrorBinding(@NonNull NestedScrollView rootView, @NonNull ImageView imLy,
      @NonNull ImageView imLyCq, @NonNull ImageView imLyTs, @NonNull ImageView imLyYd,
      @NonNull LinearLayout liLy, @NonNull LinearLayout liLyCq, @NonNull FrameLayout liLyTs,
      @NonNull LinearLayout liLyYd, @NonNull TypefaceView tvContact, @NonNull TypefaceView tvHelp,
      @NonNull TypefaceView tvLy, @NonNull TypefaceView tvLyCq, @NonNull TypefaceView tvLyTs,
      @NonNull TypefaceView tvLyYd, @NonNull TypefaceView tvReconnect) {
    this.rootView = rootView;
    this.imLy = imLy;
    this.imLyCq = imLyCq;
    this.imLyTs = imLyTs;
    this.imLyYd = imLyYd;
    this.liLy = liLy;
    this.liLyCq = liLyCq;
    this.liLyTs = liLyTs;
    this.liLyYd = liLyYd;
    this.tvContact = tvContact;
    this.tvHelp = tvHelp;
    this.tvLy = tvLy;
    this.tvLyCq = tvLyCq;
    this.tvLyTs = tvLyTs;
    this.tvLyYd = tvLyYd;
    this.tvReconnect = tvReconnect;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields LayoutParams of the parent's type without
    // attaching; addView below attaches, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_connect_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first so a break leaves the failing id behind; e.g. with all four
    // im_ly* views present but li_ly missing, the search stops at the fifth lookup and the later
    // ten ids are never checked.
    missingId: {
      id = R.id.im_ly;
      // findChildViewById is generic and casts to the declared type, so a view with the right id
      // but a different class throws ClassCastException rather than yielding null.
      ImageView imLy = ViewBindings.findChildViewById(rootView, id);
      if (imLy == null) {
        break missingId;
      }

      id = R.id.im_ly_cq;
      ImageView imLyCq = ViewBindings.findChildViewById(rootView, id);
      if (imLyCq == null) {
        break missingId;
      }

      id = R.id.im_ly_ts;
      ImageView imLyTs = ViewBindings.findChildViewById(rootView, id);
      if (imLyTs == null) {
        break missingId;
      }

      id = R.id.im_ly_yd;
      ImageView imLyYd = ViewBindings.findChildViewById(rootView, id);
      if (imLyYd == null) {
        break missingId;
      }

      id = R.id.li_ly;
      LinearLayout liLy = ViewBindings.findChildViewById(rootView, id);
      if (liLy == null) {
        break missingId;
      }

      id = R.id.li_ly_cq;
      LinearLayout liLyCq = ViewBindings.findChildViewById(rootView, id);
      if (liLyCq == null) {
        break missingId;
      }

      id = R.id.li_ly_ts;
      FrameLayout liLyTs = ViewBindings.findChildViewById(rootView, id);
      if (liLyTs == null) {
        break missingId;
      }

      id = R.id.li_ly_yd;
      LinearLayout liLyYd = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_ly;
      TypefaceView tvLy = ViewBindings.findChildViewById(rootView, id);
      if (tvLy == null) {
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

      id = R.id.tv_reconnect;
      TypefaceView tvReconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvReconnect == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a NestedScrollView; another root type
      // fails here with ClassCastException even when every child was found.
      return new ActivityConnectErrorBinding((NestedScrollView) rootView, imLy, imLyCq, imLyTs,
          imLyYd, liLy, liLyCq, liLyTs, liLyYd, tvContact, tvHelp, tvLy, tvLyCq, tvLyTs, tvLyYd,
          tvReconnect);
    }
    // getResourceName gives the package:type/entry form of the id left by the failed lookup; an id
    // unknown to the resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
