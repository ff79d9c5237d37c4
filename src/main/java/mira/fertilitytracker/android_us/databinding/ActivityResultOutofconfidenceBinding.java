/*
 * Binds the activity_result_outofconfidence layout to three TypefaceViews under a ConstraintLayout
 * root. inflate builds the hierarchy and passes it to bind, which checks the three ids in order
 * and either returns a binding with no null fields or throws for the first one missing.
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

public final class ActivityResultOutofconfidenceBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefaceView tittle;

  @NonNull
  public final TypefaceView tittle1;

  @NonNull
  public final TypefaceView tvConfirm;

  private ActivityResultOutofconfidenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefaceView tittle, @NonNull TypefaceView tittle1, @NonNull TypefaceView tvConfirm) {
    this.rootView = rootView;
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
  public static ActivityResultOutofconfidenceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultOutofconfidenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Attaching is done below when
    // requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_result_outofconfidence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultOutofconfidenceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // tittle, tittle1 and tv_confirm are the same id constants the reading-failed binding uses.
      // Each search is limited to this rootView, so only this layout's views match.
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

      // Reached only when all three lookups succeeded. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ActivityResultOutofconfidenceBinding((ConstraintLayout) rootView, tittle, tittle1,
          tvConfirm);
    }
    // Example: with tittle present but tittle1 absent, id is R.id.tittle1 at this point, so the
    // message names tittle1 and tv_confirm is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
