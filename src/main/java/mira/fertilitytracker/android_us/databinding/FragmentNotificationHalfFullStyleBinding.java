/*
 * Holds the views of the fragment_notification_half_full_style layout in final fields, reached
 * through the two inflate overloads or through bind on a root that is already inflated. bind walks
 * a fixed list of ids among the root's descendants. It stops at the first id that is absent and
 * throws a NullPointerException with that id's resource name; otherwise it builds the binding.
 * Unlike the default style binding, it has no card, container, title or content fields.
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

public final class FragmentNotificationHalfFullStyleBinding implements ViewBinding {
  /**
   * The layout root, also exposed as frameL.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final ConstraintLayout frameL;

  @NonNull
  public final ImageView icon;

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

  /**
   * Called only from bind, once every view has been found.
   */
  private FragmentNotificationHalfFullStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull ConstraintLayout frameL, @NonNull ImageView icon,
      @NonNull View line, @NonNull RelativeLayout rlLine, @NonNull NestedScrollView scrollView,
      @NonNull TypefaceView tvBtn1, @NonNull TypefaceView tvBtn2) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.frameL = frameL;
    this.icon = icon;
    this.line = line;
    this.rlLine = rlLine;
    this.scrollView = scrollView;
    this.tvBtn1 = tvBtn1;
    this.tvBtn2 = tvBtn2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment.
   */
  @NonNull
  public static FragmentNotificationHalfFullStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationHalfFullStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root even when
    // parent is given. With true, the inflater would return parent instead, and bind would search
    // the wrong tree.
    View root = inflater.inflate(R.layout.fragment_notification_half_full_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationHalfFullStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Checks run in this order: bottom, icon, line, rl_line, scrollView, tv_btn1, tv_btn2. If line
    // is absent, id is R.id.line on exit and the four views after it are never looked up.
    missingId: {
      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only at
      // descendants.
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

      return new FragmentNotificationHalfFullStyleBinding((ConstraintLayout) rootView, bottom,
          frameL, icon, line, rlLine, scrollView, tvBtn1, tvBtn2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whichever view is missing, with the resolved name appended
    // to a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
