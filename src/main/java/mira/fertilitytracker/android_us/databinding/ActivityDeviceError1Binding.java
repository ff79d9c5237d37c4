/*
 * Binds the activity_device_error1 layout: an image, two TypefaceView titles and a confirm
 * TypefaceView under a ConstraintLayout root. inflate creates the view tree and passes it to bind.
 * bind requires all four children, checking img, tittle, tittle1 and tv_confirm in that order. It
 * throws a NullPointerException naming the first id that is absent.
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

public final class ActivityDeviceError1Binding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TypefaceView tittle;

  @NonNull
  public final TypefaceView tittle1;

  @NonNull
  public final TypefaceView tvConfirm;

  private ActivityDeviceError1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull TypefaceView tittle, @NonNull TypefaceView tittle1,
      @NonNull TypefaceView tvConfirm) {
    this.rootView = rootView;
    this.img = img;
    this.tittle = tittle;
    this.tittle1 = tittle1;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceError1Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceError1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_error1, parent, false);
    // A true attachToParent with a null parent fails here, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceError1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants; a null result means the layout has no
      // view with this id.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tittle;
      TypefaceView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      id = R.id.tittle1;
      TypefaceView tittle1 = ViewBindings.findChildViewById(rootView, id);
      if (tittle1 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TypefaceView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityDeviceError1Binding((ConstraintLayout) rootView, img, tittle, tittle1,
          tvConfirm);
    }
    // Reached only by a break, so id names the lookup that failed; if tittle1 is absent, img and
    // tittle were found and the message names tittle1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
