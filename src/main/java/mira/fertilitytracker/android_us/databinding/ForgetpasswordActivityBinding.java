/*
 * Gives typed access to the forgetpassword_activity layout: a ConstraintLayout root with a back
 * image, a status bar, a FrameLayout and an included scene whose own binding is nested here. bind
 * checks the children in the order back, rootView, scene1, status_bar and stops at the first
 * absent one, throwing with its resource name. Both inflate overloads feed into bind.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.commonlib.statusview.MyStatusBarView;

import mira.fertilitytracker.android_us.R;

public final class ForgetpasswordActivityBinding implements ViewBinding {
  /**
   * The actual layout root; the public field rootView below is a child FrameLayout with that id,
   * not this root.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ForgetpasswordScene1Binding scene1;

  @NonNull
  public final MyStatusBarView statusBar;

  private ForgetpasswordActivityBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView back, @NonNull FrameLayout rootView,
      @NonNull ForgetpasswordScene1Binding scene1, @NonNull MyStatusBarView statusBar) {
    this.rootLayout = rootLayout;
    this.back = back;
    this.rootView = rootView;
    this.scene1 = scene1;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ForgetpasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetpasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forgetpassword_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetpasswordActivityBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named with a trailing underscore because the parameter rootView already holds the root;
      // this local is the FrameLayout child.
      FrameLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.scene1;
      View scene1 = ViewBindings.findChildViewById(rootView, id);
      if (scene1 == null) {
        break missingId;
      }
      // The included layout is bound by its own bind, which throws on its own missing children
      // before status_bar is checked, so that message names the nested id.
      ForgetpasswordScene1Binding binding_scene1 = ForgetpasswordScene1Binding.bind(scene1);

      id = R.id.status_bar;
      MyStatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      return new ForgetpasswordActivityBinding((ConstraintLayout) rootView, back, rootView_,
          binding_scene1, statusBar);
    }
    // id is left at the id being checked when the break happened, so a layout lacking only
    // status_bar reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
