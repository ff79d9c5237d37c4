/*
 * Binds a tab item layout that holds one text view. inflate builds the tree from the resource, and
 * bind looks up that view beneath the ConstraintLayout root before constructing the binding. If
 * the view is absent, bind throws a NullPointerException whose message carries the resource name
 * of the missing ID.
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
 * A view binding class for the layout file R.layout.adapter_item_manual_data_tab.
 */
@SuppressWarnings("all")
public final class AdapterItemManualDataTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefaceView tvWand;

  private AdapterItemManualDataTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefaceView tvWand) {
    this.rootView = rootView;
    this.tvWand = tvWand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemManualDataTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemManualDataTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind is given the layout root. A parent passed here
    // only supplies layout parameters, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.adapter_item_manual_data_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemManualDataTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_wand;
      // The search covers only the descendants of rootView. A view of a mismatched class fails at
      // this assignment with ClassCastException.
      TypefaceView tvWand = ViewBindings.findChildViewById(rootView, id);
      if (tvWand == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after the lookup, so a wrong root type is reported here
      // rather than as a missing view.
      return new AdapterItemManualDataTabBinding((ConstraintLayout) rootView, tvWand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
