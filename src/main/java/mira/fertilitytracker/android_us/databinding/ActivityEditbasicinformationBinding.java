/*
 * Wraps the activity_editbasicinformation layout: a back image, a circle indicator, a progress
 * bar, a save text view, a status bar view and a NoScrollViewPager on a ConstraintLayout root.
 * Callers either inflate the layout through inflate, which forwards the new root to bind, or call
 * bind on an existing root. bind requires all six views. It returns the binding only when every
 * lookup succeeds, and otherwise throws a NullPointerException carrying the resource name of the
 * first id not found.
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

import com.syteto.commonlib.statusview.MyStatusBarView;
import com.syteto.uilib.magicprogresswidget.MagicProgressBar;
import com.syteto.uilib.view.CircleIndicatorView;
import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.view.NoScrollViewPager;

public final class ActivityEditbasicinformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CircleIndicatorView indicator;

  @NonNull
  public final MagicProgressBar progress;

  @NonNull
  public final TypefaceView save;

  @NonNull
  public final MyStatusBarView statusBar;

  /**
   * The view with id viewPager must be a NoScrollViewPager; a different view class there fails
   * with ClassCastException at the lookup in bind.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityEditbasicinformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull CircleIndicatorView indicator,
      @NonNull MagicProgressBar progress, @NonNull TypefaceView save,
      @NonNull MyStatusBarView statusBar, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.indicator = indicator;
    this.progress = progress;
    this.save = save;
    this.statusBar = statusBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditbasicinformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditbasicinformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_editbasicinformation, parent, false);
    if (attachToParent) {
      // The root is attached only here; the inflate call above always passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditbasicinformationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each check breaks out with id set to the id just searched, so the code below the block knows
    // which view was absent.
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

      id = R.id.progress;
      MagicProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, which matches the @NonNull fields.
      return new ActivityEditbasicinformationBinding((ConstraintLayout) rootView, back, indicator,
          progress, save, statusBar, viewPager);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
