/*
 * Binds R.layout.activity_connect_bluetooth_explain, rooted at a NestedScrollView, to two
 * TypefaceView fields and one ImageView. Both inflate overloads delegate to bind, which checks
 * connect, connect_later and img_guide in that order. It throws a NullPointerException naming the
 * first absent one, so a returned binding has all three set.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public final class ActivityConnectBluetoothExplainBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TypefaceView connect;

  @NonNull
  public final TypefaceView connectLater;

  @NonNull
  public final ImageView imgGuide;

  /**
   * Private; instances come only from bind.
   */
  private ActivityConnectBluetoothExplainBinding(@NonNull NestedScrollView rootView,
      @NonNull TypefaceView connect, @NonNull TypefaceView connectLater,
      @NonNull ImageView imgGuide) {
    this.rootView = rootView;
    this.connect = connect;
    this.connectLater = connectLater;
    this.imgGuide = imgGuide;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectBluetoothExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectBluetoothExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added below, so parent
    // must be non-null then.
    View root = inflater.inflate(R.layout.activity_connect_bluetooth_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectBluetoothExplainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup so the break leaves the failing id; for example, if connect
    // resolves but connect_later does not, the message names connect_later.
    missingId: {
      id = R.id.connect;
      TypefaceView connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.connect_later;
      TypefaceView connectLater = ViewBindings.findChildViewById(rootView, id);
      if (connectLater == null) {
        break missingId;
      }

      id = R.id.img_guide;
      ImageView imgGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a NestedScrollView.
      return new ActivityConnectBluetoothExplainBinding((NestedScrollView) rootView, connect,
          connectLater, imgGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
