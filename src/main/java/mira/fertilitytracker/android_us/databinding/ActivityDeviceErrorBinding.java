/*
 * Gives typed access to the two required text views of the activity_device_error layout, a title
 * and a confirm view, under a ConstraintLayout root. bind looks them up in order and either
 * returns a binding or throws a NullPointerException with the missing id's resource name. inflate
 * creates the layout first and then delegates to bind.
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

import mira.fertilitytracker.android_us.R;

public final class ActivityDeviceErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefaceView tittle;

  @NonNull
  public final TypefaceView tvConfirm;

  private ActivityDeviceErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefaceView tittle, @NonNull TypefaceView tvConfirm) {
    this.rootView = rootView;
    this.tittle = tittle;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but not attached automatically; attachment
    // happens below only on request.
    View root = inflater.inflate(R.layout.activity_device_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceErrorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // If the title is missing, the confirm view is never looked up, so only the first absent id
      // is reported.
      id = R.id.tittle;
      TypefaceView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TypefaceView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast assumes the bound root is the layout's ConstraintLayout.
      return new ActivityDeviceErrorBinding((ConstraintLayout) rootView, tittle, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
