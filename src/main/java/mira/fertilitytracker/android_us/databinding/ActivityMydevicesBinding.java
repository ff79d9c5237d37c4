/*
 * Binds the activity_mydevices layout and exposes its two ConstraintLayout children next to the
 * root. inflate builds the view tree and hands it to bind. bind looks up both children in order
 * and throws on the first one it cannot find.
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

import mira.fertilitytracker.android_us.R;

public final class ActivityMydevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBbtThermometer;

  @NonNull
  public final ConstraintLayout clMiraAnalyzer;

  /**
   * Private, so bind is the only way to create a binding, and it passes only views it has already
   * found.
   */
  private ActivityMydevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBbtThermometer, @NonNull ConstraintLayout clMiraAnalyzer) {
    this.rootView = rootView;
    this.clBbtThermometer = clBbtThermometer;
    this.clMiraAnalyzer = clMiraAnalyzer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMydevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMydevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mydevices, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMydevicesBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    missingId: {
      // If cl_bbt_thermometer is missing, cl_mira_analyzer is never searched and the error names
      // cl_bbt_thermometer.
      id = R.id.cl_bbt_thermometer;
      ConstraintLayout clBbtThermometer = ViewBindings.findChildViewById(rootView, id);
      if (clBbtThermometer == null) {
        break missingId;
      }

      id = R.id.cl_mira_analyzer;
      ConstraintLayout clMiraAnalyzer = ViewBindings.findChildViewById(rootView, id);
      if (clMiraAnalyzer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both lookups
      // have passed.
      return new ActivityMydevicesBinding((ConstraintLayout) rootView, clBbtThermometer,
          clMiraAnalyzer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
