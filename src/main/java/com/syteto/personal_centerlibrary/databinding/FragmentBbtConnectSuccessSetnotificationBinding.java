/*
 * Binds the fragment_bbt_connect_success_setnotification layout, rooted in a NestedScrollView, to
 * seven child fields of mixed types: a ConstraintLayout, four TypefaceViews, a platform Switch and
 * a TimeSelectorView. Either inflate overload builds the tree and delegates to bind. bind resolves
 * the ids in a fixed order and throws NullPointerException naming the first one absent. Only a
 * full set reaches the private constructor.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.personal_centerlibrary.view.TimeSelectorView;
import com.syteto.uilib.view.TypefaceView;

public final class FragmentBbtConnectSuccessSetnotificationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clBbt;

  @NonNull
  public final TypefaceView connect;

  @NonNull
  public final TypefaceView onButtonBbt;

  /**
   * This is android.widget.Switch, so a layout using another switch class under switch_bbt fails
   * the cast in bind.
   */
  @NonNull
  public final Switch switchBbt;

  @NonNull
  public final TimeSelectorView tsvTime;

  @NonNull
  public final TypefaceView txt1;

  @NonNull
  public final TypefaceView typefaceView4;

  private FragmentBbtConnectSuccessSetnotificationBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clBbt, @NonNull TypefaceView connect,
      @NonNull TypefaceView onButtonBbt, @NonNull Switch switchBbt,
      @NonNull TimeSelectorView tsvTime, @NonNull TypefaceView txt1,
      @NonNull TypefaceView typefaceView4) {
    this.rootView = rootView;
    this.clBbt = clBbt;
    this.connect = connect;
    this.onButtonBbt = onButtonBbt;
    this.switchBbt = switchBbt;
    this.tsvTime = tsvTime;
    this.txt1 = txt1;
    this.typefaceView4 = typefaceView4;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBbtConnectSuccessSetnotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are derived for the root, and the returned tree is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBbtConnectSuccessSetnotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the NestedScrollView itself is returned, and parent, if any,
    // supplies layout params. addView then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bbt_connect_success_setnotification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBbtConnectSuccessSetnotificationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.cl_bbt;
      // Children are searched below the root and cast to the field type on assignment. A view of
      // the wrong class under an id therefore throws ClassCastException before the missing-id
      // check.
      ConstraintLayout clBbt = ViewBindings.findChildViewById(rootView, id);
      if (clBbt == null) {
        break missingId;
      }

      id = R.id.connect;
      TypefaceView connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.onButton_bbt;
      TypefaceView onButtonBbt = ViewBindings.findChildViewById(rootView, id);
      if (onButtonBbt == null) {
        break missingId;
      }

      id = R.id.switch_bbt;
      Switch switchBbt = ViewBindings.findChildViewById(rootView, id);
      if (switchBbt == null) {
        break missingId;
      }

      id = R.id.tsv_time;
      TimeSelectorView tsvTime = ViewBindings.findChildViewById(rootView, id);
      if (tsvTime == null) {
        break missingId;
      }

      id = R.id.txt1;
      TypefaceView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.typefaceView4;
      TypefaceView typefaceView4 = ViewBindings.findChildViewById(rootView, id);
      if (typefaceView4 == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups pass.
      return new FragmentBbtConnectSuccessSetnotificationBinding((NestedScrollView) rootView, clBbt,
          connect, onButtonBbt, switchBbt, tsvTime, txt1, typefaceView4);
    }
    // id equals the first id that failed. For example, a missing tsv_time yields a message ending
    // in id/tsv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
