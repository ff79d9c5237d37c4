/*
 * Holds typed references to the views of the medication survey layout, so callers can reach them
 * without their own id lookups. Both inflate overloads inflate
 * R.layout.fragment_menopause_survey_medication and hand the root to bind. bind finds the nine
 * child views by id, in a fixed order, and passes them with the root to the private constructor.
 * The fields are final and set once, so a binding keeps referring to the view tree it was built
 * from.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class FragmentMenopauseSurveyMedicationBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind casts it to ConstraintLayout, so
   * a root of any other type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSymptom;

  @NonNull
  public final EditText etMedication;

  @NonNull
  public final EditText etMedicationValue;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbUnitMg;

  @NonNull
  public final RadioButton rbUnitMl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TypefaceView subTittle;

  private FragmentMenopauseSurveyMedicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSymptom, @NonNull EditText etMedication,
      @NonNull EditText etMedicationValue, @NonNull ImageView ivAdd,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbUnitMg,
      @NonNull RadioButton rbUnitMl, @NonNull RecyclerView recyclerView,
      @NonNull TypefaceView subTittle) {
    this.rootView = rootView;
    this.clSymptom = clSymptom;
    this.etMedication = etMedication;
    this.etMedicationValue = etMedicationValue;
    this.ivAdd = ivAdd;
    this.radioGroup = radioGroup;
    this.rbUnitMg = rbUnitMg;
    this.rbUnitMl = rbUnitMl;
    this.recyclerView = recyclerView;
    this.subTittle = subTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenopauseSurveyMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent layout parameters and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenopauseSurveyMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attach true it would return the parent
    // instead of the layout root that bind needs; attaching is done separately by addView.
    View root = inflater.inflate(R.layout.fragment_menopause_survey_medication, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable, but attachToParent true with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenopauseSurveyMedicationBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup stores its id first and breaks out on null, so only the first missing view in
    // this order is reported; for example, if rb_unit_mg and recyclerView are both absent, id
    // still holds R.id.rb_unit_mg at the break and recyclerView is never searched.
    missingId: {
      id = R.id.cl_symptom;
      ConstraintLayout clSymptom = ViewBindings.findChildViewById(rootView, id);
      if (clSymptom == null) {
        break missingId;
      }

      id = R.id.et_medication;
      EditText etMedication = ViewBindings.findChildViewById(rootView, id);
      if (etMedication == null) {
        break missingId;
      }

      id = R.id.et_medication_value;
      EditText etMedicationValue = ViewBindings.findChildViewById(rootView, id);
      if (etMedicationValue == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_unit_mg;
      RadioButton rbUnitMg = ViewBindings.findChildViewById(rootView, id);
      if (rbUnitMg == null) {
        break missingId;
      }

      id = R.id.rb_unit_ml;
      RadioButton rbUnitMl = ViewBindings.findChildViewById(rootView, id);
      if (rbUnitMl == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sub_tittle;
      TypefaceView subTittle = ViewBindings.findChildViewById(rootView, id);
      if (subTittle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentMenopauseSurveyMedicationBinding((ConstraintLayout) rootView, clSymptom,
          etMedication, etMedicationValue, ivAdd, radioGroup, rbUnitMg, rbUnitMl, recyclerView,
          subTittle);
    }
    // getResourceName returns the full package:type/entry form, so the message ends with a name
    // such as <package>:id/et_medication rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
