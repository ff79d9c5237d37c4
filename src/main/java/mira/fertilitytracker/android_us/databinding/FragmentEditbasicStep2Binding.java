/*
 * Gives typed access to the fragment_editbasic_step2 layout: a WheelView, a CheckBox and four text
 * views in a ConstraintLayout root. The inflate overloads inflate without attaching, add the root
 * to the parent only when asked, then call bind. bind looks up the six children in order and
 * returns a binding holding all of them. On the first absent child it throws a
 * NullPointerException carrying that child's resource name.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;
import com.syteto.uilib.widget.WheelView;

import mira.fertilitytracker.android_us.R;

public final class FragmentEditbasicStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WheelView periodWheel;

  @NonNull
  public final CheckBox rememberMe;

  @NonNull
  public final TypefaceView subTittle;

  @NonNull
  public final TypefaceView subTittle1;

  @NonNull
  public final TypefaceView tittle;

  @NonNull
  public final TypefaceView tvContent;

  /**
   * Private so that every instance comes from bind with all six children found.
   */
  private FragmentEditbasicStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull WheelView periodWheel, @NonNull CheckBox rememberMe,
      @NonNull TypefaceView subTittle, @NonNull TypefaceView subTittle1,
      @NonNull TypefaceView tittle, @NonNull TypefaceView tvContent) {
    this.rootView = rootView;
    this.periodWheel = periodWheel;
    this.rememberMe = rememberMe;
    this.subTittle = subTittle;
    this.subTittle1 = subTittle1;
    this.tittle = tittle;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditbasicStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditbasicStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from returning the parent, so bind always receives this layout's
    // root.
    View root = inflater.inflate(R.layout.fragment_editbasic_step2, parent, false);
    if (attachToParent) {
      // parent is only dereferenced when attachToParent is true; the one-argument inflate passes
      // null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditbasicStep2Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.period_wheel;
      WheelView periodWheel = ViewBindings.findChildViewById(rootView, id);
      if (periodWheel == null) {
        break missingId;
      }

      id = R.id.remember_me;
      CheckBox rememberMe = ViewBindings.findChildViewById(rootView, id);
      if (rememberMe == null) {
        break missingId;
      }

      // sub_tittle and sub_tittle1 are separate ids checked one after the other, so each can be
      // reported on its own.
      id = R.id.sub_tittle;
      TypefaceView subTittle = ViewBindings.findChildViewById(rootView, id);
      if (subTittle == null) {
        break missingId;
      }

      id = R.id.sub_tittle1;
      TypefaceView subTittle1 = ViewBindings.findChildViewById(rootView, id);
      if (subTittle1 == null) {
        break missingId;
      }

      id = R.id.tittle;
      TypefaceView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TypefaceView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentEditbasicStep2Binding((ConstraintLayout) rootView, periodWheel, rememberMe,
          subTittle, subTittle1, tittle, tvContent);
    }
    // id holds the id under check at the break; with all but tvContent present, the message names
    // tvContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
