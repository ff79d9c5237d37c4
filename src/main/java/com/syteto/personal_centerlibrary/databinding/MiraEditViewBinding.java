/*
 * Holds typed references into the mira_edit_view layout: a ConstraintLayout root containing a
 * KeyboardEditText, two ImageViews and a TypefaceView. The inflate overloads create the layout
 * detached from any parent, optionally add it afterwards, and pass the new root to bind. bind
 * resolves each child by ID and fails with the missing ID's resource name if one is absent.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.personal_centerlibrary.view.KeyboardEditText;
import com.syteto.uilib.view.TypefaceView;

public final class MiraEditViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root: bind fills it by casting rootView instead of looking up an ID, so
   * clParent and getRoot() refer to one view.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final KeyboardEditText etContent;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final TypefaceView tvFormat;

  private MiraEditViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull KeyboardEditText etContent,
      @NonNull ImageView ivError, @NonNull ImageView ivPassword,
      @NonNull TypefaceView tvFormat) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.etContent = etContent;
    this.ivError = ivError;
    this.ivPassword = ivPassword;
    this.tvFormat = tvFormat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiraEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root gets no layout parameters
    // generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiraEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so the parent only supplies
    // layout parameters. Attaching is done by addView below, which keeps bind receiving the
    // inflated root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.mira_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiraEditViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any ID check, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view NullPointerException.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.et_content;
      KeyboardEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.iv_password;
      ImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.tv_format;
      TypefaceView tvFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvFormat == null) {
        break missingId;
      }

      return new MiraEditViewBinding((ConstraintLayout) rootView, clParent, etContent, ivError,
          ivPassword, tvFormat);
    }
    // Only a break reaches this point, so id still names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
