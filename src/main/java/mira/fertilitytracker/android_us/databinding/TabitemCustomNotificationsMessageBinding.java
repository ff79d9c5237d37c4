/*
 * Binds the tabitem_custom_notifications_message layout, rooted at a LinearLayout that is also
 * exposed as llItem, plus its tvItem text view. Every entry point ends in bind, which resolves
 * tv_item and throws a NullPointerException with the resource name if it is absent.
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

public final class TabitemCustomNotificationsMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points to the root itself: bind casts rootView into this field instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TypefaceView tvItem;

  private TabitemCustomNotificationsMessageBinding(@NonNull LinearLayout rootView,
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
  public static TabitemCustomNotificationsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabitemCustomNotificationsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from parent; addView below
    // then attaches it only when asked.
    View root = inflater.inflate(R.layout.tabitem_custom_notifications_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabitemCustomNotificationsMessageBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with a ClassCastException
    // rather than the missing-view error.
    LinearLayout llItem = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_item;
      TypefaceView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new TabitemCustomNotificationsMessageBinding((LinearLayout) rootView, llItem, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
