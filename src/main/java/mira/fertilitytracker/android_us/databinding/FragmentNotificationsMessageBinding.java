/*
 * Binds the fragment_notifications_message layout, whose root is a SwipeRefreshLayout exposed both
 * by getRoot and as refresh. Besides a settings text view and a RecyclerView, it wraps two
 * included layouts in their own binding classes. bind therefore checks this layout's ids and also
 * hands each include root to that class's bind method. Any exception those nested binds throw
 * passes through unchanged.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class FragmentNotificationsMessageBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TypefaceView goSettings;

  /**
   * Nested binding for the include_disabled view, built by ItemNotificationDisabledBinding.bind
   * from the include root found by id.
   */
  @NonNull
  public final ItemNotificationDisabledBinding includeDisabled;

  @NonNull
  public final ItemNotificationEmptyBinding includeEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  private FragmentNotificationsMessageBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TypefaceView goSettings, @NonNull ItemNotificationDisabledBinding includeDisabled,
      @NonNull ItemNotificationEmptyBinding includeEmpty, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.goSettings = goSettings;
    this.includeDisabled = includeDisabled;
    this.includeEmpty = includeEmpty;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static FragmentNotificationsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notifications_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in this order: go_settings, include_disabled, include_empty, recyclerView. For
    // example, a missing include_empty leaves id as R.id.include_empty, and recyclerView is never
    // searched.
    missingId: {
      id = R.id.go_settings;
      TypefaceView goSettings = ViewBindings.findChildViewById(rootView, id);
      if (goSettings == null) {
        break missingId;
      }

      id = R.id.include_disabled;
      View includeDisabled = ViewBindings.findChildViewById(rootView, id);
      if (includeDisabled == null) {
        break missingId;
      }
      // The include root is bound right after its own check, so a failure inside the nested bind
      // surfaces before include_empty or recyclerView is looked up.
      ItemNotificationDisabledBinding binding_includeDisabled = ItemNotificationDisabledBinding.bind(includeDisabled);

      id = R.id.include_empty;
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      ItemNotificationEmptyBinding binding_includeEmpty = ItemNotificationEmptyBinding.bind(includeEmpty);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // refresh is the root, cast rather than searched for. A root of another class throws
      // ClassCastException here, after all lookups have passed.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      return new FragmentNotificationsMessageBinding((SwipeRefreshLayout) rootView, goSettings,
          binding_includeDisabled, binding_includeEmpty, recyclerView, refresh);
    }
    // Only ids checked directly in this method reach here; the nested bind calls are not covered
    // by this handler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
