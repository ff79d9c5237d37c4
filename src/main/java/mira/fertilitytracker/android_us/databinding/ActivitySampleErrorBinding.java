/*
 * Binds the activity_sample_error layout: four ImageViews, three TypefaceView texts and a
 * tv_confirm view, all below a NestedScrollView root. inflate builds the tree and delegates to
 * bind. bind resolves the eight ids one by one and either returns a fully filled object or throws,
 * naming the first id it could not find.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class ActivitySampleErrorBinding implements ViewBinding {
  /**
   * Private root, handed out typed as NestedScrollView by getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imgGuide1;

  @NonNull
  public final ImageView imgGuide2;

  @NonNull
  public final ImageView imgGuide3;

  @NonNull
  public final ImageView imgGuide4;

  @NonNull
  public final TypefaceView tittle;

  @NonNull
  public final TypefaceView tittle1;

  @NonNull
  public final TypefaceView tittle2;

  @NonNull
  public final TypefaceView tvConfirm;

  /**
   * Private so that only bind creates instances, and only after all eight lookups succeed.
   */
  private ActivitySampleErrorBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView imgGuide1, @NonNull ImageView imgGuide2, @NonNull ImageView imgGuide3,
      @NonNull ImageView imgGuide4, @NonNull TypefaceView tittle, @NonNull TypefaceView tittle1,
      @NonNull TypefaceView tittle2, @NonNull TypefaceView tvConfirm) {
    this.rootView = rootView;
    this.imgGuide1 = imgGuide1;
    this.imgGuide2 = imgGuide2;
    this.imgGuide3 = imgGuide3;
    this.imgGuide4 = imgGuide4;
    this.tittle = tittle;
    this.tittle1 = tittle1;
    this.tittle2 = tittle2;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivitySampleErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent produce the root's layout params
    // without adding the view; adding happens below only on request.
    View root = inflater.inflate(R.layout.activity_sample_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleErrorBinding bind(@NonNull View rootView) {
    // Kept outside the block so the error path can read the last id tried.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, img_guide1 is reported
      // before img_guide2, and so on down to tv_confirm.
      id = R.id.img_guide1;
      ImageView imgGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide1 == null) {
        break missingId;
      }

      id = R.id.img_guide2;
      ImageView imgGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide2 == null) {
        break missingId;
      }

      id = R.id.img_guide3;
      ImageView imgGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide3 == null) {
        break missingId;
      }

      id = R.id.img_guide4;
      ImageView imgGuide4 = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide4 == null) {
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

      id = R.id.tittle2;
      TypefaceView tittle2 = ViewBindings.findChildViewById(rootView, id);
      if (tittle2 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TypefaceView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when none of the eight lookups broke out. The cast throws ClassCastException
      // if the layout's root is not a NestedScrollView.
      return new ActivitySampleErrorBinding((NestedScrollView) rootView, imgGuide1, imgGuide2,
          imgGuide3, imgGuide4, tittle, tittle1, tittle2, tvConfirm);
    }
    // getResourceName turns the numeric id into its readable name for the message, which is
    // carried by a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
