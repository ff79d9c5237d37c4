/*
 * Binds the popupwindow_uploaded_interrupt layout, which exposes no child views, so the binding
 * carries only its LinearLayout root. inflate creates that root detached, optionally adds it to a
 * parent, and passes it to bind, which checks for null and casts.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syteto.personal_centerlibrary.R;

public final class PopupwindowUploadedInterruptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PopupwindowUploadedInterruptBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowUploadedInterruptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowUploadedInterruptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popupwindow_uploaded_interrupt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowUploadedInterruptBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path, so the only checks are this null test and
    // the LinearLayout cast below, which throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopupwindowUploadedInterruptBinding((LinearLayout) rootView);
  }
}
