/*
 * Inflates the dialog_send_failure layout and binds four views under a LinearLayout root:
 * tv_contact and tv_resend as TextViews, tv_content and tv_title as TypefaceViews. Both inflate
 * forms pass their freshly inflated root to bind. bind also accepts a root inflated elsewhere,
 * provided it is a LinearLayout holding all four ids. A missing id stops the lookups and is
 * reported by resource name in a NullPointerException.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public final class DialogSendFailureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TypefaceView tvContent;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TypefaceView tvTitle;

  private DialogSendFailureBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContact,
      @NonNull TypefaceView tvContent, @NonNull TextView tvResend, @NonNull TypefaceView tvTitle) {
    this.rootView = rootView;
    this.tvContact = tvContact;
    this.tvContent = tvContent;
    this.tvResend = tvResend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params by LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_send_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind path is used whether or not the root was just added to a parent.
    return bind(root);
  }

  @NonNull
  public static DialogSendFailureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The assignment casts to TextView, so a view of an unrelated class under tv_contact throws
      // ClassCastException, not the missing-view error.
      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TypefaceView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TypefaceView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every argument has already passed its null check, matching the @NonNull contract of the
      // private constructor.
      return new DialogSendFailureBinding((LinearLayout) rootView, tvContact, tvContent, tvResend,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tv_resend is absent, id was last set to R.id.tv_resend, so that name is
    // reported and tv_title is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
