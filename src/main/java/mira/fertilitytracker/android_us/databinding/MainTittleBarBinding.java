/*
 * Holds typed references to the back image and the skip and tittle text views of the
 * main_tittle_bar layout, whose root must be a ConstraintLayout. The inflate overloads only create
 * the view tree and then hand it to bind, which does all the lookups and is also the entry point
 * for a bar already in a hierarchy.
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

public final class MainTittleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TypefaceView skip;

  @NonNull
  public final TypefaceView tittle;

  private MainTittleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TypefaceView skip, @NonNull TypefaceView tittle) {
    this.rootView = rootView;
    this.back = back;
    this.skip = skip;
    this.tittle = tittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTittleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTittleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_tittle_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTittleBarBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in the order back, skip, tittle, and id always holds the one being
    // searched, so the exception names the first absent view.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.skip;
      TypefaceView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.tittle;
      TypefaceView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a wrong root type
      // surfaces as a ClassCastException, not as the missing-view error.
      return new MainTittleBarBinding((ConstraintLayout) rootView, back, skip, tittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
