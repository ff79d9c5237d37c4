/*
 * Holds typed references to the views of the health profile layout, whose root is a scrolling
 * container. Both inflate overloads inflate that layout and pass the root to bind, and callers can
 * also call bind directly on a view they already inflated. bind looks up each child by ID and
 * passes them all to the private constructor. Every field is final and set once, so an instance
 * always points into the single view tree it was bound to. A missing child aborts binding with a
 * NullPointerException that names the child's resource ID.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public final class ActivityHealthProfileNewBinding implements ViewBinding {
  /**
   * Top of the bound view tree, returned by getRoot; it is the view bind received, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each ConstraintLayout, ImageView and TypefaceView field below is the child that bind found
   * under the matching layout ID, and none is null once construction succeeds.
   */
  @NonNull
  public final ConstraintLayout clBirthControlOption;

  @NonNull
  public final ConstraintLayout clCycleAnalysis;

  @NonNull
  public final ConstraintLayout clCycleLength;

  @NonNull
  public final ConstraintLayout clCycleRegularity;

  @NonNull
  public final ConstraintLayout clGoal;

  @NonNull
  public final ConstraintLayout clHeathConditions;

  @NonNull
  public final ConstraintLayout clPeriodLength;

  @NonNull
  public final ImageView cycleCycleRegularity;

  @NonNull
  public final TypefaceView cycleLength;

  @NonNull
  public final ImageView cycleLengthNext;

  @NonNull
  public final TypefaceView cycleRegularity;

  @NonNull
  public final TypefaceView fertilityG;

  @NonNull
  public final TypefaceView periodLength;

  @NonNull
  public final ImageView periodLengthNext;

  @NonNull
  public final TypefaceView tryingToC;

  @NonNull
  public final TypefaceView tryingToC2;

  /**
   * Only bind calls this, after every lookup succeeded; the argument order must match that call
   * exactly.
   */
  private ActivityHealthProfileNewBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clBirthControlOption, @NonNull ConstraintLayout clCycleAnalysis,
      @NonNull ConstraintLayout clCycleLength, @NonNull ConstraintLayout clCycleRegularity,
      @NonNull ConstraintLayout clGoal, @NonNull ConstraintLayout clHeathConditions,
      @NonNull ConstraintLayout clPeriodLength, @NonNull ImageView cycleCycleRegularity,
      @NonNull TypefaceView cycleLength, @NonNull ImageView cycleLengthNext,
      @NonNull TypefaceView cycleRegularity, @NonNull TypefaceView fertilityG,
      @NonNull TypefaceView periodLength, @NonNull ImageView periodLengthNext,
      @NonNull TypefaceView tryingToC, @NonNull TypefaceView tryingToC2) {
    this.rootView = rootView;
    this.clBirthControlOption = clBirthControlOption;
    this.clCycleAnalysis = clCycleAnalysis;
    this.clCycleLength = clCycleLength;
    this.clCycleRegularity = clCycleRegularity;
    this.clGoal = clGoal;
    this.clHeathConditions = clHeathConditions;
    this.clPeriodLength = clPeriodLength;
    this.cycleCycleRegularity = cycleCycleRegularity;
    this.cycleLength = cycleLength;
    this.cycleLengthNext = cycleLengthNext;
    this.cycleRegularity = cycleRegularity;
    this.fertilityG = fertilityG;
    this.periodLength = periodLength;
    this.periodLengthNext = periodLengthNext;
    this.tryingToC = tryingToC;
    this.tryingToC2 = tryingToC2;
  }

  /**
   * Returns the same root object on every call, the tree that all the fields point into.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters are not built for
   * any container.
   */
  @NonNull
  public static ActivityHealthProfileNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets the root's layout parameters be built for that parent's
   * type, while the false argument keeps the inflater from attaching it. Attachment, if wanted,
   * happens through addView, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityHealthProfileNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_health_profile_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so the returned object covers the same view that now sits
    // in the parent.
    return bind(root);
  }

  /**
   * Checks the required children in a fixed order and stops at the first one it does not find, so
   * later IDs are never searched in that case. findChildViewById searches the descendants of
   * rootView, not rootView itself.
   */
  @NonNull
  public static ActivityHealthProfileNewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its name.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below; only a run
    // with every view found reaches the return.
    missingId: {
      id = R.id.cl_birth_control_option;
      ConstraintLayout clBirthControlOption = ViewBindings.findChildViewById(rootView, id);
      if (clBirthControlOption == null) {
        break missingId;
      }

      id = R.id.cl_cycle_analysis;
      ConstraintLayout clCycleAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (clCycleAnalysis == null) {
        break missingId;
      }

      id = R.id.cl_cycle_length;
      ConstraintLayout clCycleLength = ViewBindings.findChildViewById(rootView, id);
      if (clCycleLength == null) {
        break missingId;
      }

      id = R.id.cl_cycle_regularity;
      ConstraintLayout clCycleRegularity = ViewBindings.findChildViewById(rootView, id);
      if (clCycleRegularity == null) {
        break missingId;
      }

      id = R.id.cl_goal;
      ConstraintLayout clGoal = ViewBindings.findChildViewById(rootView, id);
      if (clGoal == null) {
        break missingId;
      }

      id = R.id.cl_heath_Conditions;
      ConstraintLayout clHeathConditions = ViewBindings.findChildViewById(rootView, id);
      if (clHeathConditions == null) {
        break missingId;
      }

      id = R.id.cl_period_length;
      ConstraintLayout clPeriodLength = ViewBindings.findChildViewById(rootView, id);
      if (clPeriodLength == null) {
        break missingId;
      }

      id = R.id.cycle_cycle_regularity;
      ImageView cycleCycleRegularity = ViewBindings.findChildViewById(rootView, id);
      if (cycleCycleRegularity == null) {
        break missingId;
      }

      id = R.id.cycle_length;
      TypefaceView cycleLength = ViewBindings.findChildViewById(rootView, id);
      if (cycleLength == null) {
        break missingId;
      }

      id = R.id.cycle_length_next;
      ImageView cycleLengthNext = ViewBindings.findChildViewById(rootView, id);
      if (cycleLengthNext == null) {
        break missingId;
      }

      id = R.id.cycle_regularity;
      TypefaceView cycleRegularity = ViewBindings.findChildViewById(rootView, id);
      if (cycleRegularity == null) {
        break missingId;
      }

      id = R.id.fertility_g;
      TypefaceView fertilityG = ViewBindings.findChildViewById(rootView, id);
      if (fertilityG == null) {
        break missingId;
      }

      id = R.id.period_length;
      TypefaceView periodLength = ViewBindings.findChildViewById(rootView, id);
      if (periodLength == null) {
        break missingId;
      }

      id = R.id.period_length_next;
      ImageView periodLengthNext = ViewBindings.findChildViewById(rootView, id);
      if (periodLengthNext == null) {
        break missingId;
      }

      id = R.id.trying_to_c;
      TypefaceView tryingToC = ViewBindings.findChildViewById(rootView, id);
      if (tryingToC == null) {
        break missingId;
      }

      id = R.id.trying_to_c2;
      TypefaceView tryingToC2 = ViewBindings.findChildViewById(rootView, id);
      if (tryingToC2 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and two views of the same type swapped
      // here would still compile. The cast throws ClassCastException if the root is not a
      // NestedScrollView.
      return new ActivityHealthProfileNewBinding((NestedScrollView) rootView,
          clBirthControlOption, clCycleAnalysis, clCycleLength, clCycleRegularity, clGoal,
          clHeathConditions, clPeriodLength, cycleCycleRegularity, cycleLength, cycleLengthNext,
          cycleRegularity, fertilityG, periodLength, periodLengthNext, tryingToC, tryingToC2);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing cl_goal
    // view gives a message ending in id/cl_goal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
