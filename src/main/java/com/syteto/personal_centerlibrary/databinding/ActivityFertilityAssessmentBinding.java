/*
 * Binds the layout activity_fertility_assessment, whose root is a ConstraintLayout, to three child
 * ConstraintLayout fields and two ImageView fields. inflate creates the tree and passes its root
 * to bind. bind looks up the ids in the order cl_fertility_plan, cl_subscription_settings,
 * cl_take_quiz, iv_quiz_next, iv_quiz_reddot. The first absent id ends the lookup with a
 * NullPointerException; otherwise the private constructor receives all five views.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;

public final class ActivityFertilityAssessmentBinding implements ViewBinding {
  /**
   * The root is typed ConstraintLayout, and getRoot narrows its return type to match.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFertilityPlan;

  @NonNull
  public final ConstraintLayout clSubscriptionSettings;

  @NonNull
  public final ConstraintLayout clTakeQuiz;

  @NonNull
  public final ImageView ivQuizNext;

  @NonNull
  public final ImageView ivQuizReddot;

  /**
   * Private; bind is its only caller and passes only views it has found.
   */
  private ActivityFertilityAssessmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFertilityPlan,
      @NonNull ConstraintLayout clSubscriptionSettings, @NonNull ConstraintLayout clTakeQuiz,
      @NonNull ImageView ivQuizNext, @NonNull ImageView ivQuizReddot) {
    this.rootView = rootView;
    this.clFertilityPlan = clFertilityPlan;
    this.clSubscriptionSettings = clSubscriptionSettings;
    this.clTakeQuiz = clTakeQuiz;
    this.ivQuizNext = ivQuizNext;
    this.ivQuizReddot = ivQuizReddot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, not one of the three child ConstraintLayout fields.
    return rootView;
  }

  @NonNull
  public static ActivityFertilityAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attach false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFertilityAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; with a non-null parent it only takes layout params from it.
    View root = inflater.inflate(R.layout.activity_fertility_assessment, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFertilityAssessmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_fertility_plan;
      ConstraintLayout clFertilityPlan = ViewBindings.findChildViewById(rootView, id);
      if (clFertilityPlan == null) {
        break missingId;
      }

      id = R.id.cl_subscription_settings;
      ConstraintLayout clSubscriptionSettings = ViewBindings.findChildViewById(rootView, id);
      if (clSubscriptionSettings == null) {
        break missingId;
      }

      id = R.id.cl_take_quiz;
      ConstraintLayout clTakeQuiz = ViewBindings.findChildViewById(rootView, id);
      if (clTakeQuiz == null) {
        break missingId;
      }

      id = R.id.iv_quiz_next;
      ImageView ivQuizNext = ViewBindings.findChildViewById(rootView, id);
      if (ivQuizNext == null) {
        break missingId;
      }

      id = R.id.iv_quiz_reddot;
      ImageView ivQuizReddot = ViewBindings.findChildViewById(rootView, id);
      if (ivQuizReddot == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; a LinearLayout or other root throws
      // ClassCastException here.
      return new ActivityFertilityAssessmentBinding((ConstraintLayout) rootView, clFertilityPlan,
          clSubscriptionSettings, clTakeQuiz, ivQuizNext, ivQuizReddot);
    }
    // id holds the id checked last. If iv_quiz_next and iv_quiz_reddot are both absent, the break
    // at iv_quiz_next leaves id there, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
