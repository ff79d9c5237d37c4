/*
 * Binds the activity_tta_guide_view layout: an ImageView back, a Button next, a
 * CircleIndicatorView, a MyStatusBarView and a ViewPager under a ConstraintLayout root. inflate
 * produces the tree and calls bind. bind checks the IDs back, indicator, next, statusBar and
 * viewPager in that order and builds the holder once all five are found. Its status bar ID is
 * statusBar, unlike the status_Bar ID bound in ActivityTipsBinding and ActivityTips2Binding, so
 * those layouts' IDs are not interchangeable with this one.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.syteto.commonlib.statusview.MyStatusBarView;
import com.syteto.uilib.view.CircleIndicatorView;

import mira.fertilitytracker.android_us.R;

public final class ActivityTtaGuideViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CircleIndicatorView indicator;

  @NonNull
  public final Button next;

  @NonNull
  public final MyStatusBarView statusBar;

  /**
   * An androidx.viewpager ViewPager, not the ViewPager2 used by the tips bindings; the two take
   * different adapter types.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityTtaGuideViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull CircleIndicatorView indicator, @NonNull Button next,
      @NonNull MyStatusBarView statusBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.indicator = indicator;
    this.next = next;
    this.statusBar = statusBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtaGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtaGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout's own root for its cast; attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_tta_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtaGuideViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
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
      // next is a Button here, while the field of the same name in
      // ActivityUseWithoutAnalyzerBinding is a TypefaceView, so code shared between the two
      // screens cannot treat them as one type.
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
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

      return new ActivityTtaGuideViewBinding((ConstraintLayout) rootView, back, indicator, next,
          statusBar, viewPager);
    }
    // If, say, back and viewPager are both absent, only back is reported, because the first break
    // skips every later lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
