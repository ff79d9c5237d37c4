/*
 * Binds the fragment_plan_first_test layout, whose root is a NestedScrollView, to typed fields.
 * inflate creates the hierarchy and passes its root to bind. bind looks up four descendants by id
 * and reuses the root itself for the nestedScrollView field. Any missing descendant makes bind
 * throw with that view's resource name.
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

public final class FragmentPlanFirstTestBinding implements ViewBinding {
  /**
   * getRoot returns this reference, which is the same object stored in nestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TypefaceView next;

  @NonNull
  public final TypefaceView tvLabel;

  @NonNull
  public final TypefaceView tvTitle;

  private FragmentPlanFirstTestBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardView, @NonNull NestedScrollView nestedScrollView,
      @NonNull TypefaceView next, @NonNull TypefaceView tvLabel, @NonNull TypefaceView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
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
  public static FragmentPlanFirstTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanFirstTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that bind receives this layout's root. A true
    // attachToParent then adds the root manually, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_plan_first_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanFirstTestBinding bind(@NonNull View rootView) {
    // Tracks the id of the latest lookup for the error message.
    int id;
    // Any null lookup breaks to the throw below. Only the first missing view in lookup order is
    // reported.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The layout's root doubles as this field, so no lookup is made and id is left unchanged. A
      // root of another type throws ClassCastException here, after the cardView lookup has
      // succeeded.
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

      // rootView and nestedScrollView are the same object, so both fields refer to one view.
      return new FragmentPlanFirstTestBinding((NestedScrollView) rootView, cardView,
          nestedScrollView, next, tvLabel, tvTitle);
    }
    // Resolves the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
