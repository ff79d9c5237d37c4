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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syteto.commonlib.statusview.MyStatusBarView;
import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

/**
 * Binds the activity_tips layout, a ConstraintLayout root holding nine views: a nested
 * ConstraintLayout, two ImageViews, a MyStatusBarView, a TabLayout, three TypefaceViews and a
 * ViewPager2. inflate creates the tree and calls bind, which resolves each ID once, in field
 * order. The holder is constructed only after all nine views are non-null. Each lookup overwrites
 * id before its null test, so the NullPointerException raised after the block names whichever ID
 * failed first, and later IDs are not checked.
 */
public final class ActivityTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found below the root by ID; it is a different view from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clButton;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final MyStatusBarView statusBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TypefaceView tipsLabel;

  @NonNull
  public final TypefaceView tvBuyTake;

  @NonNull
  public final TypefaceView tvNext;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clButton, @NonNull ImageView ivClose, @NonNull ImageView ivNext,
      @NonNull MyStatusBarView statusBar, @NonNull TabLayout tabLayout,
      @NonNull TypefaceView tipsLabel, @NonNull TypefaceView tvBuyTake,
      @NonNull TypefaceView tvNext, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.clButton = clButton;
    this.ivClose = ivClose;
    this.ivNext = ivNext;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.tipsLabel = tipsLabel;
    this.tvBuyTake = tvBuyTake;
    this.tvNext = tvNext;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout's root rather than the parent; passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTipsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.cl_button;
      // findChildViewById searches only below rootView, so cl_button must belong to a descendant;
      // the root's own ID would not satisfy this lookup.
      ConstraintLayout clButton = ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.status_Bar;
      MyStatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tips_label;
      TypefaceView tipsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tipsLabel == null) {
        break missingId;
      }

      id = R.id.tv_buy_take;
      TypefaceView tvBuyTake = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTake == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TypefaceView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Argument order must match the constructor. ivClose and ivNext share a type, as do
      // tipsLabel, tvBuyTake and tvNext, so swapping any of them would still compile but bind the
      // wrong views.
      return new ActivityTipsBinding((ConstraintLayout) rootView, clButton, ivClose, ivNext,
          statusBar, tabLayout, tipsLabel, tvBuyTake, tvNext, viewPager2);
    }
    // Example: if iv_next is absent, id still holds R.id.iv_next when the break lands here, and
    // status_Bar through viewPager2 are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
