/*
 * Binds the views of the activity_menopause_stage_results layout to typed final fields. The
 * inflate overloads inflate that layout and pass its root to bind. bind finds ten child views by
 * ID, casts the root to ConstraintLayout and builds the binding through the private constructor. A
 * missing view makes bind throw, naming the first ID it could not find.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class ActivityMenopauseStageResultsBinding implements ViewBinding {
  /**
   * Root kept private and returned by getRoot; unlike the scrolling layout bound elsewhere, the
   * NestedScrollView here is a child field and the root is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * spaceBottom and spaceTop are android.widget.Space views, which take up layout room without
   * drawing anything.
   */
  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TypefaceView subTittle;

  @NonNull
  public final TypefaceView tvBtnLog;

  @NonNull
  public final TypefaceView tvBtnNext;

  @NonNull
  public final TypefaceView tvContent;

  @NonNull
  public final TypefaceView tvLabel;

  @NonNull
  public final TypefaceView tvTittle;

  /**
   * Private, so a binding is only built by bind once every view has been found.
   */
  private ActivityMenopauseStageResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull NestedScrollView nestedScrollView,
      @NonNull Space spaceBottom, @NonNull Space spaceTop, @NonNull TypefaceView subTittle,
      @NonNull TypefaceView tvBtnLog, @NonNull TypefaceView tvBtnNext,
      @NonNull TypefaceView tvContent, @NonNull TypefaceView tvLabel,
      @NonNull TypefaceView tvTittle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.nestedScrollView = nestedScrollView;
    this.spaceBottom = spaceBottom;
    this.spaceTop = spaceTop;
    this.subTittle = subTittle;
    this.tvBtnLog = tvBtnLog;
    this.tvBtnNext = tvBtnNext;
    this.tvContent = tvContent;
    this.tvLabel = tvLabel;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenopauseStageResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenopauseStageResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; attaching, when requested, happens through the explicit
    // addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_menopause_stage_results, parent, false);
    // A true attachToParent requires a non-null parent, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenopauseStageResultsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's ID.
    int id;
    // Lookups run in a fixed order and id is updated before each one; for example, if iv_icon
    // exists but nestedScrollView does not, the break leaves id equal to R.id.nestedScrollView.
    missingId: {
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

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.sub_tittle;
      TypefaceView subTittle = ViewBindings.findChildViewById(rootView, id);
      if (subTittle == null) {
        break missingId;
      }

      id = R.id.tvBtn_log;
      TypefaceView tvBtnLog = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnLog == null) {
        break missingId;
      }

      id = R.id.tvBtn_next;
      TypefaceView tvBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnNext == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TypefaceView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TypefaceView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_tittle;
      TypefaceView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // Only reached after all ten views were found; the cast throws ClassCastException if the
      // root passed to bind is not a ConstraintLayout.
      return new ActivityMenopauseStageResultsBinding((ConstraintLayout) rootView, ivIcon,
          nestedScrollView, spaceBottom, spaceTop, subTittle, tvBtnLog, tvBtnNext, tvContent,
          tvLabel, tvTittle);
    }
    // The numeric ID is resolved to its resource name so the exception message names the missing
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
