/*
 * Binds the activity_edit_birthday layout, whose LinearLayout root holds the WheelViews dayV,
 * monthV and yearV, the tv_confirm TypefaceView, a MyStatusBarView and the included title bar.
 * inflate builds the tree and delegates to bind, which finds each view by id in a fixed order and
 * throws a NullPointerException naming the first one missing. The title bar is exposed as a nested
 * TittleBarBinding rather than as a plain view.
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
import com.syteto.uilib.view.TypefaceView;
import com.syteto.uilib.widget.WheelView;

public final class ActivityEditBirthdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView dayV;

  /**
   * Nested binding over the view under R.id.included; its children are reached through it, not as
   * fields of this class.
   */
  @NonNull
  public final TittleBarBinding included;

  @NonNull
  public final WheelView monthV;

  @NonNull
  public final MyStatusBarView statusBar;

  @NonNull
  public final TypefaceView tvConfirm;

  @NonNull
  public final WheelView yearV;

  /**
   * dayV, monthV and yearV share the WheelView type, so swapping them in the argument list
   * compiles but would bind the wrong wheels.
   */
  private ActivityEditBirthdayBinding(@NonNull LinearLayout rootView, @NonNull WheelView dayV,
      @NonNull TittleBarBinding included, @NonNull WheelView monthV,
      @NonNull MyStatusBarView statusBar, @NonNull TypefaceView tvConfirm,
      @NonNull WheelView yearV) {
    this.rootView = rootView;
    this.dayV = dayV;
    this.included = included;
    this.monthV = monthV;
    this.statusBar = statusBar;
    this.tvConfirm = tvConfirm;
    this.yearV = yearV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only determines the LayoutParams type; with attachToParent true, addView below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBirthdayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dayV;
      WheelView dayV = ViewBindings.findChildViewById(rootView, id);
      if (dayV == null) {
        break missingId;
      }

      id = R.id.included;
      // Fetched as a plain View because only the nested binding needs its children;
      // TittleBarBinding.bind resolves those.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The nested binding is built before monthV is checked, so if a later view is missing it is
      // discarded and the exception names that later id, e.g. status_Bar.
      TittleBarBinding binding_included = TittleBarBinding.bind(included);

      id = R.id.monthV;
      WheelView monthV = ViewBindings.findChildViewById(rootView, id);
      if (monthV == null) {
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

      id = R.id.yearV;
      WheelView yearV = ViewBindings.findChildViewById(rootView, id);
      if (yearV == null) {
        break missingId;
      }

      return new ActivityEditBirthdayBinding((LinearLayout) rootView, dayV, binding_included,
          monthV, statusBar, tvConfirm, yearV);
    }
    // getResourceName turns the id left by the failed lookup into its package:type/entry name for
    // the message; an id unknown to the resources makes it throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
