/*
 * Binds the four text views of the email-already-used invite layout, whose root is a scrolling
 * container. Both inflate overloads inflate the layout and hand its root to bind. bind finds each
 * text view by ID in field order and builds the immutable holder. The first ID it cannot find ends
 * binding with a NullPointerException naming that ID.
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
import com.syteto.uilib.view.TypefaceView;

public final class ActivityInviteEmailBeUsedBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to NestedScrollView, and the object getRoot returns.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TypefaceView subTittle;

  @NonNull
  public final TypefaceView tvConfirm;

  @NonNull
  public final TypefaceView tvEnterDifferent;

  @NonNull
  public final TypefaceView tvTittle;

  private ActivityInviteEmailBeUsedBinding(@NonNull NestedScrollView rootView,
      @NonNull TypefaceView subTittle, @NonNull TypefaceView tvConfirm,
      @NonNull TypefaceView tvEnterDifferent, @NonNull TypefaceView tvTittle) {
    this.rootView = rootView;
    this.subTittle = subTittle;
    this.tvConfirm = tvConfirm;
    this.tvEnterDifferent = tvEnterDifferent;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteEmailBeUsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only to build layout parameters. When attachToParent is true,
   * parent must be non-null because the root is then added to it with addView.
   */
  @NonNull
  public static ActivityInviteEmailBeUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invite_email_be_used, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is subTittle, tvConfirm, tvEnterDifferent and then tvTittle, so if tvConfirm is
   * missing the last two are never searched.
   */
  @NonNull
  public static ActivityInviteEmailBeUsedBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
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

      id = R.id.tv_enter_different;
      TypefaceView tvEnterDifferent = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterDifferent == null) {
        break missingId;
      }

      id = R.id.tv_tittle;
      TypefaceView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a NestedScrollView.
      return new ActivityInviteEmailBeUsedBinding((NestedScrollView) rootView, subTittle, tvConfirm,
          tvEnterDifferent, tvTittle);
    }
    // The message names the first absent ID in resource-name form; a missing tv_confirm, for
    // example, gives a name ending in id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
