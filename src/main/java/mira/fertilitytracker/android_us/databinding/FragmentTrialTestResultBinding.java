/*
 * Binds the fragment_trial_test_result layout, rooted at a NestedScrollView, to typed fields for a
 * card, an icon, a next view and three text views. inflate builds the tree and calls bind. bind
 * checks each child by id in constructor-parameter order and throws on the first absent one, or
 * else returns a holder of final references.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class FragmentTrialTestResultBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as the private rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TypefaceView next;

  @NonNull
  public final TypefaceView tvChart;

  @NonNull
  public final TypefaceView tvLabel;

  @NonNull
  public final TypefaceView tvTitle;

  private FragmentTrialTestResultBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardView, @NonNull ImageView icon, @NonNull NestedScrollView nestedScrollView,
      @NonNull TypefaceView next, @NonNull TypefaceView tvChart, @NonNull TypefaceView tvLabel,
      @NonNull TypefaceView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.icon = icon;
    this.nestedScrollView = nestedScrollView;
    this.next = next;
    this.tvChart = tvChart;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrialTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrialTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false and attaching is done below; attachToParent true with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_trial_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrialTestResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a null result breaks out with id naming that view; e.g.
    // a missing tv_chart leaves id as R.id.tv_chart and skips tv_label and tv_title.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Cast after cardView and icon resolve, so a root that isn't a NestedScrollView throws
      // ClassCastException only once both are found.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.next;
      TypefaceView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.tv_chart;
      TypefaceView tvChart = ViewBindings.findChildViewById(rootView, id);
      if (tvChart == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TypefaceView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TypefaceView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentTrialTestResultBinding((NestedScrollView) rootView, cardView, icon,
          nestedScrollView, next, tvChart, tvLabel, tvTitle);
    }
    // The id is turned into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
