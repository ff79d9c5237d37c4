/*
 * Binds the menopause transitions edit layout to typed final fields: a ConstraintLayout root
 * holding three ConstraintLayout sections, a Switch and two text views. inflate creates the view
 * tree, and bind looks up the six children by id. If one is missing, bind throws a
 * NullPointerException naming the first missing id. The root itself is only cast and never looked
 * up.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class ActivityMenopauseTransitionsEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMenopause;

  @NonNull
  public final ConstraintLayout clReport;

  @NonNull
  public final ConstraintLayout clUpdateSurvey;

  @NonNull
  public final TypefaceView onButtonMenopause;

  /**
   * Declared as the platform Switch, so the view with this id must be that class or a subclass.
   * Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Switch switchMenopause;

  @NonNull
  public final TypefaceView tfvMenopause;

  private ActivityMenopauseTransitionsEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMenopause, @NonNull ConstraintLayout clReport,
      @NonNull ConstraintLayout clUpdateSurvey, @NonNull TypefaceView onButtonMenopause,
      @NonNull Switch switchMenopause, @NonNull TypefaceView tfvMenopause) {
    this.rootView = rootView;
    this.clMenopause = clMenopause;
    this.clReport = clReport;
    this.clUpdateSurvey = clUpdateSurvey;
    this.onButtonMenopause = onButtonMenopause;
    this.switchMenopause = switchMenopause;
    this.tfvMenopause = tfvMenopause;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenopauseTransitionsEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params; the other overload takes a
    // parent when the root will be added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenopauseTransitionsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the inflater return the layout root, not parent, so bind receives the
    // right view. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_menopause_transitions_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenopauseTransitionsEditBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so it can be named in the exception.
    int id;
    // Each id is stored before its lookup, so a break leaves the id of the missing child. Checks
    // run in field order, so cl_menopause is reported first if several are absent.
    missingId: {
      id = R.id.cl_menopause;
      ConstraintLayout clMenopause = ViewBindings.findChildViewById(rootView, id);
      if (clMenopause == null) {
        break missingId;
      }

      id = R.id.cl_report;
      ConstraintLayout clReport = ViewBindings.findChildViewById(rootView, id);
      if (clReport == null) {
        break missingId;
      }

      id = R.id.cl_update_survey;
      ConstraintLayout clUpdateSurvey = ViewBindings.findChildViewById(rootView, id);
      if (clUpdateSurvey == null) {
        break missingId;
      }

      id = R.id.onButton_menopause;
      TypefaceView onButtonMenopause = ViewBindings.findChildViewById(rootView, id);
      if (onButtonMenopause == null) {
        break missingId;
      }

      id = R.id.switch_menopause;
      Switch switchMenopause = ViewBindings.findChildViewById(rootView, id);
      if (switchMenopause == null) {
        break missingId;
      }

      id = R.id.tfv_menopause;
      TypefaceView tfvMenopause = ViewBindings.findChildViewById(rootView, id);
      if (tfvMenopause == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityMenopauseTransitionsEditBinding((ConstraintLayout) rootView, clMenopause,
          clReport, clUpdateSurvey, onButtonMenopause, switchMenopause, tfvMenopause);
    }
    // getResourceName maps the numeric id to its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
