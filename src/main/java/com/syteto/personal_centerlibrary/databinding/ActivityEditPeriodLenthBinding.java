/*
 * Binds the layout activity_edit_period_lenth to seven views. These are a LinearLayout named
 * contion, a nested TittleBarBinding, a WheelView, a CheckBox, a MyStatusBarView and two
 * TypefaceView fields, all under a LinearLayout root. Callers either inflate the layout here or
 * pass an existing root to bind. bind resolves the ids in the order contion, included,
 * period_wheel, remember_me, status_Bar, tv_confirm, tvContent. It stops with a
 * NullPointerException at the first one that is absent and otherwise builds an instance whose
 * fields are all non-null.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.commonlib.statusview.MyStatusBarView;
import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;
import com.syteto.uilib.widget.WheelView;

public final class ActivityEditPeriodLenthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child LinearLayout separate from rootView; getRoot returns the root, not this one.
   */
  @NonNull
  public final LinearLayout contion;

  /**
   * Holds a TittleBarBinding over the view with id included, so that view's children are reached
   * through it.
   */
  @NonNull
  public final TittleBarBinding included;

  @NonNull
  public final WheelView periodWheel;

  @NonNull
  public final CheckBox rememberMe;

  @NonNull
  public final MyStatusBarView statusBar;

  @NonNull
  public final TypefaceView tvConfirm;

  @NonNull
  public final TypefaceView tvContent;

  /**
   * Reachable only through bind, which supplies views already checked against null.
   */
  private ActivityEditPeriodLenthBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contion, @NonNull TittleBarBinding included,
      @NonNull WheelView periodWheel, @NonNull CheckBox rememberMe,
      @NonNull MyStatusBarView statusBar, @NonNull TypefaceView tvConfirm,
      @NonNull TypefaceView tvContent) {
    this.rootView = rootView;
    this.contion = contion;
    this.included = included;
    this.periodWheel = periodWheel;
    this.rememberMe = rememberMe;
    this.statusBar = statusBar;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPeriodLenthBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPeriodLenthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only takes layout params from a non-null parent and
    // leaves attaching to the step below.
    View root = inflater.inflate(R.layout.activity_edit_period_lenth, parent, false);
    // Needs a non-null parent whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPeriodLenthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.contion;
      LinearLayout contion = ViewBindings.findChildViewById(rootView, id);
      if (contion == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Built only once contion and included are both present; a lookup failure after this point
      // still throws, and the nested binding is discarded.
      TittleBarBinding binding_included = TittleBarBinding.bind(included);

      id = R.id.period_wheel;
      WheelView periodWheel = ViewBindings.findChildViewById(rootView, id);
      if (periodWheel == null) {
        break missingId;
      }

      id = R.id.remember_me;
      CheckBox rememberMe = ViewBindings.findChildViewById(rootView, id);
      if (rememberMe == null) {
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

      id = R.id.tvContent;
      TypefaceView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, otherwise ClassCastException.
      return new ActivityEditPeriodLenthBinding((LinearLayout) rootView, contion,
          binding_included, periodWheel, rememberMe, statusBar, tvConfirm, tvContent);
    }
    // id holds the last id tried, which is the one that was absent. If remember_me and tvContent
    // are both missing, remember_me is checked first, so only it is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
