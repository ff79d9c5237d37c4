/*
 * Wraps the dialog_charge_notice layout in typed final fields: the FrameLayout root (also exposed
 * as frameL), a LinearLayout, an ImageView and four TypefaceViews. Callers get an instance through
 * inflate or bind, and inflate creates the tree and delegates to bind. bind resolves the six child
 * IDs in order and throws on the first absent one, so no partly filled binding exists.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class DialogChargeNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final FrameLayout frameL;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TypefaceView leftButton;

  @NonNull
  public final TypefaceView rightButton;

  @NonNull
  public final TypefaceView title;

  @NonNull
  public final TypefaceView txt;

  private DialogChargeNoticeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottom,
      @NonNull FrameLayout frameL, @NonNull ImageView img, @NonNull TypefaceView leftButton,
      @NonNull TypefaceView rightButton, @NonNull TypefaceView title, @NonNull TypefaceView txt) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.frameL = frameL;
    this.img = img;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.title = title;
    this.txt = txt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChargeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and its root has no parent-derived
    // layout params. Attach it yourself or use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_charge_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargeNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup. For a layout lacking right_button, the throw below
    // reports right_button, and the left_button found earlier is discarded.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // frameL aliases rootView. A root that is not a FrameLayout throws ClassCastException here,
      // but only after bottom has been found.
      FrameLayout frameL = (FrameLayout) rootView;

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.left_button;
      TypefaceView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      TypefaceView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.title;
      TypefaceView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt;
      TypefaceView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new DialogChargeNoticeBinding((FrameLayout) rootView, bottom, frameL, img, leftButton,
          rightButton, title, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
