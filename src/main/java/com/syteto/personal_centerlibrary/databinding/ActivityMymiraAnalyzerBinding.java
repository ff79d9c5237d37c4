/*
 * Binds a layout whose root is a LinearLayout, with three image views, four LinearLayout rows, ten
 * TypefaceViews and an included title bar. The included layout is not kept as a raw view: bind
 * finds its root and wraps it with TittleBarBinding.bind. Callers therefore reach the title bar's
 * children through that nested binding. All lookups run inside bind in one fixed order, and the
 * first missing ID aborts with a NullPointerException naming it.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public final class ActivityMymiraAnalyzerBinding implements ViewBinding {
  /**
   * The LinearLayout given to bind; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imBackEnd;

  @NonNull
  public final ImageView imNoBinding;

  @NonNull
  public final ImageView imNoRead;

  /**
   * Binding for the included title bar, built from the view found under R.id.included rather than
   * the view itself.
   */
  @NonNull
  public final TittleBarBinding included;

  /**
   * The four LinearLayout rows start here; they are separate from the root and are found among its
   * descendants.
   */
  @NonNull
  public final LinearLayout liPintrest;

  @NonNull
  public final LinearLayout liReset;

  @NonNull
  public final LinearLayout liSn;

  @NonNull
  public final LinearLayout liUpdateSoftware;

  /**
   * The ten TypefaceView fields start here. Some IDs differ only by case or suffix, such as
   * tv_Number and tv_number_sn, so each field must stay paired with its exact ID in bind.
   */
  @NonNull
  public final TypefaceView tvBattery;

  @NonNull
  public final TypefaceView tvBatteryNum;

  @NonNull
  public final TypefaceView tvNumber;

  @NonNull
  public final TypefaceView tvNumberSn;

  @NonNull
  public final TypefaceView tvPintrest;

  @NonNull
  public final TypefaceView tvReset;

  @NonNull
  public final TypefaceView tvSoftwareVersion;

  @NonNull
  public final TypefaceView tvUpdateSoftware;

  @NonNull
  public final TypefaceView tvUpdateState;

  @NonNull
  public final TypefaceView tvVersion;

  /**
   * bind is the only caller. The included parameter takes the nested binding, and the argument
   * order must match that call.
   */
  private ActivityMymiraAnalyzerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imBackEnd, @NonNull ImageView imNoBinding, @NonNull ImageView imNoRead,
      @NonNull TittleBarBinding included, @NonNull LinearLayout liPintrest,
      @NonNull LinearLayout liReset, @NonNull LinearLayout liSn,
      @NonNull LinearLayout liUpdateSoftware, @NonNull TypefaceView tvBattery,
      @NonNull TypefaceView tvBatteryNum, @NonNull TypefaceView tvNumber,
      @NonNull TypefaceView tvNumberSn, @NonNull TypefaceView tvPintrest,
      @NonNull TypefaceView tvReset, @NonNull TypefaceView tvSoftwareVersion,
      @NonNull TypefaceView tvUpdateSoftware, @NonNull TypefaceView tvUpdateState,
      @NonNull TypefaceView tvVersion) {
    this.rootView = rootView;
    this.imBackEnd = imBackEnd;
    this.imNoBinding = imNoBinding;
    this.imNoRead = imNoRead;
    this.included = included;
    this.liPintrest = liPintrest;
    this.liReset = liReset;
    this.liSn = liSn;
    this.liUpdateSoftware = liUpdateSoftware;
    this.tvBattery = tvBattery;
    this.tvBatteryNum = tvBatteryNum;
    this.tvNumber = tvNumber;
    this.tvNumberSn = tvNumberSn;
    this.tvPintrest = tvPintrest;
    this.tvReset = tvReset;
    this.tvSoftwareVersion = tvSoftwareVersion;
    this.tvUpdateSoftware = tvUpdateSoftware;
    this.tvUpdateState = tvUpdateState;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMymiraAnalyzerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the root's layout parameters suit that container. Attaching is a separate
   * addView, done only when attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static ActivityMymiraAnalyzerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mymira_analyzer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field declaration order and the first null ends the block. If im_no_binding is
   * missing, none of the sixteen IDs after it is searched.
   */
  @NonNull
  public static ActivityMymiraAnalyzerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
      id = R.id.im_back_end;
      ImageView imBackEnd = ViewBindings.findChildViewById(rootView, id);
      if (imBackEnd == null) {
        break missingId;
      }

      id = R.id.im_no_binding;
      ImageView imNoBinding = ViewBindings.findChildViewById(rootView, id);
      if (imNoBinding == null) {
        break missingId;
      }

      id = R.id.im_no_read;
      ImageView imNoRead = ViewBindings.findChildViewById(rootView, id);
      if (imNoRead == null) {
        break missingId;
      }

      // The included root is fetched as a plain View because the included layout decides its type;
      // this step only checks that it is present.
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The nested bind runs before the rows and text views are checked, so any failure it raises
      // comes before those lookups.
      TittleBarBinding binding_included = TittleBarBinding.bind(included);

      id = R.id.li_Pintrest;
      LinearLayout liPintrest = ViewBindings.findChildViewById(rootView, id);
      if (liPintrest == null) {
        break missingId;
      }

      id = R.id.li_reset;
      LinearLayout liReset = ViewBindings.findChildViewById(rootView, id);
      if (liReset == null) {
        break missingId;
      }

      id = R.id.li_sn;
      LinearLayout liSn = ViewBindings.findChildViewById(rootView, id);
      if (liSn == null) {
        break missingId;
      }

      id = R.id.li_UpdateSoftware;
      LinearLayout liUpdateSoftware = ViewBindings.findChildViewById(rootView, id);
      if (liUpdateSoftware == null) {
        break missingId;
      }

      id = R.id.tv_Battery;
      TypefaceView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_battery_num;
      TypefaceView tvBatteryNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryNum == null) {
        break missingId;
      }

      id = R.id.tv_Number;
      TypefaceView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_number_sn;
      TypefaceView tvNumberSn = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberSn == null) {
        break missingId;
      }

      id = R.id.tv_Pintrest;
      TypefaceView tvPintrest = ViewBindings.findChildViewById(rootView, id);
      if (tvPintrest == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TypefaceView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_SoftwareVersion;
      TypefaceView tvSoftwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSoftwareVersion == null) {
        break missingId;
      }

      id = R.id.tv_UpdateSoftware;
      TypefaceView tvUpdateSoftware = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateSoftware == null) {
        break missingId;
      }

      id = R.id.tv_Update_state;
      TypefaceView tvUpdateState = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateState == null) {
        break missingId;
      }

      id = R.id.tv_Version;
      TypefaceView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityMymiraAnalyzerBinding((LinearLayout) rootView, imBackEnd, imNoBinding,
          imNoRead, binding_included, liPintrest, liReset, liSn, liUpdateSoftware, tvBattery,
          tvBatteryNum, tvNumber, tvNumberSn, tvPintrest, tvReset, tvSoftwareVersion,
          tvUpdateSoftware, tvUpdateState, tvVersion);
    }
    // Converts the failing ID to package:type/entry form, so a missing tv_Version view gives a
    // name ending in id/tv_Version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
