/*
 * Gives typed access to the views of the activity_healthprofile layout: a LinearLayout root, an
 * included title bar, seven ConstraintLayout rows, two image views, two TypefaceView labels and a
 * plain view. Both inflate methods end in bind, and bind can also be called on a root that is
 * already inflated. bind looks up each view by id in a fixed order. The first view that is absent
 * stops construction with an exception that names its id, so a binding object exists only when
 * every view was found.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public final class ActivityHealthprofileBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the supplied root to
   * LinearLayout, so the layout must have a LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by TittleBarBinding.bind from the view found under the included id, not stored as a raw
   * view.
   */
  @NonNull
  public final TittleBarBinding included;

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
  public final ConstraintLayout item6;

  @NonNull
  public final ConstraintLayout itemClinic;

  @NonNull
  public final ImageView ivClinic;

  @NonNull
  public final TypefaceView logOut;

  @NonNull
  public final ImageView next8;

  @NonNull
  public final TypefaceView tfvClinic;

  @NonNull
  public final View vReddot;

  /**
   * Private, so instances come only from bind, which checks every argument first.
   */
  private ActivityHealthprofileBinding(@NonNull LinearLayout rootView,
      @NonNull TittleBarBinding included, @NonNull ConstraintLayout item1,
      @NonNull ConstraintLayout item2, @NonNull ConstraintLayout item3,
      @NonNull ConstraintLayout item4, @NonNull ConstraintLayout item5,
      @NonNull ConstraintLayout item6, @NonNull ConstraintLayout itemClinic,
      @NonNull ImageView ivClinic, @NonNull TypefaceView logOut, @NonNull ImageView next8,
      @NonNull TypefaceView tfvClinic, @NonNull View vReddot) {
    this.rootView = rootView;
    this.included = included;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.itemClinic = itemClinic;
    this.ivClinic = ivClinic;
    this.logOut = logOut;
    this.next8 = next8;
    this.tfvClinic = tfvClinic;
    this.vReddot = vReddot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthprofileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root view is neither attached to a container nor given layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so the same root is
    // handed to bind in both cases. A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_healthprofile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthprofileBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block while id still holds the id being searched for,
    // which skips the return. Only a miss reaches the code below the block.
    missingId: {
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The included view is bound at once, so the nested binding exists before the remaining
      // lookups run.
      TittleBarBinding binding_included = TittleBarBinding.bind(included);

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

      id = R.id.item6;
      ConstraintLayout item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }

      id = R.id.item_clinic;
      ConstraintLayout itemClinic = ViewBindings.findChildViewById(rootView, id);
      if (itemClinic == null) {
        break missingId;
      }

      id = R.id.iv_clinic;
      ImageView ivClinic = ViewBindings.findChildViewById(rootView, id);
      if (ivClinic == null) {
        break missingId;
      }

      id = R.id.logOut;
      TypefaceView logOut = ViewBindings.findChildViewById(rootView, id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.next8;
      ImageView next8 = ViewBindings.findChildViewById(rootView, id);
      if (next8 == null) {
        break missingId;
      }

      id = R.id.tfv_clinic;
      TypefaceView tfvClinic = ViewBindings.findChildViewById(rootView, id);
      if (tfvClinic == null) {
        break missingId;
      }

      id = R.id.v_reddot;
      View vReddot = ViewBindings.findChildViewById(rootView, id);
      if (vReddot == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new ActivityHealthprofileBinding((LinearLayout) rootView, binding_included, item1,
          item2, item3, item4, item5, item6, itemClinic, ivClinic, logOut, next8, tfvClinic,
          vReddot);
    }
    // Turns the numeric id into its full resource name in the form package:id/entry, for example
    // ending in id/item3 when item3 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The first missing view ends binding, and the views after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
