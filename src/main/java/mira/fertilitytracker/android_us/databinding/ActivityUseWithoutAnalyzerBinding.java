/*
 * Binds the activity_use_without_analyzer layout, whose root is a NestedScrollView holding a
 * CardView, an ImageView and three TypefaceViews. inflate produces the tree and calls bind. bind
 * looks up five IDs in order and also exposes the root a second time, as nestedScrollView. The
 * holder is built only when every lookup succeeds, and the first missing ID is named in a
 * NullPointerException.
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

public final class ActivityUseWithoutAnalyzerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView icon;

  /**
   * Always the same object as rootView, since bind fills it by casting the root rather than by an
   * ID lookup.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TypefaceView next;

  @NonNull
  public final TypefaceView tvLabel;

  @NonNull
  public final TypefaceView tvTitle;

  private ActivityUseWithoutAnalyzerBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardView, @NonNull ImageView icon,
      @NonNull NestedScrollView nestedScrollView, @NonNull TypefaceView next,
      @NonNull TypefaceView tvLabel, @NonNull TypefaceView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.icon = icon;
    this.nestedScrollView = nestedScrollView;
    this.next = next;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUseWithoutAnalyzerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUseWithoutAnalyzerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout's root; passing attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_use_without_analyzer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUseWithoutAnalyzerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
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

      // No lookup or null check is made here, and id stays at R.id.icon. A root that is not a
      // NestedScrollView throws ClassCastException at this cast, but only once cardView and icon
      // were found, since a missing one breaks out first.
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

      id = R.id.tv_title;
      TypefaceView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityUseWithoutAnalyzerBinding((NestedScrollView) rootView, cardView, icon,
          nestedScrollView, next, tvLabel, tvTitle);
    }
    // Example: with tv_label absent, id holds R.id.tv_label here and tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
