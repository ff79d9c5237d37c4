/*
 * Binds a list item whose whole layout is a single ImageView, exposed both as the root and as img.
 * bind needs no child lookups, only a null check and a cast.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mira.fertilitytracker.android_us.R;

/**
 * A view binding class for the layout file R.layout.adapter_item_pdfreport.
 */
@SuppressWarnings("all")
public final class AdapterItemPdfreportBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The same object as rootView; bind sets both from the one root.
   */
  @NonNull
  public final ImageView img;

  private AdapterItemPdfreportBinding(@NonNull ImageView rootView, @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemPdfreportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemPdfreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the ImageView root itself. attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_pdfreport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemPdfreportBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException.
    ImageView img = (ImageView) rootView;

    return new AdapterItemPdfreportBinding((ImageView) rootView, img);
  }
}
