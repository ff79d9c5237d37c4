/*
 * Binds the activity_setting layout, a LinearLayout root with ten required child views plus an
 * included title bar wrapped in its own TittleBarBinding. The inflate overloads inflate the layout
 * and pass the root to bind. bind checks each id in field order, converts the included view with
 * TittleBarBinding.bind, and throws a NullPointerException naming the first absent view. Otherwise
 * it hands the root and all views to the private constructor.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceView appVersion;

  @NonNull
  public final ConstraintLayout clDelete;

  /**
   * A nested binding, not a View; it is built from the view found under R.id.included.
   */
  @NonNull
  public final TittleBarBinding included;

  /**
   * item1 to item5 are five separate required ConstraintLayouts, each with its own id and lookup,
   * so removing any one from the layout makes bind throw.
   */
  @NonNull
  public final ConstraintLayout item1;

  @NonNull
  public final ConstraintLayout item2;

  @NonNull
  public final ConstraintLayout item3;

  @NonNull
  public final ConstraintLayout item4;

  @NonNull
  public final ConstraintLayout item5;

  @NonNull
  public final ConstraintLayout itemRemoveAccount;

  @NonNull
  public final TypefaceView logOut;

  @NonNull
  public final TypefaceView myEmailTxt;

  /**
   * Private, only reached from bind after every lookup has succeeded; it just stores the
   * references.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TypefaceView appVersion,
      @NonNull ConstraintLayout clDelete, @NonNull TittleBarBinding included,
      @NonNull ConstraintLayout item1, @NonNull ConstraintLayout item2,
      @NonNull ConstraintLayout item3, @NonNull ConstraintLayout item4,
      @NonNull ConstraintLayout item5, @NonNull ConstraintLayout itemRemoveAccount,
      @NonNull TypefaceView logOut, @NonNull TypefaceView myEmailTxt) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.clDelete = clDelete;
    this.included = included;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.itemRemoveAccount = itemRemoveAccount;
    this.logOut = logOut;
    this.myEmailTxt = myEmailTxt;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and, if asked, attaches afterwards with addView, so the view bound is
   * always the layout's own root. A null parent with attachToParent true throws.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error below.
    int id;
    missingId: {
      id = R.id.app_version;
      TypefaceView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.cl_delete;
      ConstraintLayout clDelete = ViewBindings.findChildViewById(rootView, id);
      if (clDelete == null) {
        break missingId;
      }

      id = R.id.included;
      // Checked only for presence here; the included layout's own children are dealt with by
      // TittleBarBinding.bind on the next line.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Runs before item1 through myEmailTxt are looked up, so it executes even if one of those is
      // later found missing and bind throws.
      TittleBarBinding binIncluded = TittleBarBinding.bind(included);

      id = R.id.item1;
      ConstraintLayout item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      ConstraintLayout item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      ConstraintLayout item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      ConstraintLayout item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item5;
      ConstraintLayout item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.item_remove_account;
      ConstraintLayout itemRemoveAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemRemoveAccount == null) {
        break missingId;
      }

      id = R.id.logOut;
      TypefaceView logOut = ViewBindings.findChildViewById(rootView, id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.my_emailTxt;
      TypefaceView myEmailTxt = ViewBindings.findChildViewById(rootView, id);
      if (myEmailTxt == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException
      // instead of the missing-view message.
      return new ActivitySettingBinding((LinearLayout) rootView, appVersion, clDelete, binIncluded,
          item1, item2, item3, item4, item5, itemRemoveAccount, logOut, myEmailTxt);
    }
    // id holds the id that failed. For example, if item3 is absent the message names item3,
    // because item1 and item2 were already found and id was then set to item3 before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
