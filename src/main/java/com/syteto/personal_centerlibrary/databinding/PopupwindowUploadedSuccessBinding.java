/*
 * Binds the popupwindow_uploaded_success layout: a LinearLayout root with one required ImageView,
 * im_right. inflate builds the root without attaching it, adds it to the parent only when
 * attachToParent is true, and calls bind. bind finds the image by ID and throws with its resource
 * name if it is absent.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;

public final class PopupwindowUploadedSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imRight;

  private PopupwindowUploadedSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imRight) {
    this.rootView = rootView;
    this.imRight = imRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowUploadedSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowUploadedSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view the layout root, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.popupwindow_uploaded_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowUploadedSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // With a single lookup, the break path can only ever report im_right.
    missingId: {
      id = R.id.im_right;
      ImageView imRight = ViewBindings.findChildViewById(rootView, id);
      if (imRight == null) {
        break missingId;
      }

      // The cast follows the lookup, so a non-LinearLayout root fails with ClassCastException only
      // after im_right was found.
      return new PopupwindowUploadedSuccessBinding((LinearLayout) rootView, imRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
