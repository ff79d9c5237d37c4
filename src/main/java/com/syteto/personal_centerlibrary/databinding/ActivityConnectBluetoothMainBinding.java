/*
 * Holds typed references to the views of the activity_connect_bluetooth_main layout, whose root is
 * a NestedScrollView. Callers get an instance from inflate, which builds the view tree and hands
 * it to bind, or they call bind directly on a tree they already have. bind resolves each required
 * child by id in a fixed order and stops at the first one it cannot find by throwing a
 * NullPointerException that names it, so a returned binding has every field set.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.commonlib.statusview.MyStatusBarView;
import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public final class ActivityConnectBluetoothMainBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TypefaceView buy;

  @NonNull
  public final TypefaceView connectMira;

  @NonNull
  public final TypefaceView goMain;

  @NonNull
  public final ImageView imgGuide;

  /**
   * Nested binding that TittleBarBinding.bind builds over the view found under R.id.included, so
   * the title bar's children are reached through this field rather than directly.
   */
  @NonNull
  public final TittleBarBinding included;

  @NonNull
  public final MyStatusBarView statusBar;

  private ActivityConnectBluetoothMainBinding(@NonNull NestedScrollView rootView,
      @NonNull TypefaceView buy, @NonNull TypefaceView connectMira, @NonNull TypefaceView goMain,
      @NonNull ImageView imgGuide, @NonNull TittleBarBinding included,
      @NonNull MyStatusBarView statusBar) {
    this.rootView = rootView;
    this.buy = buy;
    this.connectMira = connectMira;
    this.goMain = goMain;
    this.imgGuide = imgGuide;
    this.included = included;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectBluetoothMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectBluetoothMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_* attributes become LayoutParams of the
    // parent's type; attaching happens separately below, so a caller passing attachToParent true
    // must also pass a non-null parent.
    View root = inflater.inflate(R.layout.activity_connect_bluetooth_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectBluetoothMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so breaking out of this labeled block leaves id
    // holding exactly the view that was absent; e.g. if buy is found but connect_mira is not, the
    // exception names the connect_mira entry.
    missingId: {
      id = R.id.buy;
      TypefaceView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.connect_mira;
      TypefaceView connectMira = ViewBindings.findChildViewById(rootView, id);
      if (connectMira == null) {
        break missingId;
      }

      id = R.id.go_main;
      TypefaceView goMain = ViewBindings.findChildViewById(rootView, id);
      if (goMain == null) {
        break missingId;
      }

      id = R.id.img_guide;
      ImageView imgGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      TittleBarBinding binding_included = TittleBarBinding.bind(included);

      id = R.id.status_Bar;
      MyStatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      return new ActivityConnectBluetoothMainBinding((NestedScrollView) rootView, buy, connectMira,
          goMain, imgGuide, binding_included, statusBar);
    }
    // getResourceName turns the numeric id into its package:type/entry form; the String may reuse
    // the label's name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
