/*
 * Holds typed references to the views of the activity_edit_goal layout: six ConstraintLayout rows,
 * three ConstraintLayout Groups, five Switches, seventeen TypefaceViews, an ImageView, a
 * RecyclerView, a status bar and the included title bar. Callers obtain an instance only through
 * inflate or bind; inflate creates the tree from R.layout.activity_edit_goal and hands it to bind.
 * bind resolves thirty-five ids one after another and builds the instance in a single constructor
 * call. A caller therefore either receives every field non-null or gets a NullPointerException
 * naming the first id that was absent.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.commonlib.statusview.MyStatusBarView;
import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public final class ActivityEditGoalBinding implements ViewBinding {
  /**
   * The layout root given to bind; bind casts it to LinearLayout, so binding a view of another
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Six ConstraintLayout containers follow, one per cl_ id; bind checks them first and in this
   * order.
   */
  @NonNull
  public final ConstraintLayout clConfirm;

  @NonNull
  public final ConstraintLayout clMax;

  @NonNull
  public final ConstraintLayout clMenopause;

  @NonNull
  public final ConstraintLayout clOvum;

  @NonNull
  public final ConstraintLayout clPlus;

  @NonNull
  public final ConstraintLayout clPlusConfirm;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so toggling one of
   * these fields shows or hides several views at once.
   */
  @NonNull
  public final Group groupModes;

  @NonNull
  public final Group groupPlusConfirm;

  @NonNull
  public final Group groupTestingSchedule;

  /**
   * Not a view but the nested binding made from the R.id.included view.
   */
  @NonNull
  public final TittleBarBinding included;

  @NonNull
  public final ImageView ivMenopause;

  @NonNull
  public final TypefaceView onButtonConfirm;

  @NonNull
  public final TypefaceView onButtonConfirmGroup;

  @NonNull
  public final TypefaceView onButtonMax;

  @NonNull
  public final TypefaceView onButtonMenopause;

  @NonNull
  public final TypefaceView onButtonOvum;

  @NonNull
  public final TypefaceView onButtonPlus;

  @NonNull
  public final TypefaceView onButtonPlusGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyStatusBarView statusBar;

  /**
   * The five Switch fields are CompoundButtons; their checked state lives on the widgets, and this
   * binding keeps none of it.
   */
  @NonNull
  public final Switch switchConfirm;

  @NonNull
  public final Switch switchMax;

  @NonNull
  public final Switch switchOvum;

  @NonNull
  public final Switch switchPlus;

  @NonNull
  public final Switch switchPlusConfirm;

  @NonNull
  public final TypefaceView testSchedule;

  @NonNull
  public final TypefaceView tfvConfirm;

  @NonNull
  public final TypefaceView tfvConfirmGroup;

  @NonNull
  public final TypefaceView tfvMax;

  @NonNull
  public final TypefaceView tfvMenopause;

  @NonNull
  public final TypefaceView tfvOvum;

  @NonNull
  public final TypefaceView tfvPlus;

  @NonNull
  public final TypefaceView tfvPlusGroup;

  @NonNull
  public final TypefaceView tvConfirm;

  @NonNull
  public final TypefaceView tvModes;

  /**
   * Private, so instances come only from bind, which has already checked every argument; each
   * field is assigned once and never changed.
   */
  private ActivityEditGoalBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clConfirm, @NonNull ConstraintLayout clMax,
      @NonNull ConstraintLayout clMenopause, @NonNull ConstraintLayout clOvum,
      @NonNull ConstraintLayout clPlus, @NonNull ConstraintLayout clPlusConfirm,
      @NonNull Group groupModes, @NonNull Group groupPlusConfirm,
      @NonNull Group groupTestingSchedule, @NonNull TittleBarBinding included,
      @NonNull ImageView ivMenopause, @NonNull TypefaceView onButtonConfirm,
      @NonNull TypefaceView onButtonConfirmGroup, @NonNull TypefaceView onButtonMax,
      @NonNull TypefaceView onButtonMenopause, @NonNull TypefaceView onButtonOvum,
      @NonNull TypefaceView onButtonPlus, @NonNull TypefaceView onButtonPlusGroup,
      @NonNull RecyclerView recyclerView, @NonNull MyStatusBarView statusBar,
      @NonNull Switch switchConfirm, @NonNull Switch switchMax, @NonNull Switch switchOvum,
      @NonNull Switch switchPlus, @NonNull Switch switchPlusConfirm,
      @NonNull TypefaceView testSchedule, @NonNull TypefaceView tfvConfirm,
      @NonNull TypefaceView tfvConfirmGroup, @NonNull TypefaceView tfvMax,
      @NonNull TypefaceView tfvMenopause, @NonNull TypefaceView tfvOvum,
      @NonNull TypefaceView tfvPlus, @NonNull TypefaceView tfvPlusGroup,
      @NonNull TypefaceView tvConfirm, @NonNull TypefaceView tvModes) {
    this.rootView = rootView;
    this.clConfirm = clConfirm;
    this.clMax = clMax;
    this.clMenopause = clMenopause;
    this.clOvum = clOvum;
    this.clPlus = clPlus;
    this.clPlusConfirm = clPlusConfirm;
    this.groupModes = groupModes;
    this.groupPlusConfirm = groupPlusConfirm;
    this.groupTestingSchedule = groupTestingSchedule;
    this.included = included;
    this.ivMenopause = ivMenopause;
    this.onButtonConfirm = onButtonConfirm;
    this.onButtonConfirmGroup = onButtonConfirmGroup;
    this.onButtonMax = onButtonMax;
    this.onButtonMenopause = onButtonMenopause;
    this.onButtonOvum = onButtonOvum;
    this.onButtonPlus = onButtonPlus;
    this.onButtonPlusGroup = onButtonPlusGroup;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.switchConfirm = switchConfirm;
    this.switchMax = switchMax;
    this.switchOvum = switchOvum;
    this.switchPlus = switchPlus;
    this.switchPlusConfirm = switchPlusConfirm;
    this.testSchedule = testSchedule;
    this.tfvConfirm = tfvConfirm;
    this.tfvConfirmGroup = tfvConfirmGroup;
    this.tfvMax = tfvMax;
    this.tfvMenopause = tfvMenopause;
    this.tfvOvum = tfvOvum;
    this.tfvPlus = tfvPlus;
    this.tfvPlusGroup = tfvPlusGroup;
    this.tvConfirm = tvConfirm;
    this.tvModes = tvModes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout root itself rather than the
    // parent, which bind needs; the explicit addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_edit_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws with the new view already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, not only on trees produced by inflate.
   */
  @NonNull
  public static ActivityEditGoalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The six cl_ lookups come first, and the search stops at the first absent id, so a layout
      // missing both cl_ovum and tv_modes reports cl_ovum.
      id = R.id.cl_confirm;
      ConstraintLayout clConfirm = ViewBindings.findChildViewById(rootView, id);
      if (clConfirm == null) {
        break missingId;
      }

      id = R.id.cl_max;
      ConstraintLayout clMax = ViewBindings.findChildViewById(rootView, id);
      if (clMax == null) {
        break missingId;
      }

      id = R.id.cl_menopause;
      ConstraintLayout clMenopause = ViewBindings.findChildViewById(rootView, id);
      if (clMenopause == null) {
        break missingId;
      }

      id = R.id.cl_ovum;
      ConstraintLayout clOvum = ViewBindings.findChildViewById(rootView, id);
      if (clOvum == null) {
        break missingId;
      }

      id = R.id.cl_plus;
      ConstraintLayout clPlus = ViewBindings.findChildViewById(rootView, id);
      if (clPlus == null) {
        break missingId;
      }

      id = R.id.cl_plus_confirm;
      ConstraintLayout clPlusConfirm = ViewBindings.findChildViewById(rootView, id);
      if (clPlusConfirm == null) {
        break missingId;
      }

      // The Groups are fetched by their own ids like any other child and must be present in the
      // layout, just like the visible views.
      id = R.id.group_modes;
      Group groupModes = ViewBindings.findChildViewById(rootView, id);
      if (groupModes == null) {
        break missingId;
      }

      id = R.id.group_plus_confirm;
      Group groupPlusConfirm = ViewBindings.findChildViewById(rootView, id);
      if (groupPlusConfirm == null) {
        break missingId;
      }

      id = R.id.group_testing_schedule;
      Group groupTestingSchedule = ViewBindings.findChildViewById(rootView, id);
      if (groupTestingSchedule == null) {
        break missingId;
      }

      // The included view is found as a plain View and wrapped before iv_menopause is checked, so
      // TittleBarBinding.bind runs even if a later id turns out to be missing.
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      TittleBarBinding binding_included = TittleBarBinding.bind(included);

      id = R.id.iv_menopause;
      ImageView ivMenopause = ViewBindings.findChildViewById(rootView, id);
      if (ivMenopause == null) {
        break missingId;
      }

      // Seven onButton_ TypefaceViews follow, in field-name order, each with its own null check.
      id = R.id.onButton_confirm;
      TypefaceView onButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (onButtonConfirm == null) {
        break missingId;
      }

      id = R.id.onButton_confirm_group;
      TypefaceView onButtonConfirmGroup = ViewBindings.findChildViewById(rootView, id);
      if (onButtonConfirmGroup == null) {
        break missingId;
      }

      id = R.id.onButton_max;
      TypefaceView onButtonMax = ViewBindings.findChildViewById(rootView, id);
      if (onButtonMax == null) {
        break missingId;
      }

      id = R.id.onButton_menopause;
      TypefaceView onButtonMenopause = ViewBindings.findChildViewById(rootView, id);
      if (onButtonMenopause == null) {
        break missingId;
      }

      id = R.id.onButton_ovum;
      TypefaceView onButtonOvum = ViewBindings.findChildViewById(rootView, id);
      if (onButtonOvum == null) {
        break missingId;
      }

      id = R.id.onButton_plus;
      TypefaceView onButtonPlus = ViewBindings.findChildViewById(rootView, id);
      if (onButtonPlus == null) {
        break missingId;
      }

      id = R.id.onButton_plus_group;
      TypefaceView onButtonPlusGroup = ViewBindings.findChildViewById(rootView, id);
      if (onButtonPlusGroup == null) {
        break missingId;
      }

      // Only located here; bind sets no adapter or layout manager on it.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_Bar;
      MyStatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The five Switch lookups; each result is assigned to a Switch variable, so an id that
      // belongs to a different widget class fails with ClassCastException at this assignment.
      id = R.id.switch_confirm;
      Switch switchConfirm = ViewBindings.findChildViewById(rootView, id);
      if (switchConfirm == null) {
        break missingId;
      }

      id = R.id.switch_max;
      Switch switchMax = ViewBindings.findChildViewById(rootView, id);
      if (switchMax == null) {
        break missingId;
      }

      id = R.id.switch_ovum;
      Switch switchOvum = ViewBindings.findChildViewById(rootView, id);
      if (switchOvum == null) {
        break missingId;
      }

      id = R.id.switch_plus;
      Switch switchPlus = ViewBindings.findChildViewById(rootView, id);
      if (switchPlus == null) {
        break missingId;
      }

      id = R.id.switch_plus_confirm;
      Switch switchPlusConfirm = ViewBindings.findChildViewById(rootView, id);
      if (switchPlusConfirm == null) {
        break missingId;
      }

      // testSchedule sits between the switch_ and tfv_ lookups, so if every earlier id is present
      // its absence is what gets reported.
      id = R.id.testSchedule;
      TypefaceView testSchedule = ViewBindings.findChildViewById(rootView, id);
      if (testSchedule == null) {
        break missingId;
      }

      // Seven tfv_ TypefaceViews are fetched next, again in field-name order.
      id = R.id.tfv_confirm;
      TypefaceView tfvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tfvConfirm == null) {
        break missingId;
      }

      id = R.id.tfv_confirm_group;
      TypefaceView tfvConfirmGroup = ViewBindings.findChildViewById(rootView, id);
      if (tfvConfirmGroup == null) {
        break missingId;
      }

      id = R.id.tfv_max;
      TypefaceView tfvMax = ViewBindings.findChildViewById(rootView, id);
      if (tfvMax == null) {
        break missingId;
      }

      id = R.id.tfv_menopause;
      TypefaceView tfvMenopause = ViewBindings.findChildViewById(rootView, id);
      if (tfvMenopause == null) {
        break missingId;
      }

      id = R.id.tfv_ovum;
      TypefaceView tfvOvum = ViewBindings.findChildViewById(rootView, id);
      if (tfvOvum == null) {
        break missingId;
      }

      id = R.id.tfv_plus;
      TypefaceView tfvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tfvPlus == null) {
        break missingId;
      }

      id = R.id.tfv_plus_group;
      TypefaceView tfvPlusGroup = ViewBindings.findChildViewById(rootView, id);
      if (tfvPlusGroup == null) {
        break missingId;
      }

      // tv_confirm and tv_modes are the last two ids; a failure here means every earlier lookup
      // already succeeded.
      id = R.id.tv_confirm;
      TypefaceView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_modes;
      TypefaceView tvModes = ViewBindings.findChildViewById(rootView, id);
      if (tvModes == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, so swapping two TypefaceViews or Switches
      // here would still compile but put the wrong widget in a field.
      return new ActivityEditGoalBinding((LinearLayout) rootView, clConfirm, clMax, clMenopause,
          clOvum, clPlus, clPlusConfirm, groupModes, groupPlusConfirm, groupTestingSchedule,
          binding_included, ivMenopause, onButtonConfirm, onButtonConfirmGroup, onButtonMax,
          onButtonMenopause, onButtonOvum, onButtonPlus, onButtonPlusGroup, recyclerView, statusBar,
          switchConfirm, switchMax, switchOvum, switchPlus, switchPlusConfirm, testSchedule,
          tfvConfirm, tfvConfirmGroup, tfvMax, tfvMenopause, tfvOvum, tfvPlus, tfvPlusGroup,
          tvConfirm, tvModes);
    }
    // id still holds the last value assigned before the break, which is the id whose lookup
    // returned null; getResourceName turns it into the package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
