/*
 * Binds the activity_messge_item layout: two images, a time text and two text views. Both inflate
 * overloads go through bind. bind checks the five ids in order and builds the binding only when
 * all are found, so no field of a returned binding is null.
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

public final class ActivityMessgeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TypefaceView time;

  @NonNull
  public final TypefaceView txt1;

  @NonNull
  public final TypefaceView txt2;

  /**
   * Private, so bind is the only way to create a binding, and it passes only views already checked
   * for null.
   */
  private ActivityMessgeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageRight, @NonNull ImageView img, @NonNull TypefaceView time,
      @NonNull TypefaceView txt1, @NonNull TypefaceView txt2) {
    this.rootView = rootView;
    this.imageRight = imageRight;
    this.img = img;
    this.time = time;
    this.txt1 = txt1;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it.
    // attachToParent alone decides whether addView runs.
    View root = inflater.inflate(R.layout.activity_messge_item, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessgeItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The order of these lookups sets which view gets reported. If both time and txt2 are
      // absent, the error names time because it is checked first.
      id = R.id.imageRight;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.time;
      TypefaceView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.txt1;
      TypefaceView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TypefaceView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      // rootView is cast only after all five lookups succeed. A root that is not a
      // ConstraintLayout surfaces as a ClassCastException, not as a missing id.
      return new ActivityMessgeItemBinding((ConstraintLayout) rootView, imageRight, img, time, txt1,
          txt2);
    }
    // If txt1 is absent, id was last set to R.id.txt1 before the break. getResourceName turns it
    // into a name of the form package:id/txt1 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
