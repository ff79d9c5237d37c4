/*
 * Holds typed references to the views of the item_notification_empty layout: a ConstraintLayout
 * root plus a content text, an icon and a title. Both inflate overloads end in bind, which looks
 * up each child by id and either returns a filled binding or throws, so a caller never gets a
 * binding with a missing view.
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

public final class ItemNotificationEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up as a child: bind fills it by casting the root itself, so it is the same object
   * as rootView.
   */
  @NonNull
  public final ConstraintLayout itemEmptyContainer;

  @NonNull
  public final TypefaceView itemEmptyContent;

  @NonNull
  public final ImageView itemEmptyIcon;

  @NonNull
  public final TypefaceView itemEmptyTitle;

  private ItemNotificationEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemEmptyContainer, @NonNull TypefaceView itemEmptyContent,
      @NonNull ImageView itemEmptyIcon, @NonNull TypefaceView itemEmptyTitle) {
    this.rootView = rootView;
    this.itemEmptyContainer = itemEmptyContainer;
    this.itemEmptyContent = itemEmptyContent;
    this.itemEmptyIcon = itemEmptyIcon;
    this.itemEmptyTitle = itemEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params from
    // the parent, while attaching is left to the flag below.
    View root = inflater.inflate(R.layout.item_notification_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationEmptyBinding bind(@NonNull View rootView) {
    ConstraintLayout itemEmptyContainer = (ConstraintLayout) rootView;

    int id;
    // Each step writes its id before searching, so a break leaves id naming the first view not
    // found; if content and icon resolve but the title does not, id holds R.id.item_empty_title
    // when the exception is thrown.
    missingId: {
      id = R.id.item_empty_content;
      TypefaceView itemEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (itemEmptyContent == null) {
        break missingId;
      }

      id = R.id.item_empty_icon;
      ImageView itemEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemEmptyIcon == null) {
        break missingId;
      }

      id = R.id.item_empty_title;
      TypefaceView itemEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemEmptyTitle == null) {
        break missingId;
      }

      return new ItemNotificationEmptyBinding((ConstraintLayout) rootView, itemEmptyContainer,
          itemEmptyContent, itemEmptyIcon, itemEmptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
