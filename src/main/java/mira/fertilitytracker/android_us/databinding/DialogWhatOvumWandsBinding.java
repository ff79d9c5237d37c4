/*
 * Binds the views of dialog_what_ovum_wands, whose root is a ConstraintLayout rather than a
 * FrameLayout, so rootView, frameL and getRoot are all typed ConstraintLayout and refer to one
 * object. The inflate overloads inflate without attaching, optionally add the root to the parent,
 * then call bind. bind looks up ten child IDs in sequence and throws for the first absent one;
 * otherwise it passes every view to the private constructor.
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

public final class DialogWhatOvumWandsBinding implements ViewBinding {
  /**
   * The layout root, identical to frameL and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final ConstraintLayout clContainer;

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
  public final TypefaceView tvContent;

  @NonNull
  public final TypefaceView tvOk;

  @NonNull
  public final TypefaceView tvShop;

  @NonNull
  public final TypefaceView tvTitle;

  private DialogWhatOvumWandsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout frameL, @NonNull ImageView icon, @NonNull View line,
      @NonNull RelativeLayout rlLine, @NonNull NestedScrollView scrollView,
      @NonNull TypefaceView tvContent, @NonNull TypefaceView tvOk, @NonNull TypefaceView tvShop,
      @NonNull TypefaceView tvTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.clContainer = clContainer;
    this.frameL = frameL;
    this.icon = icon;
    this.line = line;
    this.rlLine = rlLine;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvShop = tvShop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhatOvumWandsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhatOvumWandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself for bind. Attaching is left
    // to the addView below, which throws NullPointerException if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.dialog_what_ovum_wands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhatOvumWandsBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here with id still holding that lookup's ID, so the exception below
    // names only the first missing view; for example, a missing cl_container stops the search
    // before icon is tried.
    missingId: {
      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // frameL is the root cast to ConstraintLayout, not a lookup; a root of another type throws
      // ClassCastException here, after bottom and clContainer were found.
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
      // The result is cast to NestedScrollView on assignment, so a view of another class under
      // scrollView throws ClassCastException instead of breaking out.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TypefaceView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TypefaceView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TypefaceView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TypefaceView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed both as rootView and as frameL.
      return new DialogWhatOvumWandsBinding((ConstraintLayout) rootView, bottom, clContainer,
          frameL, icon, line, rlLine, scrollView, tvContent, tvOk, tvShop, tvTitle);
    }
    // The numeric ID is turned into its qualified resource name, so the NullPointerException says
    // which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
