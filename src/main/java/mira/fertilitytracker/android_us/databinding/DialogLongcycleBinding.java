/*
 * Gives typed, final references to the views of the dialog_longcycle layout, which has a
 * FrameLayout root. Both inflate overloads inflate the layout and then call bind. bind checks each
 * required child by id in declaration order and builds the binding only when every view is
 * present. The first missing id is turned into its resource name and thrown in a
 * NullPointerException.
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

public final class DialogLongcycleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  /**
   * Same object as rootView, filled by casting the root in bind rather than by an id lookup.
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
   * Private: instances are created only in bind, after its null checks.
   */
  private DialogLongcycleBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottom,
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
  public static DialogLongcycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLongcycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that LayoutInflater returns this layout's root rather than
    // the parent. Attaching, if asked for, is done explicitly afterwards.
    View root = inflater.inflate(R.layout.dialog_longcycle, parent, false);
    if (attachToParent) {
      // If parent is null while attachToParent is true, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLongcycleBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break leaves id set to the id that was not found. Only a full set of views
    // reaches the return.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of any other type fails here.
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

      return new DialogLongcycleBinding((FrameLayout) rootView, bottom, frameL, img, leftButton,
          rightButton, title, txt);
    }
    // For example, if right_button is absent, bottom, img and left_button were found first, id is
    // R.id.right_button, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
