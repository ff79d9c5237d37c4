/*
 * Binds the views of the fragment_pregnancy_removed_confirm layout, under a ConstraintLayout root,
 * to ten typed fields. The inflate overloads produce the hierarchy and pass its root to bind. bind
 * performs ten id lookups in a fixed order, including one for a NestedScrollView nested inside the
 * root. Only when every lookup succeeds does it construct the binding; otherwise it throws with
 * the resource name of the first missing view.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class FragmentPregnancyRemovedConfirmBinding implements ViewBinding {
  /**
   * Exposed through getRoot and cast from bind's argument. Unlike the scrollView field, it is not
   * looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefaceView indexLabel1;

  @NonNull
  public final TypefaceView indexLabel2;

  @NonNull
  public final TypefaceView indexLabel3;

  @NonNull
  public final TypefaceView label;

  @NonNull
  public final TypefaceView label1;

  @NonNull
  public final TypefaceView label2;

  @NonNull
  public final TypefaceView label3;

  @NonNull
  public final TypefaceView save;

  /**
   * Found by id among the root's descendants, so it is distinct from the root. It is missing only
   * if the layout lacks the scrollView id.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TypefaceView title;

  /**
   * Private, so every instance comes from bind with all ten views already checked for null.
   */
  private FragmentPregnancyRemovedConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefaceView indexLabel1, @NonNull TypefaceView indexLabel2,
      @NonNull TypefaceView indexLabel3, @NonNull TypefaceView label,
      @NonNull TypefaceView label1, @NonNull TypefaceView label2, @NonNull TypefaceView label3,
      @NonNull TypefaceView save, @NonNull NestedScrollView scrollView,
      @NonNull TypefaceView title) {
    this.rootView = rootView;
    this.indexLabel1 = indexLabel1;
    this.indexLabel2 = indexLabel2;
    this.indexLabel3 = indexLabel3;
    this.label = label;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.save = save;
    this.scrollView = scrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPregnancyRemovedConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root's layout_ attributes are not converted to layout params at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPregnancyRemovedConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always returns the root because attach is false. The parent only shapes layout
    // params. When attachToParent is true, addView below performs the attachment and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_pregnancy_removed_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPregnancyRemovedConfirmBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so on failure it still holds the id that produced null.
    int id;
    // A single exit for every failed lookup. For example, if label and save are both absent, the
    // break happens at R.id.label and save is never checked, so only label is named.
    missingId: {
      id = R.id.index_label1;
      TypefaceView indexLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (indexLabel1 == null) {
        break missingId;
      }

      id = R.id.index_label2;
      TypefaceView indexLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (indexLabel2 == null) {
        break missingId;
      }

      id = R.id.index_label3;
      TypefaceView indexLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (indexLabel3 == null) {
        break missingId;
      }

      id = R.id.label;
      TypefaceView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label1;
      TypefaceView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TypefaceView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TypefaceView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.save;
      TypefaceView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Searches all descendants, so the scroll view may sit at any depth below the root.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TypefaceView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views.
      return new FragmentPregnancyRemovedConfirmBinding((ConstraintLayout) rootView, indexLabel1,
          indexLabel2, indexLabel3, label, label1, label2, label3, save, scrollView, title);
    }
    // getResourceName yields the full resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
