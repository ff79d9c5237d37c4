/*
 * Binds the views of the dialog_show_tip layout to typed final fields, including a height-limited
 * scroll container, a second scroll view and a disclaimer group. Callers either go through an
 * inflate overload or call bind on a root they already hold. bind looks up twelve children by ID
 * in declaration order and throws on the first one that is missing; otherwise it passes them, with
 * the root, to the private constructor. The root is reused as frameL instead of being searched
 * for.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;
import com.syteto.uilib.widget.MaxHeightNestedScrollView;

import mira.fertilitytracker.android_us.R;

public final class DialogShowTipBinding implements ViewBinding {
  /**
   * Private because getRoot is its accessor; it refers to the same FrameLayout as frameL.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final TypefaceView buy;

  @NonNull
  public final FrameLayout frameL;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDisclaimer;

  @NonNull
  public final View line;

  @NonNull
  public final TypefaceView notText;

  /**
   * Declared as MaxHeightNestedScrollView, so the view under nsv_content must be of that class, or
   * bind fails with ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final MaxHeightNestedScrollView nsvContent;

  @NonNull
  public final NestedScrollView nsvDisclaimer;

  @NonNull
  public final ConstraintLayout rlDisclaimer;

  @NonNull
  public final TypefaceView tvDisclaimer;

  /**
   * A plain TextView, unlike the other text fields, so any TextView or subclass under txt1 is
   * accepted.
   */
  @NonNull
  public final TextView txt1;

  private DialogShowTipBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout bottom,
      @NonNull TypefaceView buy, @NonNull FrameLayout frameL, @NonNull ImageView img,
      @NonNull ImageView ivClose, @NonNull ImageView ivDisclaimer, @NonNull View line,
      @NonNull TypefaceView notText, @NonNull MaxHeightNestedScrollView nsvContent,
      @NonNull NestedScrollView nsvDisclaimer, @NonNull ConstraintLayout rlDisclaimer,
      @NonNull TypefaceView tvDisclaimer, @NonNull TextView txt1) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.buy = buy;
    this.frameL = frameL;
    this.img = img;
    this.ivClose = ivClose;
    this.ivDisclaimer = ivDisclaimer;
    this.line = line;
    this.notText = notText;
    this.nsvContent = nsvContent;
    this.nsvDisclaimer = nsvDisclaimer;
    this.rlDisclaimer = rlDisclaimer;
    this.tvDisclaimer = tvDisclaimer;
    this.txt1 = txt1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate and done by the addView below, so the returned root is the
    // inflated layout itself in both cases. attachToParent true needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_show_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowTipBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first and breaks out of this block on null, so after a break, id names
    // the missing view. If iv_close is absent, for example, the lookups after it are never
    // attempted.
    missingId: {
      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.buy;
      TypefaceView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up; a root that is not a FrameLayout throws
      // ClassCastException here, after bottom and buy were already found.
      FrameLayout frameL = (FrameLayout) rootView;

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_disclaimer;
      ImageView ivDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (ivDisclaimer == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.notText;
      TypefaceView notText = ViewBindings.findChildViewById(rootView, id);
      if (notText == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      MaxHeightNestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.nsv_disclaimer;
      NestedScrollView nsvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (nsvDisclaimer == null) {
        break missingId;
      }

      id = R.id.rl_disclaimer;
      ConstraintLayout rlDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (rlDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      TypefaceView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      return new DialogShowTipBinding((FrameLayout) rootView, bottom, buy, frameL, img, ivClose,
          ivDisclaimer, line, notText, nsvContent, nsvDisclaimer, rlDisclaimer, tvDisclaimer, txt1);
    }
    // The failing numeric ID is turned into its qualified resource name, so the
    // NullPointerException says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
