/*
 * Binds the fragment_plan_first_test_need layout, whose root is a NestedScrollView, to ten typed
 * fields. The inflate overloads create the hierarchy and pass its root to bind. bind resolves nine
 * descendants by id and reuses the root for the nestedScrollView field, then builds the binding. A
 * failed lookup throws with the missing view's resource name, so callers never receive a binding
 * with a null field.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class FragmentPlanFirstTestNeedBinding implements ViewBinding {
  /**
   * Same object as the nestedScrollView field, because bind casts the one root view for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clCup;

  @NonNull
  public final ConstraintLayout clMonitor;

  @NonNull
  public final ConstraintLayout clWand;

  @NonNull
  public final ImageView ivCup;

  @NonNull
  public final ImageView ivMonitor;

  @NonNull
  public final ImageView ivWand;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TypefaceView next;

  @NonNull
  public final TypefaceView tvTitle;

  @NonNull
  public final TypefaceView tvWand;

  /**
   * Private, so construction goes through bind, which checks every looked-up view first.
   */
  private FragmentPlanFirstTestNeedBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clCup, @NonNull ConstraintLayout clMonitor,
      @NonNull ConstraintLayout clWand, @NonNull ImageView ivCup, @NonNull ImageView ivMonitor,
      @NonNull ImageView ivWand, @NonNull NestedScrollView nestedScrollView,
      @NonNull TypefaceView next, @NonNull TypefaceView tvTitle, @NonNull TypefaceView tvWand) {
    this.rootView = rootView;
    this.clCup = clCup;
    this.clMonitor = clMonitor;
    this.clWand = clWand;
    this.ivCup = ivCup;
    this.ivMonitor = ivMonitor;
    this.ivWand = ivWand;
    this.nestedScrollView = nestedScrollView;
    this.next = next;
    this.tvTitle = tvTitle;
    this.tvWand = tvWand;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanFirstTestNeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment. The root's layout_ params stay unapplied until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanFirstTestNeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always returns the root here because attach is false. The parent, when given,
    // only supplies layout params. Attaching is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_plan_first_test_need, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanFirstTestNeedBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw below can name the view that was not found.
    int id;
    // Acts as a shared failure exit. Lookups run in listed order and stop at the first null, so
    // only that view's id reaches the message.
    missingId: {
      id = R.id.cl_cup;
      ConstraintLayout clCup = ViewBindings.findChildViewById(rootView, id);
      if (clCup == null) {
        break missingId;
      }

      id = R.id.cl_monitor;
      ConstraintLayout clMonitor = ViewBindings.findChildViewById(rootView, id);
      if (clMonitor == null) {
        break missingId;
      }

      id = R.id.cl_wand;
      ConstraintLayout clWand = ViewBindings.findChildViewById(rootView, id);
      if (clWand == null) {
        break missingId;
      }

      id = R.id.iv_cup;
      ImageView ivCup = ViewBindings.findChildViewById(rootView, id);
      if (ivCup == null) {
        break missingId;
      }

      id = R.id.iv_monitor;
      ImageView ivMonitor = ViewBindings.findChildViewById(rootView, id);
      if (ivMonitor == null) {
        break missingId;
      }

      id = R.id.iv_wand;
      ImageView ivWand = ViewBindings.findChildViewById(rootView, id);
      if (ivWand == null) {
        break missingId;
      }

      // The root itself becomes this field, so no id is searched and id keeps R.id.iv_wand. If the
      // root is not a NestedScrollView, a ClassCastException occurs here, after the six cl_ and
      // iv_ lookups succeed and before the remaining three run.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.next;
      TypefaceView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TypefaceView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wand;
      TypefaceView tvWand = ViewBindings.findChildViewById(rootView, id);
      if (tvWand == null) {
        break missingId;
      }

      // Passes the same root twice, as rootView and as nestedScrollView.
      return new FragmentPlanFirstTestNeedBinding((NestedScrollView) rootView, clCup, clMonitor,
          clWand, ivCup, ivMonitor, ivWand, nestedScrollView, next, tvTitle, tvWand);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
