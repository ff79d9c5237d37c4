/*
 * Binds one row of the fragment_editbasic_step6_item_menopause layout. It has the same three
 * fields as the step6 item binding: a NoTouchCheckBox, a text view, and the root ConstraintLayout
 * reused as checkL. inflate builds the row and bind resolves the two child ids. The constructor
 * runs only when both are found, and checkL and getRoot() return the same object.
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

public final class FragmentEditbasicStep6ItemMenopauseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoTouchCheckBox checkBox;

  @NonNull
  public final ConstraintLayout checkL;

  @NonNull
  public final TypefaceView cycleTrack;

  /**
   * rootView and checkL hold the same instance, as passed by bind.
   */
  private FragmentEditbasicStep6ItemMenopauseBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentEditbasicStep6ItemMenopauseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the row gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditbasicStep6ItemMenopauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the layout params. addView below attaches
    // only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_editbasic_step6_item_menopause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditbasicStep6ItemMenopauseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The view found at checkBox must really be a NoTouchCheckBox; a different class throws
    // ClassCastException at this assignment.
    missingId: {
      id = R.id.checkBox;
      NoTouchCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The root doubles as checkL without a lookup, so id still holds R.id.checkBox here. A wrong
      // root type fails at this cast.
      ConstraintLayout checkL = (ConstraintLayout) rootView;

      id = R.id.cycle_track;
      TypefaceView cycleTrack = ViewBindings.findChildViewById(rootView, id);
      if (cycleTrack == null) {
        break missingId;
      }

      // Both child lookups have succeeded by this point, so no field is null.
      return new FragmentEditbasicStep6ItemMenopauseBinding((ConstraintLayout) rootView, checkBox,
          checkL, cycleTrack);
    }
    // The message names whichever of checkBox or cycle_track was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
