/*
 * Wraps the inflated invite-partner settings layout and keeps final references to its title bar
 * binding, the four item rows and the email text view. Both inflate overloads end in bind, and
 * callers that already hold a view can call bind directly. bind looks up every required child in a
 * fixed order and builds the object only when all are found. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public final class ActivitySettingInvitePartnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the title bar, built from the view whose id is included rather than holding
   * that view itself.
   */
  @NonNull
  public final TittleBarBinding included;

  @NonNull
  public final ConstraintLayout itemChangeEmail;

  @NonNull
  public final ConstraintLayout itemEmail;

  @NonNull
  public final ConstraintLayout itemResendInvitation;

  @NonNull
  public final ConstraintLayout itemRevokeInvitation;

  @NonNull
  public final TypefaceView myEmailTxt;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * already found to be non-null.
   */
  private ActivitySettingInvitePartnerBinding(@NonNull LinearLayout rootView,
      @NonNull TittleBarBinding included, @NonNull ConstraintLayout itemChangeEmail,
      @NonNull ConstraintLayout itemEmail, @NonNull ConstraintLayout itemResendInvitation,
      @NonNull ConstraintLayout itemRevokeInvitation, @NonNull TypefaceView myEmailTxt) {
    this.rootView = rootView;
    this.included = included;
    this.itemChangeEmail = itemChangeEmail;
    this.itemEmail = itemEmail;
    this.itemResendInvitation = itemResendInvitation;
    this.itemRevokeInvitation = itemRevokeInvitation;
    this.myEmailTxt = myEmailTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingInvitePartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the root still gets layout params from parent, then adds
   * it by hand if asked. This means attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivitySettingInvitePartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_invite_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingInvitePartnerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The title bar's own lookups run here through TittleBarBinding.bind, before any of the item
      // rows are checked.
      TittleBarBinding binding_included = TittleBarBinding.bind(included);

      id = R.id.item_changeEmail;
      ConstraintLayout itemChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemChangeEmail == null) {
        break missingId;
      }

      id = R.id.item_email;
      ConstraintLayout itemEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemEmail == null) {
        break missingId;
      }

      id = R.id.item_resendInvitation;
      ConstraintLayout itemResendInvitation = ViewBindings.findChildViewById(rootView, id);
      if (itemResendInvitation == null) {
        break missingId;
      }

      id = R.id.item_revokeInvitation;
      ConstraintLayout itemRevokeInvitation = ViewBindings.findChildViewById(rootView, id);
      if (itemRevokeInvitation == null) {
        break missingId;
      }

      id = R.id.my_emailTxt;
      TypefaceView myEmailTxt = ViewBindings.findChildViewById(rootView, id);
      if (myEmailTxt == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root must be a LinearLayout, or this cast
      // fails with ClassCastException.
      return new ActivitySettingInvitePartnerBinding((LinearLayout) rootView, binding_included,
          itemChangeEmail, itemEmail, itemResendInvitation, itemRevokeInvitation, myEmailTxt);
    }
    // Reached only through a break, so id holds the first lookup that failed. For example, if
    // item_email is absent the message names item_email, and the two invitation rows are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
