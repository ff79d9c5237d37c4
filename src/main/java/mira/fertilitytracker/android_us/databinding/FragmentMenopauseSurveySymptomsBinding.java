/*
 * Binds the symptoms survey screen: a clSymptom container, a RecyclerView, a subTittle text, and
 * four texts named tvNone, tvMild, tvModerate and tvSevere. inflate builds
 * R.layout.fragment_menopause_survey_symptoms, and bind resolves the seven children by id in a
 * fixed order. The private constructor then stores them with the root. The fields are final, so a
 * binding never changes which views it refers to.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class FragmentMenopauseSurveySymptomsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSymptom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TypefaceView subTittle;

  @NonNull
  public final TypefaceView tvMild;

  @NonNull
  public final TypefaceView tvModerate;

  @NonNull
  public final TypefaceView tvNone;

  @NonNull
  public final TypefaceView tvSevere;

  private FragmentMenopauseSurveySymptomsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSymptom, @NonNull RecyclerView recyclerView,
      @NonNull TypefaceView subTittle, @NonNull TypefaceView tvMild,
      @NonNull TypefaceView tvModerate, @NonNull TypefaceView tvNone,
      @NonNull TypefaceView tvSevere) {
    this.rootView = rootView;
    this.clSymptom = clSymptom;
    this.recyclerView = recyclerView;
    this.subTittle = subTittle;
    this.tvMild = tvMild;
    this.tvModerate = tvModerate;
    this.tvNone = tvNone;
    this.tvSevere = tvSevere;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenopauseSurveySymptomsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller adds the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenopauseSurveySymptomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because with attach true the inflater would return the parent
    // and not the layout root that bind expects; attaching is done separately by addView.
    View root = inflater.inflate(R.layout.fragment_menopause_survey_symptoms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenopauseSurveySymptomsBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // The seven lookups run in a fixed order and stop at the first null; for instance, with
    // tv_moderate and tv_severe both missing, the break happens with id equal to R.id.tv_moderate,
    // and tv_severe is never searched.
    missingId: {
      id = R.id.cl_symptom;
      ConstraintLayout clSymptom = ViewBindings.findChildViewById(rootView, id);
      if (clSymptom == null) {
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

      id = R.id.tv_mild;
      TypefaceView tvMild = ViewBindings.findChildViewById(rootView, id);
      if (tvMild == null) {
        break missingId;
      }

      id = R.id.tv_moderate;
      TypefaceView tvModerate = ViewBindings.findChildViewById(rootView, id);
      if (tvModerate == null) {
        break missingId;
      }

      id = R.id.tv_none;
      TypefaceView tvNone = ViewBindings.findChildViewById(rootView, id);
      if (tvNone == null) {
        break missingId;
      }

      id = R.id.tv_severe;
      TypefaceView tvSevere = ViewBindings.findChildViewById(rootView, id);
      if (tvSevere == null) {
        break missingId;
      }

      // Runs only after all seven children are found; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new FragmentMenopauseSurveySymptomsBinding((ConstraintLayout) rootView, clSymptom,
          recyclerView, subTittle, tvMild, tvModerate, tvNone, tvSevere);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name instead of
    // becoming a null field, which keeps every public field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
