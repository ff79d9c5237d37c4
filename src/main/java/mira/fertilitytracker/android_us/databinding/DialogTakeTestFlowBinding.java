/*
 * Exposes the nine required child views of dialog_take_test_flow, plus the root as frameL, through
 * final fields. inflate inflates without attaching, optionally adds the root to the parent, and
 * hands it to bind. bind checks each ID in turn and either returns a complete binding or throws
 * for the first missing one. The fields are set once in the private constructor and never
 * reassigned.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class DialogTakeTestFlowBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; frameL points to the same FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final FrameLayout frameL;

  @NonNull
  public final ImageView ivAnalyzer;

  @NonNull
  public final ImageView ivBbt;

  @NonNull
  public final ImageView ivLogData;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlLine;

  @NonNull
  public final TypefaceView tvAnalyzer;

  @NonNull
  public final TypefaceView tvBbt;

  @NonNull
  public final TypefaceView tvLogData;

  private DialogTakeTestFlowBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull FrameLayout frameL, @NonNull ImageView ivAnalyzer,
      @NonNull ImageView ivBbt, @NonNull ImageView ivLogData, @NonNull View line,
      @NonNull RelativeLayout rlLine, @NonNull TypefaceView tvAnalyzer, @NonNull TypefaceView tvBbt,
      @NonNull TypefaceView tvLogData) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.frameL = frameL;
    this.ivAnalyzer = ivAnalyzer;
    this.ivBbt = ivBbt;
    this.ivLogData = ivLogData;
    this.line = line;
    this.rlLine = rlLine;
    this.tvAnalyzer = tvAnalyzer;
    this.tvBbt = tvBbt;
    this.tvLogData = tvLogData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTakeTestFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTakeTestFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root rather than the parent. Attachment,
    // if asked for, happens in the addView below, and a null parent with attachToParent true
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_take_test_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTakeTestFlowBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the throw below with id still set to that lookup's ID, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, straight after bottom is found; a root that is
      // not a FrameLayout throws ClassCastException here.
      FrameLayout frameL = (FrameLayout) rootView;

      id = R.id.iv_analyzer;
      // The lookup result is cast to the declared type on assignment, so a view of a different
      // class under iv_analyzer fails with ClassCastException instead of breaking out.
      ImageView ivAnalyzer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnalyzer == null) {
        break missingId;
      }

      id = R.id.iv_bbt;
      ImageView ivBbt = ViewBindings.findChildViewById(rootView, id);
      if (ivBbt == null) {
        break missingId;
      }

      id = R.id.iv_logData;
      ImageView ivLogData = ViewBindings.findChildViewById(rootView, id);
      if (ivLogData == null) {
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

      id = R.id.tv_analyzer;
      TypefaceView tvAnalyzer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyzer == null) {
        break missingId;
      }

      id = R.id.tv_bbt;
      TypefaceView tvBbt = ViewBindings.findChildViewById(rootView, id);
      if (tvBbt == null) {
        break missingId;
      }

      id = R.id.tv_logData;
      TypefaceView tvLogData = ViewBindings.findChildViewById(rootView, id);
      if (tvLogData == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new DialogTakeTestFlowBinding((FrameLayout) rootView, bottom, frameL, ivAnalyzer, ivBbt,
          ivLogData, line, rlLine, tvAnalyzer, tvBbt, tvLogData);
    }
    // The message carries the qualified resource name of the failing ID, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
