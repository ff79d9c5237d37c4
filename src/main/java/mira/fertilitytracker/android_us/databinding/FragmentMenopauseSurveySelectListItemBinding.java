/*
 * Binds one row of the select list: a NoTouchCheckBox and a cycleTrack text inside a
 * ConstraintLayout root that is also exposed as checkL. Both inflate overloads inflate
 * R.layout.fragment_menopause_survey_select_list_item and pass its root to bind. bind looks up the
 * two children and builds the holder.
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

import com.syteto.personal_centerlibrary.view.NoTouchCheckBox;
import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class FragmentMenopauseSurveySelectListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoTouchCheckBox checkBox;

  /**
   * Refers to the root view itself, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout checkL;

  @NonNull
  public final TypefaceView cycleTrack;

  private FragmentMenopauseSurveySelectListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoTouchCheckBox checkBox, @NonNull ConstraintLayout checkL,
      @NonNull TypefaceView cycleTrack) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkL = checkL;
    this.cycleTrack = cycleTrack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenopauseSurveySelectListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenopauseSurveySelectListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed here only supplies layout parameters; the row is attached only through
    // addView when attachToParent is true, and a null parent in that case throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_menopause_survey_select_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenopauseSurveySelectListItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.checkBox;
      NoTouchCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Unlike the item bindings above, this root cast comes after the checkBox lookup, so a
      // missing checkBox is reported as a NullPointerException even when the root is not a
      // ConstraintLayout.
      ConstraintLayout checkL = (ConstraintLayout) rootView;

      id = R.id.cycle_track;
      TypefaceView cycleTrack = ViewBindings.findChildViewById(rootView, id);
      if (cycleTrack == null) {
        break missingId;
      }

      return new FragmentMenopauseSurveySelectListItemBinding((ConstraintLayout) rootView, checkBox,
          checkL, cycleTrack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
