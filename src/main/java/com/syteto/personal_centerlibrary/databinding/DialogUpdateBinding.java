/*
 * Binds the dialog_update layout, whose root is a RelativeLayout, to six typed children. The
 * inflate overloads inflate the layout and then call bind. bind looks up im_cancel, li_aa,
 * tv_cancel, tv_content, tv_title and tv_update in that order and returns a binding only when
 * every one is found. The first missing ID aborts with a NullPointerException.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageView, unlike the TypefaceView text fields; a view of another class with this ID
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView imCancel;

  @NonNull
  public final LinearLayout liAa;

  @NonNull
  public final TypefaceView tvCancel;

  @NonNull
  public final TypefaceView tvContent;

  @NonNull
  public final TypefaceView tvTitle;

  @NonNull
  public final TypefaceView tvUpdate;

  private DialogUpdateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imCancel,
      @NonNull LinearLayout liAa, @NonNull TypefaceView tvCancel, @NonNull TypefaceView tvContent,
      @NonNull TypefaceView tvTitle, @NonNull TypefaceView tvUpdate) {
    this.rootView = rootView;
    this.imCancel = imCancel;
    this.liAa = liAa;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the root's layout
    // attributes get no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching stays under the caller's flag. When that flag is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // id is reassigned before each lookup, so at a break it names the child that was not found.
    // For example, if li_aa is absent, the message names R.id.li_aa even though im_cancel was
    // found.
    missingId: {
      id = R.id.im_cancel;
      ImageView imCancel = ViewBindings.findChildViewById(rootView, id);
      if (imCancel == null) {
        break missingId;
      }

      id = R.id.li_aa;
      LinearLayout liAa = ViewBindings.findChildViewById(rootView, id);
      if (liAa == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TypefaceView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TypefaceView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TypefaceView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TypefaceView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only here.
      return new DialogUpdateBinding((RelativeLayout) rootView, imCancel, liAa, tvCancel, tvContent,
          tvTitle, tvUpdate);
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
