/*
 * Binds the item_notification_disabled layout, a ConstraintLayout root, to typed fields for an
 * allow view, an app name, an icon, two labels and a title. inflate builds the tree and calls
 * bind. bind looks up each child by id in constructor-parameter order, stops at the first missing
 * one with a NullPointerException naming it, and otherwise returns a holder of final references.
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

public final class ItemNotificationDisabledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefaceView itemDisabledAllow;

  @NonNull
  public final TypefaceView itemDisabledAppName;

  /**
   * Same object as the private rootView; bind obtains it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout itemDisabledContainer;

  @NonNull
  public final ImageView itemDisabledIcon;

  @NonNull
  public final TypefaceView itemDisabledLabel1;

  @NonNull
  public final TypefaceView itemDisabledLabel2;

  @NonNull
  public final TypefaceView itemDisabledTitle;

  private ItemNotificationDisabledBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefaceView itemDisabledAllow, @NonNull TypefaceView itemDisabledAppName,
      @NonNull ConstraintLayout itemDisabledContainer, @NonNull ImageView itemDisabledIcon,
      @NonNull TypefaceView itemDisabledLabel1, @NonNull TypefaceView itemDisabledLabel2,
      @NonNull TypefaceView itemDisabledTitle) {
    this.rootView = rootView;
    this.itemDisabledAllow = itemDisabledAllow;
    this.itemDisabledAppName = itemDisabledAppName;
    this.itemDisabledContainer = itemDisabledContainer;
    this.itemDisabledIcon = itemDisabledIcon;
    this.itemDisabledLabel1 = itemDisabledLabel1;
    this.itemDisabledLabel2 = itemDisabledLabel2;
    this.itemDisabledTitle = itemDisabledTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and attaching is done below; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_notification_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationDisabledBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out with id still holding that view's id; only
    // when every lookup succeeds is the return reached.
    missingId: {
      id = R.id.item_disabled_allow;
      TypefaceView itemDisabledAllow = ViewBindings.findChildViewById(rootView, id);
      if (itemDisabledAllow == null) {
        break missingId;
      }

      id = R.id.item_disabled_app_name;
      TypefaceView itemDisabledAppName = ViewBindings.findChildViewById(rootView, id);
      if (itemDisabledAppName == null) {
        break missingId;
      }

      // The root cast sits after the allow and app-name lookups. A missing one of those is
      // reported as NullPointerException before a wrong root type shows up as ClassCastException.
      ConstraintLayout itemDisabledContainer = (ConstraintLayout) rootView;

      id = R.id.item_disabled_icon;
      ImageView itemDisabledIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemDisabledIcon == null) {
        break missingId;
      }

      id = R.id.item_disabled_label1;
      TypefaceView itemDisabledLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (itemDisabledLabel1 == null) {
        break missingId;
      }

      id = R.id.item_disabled_label2;
      TypefaceView itemDisabledLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (itemDisabledLabel2 == null) {
        break missingId;
      }

      id = R.id.item_disabled_title;
      TypefaceView itemDisabledTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDisabledTitle == null) {
        break missingId;
      }

      // rootView is cast again for the typed parameter and is the same object as
      // itemDisabledContainer.
      return new ItemNotificationDisabledBinding((ConstraintLayout) rootView, itemDisabledAllow,
          itemDisabledAppName, itemDisabledContainer, itemDisabledIcon, itemDisabledLabel1,
          itemDisabledLabel2, itemDisabledTitle);
    }
    // Reached only via break; e.g. a missing item_disabled_label2 leaves id as
    // R.id.item_disabled_label2 and skips the title lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
