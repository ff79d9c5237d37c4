/*
 * Binds the dialog_conceive_time layout, whose RelativeLayout root holds two wheel pickers, two
 * RelativeLayout containers, a title, a confirm text and a divider view. inflate builds the layout
 * and hands the root to bind. bind must find all seven children by id before the private
 * constructor runs, and the first one missing ends the search with a NullPointerException naming
 * it. Unlike the other dialogs here, no field aliases the root.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.widget.WheelView;

public final class DialogConceiveTimeBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts its argument to RelativeLayout, so any other root type
   * throws ClassCastException at construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlMonth;

  @NonNull
  public final RelativeLayout rlYear;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final WheelView wheelMonth;

  @NonNull
  public final WheelView wheelView;

  /**
   * Private; only bind calls it, after every view has been found.
   */
  private DialogConceiveTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlMonth, @NonNull RelativeLayout rlYear,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle, @NonNull View vLine,
      @NonNull WheelView wheelMonth, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.rlMonth = rlMonth;
    this.rlYear = rlYear;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.wheelMonth = wheelMonth;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConceiveTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConceiveTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching, when requested, is done by addView and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_conceive_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConceiveTimeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    missingId: {
      // The id is used exactly as written, with a capital M, so the layout must declare rl_Month
      // with that spelling.
      id = R.id.rl_Month;
      RelativeLayout rlMonth = ViewBindings.findChildViewById(rootView, id);
      if (rlMonth == null) {
        break missingId;
      }

      id = R.id.rl_year;
      RelativeLayout rlYear = ViewBindings.findChildViewById(rootView, id);
      if (rlYear == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.wheel_month;
      WheelView wheelMonth = ViewBindings.findChildViewById(rootView, id);
      if (wheelMonth == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // All seven views were found; the cast of the root is the last point that can fail.
      return new DialogConceiveTimeBinding((RelativeLayout) rootView, rlMonth, rlYear, tvConfirm,
          tvTitle, vLine, wheelMonth, wheelView);
    }
    // Example: if wheel_month is absent but the five views checked before it exist, id is
    // R.id.wheel_month here and the exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
