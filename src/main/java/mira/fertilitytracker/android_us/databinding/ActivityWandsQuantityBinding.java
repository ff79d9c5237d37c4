/*
 * Binds the wands quantity screen's layout and exposes its image views, four number selectors,
 * typeface text views and nested scroll view as public fields. inflate turns the layout resource
 * into a view tree and passes the root to bind. bind looks up each of the twenty child views by ID
 * in a fixed order and only then builds the binding. The first ID not found ends the lookups with
 * an exception naming that resource, so no binding is ever returned with a view missing.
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

import com.syteto.personal_centerlibrary.view.NumSelectorView;
import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

/**
 * A view binding class for the layout file R.layout.activity_wands_quantity.
 */
@SuppressWarnings("all")
public final class ActivityWandsQuantityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so a root of any other type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivMax;

  @NonNull
  public final ImageView ivOvum;

  @NonNull
  public final ImageView ivPlus;

  /**
   * Looked up like the other children, so this view sits beneath the root rather than being the
   * root itself.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TypefaceView next;

  @NonNull
  public final NumSelectorView numConfirm;

  @NonNull
  public final NumSelectorView numMax;

  @NonNull
  public final NumSelectorView numOvum;

  @NonNull
  public final NumSelectorView numPlus;

  @NonNull
  public final TypefaceView tvConfirm;

  @NonNull
  public final TypefaceView tvDoNot;

  @NonNull
  public final TypefaceView tvLabel;

  @NonNull
  public final TypefaceView tvLoadingLabel1;

  @NonNull
  public final TypefaceView tvLoadingLabel2;

  @NonNull
  public final TypefaceView tvMax;

  @NonNull
  public final TypefaceView tvOvum;

  @NonNull
  public final TypefaceView tvPlus;

  @NonNull
  public final TypefaceView tvTitle;

  /**
   * Private, so instances come only from bind, which passes the children only after every lookup
   * has returned non-null.
   */
  private ActivityWandsQuantityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivConfirm, @NonNull ImageView ivLoading, @NonNull ImageView ivMax,
      @NonNull ImageView ivOvum, @NonNull ImageView ivPlus,
      @NonNull NestedScrollView nestedScrollView, @NonNull TypefaceView next,
      @NonNull NumSelectorView numConfirm, @NonNull NumSelectorView numMax,
      @NonNull NumSelectorView numOvum, @NonNull NumSelectorView numPlus,
      @NonNull TypefaceView tvConfirm, @NonNull TypefaceView tvDoNot, @NonNull TypefaceView tvLabel,
      @NonNull TypefaceView tvLoadingLabel1, @NonNull TypefaceView tvLoadingLabel2,
      @NonNull TypefaceView tvMax, @NonNull TypefaceView tvOvum, @NonNull TypefaceView tvPlus,
      @NonNull TypefaceView tvTitle) {
    this.rootView = rootView;
    this.ivConfirm = ivConfirm;
    this.ivLoading = ivLoading;
    this.ivMax = ivMax;
    this.ivOvum = ivOvum;
    this.ivPlus = ivPlus;
    this.nestedScrollView = nestedScrollView;
    this.next = next;
    this.numConfirm = numConfirm;
    this.numMax = numMax;
    this.numOvum = numOvum;
    this.numPlus = numPlus;
    this.tvConfirm = tvConfirm;
    this.tvDoNot = tvDoNot;
    this.tvLabel = tvLabel;
    this.tvLoadingLabel1 = tvLoadingLabel1;
    this.tvLoadingLabel2 = tvLoadingLabel2;
    this.tvMax = tvMax;
    this.tvOvum = tvOvum;
    this.tvPlus = tvPlus;
    this.tvTitle = tvTitle;
  }

  /**
   * Declared with the ConstraintLayout type so callers need no cast to use the root directly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWandsQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container, and with attachToParent
    // false nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWandsQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters; attach is false so the returned view
    // is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_wands_quantity, parent, false);
    // Adding the root here, rather than through inflate, keeps bind receiving the layout root.
    // Passing true with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWandsQuantityBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a failed lookup it still holds the failing ID
    // for the message below the block.
    int id;
    // Breaking out of this labelled block is the single failure path; reaching the return means
    // all twenty views were found.
    missingId: {
      id = R.id.iv_confirm;
      // findChildViewById searches beneath rootView, and its result type is inferred from the
      // variable. A view with the right ID but another class therefore fails with
      // ClassCastException here instead of yielding null.
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_max;
      ImageView ivMax = ViewBindings.findChildViewById(rootView, id);
      if (ivMax == null) {
        break missingId;
      }

      id = R.id.iv_ovum;
      ImageView ivOvum = ViewBindings.findChildViewById(rootView, id);
      if (ivOvum == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.next;
      TypefaceView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.num_confirm;
      NumSelectorView numConfirm = ViewBindings.findChildViewById(rootView, id);
      if (numConfirm == null) {
        break missingId;
      }

      id = R.id.num_max;
      NumSelectorView numMax = ViewBindings.findChildViewById(rootView, id);
      if (numMax == null) {
        break missingId;
      }

      id = R.id.num_ovum;
      NumSelectorView numOvum = ViewBindings.findChildViewById(rootView, id);
      if (numOvum == null) {
        break missingId;
      }

      id = R.id.num_plus;
      NumSelectorView numPlus = ViewBindings.findChildViewById(rootView, id);
      if (numPlus == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TypefaceView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_do_not;
      TypefaceView tvDoNot = ViewBindings.findChildViewById(rootView, id);
      if (tvDoNot == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TypefaceView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_loading_label1;
      TypefaceView tvLoadingLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_loading_label2;
      TypefaceView tvLoadingLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TypefaceView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_ovum;
      TypefaceView tvOvum = ViewBindings.findChildViewById(rootView, id);
      if (tvOvum == null) {
        break missingId;
      }

      id = R.id.tv_plus;
      TypefaceView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TypefaceView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups. A root that is not a ConstraintLayout
      // therefore surfaces as ClassCastException, not as a missing-view error.
      return new ActivityWandsQuantityBinding((ConstraintLayout) rootView, ivConfirm, ivLoading,
          ivMax, ivOvum, ivPlus, nestedScrollView, next, numConfirm, numMax, numOvum, numPlus,
          tvConfirm, tvDoNot, tvLabel, tvLoadingLabel1, tvLoadingLabel2, tvMax, tvOvum, tvPlus,
          tvTitle);
    }
    // getResourceName turns the numeric ID into package:type/name form. For example, a missing
    // num_max gives a message ending in id/num_max.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
