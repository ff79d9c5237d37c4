/*
 * Binds the activity_tips2 layout: an IndicatorView, a MyStatusBarView, a ViewPager2, and an
 * included title bar exposed as its own TittleBarBinding rather than as a raw view. inflate
 * produces the tree and delegates to bind. bind checks the four IDs in the order indicator,
 * status_Bar, title_bar, viewPager2 and only then builds the ConstraintLayout-rooted holder. The
 * first absent ID stops the lookups and is reported by name in a NullPointerException.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.syteto.commonlib.statusview.MyStatusBarView;
import com.syteto.personal_centerlibrary.databinding.TittleBarBinding;
import com.syteto.uilib.indicator.IndicatorView;

import mira.fertilitytracker.android_us.R;

public final class ActivityTips2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final MyStatusBarView statusBar;

  /**
   * Holds the nested binding for the title_bar view, so callers reach that view's children through
   * this object instead of through a plain View.
   */
  @NonNull
  public final TittleBarBinding titleBar;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityTips2Binding(@NonNull ConstraintLayout rootView,
      @NonNull IndicatorView indicator, @NonNull MyStatusBarView statusBar,
      @NonNull TittleBarBinding titleBar, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTips2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTips2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached hands bind the layout's own root; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_tips2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTips2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.status_Bar;
      MyStatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Found as a plain View because its typed fields come from TittleBarBinding.bind, which
      // receives this view as its root.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // This runs before viewPager2 is checked, so the nested binding is created even when bind
      // later fails on a missing viewPager2.
      TittleBarBinding binding_titleBar = TittleBarBinding.bind(titleBar);

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new ActivityTips2Binding((ConstraintLayout) rootView, indicator, statusBar,
          binding_titleBar, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
