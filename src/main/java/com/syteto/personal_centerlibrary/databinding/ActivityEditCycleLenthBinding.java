/*
 * Holds typed references to the views of the activity_edit_cycle_lenth layout, including two
 * CheckBoxes, a WheelView, the included title bar, a status bar and four TypefaceViews. inflate
 * builds the tree without attaching it, optionally adds it to the parent, then calls bind. bind
 * resolves every required id in a fixed order, then either returns an instance whose ten fields
 * are all non-null or throws NullPointerException naming the first missing id.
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

public final class ActivityEditCycleLenthBinding implements ViewBinding {
  /**
   * Returned by getRoot; it must be the LinearLayout passed to bind, since bind casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox check1;

  @NonNull
  public final CheckBox check2;

  @NonNull
  public final LinearLayout contion;

  /**
   * Nested binding for the included title bar, built during bind as soon as R.id.included is
   * found.
   */
  @NonNull
  public final TittleBarBinding included;

  @NonNull
  public final WheelView periodWheel;

  @NonNull
  public final MyStatusBarView statusBar;

  @NonNull
  public final TypefaceView step4CheckTxt1;

  @NonNull
  public final TypefaceView step4CheckTxt2;

  @NonNull
  public final TypefaceView tvConfirm;

  private ActivityEditCycleLenthBinding(@NonNull LinearLayout rootView, @NonNull CheckBox check1,
      @NonNull CheckBox check2, @NonNull LinearLayout contion, @NonNull TittleBarBinding included,
      @NonNull WheelView periodWheel, @NonNull MyStatusBarView statusBar,
      @NonNull TypefaceView step4CheckTxt1, @NonNull TypefaceView step4CheckTxt2,
      @NonNull TypefaceView tvConfirm) {
    this.rootView = rootView;
    this.check1 = check1;
    this.check2 = check2;
    this.contion = contion;
    this.included = included;
    this.periodWheel = periodWheel;
    this.statusBar = statusBar;
    this.step4CheckTxt1 = step4CheckTxt1;
    this.step4CheckTxt2 = step4CheckTxt2;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCycleLenthBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCycleLenthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; passing parent only lets it create matching layout
    // parameters, and the addView below attaches when requested, so the view is added once.
    View root = inflater.inflate(R.layout.activity_edit_cycle_lenth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCycleLenthBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in field order and the first absent id ends the search; if check1 and check2
      // are present but contion and tv_confirm are both missing, the exception names contion.
      id = R.id.check1;
      CheckBox check1 = ViewBindings.findChildViewById(rootView, id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.check2;
      CheckBox check2 = ViewBindings.findChildViewById(rootView, id);
      if (check2 == null) {
        break missingId;
      }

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
      // The included view is wrapped here, before period_wheel and the later ids are checked.
      TittleBarBinding binding_included = TittleBarBinding.bind(included);

      id = R.id.period_wheel;
      WheelView periodWheel = ViewBindings.findChildViewById(rootView, id);
      if (periodWheel == null) {
        break missingId;
      }

      id = R.id.status_Bar;
      MyStatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.step4_checkTxt1;
      TypefaceView step4CheckTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (step4CheckTxt1 == null) {
        break missingId;
      }

      id = R.id.step4_checkTxt2;
      TypefaceView step4CheckTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (step4CheckTxt2 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TypefaceView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the argument order must match the
      // constructor's parameter order.
      return new ActivityEditCycleLenthBinding((LinearLayout) rootView, check1, check2, contion,
          binding_included, periodWheel, statusBar, step4CheckTxt1, step4CheckTxt2, tvConfirm);
    }
    // getResourceName gives the full package:id/entry name, so the message is the fixed prefix
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
