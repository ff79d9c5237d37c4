/*
 * Binds the tabitem_custom_manual_data layout, a LinearLayout whose root is also exposed as
 * llItem, together with the tvItem text view. bind is the one place where views are resolved; the
 * inflate overloads create the tree, optionally attach it and then call bind.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class TabitemCustomManualDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, filled in bind by casting the root rather than by a child lookup.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TypefaceView tvItem;

  private TabitemCustomManualDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem, @NonNull TypefaceView tvItem) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabitemCustomManualDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabitemCustomManualDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tabitem_custom_manual_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabitemCustomManualDataBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout fails here with a ClassCastException before tv_item is
    // searched.
    LinearLayout llItem = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_item;
      TypefaceView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llItem, so both fields refer to one view.
      return new TabitemCustomManualDataBinding((LinearLayout) rootView, llItem, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
