/*
 * Binds the activity_update_analyzersoftware layout to its two TypefaceViews, tittle and
 * tv_confirm, under a ConstraintLayout root. It has the same fields, IDs and lookup order as
 * ActivityTestWanexpiredBinding but inflates a different layout. bind accepts any ConstraintLayout
 * root with both IDs below it, while inflate always uses this class's own layout.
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

public final class ActivityUpdateAnalyzersoftwareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefaceView tittle;

  @NonNull
  public final TypefaceView tvConfirm;

  private ActivityUpdateAnalyzersoftwareBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityUpdateAnalyzersoftwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateAnalyzersoftwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout's own root; attachToParent true requires a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_update_analyzersoftware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateAnalyzersoftwareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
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

      return new ActivityUpdateAnalyzersoftwareBinding((ConstraintLayout) rootView, tittle,
          tvConfirm);
    }
    // Reached with id set to the first ID not found: tittle if that lookup failed, otherwise
    // tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
