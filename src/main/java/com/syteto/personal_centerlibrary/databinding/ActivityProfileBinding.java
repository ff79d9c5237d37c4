/*
 * Holds typed references to the views of the activity_profile layout so callers can reach them
 * without their own id lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind looks up each of the twenty required child views by id in a fixed order and throws a
 * NullPointerException naming the first one that is absent. If all are found, it passes the root
 * and every view to the private constructor, and getRoot later returns that NestedScrollView root.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public view field is final and set once in the constructor. bind throws before
   * constructing if any view is missing, so callers can use these fields without null checks.
   */
  @NonNull
  public final TypefaceView accountSettings;

  @NonNull
  public final TypefaceView appVersion;

  @NonNull
  public final ConstraintLayout clAppUpdate;

  @NonNull
  public final ConstraintLayout clChangePassword;

  @NonNull
  public final ConstraintLayout clDateBirth;

  @NonNull
  public final ConstraintLayout clDeleteAcccount;

  @NonNull
  public final ConstraintLayout clEmail;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final TypefaceView dateBirth;

  @NonNull
  public final ImageView dateBirthNext;

  @NonNull
  public final TypefaceView email;

  @NonNull
  public final ImageView emailNext;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TypefaceView labelEmail;

  @NonNull
  public final TypefaceView labelName;

  @NonNull
  public final TypefaceView myprofile;

  @NonNull
  public final TypefaceView name;

  @NonNull
  public final ImageView nameNext;

  @NonNull
  public final ImageView periodLengthNext;

  /**
   * Private so that instances only come from bind, which has already checked each view; the
   * constructor itself does no checking and only stores the references.
   */
  private ActivityProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull TypefaceView accountSettings, @NonNull TypefaceView appVersion,
      @NonNull ConstraintLayout clAppUpdate, @NonNull ConstraintLayout clChangePassword,
      @NonNull ConstraintLayout clDateBirth, @NonNull ConstraintLayout clDeleteAcccount,
      @NonNull ConstraintLayout clEmail, @NonNull ConstraintLayout clName,
      @NonNull TypefaceView dateBirth, @NonNull ImageView dateBirthNext,
      @NonNull TypefaceView email, @NonNull ImageView emailNext, @NonNull ImageView ivEdit,
      @NonNull ImageView ivHead, @NonNull TypefaceView labelEmail,
      @NonNull TypefaceView labelName, @NonNull TypefaceView myprofile,
      @NonNull TypefaceView name, @NonNull ImageView nameNext,
      @NonNull ImageView periodLengthNext) {
    this.rootView = rootView;
    this.accountSettings = accountSettings;
    this.appVersion = appVersion;
    this.clAppUpdate = clAppUpdate;
    this.clChangePassword = clChangePassword;
    this.clDateBirth = clDateBirth;
    this.clDeleteAcccount = clDeleteAcccount;
    this.clEmail = clEmail;
    this.clName = clName;
    this.dateBirth = dateBirth;
    this.dateBirthNext = dateBirthNext;
    this.email = email;
    this.emailNext = emailNext;
    this.ivEdit = ivEdit;
    this.ivHead = ivHead;
    this.labelEmail = labelEmail;
    this.labelName = labelName;
    this.myprofile = myprofile;
    this.name = name;
    this.nameNext = nameNext;
    this.periodLengthNext = periodLengthNext;
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no LayoutParams from a container and nothing
   * is attached; the caller must place getRoot() itself, for example through setContentView.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false and attaches by hand afterwards, so the view handed
   * to bind is the layout's own root rather than parent. parent is still passed so its
   * LayoutParams are applied. If attachToParent is true, parent must be non-null or addView
   * throws.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a NestedScrollView. The lookup order below
   * decides which id is reported when several views are missing: if both app_version and email are
   * absent, the error names app_version because it is checked first.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error below.
    int id;
    missingId: {
      id = R.id.account_settings;
      TypefaceView accountSettings = ViewBindings.findChildViewById(rootView, id);
      if (accountSettings == null) {
        break missingId;
      }

      id = R.id.app_version;
      TypefaceView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.cl_app_update;
      ConstraintLayout clAppUpdate = ViewBindings.findChildViewById(rootView, id);
      if (clAppUpdate == null) {
        break missingId;
      }

      id = R.id.cl_change_password;
      ConstraintLayout clChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (clChangePassword == null) {
        break missingId;
      }

      id = R.id.cl_date_birth;
      ConstraintLayout clDateBirth = ViewBindings.findChildViewById(rootView, id);
      if (clDateBirth == null) {
        break missingId;
      }

      id = R.id.cl_delete_acccount;
      ConstraintLayout clDeleteAcccount = ViewBindings.findChildViewById(rootView, id);
      if (clDeleteAcccount == null) {
        break missingId;
      }

      id = R.id.cl_email;
      ConstraintLayout clEmail = ViewBindings.findChildViewById(rootView, id);
      if (clEmail == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.date_birth;
      TypefaceView dateBirth = ViewBindings.findChildViewById(rootView, id);
      if (dateBirth == null) {
        break missingId;
      }

      id = R.id.date_birth_next;
      ImageView dateBirthNext = ViewBindings.findChildViewById(rootView, id);
      if (dateBirthNext == null) {
        break missingId;
      }

      id = R.id.email;
      TypefaceView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_next;
      ImageView emailNext = ViewBindings.findChildViewById(rootView, id);
      if (emailNext == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.label_email;
      TypefaceView labelEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelEmail == null) {
        break missingId;
      }

      id = R.id.label_name;
      TypefaceView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.myprofile;
      TypefaceView myprofile = ViewBindings.findChildViewById(rootView, id);
      if (myprofile == null) {
        break missingId;
      }

      id = R.id.name;
      TypefaceView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_next;
      ImageView nameNext = ViewBindings.findChildViewById(rootView, id);
      if (nameNext == null) {
        break missingId;
      }

      id = R.id.period_length_next;
      ImageView periodLengthNext = ViewBindings.findChildViewById(rootView, id);
      if (periodLengthNext == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; a root of any other type throws
      // ClassCastException here even though every child was found.
      return new ActivityProfileBinding((NestedScrollView) rootView, accountSettings, appVersion,
          clAppUpdate, clChangePassword, clDateBirth, clDeleteAcccount, clEmail, clName, dateBirth,
          dateBirthNext, email, emailNext, ivEdit, ivHead, labelEmail, labelName, myprofile, name,
          nameNext, periodLengthNext);
    }
    // Reached only through a break, so id holds the last id tried, which is the missing one.
    // getResourceName turns it into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
