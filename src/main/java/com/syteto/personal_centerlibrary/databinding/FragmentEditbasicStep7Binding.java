/*
 * Binds the fragment_editbasic_step7 layout to an indicator, a RecyclerView and three
 * TypefaceViews (save, subTittle and tittle), plus the ConstraintLayout root. inflate turns the
 * layout resource into a view tree and hands it to bind. bind looks up each child by ID and builds
 * the binding only when all five are present. A failed lookup makes bind throw a
 * NullPointerException naming that child's resource.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.CircleIndicatorView;
import com.syteto.uilib.view.TypefaceView;

public final class FragmentEditbasicStep7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleIndicatorView indicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TypefaceView save;

  @NonNull
  public final TypefaceView subTittle;

  @NonNull
  public final TypefaceView tittle;

  private FragmentEditbasicStep7Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleIndicatorView indicator, @NonNull RecyclerView recyclerView,
      @NonNull TypefaceView save, @NonNull TypefaceView subTittle, @NonNull TypefaceView tittle) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.recyclerView = recyclerView;
    this.save = save;
    this.subTittle = subTittle;
    this.tittle = tittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditbasicStep7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditbasicStep7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so a supplied parent contributes only layout parameters, and
    // attaching happens below. attachToParent true with a null parent cannot work, because addView
    // is called on parent.
    View root = inflater.inflate(R.layout.fragment_editbasic_step7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditbasicStep7Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The five lookups are ordered indicator, recyclerView, save, sub_tittle, tittle. When several
    // are absent, the earliest in this order is the one named; for example, save if save and
    // tittle are both missing.
    missingId: {
      id = R.id.indicator;
      CircleIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save;
      TypefaceView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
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

      // Only reached after every check passed. A layout whose root is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentEditbasicStep7Binding((ConstraintLayout) rootView, indicator, recyclerView,
          save, subTittle, tittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
