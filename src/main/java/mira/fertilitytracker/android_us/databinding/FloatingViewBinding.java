/*
 * Gives typed access to the views of the floating_view layout, a ConstraintLayout root holding a
 * progress bar and a text label. Both inflate overloads end in bind, which can also take a root
 * inflated elsewhere. bind looks up each required child and either builds the binding or throws
 * naming the first absent id.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class FloatingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFloatingView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TypefaceView tvLabel;

  private FloatingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFloatingView, @NonNull ProgressBar progressBar,
      @NonNull TypefaceView tvLabel) {
    this.rootView = rootView;
    this.clFloatingView = clFloatingView;
    this.progressBar = progressBar;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params from it, while any attaching is
    // done below by hand, so bind always gets this layout's own root.
    View root = inflater.inflate(R.layout.floating_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // clFloatingView is the root itself, so no lookup is needed; a root of another type fails
      // here with a ClassCastException rather than the missing-view error.
      ConstraintLayout clFloatingView = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TypefaceView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new FloatingViewBinding((ConstraintLayout) rootView, clFloatingView, progressBar,
          tvLabel);
    }
    // id still holds the id last tried, so the message names the first absent child: with the
    // progress bar found but no tv_label, it names tv_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
