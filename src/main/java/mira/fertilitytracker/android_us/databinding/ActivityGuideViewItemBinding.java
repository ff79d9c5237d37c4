/*
 * Gives typed access to the activity_guide_view_item layout, a ConstraintLayout root holding an
 * ImageView and one TypefaceView. It matches the guide item 1 binding without the tittle view.
 * inflate builds the tree, and bind either resolves the two children into final fields or throws
 * naming the first one absent.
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

public final class ActivityGuideViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGuide;

  @NonNull
  public final TypefaceView welcomeTxt;

  private ActivityGuideViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGuide, @NonNull TypefaceView welcomeTxt) {
    this.rootView = rootView;
    this.imgGuide = imgGuide;
    this.welcomeTxt = welcomeTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a standalone root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens below and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_guide_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideViewItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookup order fixes which ID is reported: if both children are missing, img_guide is named.
    missingId: {
      id = R.id.img_guide;
      ImageView imgGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide == null) {
        break missingId;
      }

      id = R.id.welcomeTxt;
      TypefaceView welcomeTxt = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a ConstraintLayout, even after both
      // lookups succeeded.
      return new ActivityGuideViewItemBinding((ConstraintLayout) rootView, imgGuide, welcomeTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
