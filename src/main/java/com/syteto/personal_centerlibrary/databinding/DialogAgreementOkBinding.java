/*
 * Exposes the title, cancel and confirm text views and the divider line of the agreement dialog
 * layout. A caller either inflates the layout or passes an existing view to bind. bind looks up
 * the four children by id in declaration order. All four must exist under the FrameLayout root,
 * and the first one missing ends the search and is reported by resource name in a
 * NullPointerException.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public final class DialogAgreementOkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TypefaceView tvCancel;

  @NonNull
  public final TypefaceView tvConfirm;

  @NonNull
  public final TypefaceView tvTitle;

  /**
   * Declared as a plain View, so bind accepts any view type carrying the v_line id.
   */
  @NonNull
  public final View vLine;

  private DialogAgreementOkBinding(@NonNull FrameLayout rootView, @NonNull TypefaceView tvCancel,
      @NonNull TypefaceView tvConfirm, @NonNull TypefaceView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only provides layout params. A true attachToParent then adds
    // the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_agreement_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementOkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TypefaceView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      // The divider is checked last, so a layout missing only v_line still fails after the three
      // text views were found.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException otherwise.
      return new DialogAgreementOkBinding((FrameLayout) rootView, tvCancel, tvConfirm, tvTitle,
          vLine);
    }
    // Example: with tv_confirm absent, id equals R.id.tv_confirm at the break, and tv_title and
    // v_line are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
