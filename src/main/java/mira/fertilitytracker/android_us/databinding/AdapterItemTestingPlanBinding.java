/*
 * Binds the adapter_item_testing_plan layout to typed final fields: a ConstraintLayout root, eight
 * wand images, a report image and two TypefaceView texts. inflate creates the view tree and hands
 * its root to bind. bind takes the root itself as clParent, then resolves the eleven children in a
 * fixed order and throws on the first one that is absent. A binding that bind returns therefore
 * has every field non-null, and clParent and getRoot refer to the same object.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class AdapterItemTestingPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns it by casting the root rather than
   * by looking up a child.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivConfirmWand;

  @NonNull
  public final ImageView ivConfirmWandRight;

  @NonNull
  public final ImageView ivMaxWand;

  @NonNull
  public final ImageView ivMaxWandRight;

  @NonNull
  public final ImageView ivOvumWand;

  @NonNull
  public final ImageView ivOvumWandRight;

  @NonNull
  public final ImageView ivPlusWand;

  @NonNull
  public final ImageView ivPlusWandRight;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final TypefaceView tvDate;

  @NonNull
  public final TypefaceView tvTakeATest;

  /**
   * Private, so instances come only from bind after all lookups have succeeded. It stores the
   * references as given and checks nothing itself.
   */
  private AdapterItemTestingPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ImageView ivConfirmWand,
      @NonNull ImageView ivConfirmWandRight, @NonNull ImageView ivMaxWand,
      @NonNull ImageView ivMaxWandRight, @NonNull ImageView ivOvumWand,
      @NonNull ImageView ivOvumWandRight, @NonNull ImageView ivPlusWand,
      @NonNull ImageView ivPlusWandRight, @NonNull ImageView ivReport, @NonNull TypefaceView tvDate,
      @NonNull TypefaceView tvTakeATest) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivConfirmWand = ivConfirmWand;
    this.ivConfirmWandRight = ivConfirmWandRight;
    this.ivMaxWand = ivMaxWand;
    this.ivMaxWandRight = ivMaxWandRight;
    this.ivOvumWand = ivOvumWand;
    this.ivOvumWandRight = ivOvumWandRight;
    this.ivPlusWand = ivPlusWand;
    this.ivPlusWandRight = ivPlusWandRight;
    this.ivReport = ivReport;
    this.tvDate = tvDate;
    this.tvTakeATest = tvTakeATest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemTestingPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root gets no layout params from a parent and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemTestingPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false and attaching is done by hand below, so bind receives the
    // inflated layout root rather than the parent. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.adapter_item_testing_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root of another type fails with ClassCastException
   * before the missing-view check runs. Each findChildViewById result is assigned to a typed
   * local, so a child with the right ID but a different view class also fails with
   * ClassCastException.
   */
  @NonNull
  public static AdapterItemTestingPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout clParent = (ConstraintLayout) rootView;

    int id;
    // Each step writes id before its lookup, so breaking out leaves id at the failed ID. For
    // example, a layout without tv_date stops here after iv_report succeeds, and the exception
    // reports tv_date.
    missingId: {
      id = R.id.iv_confirm_wand;
      ImageView ivConfirmWand = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmWand == null) {
        break missingId;
      }

      id = R.id.iv_confirm_wand_right;
      ImageView ivConfirmWandRight = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmWandRight == null) {
        break missingId;
      }

      id = R.id.iv_max_wand;
      ImageView ivMaxWand = ViewBindings.findChildViewById(rootView, id);
      if (ivMaxWand == null) {
        break missingId;
      }

      id = R.id.iv_max_wand_right;
      ImageView ivMaxWandRight = ViewBindings.findChildViewById(rootView, id);
      if (ivMaxWandRight == null) {
        break missingId;
      }

      id = R.id.iv_ovum_wand;
      ImageView ivOvumWand = ViewBindings.findChildViewById(rootView, id);
      if (ivOvumWand == null) {
        break missingId;
      }

      id = R.id.iv_ovum_wand_right;
      ImageView ivOvumWandRight = ViewBindings.findChildViewById(rootView, id);
      if (ivOvumWandRight == null) {
        break missingId;
      }

      id = R.id.iv_plus_wand;
      ImageView ivPlusWand = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusWand == null) {
        break missingId;
      }

      id = R.id.iv_plus_wand_right;
      ImageView ivPlusWandRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusWandRight == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TypefaceView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_take_a_test;
      TypefaceView tvTakeATest = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeATest == null) {
        break missingId;
      }

      return new AdapterItemTestingPlanBinding((ConstraintLayout) rootView, clParent,
          ivConfirmWand, ivConfirmWandRight, ivMaxWand, ivMaxWandRight, ivOvumWand,
          ivOvumWandRight, ivPlusWand, ivPlusWandRight, ivReport, tvDate, tvTakeATest);
    }
    // getResourceName returns the full package:type/entry name, so the NullPointerException
    // message ends with something like id/tv_take_a_test rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
