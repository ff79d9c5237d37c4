/*
 * Gives typed access to the activity_longcycle_leanmore layout, a NestedScrollView root holding
 * eight TypefaceView text views: adjust, adjustNot, and three txt views each paired with a label
 * view. Either inflate overload builds the tree and hands it to bind. bind resolves all eight in
 * declaration order and returns a binding whose final fields stay fixed for its lifetime. If a
 * child is missing, it throws naming the first ID it could not find.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class ActivityLongcycleLeanmoreBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the view it receives to be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TypefaceView adjust;

  @NonNull
  public final TypefaceView adjustNot;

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

  private ActivityLongcycleLeanmoreBinding(@NonNull NestedScrollView rootView,
      @NonNull TypefaceView adjust, @NonNull TypefaceView adjustNot, @NonNull TypefaceView txt1,
      @NonNull TypefaceView txt1Label, @NonNull TypefaceView txt2,
      @NonNull TypefaceView txt2Label, @NonNull TypefaceView txt3,
      @NonNull TypefaceView txt3Label) {
    this.rootView = rootView;
    this.adjust = adjust;
    this.adjustNot = adjustNot;
    this.txt1 = txt1;
    this.txt1Label = txt1Label;
    this.txt2 = txt2;
    this.txt2Label = txt2Label;
    this.txt3 = txt3;
    this.txt3Label = txt3Label;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLongcycleLeanmoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLongcycleLeanmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the check below does it, and with attachToParent true a
    // null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_longcycle_leanmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLongcycleLeanmoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break lands after this block with id set to the missing child.
    missingId: {
      id = R.id.adjust;
      TypefaceView adjust = ViewBindings.findChildViewById(rootView, id);
      if (adjust == null) {
        break missingId;
      }

      id = R.id.adjust_not;
      TypefaceView adjustNot = ViewBindings.findChildViewById(rootView, id);
      if (adjustNot == null) {
        break missingId;
      }

      // Each txt view and its label have separate IDs, so every pair takes two lookups and either
      // can fail alone.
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

      // Every one of the eight lookups passed; a root other than NestedScrollView still throws
      // ClassCastException at this cast.
      return new ActivityLongcycleLeanmoreBinding((NestedScrollView) rootView, adjust, adjustNot,
          txt1, txt1Label, txt2, txt2Label, txt3, txt3Label);
    }
    // For example, with txt2 present but txt2_label absent, the error ends with id/txt2_label and
    // txt3 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
