/*
 * Binds the activity_reading_failed layout, whose root is a NestedScrollView, to three ImageViews
 * and four TypefaceViews. inflate creates the hierarchy and delegates to bind, and bind also works
 * on a root inflated elsewhere. bind resolves the ids in a fixed order and either returns a
 * binding in which every field is set, or throws for the first id it cannot find.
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

public final class ActivityReadingFailedBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imgGuide1;

  @NonNull
  public final ImageView imgGuide2;

  @NonNull
  public final ImageView imgGuide3;

  @NonNull
  public final TypefaceView tittle;

  @NonNull
  public final TypefaceView tittle1;

  @NonNull
  public final TypefaceView tittle2;

  @NonNull
  public final TypefaceView tvConfirm;

  private ActivityReadingFailedBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView imgGuide1, @NonNull ImageView imgGuide2, @NonNull ImageView imgGuide3,
      @NonNull TypefaceView tittle, @NonNull TypefaceView tittle1, @NonNull TypefaceView tittle2,
      @NonNull TypefaceView tvConfirm) {
    this.rootView = rootView;
    this.imgGuide1 = imgGuide1;
    this.imgGuide2 = imgGuide2;
    this.imgGuide3 = imgGuide3;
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

  @NonNull
  public static ActivityReadingFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadingFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment happens below, and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.activity_reading_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadingFailedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // A null result breaks out of the labelled block with id still set to this lookup's value.
      // That value is what the exception reports.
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

      // The names tittle, tittle1 and tittle2 match the layout's id entries. Renaming the fields
      // here alone would not change which views are found.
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

      // All seven lookups succeeded. The cast fails with ClassCastException if the layout's root
      // element is not a NestedScrollView.
      return new ActivityReadingFailedBinding((NestedScrollView) rootView, imgGuide1, imgGuide2,
          imgGuide3, tittle, tittle1, tittle2, tvConfirm);
    }
    // Example: if img_guide2 and tv_confirm are both missing, the img_guide2 check runs first. The
    // message therefore names img_guide2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
