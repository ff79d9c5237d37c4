/*
 * Binds the bottom notification layout with an image. The layout has nested containers bottom,
 * clContainer and rlLine, a NestedScrollView, an icon, a plain line View, and the four texts
 * tvBtn1, tvBtn2, tvContent and tvTitle. The ConstraintLayout root is kept privately as rootView
 * and exposed publicly as frameL. inflate builds
 * R.layout.fragment_notification_bottom_image_style, and bind resolves the ten children by id, in
 * a fixed order, before the private constructor stores them. The fields never change after
 * construction.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class FragmentNotificationBottomImageStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Same object as rootView, because bind takes it from the root by cast.
   */
  @NonNull
  public final ConstraintLayout frameL;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as a plain View, so the lookup accepts any view class found under the line id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlLine;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TypefaceView tvBtn1;

  @NonNull
  public final TypefaceView tvBtn2;

  @NonNull
  public final TypefaceView tvContent;

  @NonNull
  public final TypefaceView tvTitle;

  private FragmentNotificationBottomImageStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout frameL, @NonNull ImageView icon, @NonNull View line,
      @NonNull RelativeLayout rlLine, @NonNull NestedScrollView scrollView,
      @NonNull TypefaceView tvBtn1, @NonNull TypefaceView tvBtn2, @NonNull TypefaceView tvContent,
      @NonNull TypefaceView tvTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.clContainer = clContainer;
    this.frameL = frameL;
    this.icon = icon;
    this.line = line;
    this.rlLine = rlLine;
    this.scrollView = scrollView;
    this.tvBtn1 = tvBtn1;
    this.tvBtn2 = tvBtn2;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBottomImageStyleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBottomImageStyleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root; attaching happens
    // below only when attachToParent is true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_notification_bottom_image_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBottomImageStyleBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run top to bottom and stop at the first null; if, say, icon and tv_title are both
    // absent, the break leaves id at R.id.icon and tv_title is never searched.
    missingId: {
      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // The root cast sits after the bottom and cl_container lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException only once those two are found; a missing bottom
      // is still reported as a NullPointerException.
      ConstraintLayout frameL = (ConstraintLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_line;
      RelativeLayout rlLine = ViewBindings.findChildViewById(rootView, id);
      if (rlLine == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_btn1;
      TypefaceView tvBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn1 == null) {
        break missingId;
      }

      id = R.id.tv_btn2;
      TypefaceView tvBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn2 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TypefaceView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TypefaceView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again here, so frameL and rootView end up as the same object.
      return new FragmentNotificationBottomImageStyleBinding((ConstraintLayout) rootView, bottom,
          clContainer, frameL, icon, line, rlLine, scrollView, tvBtn1, tvBtn2, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
