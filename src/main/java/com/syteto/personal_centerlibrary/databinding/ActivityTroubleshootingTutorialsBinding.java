/*
 * Binds the troubleshooting tutorials layout, a LinearLayout root holding a title bar and a
 * RecyclerView. inflate creates the view tree and passes it to bind. bind resolves the included
 * title bar first and then the list. It throws a NullPointerException naming the first id not
 * found, and otherwise returns an object with final references to both.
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

public final class ActivityTroubleshootingTutorialsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding created from the view whose id is included, not the view itself.
   */
  @NonNull
  public final TittleBarBinding included;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityTroubleshootingTutorialsBinding(@NonNull LinearLayout rootView,
      @NonNull TittleBarBinding included, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.included = included;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTroubleshootingTutorialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTroubleshootingTutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. When attachToParent is true the root is added afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_troubleshooting_tutorials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTroubleshootingTutorialsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Lookups inside the title bar happen here, before recyclerView is searched.
      TittleBarBinding binding_included = TittleBarBinding.bind(included);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityTroubleshootingTutorialsBinding((LinearLayout) rootView, binding_included,
          recyclerView);
    }
    // id holds whichever lookup broke out, for example recyclerView when the title bar is present
    // but the list is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
