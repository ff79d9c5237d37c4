/*
 * Binds the tittle_bar layout: a ConstraintLayout root with an ImageView back and a TypefaceView
 * tittle. inflate creates the root without a parent attachment, adds it when asked, and passes it
 * to bind. bind looks up back first and then tittle, and throws with the resource name of the
 * first one missing.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public final class TittleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.back; bind requires it, so a layout without this ID cannot be bound.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final TypefaceView tittle;

  private TittleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TypefaceView tittle) {
    this.rootView = rootView;
    this.back = back;
    this.tittle = tittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TittleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TittleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters, so the root stays detached until the addView below
    // runs.
    View root = inflater.inflate(R.layout.tittle_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TittleBarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // If both views were absent, the exception would name back, because it is checked first.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tittle;
      TypefaceView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      // The root is cast only once both children exist, so a wrong root type throws
      // ClassCastException after the lookups succeed.
      return new TittleBarBinding((ConstraintLayout) rootView, back, tittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
