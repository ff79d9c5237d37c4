/*
 * Binds the activity_tta_guide_view_item1 layout, whose ConstraintLayout root holds three
 * TypefaceViews (content, tittle, welcomeTxt) and the ImageView imgGuide. inflate produces the
 * tree and delegates to bind. bind checks the four IDs in that order and builds the holder only
 * when all are present. Each call makes a new holder tied to the tree it was given, so inflating
 * the layout several times yields bindings that each point at their own views.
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

public final class ActivityTtaGuideViewItem1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefaceView content;

  @NonNull
  public final ImageView imgGuide;

  @NonNull
  public final TypefaceView tittle;

  @NonNull
  public final TypefaceView welcomeTxt;

  private ActivityTtaGuideViewItem1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TypefaceView content, @NonNull ImageView imgGuide, @NonNull TypefaceView tittle,
      @NonNull TypefaceView welcomeTxt) {
    this.rootView = rootView;
    this.content = content;
    this.imgGuide = imgGuide;
    this.tittle = tittle;
    this.welcomeTxt = welcomeTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtaGuideViewItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtaGuideViewItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's root for bind; attaching is manual, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_tta_guide_view_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtaGuideViewItem1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.content;
      TypefaceView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_guide;
      ImageView imgGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide == null) {
        break missingId;
      }

      id = R.id.tittle;
      // R.id.tittle is also bound in ActivityTestWanexpiredBinding and
      // ActivityUpdateAnalyzersoftwareBinding; lookups search only below rootView, so the same ID
      // in other layouts does not affect this one.
      TypefaceView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      id = R.id.welcomeTxt;
      TypefaceView welcomeTxt = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTxt == null) {
        break missingId;
      }

      // Requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all four children were found.
      return new ActivityTtaGuideViewItem1Binding((ConstraintLayout) rootView, content, imgGuide,
          tittle, welcomeTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
