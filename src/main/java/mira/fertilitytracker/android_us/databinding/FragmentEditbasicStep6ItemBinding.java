/*
 * Binds one row of the fragment_editbasic_step6_item layout: a NoTouchCheckBox, a text view and
 * the row's root ConstraintLayout. bind looks up the two children by id. checkL is the root
 * itself, so checkL and getRoot() refer to one object. The binding is created only when both
 * lookups succeed.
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

public final class FragmentEditbasicStep6ItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoTouchCheckBox checkBox;

  @NonNull
  public final ConstraintLayout checkL;

  @NonNull
  public final TypefaceView cycleTrack;

  /**
   * bind passes the same root instance as both rootView and checkL.
   */
  private FragmentEditbasicStep6ItemBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentEditbasicStep6ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditbasicStep6ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving a parent here supplies the row's layout params, while attaching is left to addView
    // below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_editbasic_step6_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditbasicStep6ItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Assigning the result to a NoTouchCheckBox requires the layout to declare that class at
    // checkBox; any other view type throws ClassCastException instead of being reported as
    // missing.
    missingId: {
      id = R.id.checkBox;
      NoTouchCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // checkL needs no lookup and leaves id unchanged. A non-ConstraintLayout root fails with
      // ClassCastException here, before cycle_track is tried.
      ConstraintLayout checkL = (ConstraintLayout) rootView;

      id = R.id.cycle_track;
      TypefaceView cycleTrack = ViewBindings.findChildViewById(rootView, id);
      if (cycleTrack == null) {
        break missingId;
      }

      // Reached only after both child lookups have returned non-null.
      return new FragmentEditbasicStep6ItemBinding((ConstraintLayout) rootView, checkBox, checkL,
          cycleTrack);
    }
    // Only checkBox or cycle_track can be named here, since checkL is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
