/*
 * Holds references to the six public views of the dialog_menopause_report_detail layout, using the
 * same inflate, bind and private-constructor path as the hormones analysis binding. bind looks up
 * flNext, ivClose, llContainer, tvNext and tvTitle by id in that order and takes llParent from the
 * root itself. It throws NullPointerException naming the first id it cannot find.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class DialogMenopauseReportDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flNext;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Set from the root view rather than found by id, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llParent;

  @NonNull
  public final TypefaceView tvNext;

  @NonNull
  public final TypefaceView tvTitle;

  private DialogMenopauseReportDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flNext, @NonNull ImageView ivClose, @NonNull LinearLayout llContainer,
      @NonNull ConstraintLayout llParent, @NonNull TypefaceView tvNext,
      @NonNull TypefaceView tvTitle) {
    this.rootView = rootView;
    this.flNext = flNext;
    this.ivClose = ivClose;
    this.llContainer = llContainer;
    this.llParent = llParent;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMenopauseReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMenopauseReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, reaches bind; attaching happens
    // next and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_menopause_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMenopauseReportDetailBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the exception below, with id still holding that lookup's id.
    missingId: {
      id = R.id.fl_next;
      FrameLayout flNext = ViewBindings.findChildViewById(rootView, id);
      if (flNext == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the first
      // three lookups have succeeded.
      ConstraintLayout llParent = (ConstraintLayout) rootView;

      id = R.id.tv_next;
      TypefaceView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TypefaceView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogMenopauseReportDetailBinding((ConstraintLayout) rootView, flNext, ivClose,
          llContainer, llParent, tvNext, tvTitle);
    }
    // The numeric id is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
