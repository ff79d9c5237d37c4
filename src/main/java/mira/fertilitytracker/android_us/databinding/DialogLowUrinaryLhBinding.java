/*
 * Gives typed, final references to the views of the dialog_low_urinary_lh layout, whose root must
 * be a FrameLayout. The inflate overloads inflate the layout and pass its root to bind, or bind
 * can be called directly on an inflated root. bind checks the required children by id in
 * declaration order and constructs the binding only when all are found. The first id not found is
 * reported by name in a NullPointerException.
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

public final class DialogLowUrinaryLhBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  /**
   * Holds the root view itself: bind sets it by casting the root, not by an id lookup.
   */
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

  /**
   * Private, so a binding is obtained only through bind, once every view has passed its null
   * check.
   */
  private DialogLowUrinaryLhBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottom,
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
  public static DialogLowUrinaryLhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLowUrinaryLhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so that the returned view is the layout root and not the parent. The
    // parent, when given, only supplies layout params before the manual attach below.
    View root = inflater.inflate(R.layout.dialog_low_urinary_lh, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLowUrinaryLhBinding bind(@NonNull View rootView) {
    int id;
    // Each failing lookup breaks out with id still holding the id that failed. Control reaches the
    // return only after every lookup has succeeded.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // A cast, not a lookup, so a non-FrameLayout root fails with a ClassCastException here.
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

      return new DialogLowUrinaryLhBinding((FrameLayout) rootView, bottom, frameL, img, leftButton,
          rightButton, title, txt);
    }
    // For example, if txt is the only missing view, every earlier check passes, id is R.id.txt,
    // and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
