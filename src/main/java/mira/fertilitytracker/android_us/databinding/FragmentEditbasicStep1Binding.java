/*
 * Gives typed access to the fragment_editbasic_step1 layout: three WheelViews (dayV, monthV,
 * yearV) and two title texts in a ConstraintLayout root. bind finds the five children in the order
 * dayV, monthV, sub_tittle, tittle, yearV and throws naming the first that is absent. Both inflate
 * overloads end in bind.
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
import com.syteto.uilib.widget.WheelView;

import mira.fertilitytracker.android_us.R;

public final class FragmentEditbasicStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WheelView dayV;

  @NonNull
  public final WheelView monthV;

  @NonNull
  public final TypefaceView subTittle;

  @NonNull
  public final TypefaceView tittle;

  @NonNull
  public final WheelView yearV;

  /**
   * Private: only bind constructs instances, after every child has been found.
   */
  private FragmentEditbasicStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull WheelView dayV, @NonNull WheelView monthV, @NonNull TypefaceView subTittle,
      @NonNull TypefaceView tittle, @NonNull WheelView yearV) {
    this.rootView = rootView;
    this.dayV = dayV;
    this.monthV = monthV;
    this.subTittle = subTittle;
    this.tittle = tittle;
    this.yearV = yearV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditbasicStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditbasicStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching, so the root handed to bind
    // is this layout's own root.
    View root = inflater.inflate(R.layout.fragment_editbasic_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditbasicStep1Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Each lookup writes id before searching, so at a break id names the child that was missing.
      id = R.id.dayV;
      WheelView dayV = ViewBindings.findChildViewById(rootView, id);
      if (dayV == null) {
        break missingId;
      }

      id = R.id.monthV;
      WheelView monthV = ViewBindings.findChildViewById(rootView, id);
      if (monthV == null) {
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

      id = R.id.yearV;
      WheelView yearV = ViewBindings.findChildViewById(rootView, id);
      if (yearV == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a non-ConstraintLayout root throws
      // ClassCastException here, and only after all five children were found.
      return new FragmentEditbasicStep1Binding((ConstraintLayout) rootView, dayV, monthV, subTittle,
          tittle, yearV);
    }
    // For a layout lacking only yearV, id is yearV here and the message ends with that resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
