/*
 * Binds the fragment_bbt_connect_success layout, rooted in a NestedScrollView, to thirteen
 * TypefaceView fields: connect, txt1 to txt6, txt1Label to txt5Label, and txtTips. Either inflate
 * overload builds the tree and delegates to bind. bind resolves each id below the root in
 * declaration order and throws NullPointerException on the first one absent. The private
 * constructor runs only after all thirteen lookups succeed, so no field is left null.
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

public final class FragmentBbtConnectSuccessBinding implements ViewBinding {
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

  @NonNull
  public final TypefaceView txt6;

  @NonNull
  public final TypefaceView txtTips;

  private FragmentBbtConnectSuccessBinding(@NonNull NestedScrollView rootView,
      @NonNull TypefaceView connect, @NonNull TypefaceView txt1, @NonNull TypefaceView txt1Label,
      @NonNull TypefaceView txt2, @NonNull TypefaceView txt2Label, @NonNull TypefaceView txt3,
      @NonNull TypefaceView txt3Label, @NonNull TypefaceView txt4, @NonNull TypefaceView txt4Label,
      @NonNull TypefaceView txt5, @NonNull TypefaceView txt5Label, @NonNull TypefaceView txt6,
      @NonNull TypefaceView txtTips) {
    // Only bind calls this constructor.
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
    this.txt6 = txt6;
    this.txtTips = txtTips;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBbtConnectSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params, and the
    // tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBbtConnectSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so inflate returns the NestedScrollView itself, and parent,
    // if present, only supplies layout params. Attaching is left to the addView below, which
    // throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_bbt_connect_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBbtConnectSuccessBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.connect;
      // Lookups search the root's descendants without matching the root. Each result is cast to
      // TypefaceView at assignment, so a view of another class under this id throws
      // ClassCastException.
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

      // txt6 has no matching label view among this binding's fields.
      id = R.id.txt6;
      TypefaceView txt6 = ViewBindings.findChildViewById(rootView, id);
      if (txt6 == null) {
        break missingId;
      }

      id = R.id.txt_tips;
      TypefaceView txtTips = ViewBindings.findChildViewById(rootView, id);
      if (txtTips == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found. A root other than a
      // NestedScrollView throws ClassCastException.
      return new FragmentBbtConnectSuccessBinding((NestedScrollView) rootView, connect, txt1,
          txt1Label, txt2, txt2Label, txt3, txt3Label, txt4, txt4Label, txt5, txt5Label, txt6,
          txtTips);
    }
    // id still holds the first id that failed. For example, a layout missing txt_tips yields a
    // message ending in id/txt_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
