/*
 * Binds the activity_connected_clinic layout: a NestedScrollView root holding an icon, three tfv_*
 * TypefaceViews, three tvbtn_* TypefaceViews and a ConstraintLayout Group. inflate builds the tree
 * and hands it to bind, which requires all eight and reports the first missing one, in lookup
 * order, through a NullPointerException. getRoot exposes the root with its concrete scroll type.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public final class ActivityConnectedClinicBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to the views it
   * references, and the layout XML, not this class, decides which those are.
   */
  @NonNull
  public final Group groupAccept;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TypefaceView tfvDate;

  @NonNull
  public final TypefaceView tfvLabel;

  @NonNull
  public final TypefaceView tfvName;

  @NonNull
  public final TypefaceView tvbtnAccept;

  @NonNull
  public final TypefaceView tvbtnDecline;

  @NonNull
  public final TypefaceView tvbtnRevoke;

  /**
   * Parameters match bind's lookup order; the six TypefaceView parameters share a type, so
   * reordering arguments compiles silently but attaches the wrong views.
   */
  private ActivityConnectedClinicBinding(@NonNull NestedScrollView rootView,
      @NonNull Group groupAccept, @NonNull ImageView ivIcon, @NonNull TypefaceView tfvDate,
      @NonNull TypefaceView tfvLabel, @NonNull TypefaceView tfvName,
      @NonNull TypefaceView tvbtnAccept, @NonNull TypefaceView tvbtnDecline,
      @NonNull TypefaceView tvbtnRevoke) {
    this.rootView = rootView;
    this.groupAccept = groupAccept;
    this.ivIcon = ivIcon;
    this.tfvDate = tfvDate;
    this.tfvLabel = tfvLabel;
    this.tfvName = tfvName;
    this.tvbtnAccept = tvbtnAccept;
    this.tvbtnDecline = tvbtnDecline;
    this.tvbtnRevoke = tvbtnRevoke;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectedClinicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectedClinicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets the LayoutParams type; with attachToParent true, addView below needs
    // that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_connected_clinic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectedClinicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // group_accept is checked first, so a layout lacking both group_accept and tvbtn_revoke
      // reports only group_accept; once that is fixed, the next inflate reports tvbtn_revoke.
      id = R.id.group_accept;
      Group groupAccept = ViewBindings.findChildViewById(rootView, id);
      if (groupAccept == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tfv_date;
      TypefaceView tfvDate = ViewBindings.findChildViewById(rootView, id);
      if (tfvDate == null) {
        break missingId;
      }

      id = R.id.tfv_label;
      TypefaceView tfvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tfvLabel == null) {
        break missingId;
      }

      id = R.id.tfv_name;
      TypefaceView tfvName = ViewBindings.findChildViewById(rootView, id);
      if (tfvName == null) {
        break missingId;
      }

      id = R.id.tvbtn_accept;
      TypefaceView tvbtnAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvbtnAccept == null) {
        break missingId;
      }

      id = R.id.tvbtn_decline;
      TypefaceView tvbtnDecline = ViewBindings.findChildViewById(rootView, id);
      if (tvbtnDecline == null) {
        break missingId;
      }

      id = R.id.tvbtn_revoke;
      TypefaceView tvbtnRevoke = ViewBindings.findChildViewById(rootView, id);
      if (tvbtnRevoke == null) {
        break missingId;
      }

      // The cast assumes a NestedScrollView root; binding a tree with another root type fails here
      // with ClassCastException after all eight lookups succeed.
      return new ActivityConnectedClinicBinding((NestedScrollView) rootView, groupAccept, ivIcon,
          tfvDate, tfvLabel, tfvName, tvbtnAccept, tvbtnDecline, tvbtnRevoke);
    }
    // getResourceName turns the id left by the failed lookup into its package:type/entry name; it
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
