/*
 * Binds the invite partner form, which has four custom edit views and three text views under a
 * scrolling root. Both inflate overloads route through bind. bind finds each child by ID and, once
 * all seven are present, passes them to the private constructor in a fixed order. The first
 * missing child stops binding with a NullPointerException that names its resource ID, so a partly
 * filled instance is never returned.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.personal_centerlibrary.view.MiraEditView;
import com.syteto.uilib.view.TypefaceView;

public final class ActivityInvitePartnerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The four edit view fields come from the IDs confirm_email, emailView, firstName and lastName.
   * These IDs follow two naming styles, and each must match the layout exactly.
   */
  @NonNull
  public final MiraEditView confirmEmail;

  @NonNull
  public final MiraEditView emailView;

  @NonNull
  public final MiraEditView firstName;

  @NonNull
  public final MiraEditView lastName;

  @NonNull
  public final TypefaceView subTittle;

  @NonNull
  public final TypefaceView tvConfirm;

  @NonNull
  public final TypefaceView tvTittle;

  /**
   * Reached only from bind, where all seven lookups succeeded.
   */
  private ActivityInvitePartnerBinding(@NonNull NestedScrollView rootView,
      @NonNull MiraEditView confirmEmail, @NonNull MiraEditView emailView,
      @NonNull MiraEditView firstName, @NonNull MiraEditView lastName,
      @NonNull TypefaceView subTittle, @NonNull TypefaceView tvConfirm,
      @NonNull TypefaceView tvTittle) {
    this.rootView = rootView;
    this.confirmEmail = confirmEmail;
    this.emailView = emailView;
    this.firstName = firstName;
    this.lastName = lastName;
    this.subTittle = subTittle;
    this.tvConfirm = tvConfirm;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitePartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Here parent only shapes the root's layout parameters. The root is added to parent afterwards,
   * and only when attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static ActivityInvitePartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invite_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * subTittle, tvConfirm and tvTittle share IDs with the email-already-used layout. The search
   * covers only this rootView's descendants, so the same ID in another layout does not interfere.
   */
  @NonNull
  public static ActivityInvitePartnerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
      id = R.id.confirm_email;
      MiraEditView confirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmail == null) {
        break missingId;
      }

      id = R.id.emailView;
      MiraEditView emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.firstName;
      MiraEditView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.lastName;
      MiraEditView lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.sub_tittle;
      TypefaceView subTittle = ViewBindings.findChildViewById(rootView, id);
      if (subTittle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TypefaceView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tittle;
      TypefaceView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a NestedScrollView.
      return new ActivityInvitePartnerBinding((NestedScrollView) rootView, confirmEmail, emailView,
          firstName, lastName, subTittle, tvConfirm, tvTittle);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
