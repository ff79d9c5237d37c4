/*
 * Connects the fragment_menopause_survey_age layout to typed references. inflate loads it without
 * attaching it, adds it to a parent if asked, and passes the root to bind. bind looks up four
 * required child views by id and builds the binding, throwing an exception that names the first
 * absent id. The root must be a ConstraintLayout, since bind casts it.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;
import com.syteto.uilib.widget.WheelView;

import mira.fertilitytracker.android_us.R;

/**
 * Built only through bind; getRoot returns the root as a ConstraintLayout.
 */
public final class FragmentMenopauseSurveyAgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkNone;

  @NonNull
  public final LinearLayout llWheelView;

  @NonNull
  public final TypefaceView subTittle;

  @NonNull
  public final WheelView wheelViewAge;

  /**
   * Parameter order must match the call in bind.
   */
  private FragmentMenopauseSurveyAgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkNone, @NonNull LinearLayout llWheelView,
      @NonNull TypefaceView subTittle, @NonNull WheelView wheelViewAge) {
    this.rootView = rootView;
    this.checkNone = checkNone;
    this.llWheelView = llWheelView;
    this.subTittle = subTittle;
    this.wheelViewAge = wheelViewAge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenopauseSurveyAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenopauseSurveyAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // attaching it; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_menopause_survey_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenopauseSurveyAgeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the failing id for the message below; a missing
    // check_none is reported even if later views are absent too.
    missingId: {
      id = R.id.check_none;
      CheckBox checkNone = ViewBindings.findChildViewById(rootView, id);
      if (checkNone == null) {
        break missingId;
      }

      id = R.id.ll_wheel_view;
      LinearLayout llWheelView = ViewBindings.findChildViewById(rootView, id);
      if (llWheelView == null) {
        break missingId;
      }

      id = R.id.sub_tittle;
      TypefaceView subTittle = ViewBindings.findChildViewById(rootView, id);
      if (subTittle == null) {
        break missingId;
      }

      id = R.id.wheel_view_age;
      WheelView wheelViewAge = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewAge == null) {
        break missingId;
      }

      // Reached only when all four views were found; throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new FragmentMenopauseSurveyAgeBinding((ConstraintLayout) rootView, checkNone,
          llWheelView, subTittle, wheelViewAge);
    }
    // Resolves the failing id to its resource name before throwing NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
