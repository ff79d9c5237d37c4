/*
 * Binds the fragment_bbt_connect_success_firsttips layout, rooted in a NestedScrollView, to eleven
 * TypefaceView fields: connect plus txt1 to txt5, each with its label view. Either inflate
 * overload builds the tree and hands the root to bind. bind checks each id in declaration order
 * and stops at the first missing one with a NullPointerException naming it. The fields match
 * FragmentBbtConnectSuccessBinding except that txt6 and txtTips are absent.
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

public final class FragmentBbtConnectSuccessFirsttipsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TypefaceView connect;

  @NonNull
  public final TypefaceView txt1;

  @NonNull
  public final TypefaceView txt1Label;

  @NonNull
  public final TypefaceView txt2;

  @NonNull
  public final TypefaceView txt2Label;

  @NonNull
  public final TypefaceView txt3;

  @NonNull
  public final TypefaceView txt3Label;

  @NonNull
  public final TypefaceView txt4;

  @NonNull
  public final TypefaceView txt4Label;

  @NonNull
  public final TypefaceView txt5;

  @NonNull
  public final TypefaceView txt5Label;

  /**
   * Reached only from bind once all eleven children are found, so every field it stores is
   * non-null.
   */
  private FragmentBbtConnectSuccessFirsttipsBinding(@NonNull NestedScrollView rootView,
      @NonNull TypefaceView connect, @NonNull TypefaceView txt1, @NonNull TypefaceView txt1Label,
      @NonNull TypefaceView txt2, @NonNull TypefaceView txt2Label, @NonNull TypefaceView txt3,
      @NonNull TypefaceView txt3Label, @NonNull TypefaceView txt4, @NonNull TypefaceView txt4Label,
      @NonNull TypefaceView txt5, @NonNull TypefaceView txt5Label) {
    this.rootView = rootView;
    this.connect = connect;
    this.txt1 = txt1;
    this.txt1Label = txt1Label;
    this.txt2 = txt2;
    this.txt2Label = txt2Label;
    this.txt3 = txt3;
    this.txt3Label = txt3Label;
    this.txt4 = txt4;
    this.txt4Label = txt4Label;
    this.txt5 = txt5;
    this.txt5Label = txt5Label;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBbtConnectSuccessFirsttipsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied as layout params, and the
    // tree is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBbtConnectSuccessFirsttipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return this layout's NestedScrollView rather
    // than parent, and parent only provides layout params. attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_bbt_connect_success_firsttips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBbtConnectSuccessFirsttipsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.connect;
      // findChildViewById looks below the root, never at the root itself. The result is cast to
      // TypefaceView here, so a view with the same id but another class throws ClassCastException
      // instead of reaching the missing-view path.
      TypefaceView connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.txt1;
      TypefaceView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt1_label;
      TypefaceView txt1Label = ViewBindings.findChildViewById(rootView, id);
      if (txt1Label == null) {
        break missingId;
      }

      id = R.id.txt2;
      TypefaceView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt2_label;
      TypefaceView txt2Label = ViewBindings.findChildViewById(rootView, id);
      if (txt2Label == null) {
        break missingId;
      }

      id = R.id.txt3;
      TypefaceView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt3_label;
      TypefaceView txt3Label = ViewBindings.findChildViewById(rootView, id);
      if (txt3Label == null) {
        break missingId;
      }

      id = R.id.txt4;
      TypefaceView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt4_label;
      TypefaceView txt4Label = ViewBindings.findChildViewById(rootView, id);
      if (txt4Label == null) {
        break missingId;
      }

      id = R.id.txt5;
      TypefaceView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txt5_label;
      TypefaceView txt5Label = ViewBindings.findChildViewById(rootView, id);
      if (txt5Label == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a NestedScrollView is reported as a
      // ClassCastException only after every child lookup passed.
      return new FragmentBbtConnectSuccessFirsttipsBinding((NestedScrollView) rootView, connect,
          txt1, txt1Label, txt2, txt2Label, txt3, txt3Label, txt4, txt4Label, txt5, txt5Label);
    }
    // For example, if txt3_label is absent, id was last set to that id and the message ends with
    // id/txt3_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
