/*
 * Binds the menopause test-schedule layout, exposing a ConstraintLayout root and nine child views
 * as typed final fields; among the children are a nested ConstraintLayout, a scroll view and a
 * status bar. inflate creates the tree, and bind looks up each child by id in field order. The
 * first id that resolves to null becomes a NullPointerException naming it. Otherwise all views go
 * to the private constructor in one step.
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

import com.syteto.commonlib.statusview.MyStatusBarView;
import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class ActivityMenopauseTestScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * A separate ConstraintLayout found by id among the root's children; the root itself is reached
   * through getRoot().
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TypefaceView next;

  @NonNull
  public final MyStatusBarView statusBar;

  @NonNull
  public final TypefaceView subTittle;

  @NonNull
  public final TypefaceView tittle;

  @NonNull
  public final TypefaceView tvWhat;

  private ActivityMenopauseTestScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ConstraintLayout constraint, @NonNull ImageView ivIcon,
      @NonNull NestedScrollView nestedScrollView, @NonNull TypefaceView next,
      @NonNull MyStatusBarView statusBar, @NonNull TypefaceView subTittle,
      @NonNull TypefaceView tittle, @NonNull TypefaceView tvWhat) {
    this.rootView = rootView;
    this.back = back;
    this.constraint = constraint;
    this.ivIcon = ivIcon;
    this.nestedScrollView = nestedScrollView;
    this.next = next;
    this.statusBar = statusBar;
    this.subTittle = subTittle;
    this.tittle = tittle;
    this.tvWhat = tvWhat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenopauseTestScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenopauseTestScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the layout root rather than parent, which is what
    // bind expects. The parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_menopause_test_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenopauseTestScheduleBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so it can be named in the exception.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id of the missing view
    // and no later lookups run.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.constraint;
      // findChildViewById searches only the children of rootView, so it would not match this id if
      // the root itself carried it.
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.next;
      TypefaceView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.statusBar;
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

      // This is the last check: reaching the return below means all nine children were found.
      id = R.id.tv_what;
      TypefaceView tvWhat = ViewBindings.findChildViewById(rootView, id);
      if (tvWhat == null) {
        break missingId;
      }

      return new ActivityMenopauseTestScheduleBinding((ConstraintLayout) rootView, back, constraint,
          ivIcon, nestedScrollView, next, statusBar, subTittle, tittle, tvWhat);
    }
    // getResourceName yields the full "package:type/entry" name of the missing id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
