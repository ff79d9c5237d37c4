/*
 * Binds the menopause survey layout, exposing a ConstraintLayout root and nine child views,
 * including a content FrameLayout and a scroll view, as typed final fields. inflate builds the
 * view tree, and bind resolves each child by id in a fixed order. If an id is not found, bind
 * throws a NullPointerException naming it. The private constructor runs only after every lookup
 * succeeds, so each public field is non-null.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.commonlib.statusview.MyStatusBarView;
import com.syteto.uilib.view.CircleIndicatorView;
import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class ActivityMenopauseSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final CircleIndicatorView indicator;

  @NonNull
  public final ImageView ivIcon;

  /**
   * This NestedScrollView is a child of the root and is found by id, so it is a different object
   * from getRoot().
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TypefaceView save;

  @NonNull
  public final MyStatusBarView statusBar;

  @NonNull
  public final TypefaceView subTittle;

  @NonNull
  public final TypefaceView tittle;

  private ActivityMenopauseSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull FrameLayout flContent,
      @NonNull CircleIndicatorView indicator, @NonNull ImageView ivIcon,
      @NonNull NestedScrollView nestedScrollView, @NonNull TypefaceView save,
      @NonNull MyStatusBarView statusBar, @NonNull TypefaceView subTittle,
      @NonNull TypefaceView tittle) {
    this.rootView = rootView;
    this.back = back;
    this.flContent = flContent;
    this.indicator = indicator;
    this.ivIcon = ivIcon;
    this.nestedScrollView = nestedScrollView;
    this.save = save;
    this.statusBar = statusBar;
    this.subTittle = subTittle;
    this.tittle = tittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenopauseSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params; the three-argument overload
    // supplies them when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenopauseSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root instead of parent. The parent
    // still shapes the layout params, and addView below attaches the root when requested.
    View root = inflater.inflate(R.layout.activity_menopause_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenopauseSurveyBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so it can be named in the exception.
    int id;
    // Each lookup first stores its id, so breaking out leaves id naming the missing view and skips
    // the later lookups.
    missingId: {
      id = R.id.back;
      // findChildViewById returns null when rootView is not a ViewGroup or no descendant carries
      // the id, which sends control to the throw below.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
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

      id = R.id.save;
      TypefaceView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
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

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, and
      // only after all nine lookups have passed.
      return new ActivityMenopauseSurveyBinding((ConstraintLayout) rootView, back, flContent,
          indicator, ivIcon, nestedScrollView, save, statusBar, subTittle, tittle);
    }
    // getResourceName converts the numeric id into its "package:type/entry" name. For example, a
    // missing save view reports the name of R.id.save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
