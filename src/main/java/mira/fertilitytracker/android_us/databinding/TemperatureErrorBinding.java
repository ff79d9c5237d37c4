/*
 * Binds the temperature_error layout, a ConstraintLayout holding an image and the temContent text
 * view, to typed fields. Callers get an instance from either inflate overload or by passing an
 * existing root to bind; the inflate paths only build and optionally attach the tree, and bind
 * does the lookups.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class TemperatureErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TypefaceView temContent;

  private TemperatureErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull TypefaceView temContent) {
    this.rootView = rootView;
    this.img = img;
    this.temContent = temContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemperatureErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemperatureErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.temperature_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemperatureErrorBinding bind(@NonNull View rootView) {
    int id;
    // img is searched before tem_content, and a break leaves id on the one that failed; with img
    // present and tem_content absent, the message names R.id.tem_content.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tem_content;
      TypefaceView temContent = ViewBindings.findChildViewById(rootView, id);
      if (temContent == null) {
        break missingId;
      }

      return new TemperatureErrorBinding((ConstraintLayout) rootView, img, temContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
