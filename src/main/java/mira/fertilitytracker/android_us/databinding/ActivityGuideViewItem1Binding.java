/*
 * Gives typed access to the activity_guide_view_item1 layout, a ConstraintLayout root with one
 * ImageView and two TypefaceView text views. Both inflate overloads build the view tree and pass
 * its root to bind. bind resolves the three children once and keeps them in final fields. bind
 * also accepts a tree inflated elsewhere, as long as it has a ConstraintLayout root and all three
 * IDs.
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

public final class ActivityGuideViewItem1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGuide;

  @NonNull
  public final TypefaceView tittle;

  @NonNull
  public final TypefaceView welcomeTxt;

  private ActivityGuideViewItem1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGuide, @NonNull TypefaceView tittle,
      @NonNull TypefaceView welcomeTxt) {
    this.rootView = rootView;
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
  public static ActivityGuideViewItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideViewItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching afterwards lets the inflater take layout params from parent
    // while attachToParent alone decides the attach. With attachToParent true, a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_guide_view_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideViewItem1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break jumps past the constructor call with id still holding the lookup that failed.
    missingId: {
      id = R.id.img_guide;
      ImageView imgGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide == null) {
        break missingId;
      }

      id = R.id.tittle;
      TypefaceView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      id = R.id.welcomeTxt;
      TypefaceView welcomeTxt = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTxt == null) {
        break missingId;
      }

      // The cast needs the root view itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityGuideViewItem1Binding((ConstraintLayout) rootView, imgGuide, tittle,
          welcomeTxt);
    }
    // getResourceName returns the package:type/entry form, so a missing tittle view yields a
    // message ending in id/tittle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
