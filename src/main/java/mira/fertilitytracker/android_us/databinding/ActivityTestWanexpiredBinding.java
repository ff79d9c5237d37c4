/*
 * Binds the views of the activity_test_wanexpired layout to typed fields. inflate builds the view
 * tree and passes its root to bind. bind looks up the two TypefaceView children by ID and stores
 * them, together with the root, in a holder with final fields. The root must be a ConstraintLayout
 * and both IDs must be present, or bind throws before any holder exists. A caller therefore gets
 * every field non-null or no object at all.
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

public final class ActivityTestWanexpiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefaceView tittle;

  @NonNull
  public final TypefaceView tvConfirm;

  private ActivityTestWanexpiredBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityTestWanexpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestWanexpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs for its ConstraintLayout cast; the parent still supplies the root's layout
    // params. Attaching is done by hand afterwards, so passing true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_test_wanexpired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestWanexpiredBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.tittle;
      // findChildViewById returns null when no view below rootView has this ID, which is the case
      // the check below routes to the error path.
      TypefaceView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TypefaceView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityTestWanexpiredBinding((ConstraintLayout) rootView, tittle, tvConfirm);
    }
    // Only the first missing ID in lookup order reaches here: if both tittle and tv_confirm are
    // absent, the message names tittle alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
