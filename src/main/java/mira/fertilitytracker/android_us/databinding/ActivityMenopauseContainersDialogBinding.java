/*
 * Wraps the menopause-containers dialog layout as typed final fields: a ConstraintLayout root
 * holding a FrameLayout container and a status bar view. The inflate overloads produce the root
 * and hand it to bind. bind checks both children by id and throws a NullPointerException naming
 * the first missing one.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.commonlib.statusview.MyStatusBarView;

import mira.fertilitytracker.android_us.R;

public final class ActivityMenopauseContainersDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MyStatusBarView statusBar;

  private ActivityMenopauseContainersDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull FrameLayout container,
      @NonNull MyStatusBarView statusBar) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.container = container;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenopauseContainersDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenopauseContainersDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the returned view is the layout root, not parent. Adding it
    // to parent is done separately afterwards when asked.
    View root = inflater.inflate(R.layout.activity_menopause_containers_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenopauseContainersDialogBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so it can be named in the exception.
    int id;
    missingId: {
      // The root is taken by cast because findChildViewById only searches children and never
      // matches the root itself. This cast runs before any lookup, so a root of another type
      // throws ClassCastException before any missing child is reported.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only when container was found; a missing statusBar reports its own id.
      id = R.id.statusBar;
      MyStatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      return new ActivityMenopauseContainersDialogBinding((ConstraintLayout) rootView, clContainer,
          container, statusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
