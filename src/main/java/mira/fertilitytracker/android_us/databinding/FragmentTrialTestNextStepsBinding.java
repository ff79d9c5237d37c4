/*
 * Binds the fragment_trial_test_next_steps layout to typed fields: four label containers, four
 * label images, a next view and a title, all under a NestedScrollView root. inflate creates the
 * tree and delegates to bind. bind resolves each child by id in constructor-parameter order, stops
 * at the first one it cannot find, and otherwise builds the immutable holder. The root is stored
 * twice, as the private rootView returned by getRoot and as the public nestedScrollView.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class FragmentTrialTestNextStepsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clLabel1;

  @NonNull
  public final ConstraintLayout clLabel2;

  @NonNull
  public final ConstraintLayout clLabel3;

  @NonNull
  public final ConstraintLayout clLabel4;

  @NonNull
  public final ImageView ivLabel1;

  @NonNull
  public final ImageView ivLabel2;

  @NonNull
  public final ImageView ivLabel3;

  @NonNull
  public final ImageView ivLabel4;

  /**
   * Refers to the same NestedScrollView as rootView; bind gets it by casting the root, not by an
   * id lookup.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TypefaceView next;

  @NonNull
  public final TypefaceView tvTitle;

  private FragmentTrialTestNextStepsBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clLabel1, @NonNull ConstraintLayout clLabel2,
      @NonNull ConstraintLayout clLabel3, @NonNull ConstraintLayout clLabel4,
      @NonNull ImageView ivLabel1, @NonNull ImageView ivLabel2, @NonNull ImageView ivLabel3,
      @NonNull ImageView ivLabel4, @NonNull NestedScrollView nestedScrollView,
      @NonNull TypefaceView next, @NonNull TypefaceView tvTitle) {
    this.rootView = rootView;
    this.clLabel1 = clLabel1;
    this.clLabel2 = clLabel2;
    this.clLabel3 = clLabel3;
    this.clLabel4 = clLabel4;
    this.ivLabel1 = ivLabel1;
    this.ivLabel2 = ivLabel2;
    this.ivLabel3 = ivLabel3;
    this.ivLabel4 = ivLabel4;
    this.nestedScrollView = nestedScrollView;
    this.next = next;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrialTestNextStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the result stays detached until the caller adds getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrialTestNextStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attachToParent true it must be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_trial_test_next_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrialTestNextStepsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break out with id still holding that view's id,
    // skipping construction; only a full run of lookups reaches the return.
    missingId: {
      id = R.id.cl_label1;
      ConstraintLayout clLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (clLabel1 == null) {
        break missingId;
      }

      id = R.id.cl_label2;
      ConstraintLayout clLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (clLabel2 == null) {
        break missingId;
      }

      id = R.id.cl_label3;
      ConstraintLayout clLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (clLabel3 == null) {
        break missingId;
      }

      id = R.id.cl_label4;
      ConstraintLayout clLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (clLabel4 == null) {
        break missingId;
      }

      id = R.id.iv_label1;
      ImageView ivLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel1 == null) {
        break missingId;
      }

      id = R.id.iv_label2;
      ImageView ivLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel2 == null) {
        break missingId;
      }

      id = R.id.iv_label3;
      ImageView ivLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel3 == null) {
        break missingId;
      }

      id = R.id.iv_label4;
      ImageView ivLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel4 == null) {
        break missingId;
      }

      // The root cast comes after the eight label lookups. A missing label therefore surfaces as
      // NullPointerException even if the root type is also wrong. A root that isn't a
      // NestedScrollView gives ClassCastException only once those lookups succeed.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.next;
      TypefaceView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TypefaceView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again for the typed constructor parameter; it is the same object as
      // nestedScrollView.
      return new FragmentTrialTestNextStepsBinding((NestedScrollView) rootView, clLabel1, clLabel2,
          clLabel3, clLabel4, ivLabel1, ivLabel2, ivLabel3, ivLabel4, nestedScrollView, next,
          tvTitle);
    }
    // Reached only via break; e.g. if cl_label3 is missing, id is R.id.cl_label3 and the lookups
    // for cl_label4 onward never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
