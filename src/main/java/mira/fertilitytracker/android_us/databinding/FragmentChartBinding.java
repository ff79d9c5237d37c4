/*
 * Gives typed access to the fragment_chart layout: a RelativeLayout root holding a progress bar, a
 * status bar and a FrameLayout container. The inflate overloads inflate without attaching, add the
 * root to the parent only when asked, and pass it to bind. bind checks the three children in order
 * and throws naming the first absent one.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.commonlib.statusview.MyStatusBarView;
import com.syteto.uilib.magicprogresswidget.MagicProgressBar;

import mira.fertilitytracker.android_us.R;

public final class FragmentChartBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the ConstraintLayout roots of the sibling bindings, and
   * returned as such by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MagicProgressBar magicProgressBar;

  @NonNull
  public final MyStatusBarView statusBar;

  @NonNull
  public final FrameLayout webViewContent;

  private FragmentChartBinding(@NonNull RelativeLayout rootView,
      @NonNull MagicProgressBar magicProgressBar, @NonNull MyStatusBarView statusBar,
      @NonNull FrameLayout webViewContent) {
    this.rootView = rootView;
    this.magicProgressBar = magicProgressBar;
    this.statusBar = statusBar;
    this.webViewContent = webViewContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, so the
    // returned view is the layout root.
    View root = inflater.inflate(R.layout.fragment_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.magicProgressBar;
      MagicProgressBar magicProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (magicProgressBar == null) {
        break missingId;
      }

      id = R.id.statusBar;
      MyStatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.webViewContent;
      FrameLayout webViewContent = ViewBindings.findChildViewById(rootView, id);
      if (webViewContent == null) {
        break missingId;
      }

      // Only reached after all three lookups return non-null; the root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentChartBinding((RelativeLayout) rootView, magicProgressBar, statusBar,
          webViewContent);
    }
    // id is the one being checked at the break, e.g. statusBar when magicProgressBar was found but
    // the status bar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
