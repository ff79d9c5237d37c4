/*
 * Gives typed access to a layout's yes/no radio group, its two buttons and two text views under a
 * ConstraintLayout root, so a caller gets every required child at once or an exception naming the
 * first one absent. Either inflate method builds the view tree from the layout resource, can add
 * it to a parent, and hands the root to bind. bind looks up each child by id in a fixed order, and
 * only the private constructor stores the references it found.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class FragmentEditbasicStep7MenopauseTrackingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final TypefaceView subTittle;

  @NonNull
  public final TypefaceView tittle;

  /**
   * Private, so an instance only comes from bind, after every lookup has returned a non-null view.
   */
  private FragmentEditbasicStep7MenopauseTrackingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbNo, @NonNull RadioButton rbYes,
      @NonNull TypefaceView subTittle, @NonNull TypefaceView tittle) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.subTittle = subTittle;
    this.tittle = tittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditbasicStep7MenopauseTrackingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and false, the inflated view gets no layout params from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditbasicStep7MenopauseTrackingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_editbasic_step7_menopause_tracking, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditbasicStep7MenopauseTrackingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to the id that failed, so the message names
    // the first missing view. For example, if rb_no is absent, id holds R.id.rb_no and rb_yes is
    // never checked.
    missingId: {
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.sub_tittle;
      TypefaceView subTittle = ViewBindings.findChildViewById(rootView, id);
      if (subTittle == null) {
        break missingId;
      }

      id = R.id.tittle;
      TypefaceView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentEditbasicStep7MenopauseTrackingBinding((ConstraintLayout) rootView,
          radioGroup, rbNo, rbYes, subTittle, tittle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
