/*
 * Binds the layout activity_editname to two EmailView fields, a nested TittleBarBinding, a
 * MyStatusBarView and a TypefaceView, with a LinearLayout root. Both inflate overloads create the
 * view tree and pass it to bind. bind resolves the ids in the order firstName, included, lastName,
 * status_Bar, tv_confirm and stops at the first absent one with a NullPointerException. If all are
 * found, it returns an instance from the private constructor.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.commonlib.statusview.MyStatusBarView;
import com.syteto.personal_centerlibrary.R;
import com.syteto.personal_centerlibrary.view.EmailView;
import com.syteto.uilib.view.TypefaceView;

public final class ActivityEditnameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * firstName and lastName share the EmailView type and differ only by the id they were found
   * under.
   */
  @NonNull
  public final EmailView firstName;

  /**
   * The view with id included, wrapped in its own TittleBarBinding.
   */
  @NonNull
  public final TittleBarBinding included;

  @NonNull
  public final EmailView lastName;

  @NonNull
  public final MyStatusBarView statusBar;

  @NonNull
  public final TypefaceView tvConfirm;

  /**
   * Only bind calls this, after each view has passed a null check.
   */
  private ActivityEditnameBinding(@NonNull LinearLayout rootView, @NonNull EmailView firstName,
      @NonNull TittleBarBinding included, @NonNull EmailView lastName,
      @NonNull MyStatusBarView statusBar, @NonNull TypefaceView tvConfirm) {
    this.rootView = rootView;
    this.firstName = firstName;
    this.included = included;
    this.lastName = lastName;
    this.statusBar = statusBar;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditnameBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root: no parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself here; a non-null parent is used only for the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_editname, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditnameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.firstName;
      EmailView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Created between the firstName and lastName checks, so a missing lastName still throws
      // after this binding was made.
      TittleBarBinding binding_included = TittleBarBinding.bind(included);

      id = R.id.lastName;
      EmailView lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.status_Bar;
      MyStatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TypefaceView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityEditnameBinding((LinearLayout) rootView, firstName, binding_included,
          lastName, statusBar, tvConfirm);
    }
    // id is the last value assigned before the break. For example, if firstName is present but
    // included is not, the message names included.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
