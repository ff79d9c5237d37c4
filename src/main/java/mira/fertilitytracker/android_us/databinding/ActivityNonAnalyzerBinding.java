/*
 * Binds the activity_non_analyzer layout to fields for thirteen child views around a
 * ConstraintLayout root. These are a status bar, back and two right-hand icons, a main icon, and
 * title, content, next and skip texts. There is also a circle indicator with its background view
 * and a Group. Both inflate overloads end in bind. bind resolves the thirteen ids in a fixed order
 * and builds the binding only when every one is found, so each field of a binding is non-null.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.commonlib.statusview.MyStatusBarView;
import com.syteto.uilib.view.CircleIndicatorView;
import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class ActivityNonAnalyzerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper that applies its visibility to the views it references.
   * It is found by id like any other child.
   */
  @NonNull
  public final Group groupIndicator;

  @NonNull
  public final CircleIndicatorView indicator;

  /**
   * Typed as a plain View, so a widget of any kind with this id satisfies the lookup.
   */
  @NonNull
  public final View indicatorBg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRight1;

  @NonNull
  public final ImageView ivRight2;

  @NonNull
  public final MyStatusBarView statusBar;

  @NonNull
  public final TypefaceView tvContent1;

  @NonNull
  public final TypefaceView tvContent2;

  @NonNull
  public final TypefaceView tvNext;

  @NonNull
  public final TypefaceView tvSkip;

  @NonNull
  public final TypefaceView tvTitle;

  /**
   * Private, so bind is the only path to a binding, and it passes only views already checked for
   * null.
   */
  private ActivityNonAnalyzerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupIndicator, @NonNull CircleIndicatorView indicator,
      @NonNull View indicatorBg, @NonNull ImageView ivBack, @NonNull ImageView ivIcon,
      @NonNull ImageView ivRight1, @NonNull ImageView ivRight2, @NonNull MyStatusBarView statusBar,
      @NonNull TypefaceView tvContent1, @NonNull TypefaceView tvContent2,
      @NonNull TypefaceView tvNext, @NonNull TypefaceView tvSkip, @NonNull TypefaceView tvTitle) {
    this.rootView = rootView;
    this.groupIndicator = groupIndicator;
    this.indicator = indicator;
    this.indicatorBg = indicatorBg;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.ivRight1 = ivRight1;
    this.ivRight2 = ivRight2;
    this.statusBar = statusBar;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvNext = tvNext;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNonAnalyzerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNonAnalyzerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root's layout params are built for it.
    // Attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.activity_non_analyzer, parent, false);
    // attachToParent true with a null parent fails at addView, so the parent is required whenever
    // attach is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNonAnalyzerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The order of the thirteen checks decides which id is reported when several are absent.
      // group_indicator comes first, so a layout lacking it fails before any other lookup.
      id = R.id.group_indicator;
      Group groupIndicator = ViewBindings.findChildViewById(rootView, id);
      if (groupIndicator == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicator_bg;
      View indicatorBg = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_right1;
      ImageView ivRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight1 == null) {
        break missingId;
      }

      id = R.id.iv_right2;
      ImageView ivRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight2 == null) {
        break missingId;
      }

      // Unlike the snake_case ids around it, this id is camel case. The layout must use exactly
      // this id or the binding fails here.
      id = R.id.statusBar;
      MyStatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TypefaceView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TypefaceView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TypefaceView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TypefaceView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TypefaceView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only once all thirteen lookups pass. A root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityNonAnalyzerBinding((ConstraintLayout) rootView, groupIndicator, indicator,
          indicatorBg, ivBack, ivIcon, ivRight1, ivRight2, statusBar, tvContent1, tvContent2,
          tvNext, tvSkip, tvTitle);
    }
    // If tv_skip is absent while every earlier id exists, id holds R.id.tv_skip. The message names
    // tv_skip, and tv_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
