/*
 * Inflates or wraps the meet-testing-plan layout, whose root is a NestedScrollView, and exposes
 * that root and five child views as typed final fields. Both inflate overloads funnel into bind.
 * bind resolves each child by id and throws a NullPointerException naming the first one not found,
 * so a returned binding has every field set.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class ActivityMeetTestingPlanBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Holds the same object as rootView, since bind takes it straight from the root rather than by
   * lookup.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TypefaceView next;

  @NonNull
  public final TypefaceView tvLabel;

  @NonNull
  public final TypefaceView tvPlan;

  @NonNull
  public final TypefaceView tvTitle;

  private ActivityMeetTestingPlanBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardView, @NonNull NestedScrollView nestedScrollView,
      @NonNull TypefaceView next, @NonNull TypefaceView tvLabel, @NonNull TypefaceView tvPlan,
      @NonNull TypefaceView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.nestedScrollView = nestedScrollView;
    this.next = next;
    this.tvLabel = tvLabel;
    this.tvPlan = tvPlan;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetTestingPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetTestingPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root instead of parent, which bind
    // needs. The parent still supplies layout params, and attaching happens afterwards.
    View root = inflater.inflate(R.layout.activity_meet_testing_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetTestingPlanBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so it can be named in the exception.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. The order of the
    // checks decides which id is reported when several are absent.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root cannot be found through findChildViewById, which searches only children, so it is
      // taken by casting rootView. A root of another type throws ClassCastException here.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.next;
      TypefaceView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TypefaceView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      TypefaceView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TypefaceView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityMeetTestingPlanBinding((NestedScrollView) rootView, cardView,
          nestedScrollView, next, tvLabel, tvPlan, tvTitle);
    }
    // getResourceName maps the numeric id to its "package:type/entry" name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
