/*
 * Binds one symptom row, whose ConstraintLayout root is exposed as both rootView and checkL and
 * holds a SegmentSeekBar and a tvSymptomLabel text. inflate creates the tree from
 * R.layout.fragment_menopause_survey_symptoms_item, and bind looks up the two children by id and
 * builds the holder.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.view.SegmentSeekBar;

public final class FragmentMenopauseSurveySymptomsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout checkL;

  @NonNull
  public final SegmentSeekBar segmentSeekBar;

  @NonNull
  public final TypefaceView tvSymptomLabel;

  private FragmentMenopauseSurveySymptomsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout checkL, @NonNull SegmentSeekBar segmentSeekBar,
      @NonNull TypefaceView tvSymptomLabel) {
    this.rootView = rootView;
    this.checkL = checkL;
    this.segmentSeekBar = segmentSeekBar;
    this.tvSymptomLabel = tvSymptomLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenopauseSurveySymptomsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenopauseSurveySymptomsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; when attachToParent is true the row is added through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_menopause_survey_symptoms_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenopauseSurveySymptomsItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root is itself checkL, so it is cast instead of looked up among the children; a root
      // that is not a ConstraintLayout throws ClassCastException before either lookup runs.
      ConstraintLayout checkL = (ConstraintLayout) rootView;

      // segmentSeekBar is checked before tv_symptom_label, so a row missing both is reported under
      // segmentSeekBar.
      id = R.id.segmentSeekBar;
      SegmentSeekBar segmentSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (segmentSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_symptom_label;
      TypefaceView tvSymptomLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptomLabel == null) {
        break missingId;
      }

      return new FragmentMenopauseSurveySymptomsItemBinding((ConstraintLayout) rootView, checkL,
          segmentSeekBar, tvSymptomLabel);
    }
    // getResourceName turns id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
