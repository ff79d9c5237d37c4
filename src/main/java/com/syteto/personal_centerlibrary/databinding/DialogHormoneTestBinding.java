/*
 * Binds the dialog_hormone_test layout, a LinearLayout root containing a RecyclerView list and a
 * title view. The inflate overloads inflate the layout and delegate to bind. bind resolves rc_list
 * and then v_title by id, and either builds the binding or throws NullPointerException naming the
 * first absent id.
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

import com.syteto.personal_centerlibrary.R;

public final class DialogHormoneTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcList;

  /**
   * Typed as plain View, so any view carrying the v_title id satisfies bind.
   */
  @NonNull
  public final View vTitle;

  private DialogHormoneTestBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcList,
      @NonNull View vTitle) {
    this.rootView = rootView;
    this.rcList = rcList;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHormoneTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHormoneTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; adding the view to it happens below, and only when
    // requested.
    View root = inflater.inflate(R.layout.dialog_hormone_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHormoneTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.rc_list;
      // The lookup's return type is taken from the variable, so a view with this id that is not a
      // RecyclerView fails with ClassCastException rather than returning null.
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.v_title;
      View vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      // Reached only when both children were found. The root must be a LinearLayout for this cast
      // to succeed.
      return new DialogHormoneTestBinding((LinearLayout) rootView, rcList, vTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
