/*
 * Holds typed references to the views of the layout activity_edit_goal_oft: a nested
 * TittleBarBinding, a RecyclerView, a MyStatusBarView and three TypefaceView fields. Both inflate
 * overloads inflate that layout and pass its root to bind. bind looks up each required child by id
 * in a fixed order and throws at the first one that is absent. If every view is found, bind hands
 * them all to the private constructor, so every public field of an instance refers to a found
 * view.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.commonlib.statusview.MyStatusBarView;
import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public final class ActivityEditGoalOftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TittleBarBinding included;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyStatusBarView statusBar;

  @NonNull
  public final TypefaceView subTittle;

  @NonNull
  public final TypefaceView tittle;

  @NonNull
  public final TypefaceView tvConfirm;

  /**
   * Private, and called only from bind, which has already checked each argument for null.
   */
  private ActivityEditGoalOftBinding(@NonNull LinearLayout rootView,
      @NonNull TittleBarBinding included, @NonNull RecyclerView recyclerView,
      @NonNull MyStatusBarView statusBar, @NonNull TypefaceView subTittle,
      @NonNull TypefaceView tittle, @NonNull TypefaceView tvConfirm) {
    this.rootView = rootView;
    this.included = included;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.subTittle = subTittle;
    this.tittle = tittle;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditGoalOftBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditGoalOftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the root itself; a non-null parent is only used
    // for layout params, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_edit_goal_oft, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditGoalOftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      TittleBarBinding binding_included = TittleBarBinding.bind(included);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_Bar;
      MyStatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.sub_tittle;
      TypefaceView subTittle = ViewBindings.findChildViewById(rootView, id);
      if (subTittle == null) {
        break missingId;
      }

      id = R.id.tittle;
      TypefaceView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TypefaceView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityEditGoalOftBinding((LinearLayout) rootView, binding_included, recyclerView,
          statusBar, subTittle, tittle, tvConfirm);
    }
    // id still holds the value set just before the failed lookup. If both recyclerView and
    // tv_confirm are absent, the first break leaves id at R.id.recyclerView, and only that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
