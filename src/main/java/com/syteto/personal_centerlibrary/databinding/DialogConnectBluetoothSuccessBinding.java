/*
 * Binds the dialog_connect_bluetooth_success layout, a FrameLayout root holding a title, a content
 * text, a confirm text, a divider view and their containers, into typed final fields. inflate
 * builds the layout and passes the root to bind. bind resolves each required child by id, throws a
 * NullPointerException naming the first one it cannot find, and otherwise calls the private
 * constructor. frameL and the private root are the same FrameLayout object.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public final class DialogConnectBluetoothSuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same instance is also stored in frameL.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TypefaceView content;

  /**
   * The root cast to FrameLayout, not a view found by id.
   */
  @NonNull
  public final FrameLayout frameL;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlLine;

  @NonNull
  public final TypefaceView tvConfirm;

  @NonNull
  public final TypefaceView tvTitle;

  /**
   * Private, so a binding exists only once bind has located every child.
   */
  private DialogConnectBluetoothSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottom, @NonNull TypefaceView content,
      @NonNull FrameLayout frameL, @NonNull View line, @NonNull RelativeLayout rlLine,
      @NonNull TypefaceView tvConfirm, @NonNull TypefaceView tvTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.content = content;
    this.frameL = frameL;
    this.line = line;
    this.rlLine = rlLine;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectBluetoothSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectBluetoothSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent true the addView below attaches, so parent
    // must be non-null.
    View root = inflater.inflate(R.layout.dialog_connect_bluetooth_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectBluetoothSuccessBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so a failure can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.content;
      TypefaceView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after bottom and content
      // were already found.
      FrameLayout frameL = (FrameLayout) rootView;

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

      id = R.id.tv_confirm;
      TypefaceView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TypefaceView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is passed both as the root and as frameL, so the two fields always match.
      return new DialogConnectBluetoothSuccessBinding((FrameLayout) rootView, bottom, content,
          (FrameLayout) rootView, line, rlLine, tvConfirm, tvTitle);
    }
    // Example: if rl_line is missing while bottom, content and line exist, id is R.id.rl_line and
    // the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
