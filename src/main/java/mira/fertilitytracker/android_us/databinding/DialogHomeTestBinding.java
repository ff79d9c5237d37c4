/*
 * Gives typed, final references to the views of the dialog_home_test layout. An inflate overload
 * inflates the layout and passes its root to bind; bind can also be called directly on an already
 * inflated root. bind checks the required children one by one in declaration order and constructs
 * the binding only when none is missing. Otherwise it throws a NullPointerException naming the
 * first missing id. The root view is cast to FrameLayout, so any other root type fails with a
 * ClassCastException.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.view.MaxHeightRecycleView;

public final class DialogHomeTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final TypefaceView buy;

  /**
   * Holds the root view itself, taken by a cast in bind rather than found by id.
   */
  @NonNull
  public final FrameLayout frameL;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final View line;

  @NonNull
  public final TypefaceView notText;

  @NonNull
  public final ProgressBar pbUp;

  @NonNull
  public final MaxHeightRecycleView recyclerViewData;

  @NonNull
  public final TypefaceView test;

  /**
   * Private constructor: instances come only from bind, after every argument has been checked for
   * null.
   */
  private DialogHomeTestBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout bottom,
      @NonNull TypefaceView buy, @NonNull FrameLayout frameL, @NonNull FrameLayout frameLayout,
      @NonNull View line, @NonNull TypefaceView notText, @NonNull ProgressBar pbUp,
      @NonNull MaxHeightRecycleView recyclerViewData, @NonNull TypefaceView test) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.buy = buy;
    this.frameL = frameL;
    this.frameLayout = frameLayout;
    this.line = line;
    this.notText = notText;
    this.pbUp = pbUp;
    this.recyclerViewData = recyclerViewData;
    this.test = test;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to provide layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false whatever the caller passes, so that the returned view is this
    // layout's root and not the parent. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_home_test, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeTestBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break leaves id set to the lookup that failed, so the code after the block
    // can name it. Returning from inside the block skips the throw.
    missingId: {
      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.buy;
      TypefaceView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      // Not looked up: it is the root cast to FrameLayout, so this cast fails when the layout's
      // root has a different type.
      FrameLayout frameL = (FrameLayout) rootView;

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.notText;
      TypefaceView notText = ViewBindings.findChildViewById(rootView, id);
      if (notText == null) {
        break missingId;
      }

      id = R.id.pb_up;
      ProgressBar pbUp = ViewBindings.findChildViewById(rootView, id);
      if (pbUp == null) {
        break missingId;
      }

      id = R.id.recyclerViewData;
      MaxHeightRecycleView recyclerViewData = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewData == null) {
        break missingId;
      }

      id = R.id.test;
      TypefaceView test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      return new DialogHomeTestBinding((FrameLayout) rootView, bottom, buy, frameL, frameLayout,
          line, notText, pbUp, recyclerViewData, test);
    }
    // For example, if buy is missing, only bottom has been found, id equals R.id.buy, and the
    // exception names buy's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
