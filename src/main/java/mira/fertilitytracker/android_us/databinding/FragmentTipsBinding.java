/*
 * Gives typed access to the views of the fragment_tips layout. inflate turns the layout into a
 * view tree and bind looks up each required child by id, then hands the views to the private
 * constructor, so the object holds only final references. Both inflate overloads end in bind, so a
 * tree missing any listed id fails the same way whether it was inflated here or passed in by the
 * caller.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class FragmentTipsBinding implements ViewBinding {
  /**
   * Same object as clTips; kept private and exposed through getRoot to meet the ViewBinding
   * contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by a child lookup: bind casts the root itself into this field, so clTips and
   * getRoot() are one object.
   */
  @NonNull
  public final ConstraintLayout clTips;

  @NonNull
  public final TypefaceView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final ImageView ivFertilityStatus;

  @NonNull
  public final TypefaceView label;

  @NonNull
  public final ConstraintLayout rlContent;

  @NonNull
  public final TypefaceView tvTittle;

  private FragmentTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTips, @NonNull TypefaceView content, @NonNull ImageView icon,
      @NonNull ImageView ivAlert, @NonNull ImageView ivFertilityStatus,
      @NonNull TypefaceView label, @NonNull ConstraintLayout rlContent,
      @NonNull TypefaceView tvTittle) {
    this.rootView = rootView;
    this.clTips = clTips;
    this.content = content;
    this.icon = icon;
    this.ivAlert = ivAlert;
    this.ivFertilityStatus = ivFertilityStatus;
    this.label = label;
    this.rlContent = rlContent;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done below, so with attachToParent true
    // the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipsBinding bind(@NonNull View rootView) {
    // Casting the root first means a root that isn't a ConstraintLayout fails with
    // ClassCastException before any child is checked.
    ConstraintLayout clTips = (ConstraintLayout) rootView;

    int id;
    // Each step stores its id before searching, so a null result breaks out with id naming the
    // first missing view; e.g. if icon is absent, content was found and id equals R.id.icon at the
    // throw.
    missingId: {
      id = R.id.content;
      TypefaceView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_alert;
      ImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.iv_fertilityStatus;
      ImageView ivFertilityStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivFertilityStatus == null) {
        break missingId;
      }

      id = R.id.label;
      TypefaceView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.rl_content;
      ConstraintLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_tittle;
      TypefaceView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      return new FragmentTipsBinding((ConstraintLayout) rootView, clTips, content, icon, ivAlert,
          ivFertilityStatus, label, rlContent, tvTittle);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
