/*
 * Binds the layout for one medication entry, whose ConstraintLayout root holds a delete icon and
 * name and value texts. inflate builds the tree from
 * R.layout.fragment_menopause_survey_medication_item, and bind collects the views into an
 * immutable holder. getRoot and checkL return the same root object.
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

public final class FragmentMenopauseSurveyMedicationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns both from the root view.
   */
  @NonNull
  public final ConstraintLayout checkL;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TypefaceView tvMedicationName;

  @NonNull
  public final TypefaceView tvMedicationValue;

  private FragmentMenopauseSurveyMedicationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout checkL, @NonNull ImageView ivDelete,
      @NonNull TypefaceView tvMedicationName, @NonNull TypefaceView tvMedicationValue) {
    this.rootView = rootView;
    this.checkL = checkL;
    this.ivDelete = ivDelete;
    this.tvMedicationName = tvMedicationName;
    this.tvMedicationValue = tvMedicationValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenopauseSurveyMedicationItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenopauseSurveyMedicationItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menopause_survey_medication_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenopauseSurveyMedicationItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // checkL is the root itself, so it is taken by cast rather than by a child lookup; this cast
      // runs before any lookup, so a root of the wrong type fails with ClassCastException before
      // any missing child is reported.
      ConstraintLayout checkL = (ConstraintLayout) rootView;

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_medication_name;
      TypefaceView tvMedicationName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicationName == null) {
        break missingId;
      }

      id = R.id.tv_medication_value;
      TypefaceView tvMedicationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicationValue == null) {
        break missingId;
      }

      return new FragmentMenopauseSurveyMedicationItemBinding((ConstraintLayout) rootView, checkL,
          ivDelete, tvMedicationName, tvMedicationValue);
    }
    // id holds whichever of iv_delete, tv_medication_name or tv_medication_value was checked last,
    // which is the first one found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
