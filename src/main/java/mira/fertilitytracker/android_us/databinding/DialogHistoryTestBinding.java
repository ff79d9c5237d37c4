/*
 * Gives typed, final references to the views of the dialog_history_test layout, so a dialog can
 * reach them without repeated id lookups. Callers either inflate the layout through an inflate
 * overload, which hands the new root to bind, or call bind on a view they already inflated. bind
 * looks up each required child by id in a fixed order and builds the binding only after every
 * lookup succeeds. The first id that is not found is reported by its resource name in a
 * NullPointerException. The root must be a FrameLayout, because bind casts it without a check.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.view.MaxHeightRecycleView;

public final class DialogHistoryTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  /**
   * Same object as the root view: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final FrameLayout frameL;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llMask;

  @NonNull
  public final TypefaceView notText;

  @NonNull
  public final ProgressBar pbUp;

  @NonNull
  public final MaxHeightRecycleView recyclerViewData;

  @NonNull
  public final TypefaceView test;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * view for null.
   */
  private DialogHistoryTestBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout bottom,
      @NonNull FrameLayout frameL, @NonNull FrameLayout frameLayout, @NonNull View line,
      @NonNull LinearLayout llMask, @NonNull TypefaceView notText, @NonNull ProgressBar pbUp,
      @NonNull MaxHeightRecycleView recyclerViewData, @NonNull TypefaceView test) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.frameL = frameL;
    this.frameLayout = frameLayout;
    this.line = line;
    this.llMask = llMask;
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
  public static DialogHistoryTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given layout params by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistoryTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller asked to attach, because LayoutInflater would then return
    // the parent instead of this layout's root. The parent is still passed so that it can supply
    // the root's layout params.
    View root = inflater.inflate(R.layout.dialog_history_test, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHistoryTestBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found. Only a complete pass reaches the return statement.
    missingId: {
      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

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

      id = R.id.ll_mask;
      LinearLayout llMask = ViewBindings.findChildViewById(rootView, id);
      if (llMask == null) {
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

      return new DialogHistoryTestBinding((FrameLayout) rootView, bottom, frameL, frameLayout, line,
          llMask, notText, pbUp, recyclerViewData, test);
    }
    // For example, if ll_mask is absent, then bottom, frameLayout and line were already found, id
    // holds R.id.ll_mask, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
