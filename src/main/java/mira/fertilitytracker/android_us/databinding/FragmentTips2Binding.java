/*
 * Wraps the inflated tips layout, whose root is a ConstraintLayout, exposing that root and four of
 * its children as typed final fields. inflate inflates the layout and hands the root to bind. bind
 * checks each child ID in order and either builds the instance or throws a NullPointerException
 * that names the first missing ID.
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

public final class FragmentTips2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clTips is the same object as rootView, so both it and getRoot return the layout root.
   */
  @NonNull
  public final ConstraintLayout clTips;

  @NonNull
  public final TypefaceView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TypefaceView label;

  @NonNull
  public final TypefaceView tittle;

  private FragmentTips2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTips, @NonNull TypefaceView content, @NonNull ImageView icon,
      @NonNull TypefaceView label, @NonNull TypefaceView tittle) {
    this.rootView = rootView;
    this.clTips = clTips;
    this.content = content;
    this.icon = icon;
    this.label = label;
    this.tittle = tittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTips2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static FragmentTips2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_tips2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTips2Binding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // clTips is taken by casting the root instead of by a lookup. This cast runs before any ID
      // check, so a root of another type fails with a ClassCastException before any missing-view
      // report.
      ConstraintLayout clTips = (ConstraintLayout) rootView;

      // From here each failed lookup breaks out with id set. For example, if both icon and tittle
      // are absent, icon is reported because it is checked first.
      id = R.id.content;
      TypefaceView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TypefaceView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tittle;
      TypefaceView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView for getRoot and once as clTips.
      return new FragmentTips2Binding((ConstraintLayout) rootView, clTips, content, icon, label,
          tittle);
    }
    // The numeric ID is converted to its resource name so the exception names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
