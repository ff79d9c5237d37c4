/*
 * Binds the merge_imageview_round8 layout, whose views are inflated straight into a
 * caller-supplied parent, to typed references to a CardView and an icon. Because the inflated
 * children join the parent, the parent itself serves as the binding's root, and there is no
 * inflate overload without a parent.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mira.fertilitytracker.android_us.R;

public final class MergeImageviewRound8Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView icon;

  private MergeImageviewRound8Binding(@NonNull View rootView, @NonNull CardView cardView,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeImageviewRound8Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind then searches parent
    // for the card and the icon.
    inflater.inflate(R.layout.merge_imageview_round8, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeImageviewRound8Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new MergeImageviewRound8Binding(rootView, cardView, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
