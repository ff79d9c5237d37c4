/*
 * Binds the activity_guide_view layout: a ConstraintLayout root holding a back image, a
 * CircleIndicatorView, next and skip text views, a status bar view and a ViewPager. inflate
 * produces the tree and passes its root to bind. bind resolves the six children by id in a fixed
 * order and builds the binding only if every one exists. A missing child stops the lookups and
 * raises a NullPointerException whose message carries that child's resource name.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.syteto.commonlib.statusview.MyStatusBarView;
import com.syteto.uilib.view.CircleIndicatorView;
import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class ActivityGuideViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CircleIndicatorView indicator;

  @NonNull
  public final TypefaceView next;

  @NonNull
  public final TypefaceView skip;

  @NonNull
  public final MyStatusBarView statusBar;

  /**
   * Typed as the AndroidX ViewPager; the layout's viewPager view must be that class or a subclass.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityGuideViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull CircleIndicatorView indicator, @NonNull TypefaceView next,
      @NonNull TypefaceView skip, @NonNull MyStatusBarView statusBar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.indicator = indicator;
    this.next = next;
    this.skip = skip;
    this.statusBar = statusBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, its layout params are applied to the root even though the root is
    // not attached yet.
    View root = inflater.inflate(R.layout.activity_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Six lookups; if skip is absent, then back, indicator and next have been found, statusBar and
    // viewPager are never searched, and skip's name is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.next;
      TypefaceView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.skip;
      TypefaceView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.statusBar;
      MyStatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Fails with ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new ActivityGuideViewBinding((ConstraintLayout) rootView, back, indicator, next, skip,
          statusBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
