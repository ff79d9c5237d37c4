/*
 * Holds typed references to the views of the activity_edit_contions layout: a LinearLayout root,
 * the included title bar, a RecyclerView, a MyStatusBarView and a TypefaceView. Either inflate
 * overload builds the view tree and passes it to bind. bind looks up each required id in a fixed
 * order, then either returns an instance with every field set or throws on the first id it cannot
 * find.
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

public final class ActivityEditContionsBinding implements ViewBinding {
  /**
   * Layout root, exposed through getRoot; bind casts the passed view to LinearLayout, so a root of
   * any other type fails with a ClassCastException before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding built from the view found under R.id.included, not that view itself.
   */
  @NonNull
  public final TittleBarBinding included;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyStatusBarView statusBar;

  @NonNull
  public final TypefaceView tvConfirm;

  private ActivityEditContionsBinding(@NonNull LinearLayout rootView,
      @NonNull TittleBarBinding included, @NonNull RecyclerView recyclerView,
      @NonNull MyStatusBarView statusBar, @NonNull TypefaceView tvConfirm) {
    this.rootView = rootView;
    this.included = included;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditContionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditContionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters; the
    // optional addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_edit_contions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditContionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Ids are checked in this order, so when several are absent only the first is reported: with
      // both recyclerView and tv_confirm missing, the message names recyclerView.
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

      id = R.id.tv_confirm;
      TypefaceView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityEditContionsBinding((LinearLayout) rootView, binding_included,
          recyclerView, statusBar, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
