/*
 * Binds one row of the help and support list. inflate creates the row from its layout resource and
 * optionally adds it to a parent. bind then finds the time and title text views beneath the
 * ConstraintLayout root. Lookups run time first, then title, and the first missing one aborts with
 * an exception naming its resource.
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

/**
 * A view binding class for the layout file R.layout.adapter_helpsuport_item.
 */
@SuppressWarnings("all")
public final class AdapterHelpsuportItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefaceView time;

  @NonNull
  public final TypefaceView title;

  private AdapterHelpsuportItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefaceView time, @NonNull TypefaceView title) {
    this.rootView = rootView;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHelpsuportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHelpsuportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the row the parent's layout parameters without
    // adding it. With attachToParent true the row is added here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_helpsuport_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHelpsuportItemBinding bind(@NonNull View rootView) {
    int id;
    // If time is absent the message names time even when title is missing too, because id only
    // advances after each successful lookup.
    missingId: {
      id = R.id.time;
      TypefaceView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TypefaceView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AdapterHelpsuportItemBinding((ConstraintLayout) rootView, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
