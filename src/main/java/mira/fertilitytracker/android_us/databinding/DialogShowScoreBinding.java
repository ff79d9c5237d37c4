/*
 * Gives callers typed, final references to the views of the dialog_show_score layout. Both inflate
 * overloads end in bind, which can also be called on a root inflated elsewhere. bind resolves ten
 * required children by ID in a fixed order and builds the binding only when each one is present;
 * otherwise it throws, naming the first absent ID. The root itself serves as both rootView and
 * frameL.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class DialogShowScoreBinding implements ViewBinding {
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
  public final ImageView img1;

  @NonNull
  public final View line;

  @NonNull
  public final TypefaceView notText;

  @NonNull
  public final TypefaceView txt1;

  @NonNull
  public final TypefaceView txt2;

  @NonNull
  public final TypefaceView txt3;

  @NonNull
  public final TypefaceView txt4;

  private DialogShowScoreBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout bottom,
      @NonNull TypefaceView buy, @NonNull FrameLayout frameL, @NonNull ImageView img,
      @NonNull ImageView img1, @NonNull View line, @NonNull TypefaceView notText,
      @NonNull TypefaceView txt1, @NonNull TypefaceView txt2, @NonNull TypefaceView txt3,
      @NonNull TypefaceView txt4) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.buy = buy;
    this.frameL = frameL;
    this.img = img;
    this.img1 = img1;
    this.line = line;
    this.notText = notText;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root, which bind needs.
    // The flag is applied by the addView below instead, while a given parent still supplies layout
    // parameters. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_show_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowScoreBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below. Because id is
    // set before every lookup, it still holds the ID that failed: with bottom found but buy
    // absent, the exception names buy.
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

      // frameL is not looked up: it is the root cast to FrameLayout, so a root of any other type
      // fails here with ClassCastException.
      FrameLayout frameL = (FrameLayout) rootView;

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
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

      id = R.id.txt1;
      TypefaceView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TypefaceView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TypefaceView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt4;
      TypefaceView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      return new DialogShowScoreBinding((FrameLayout) rootView, bottom, buy, frameL, img, img1,
          line, notText, txt1, txt2, txt3, txt4);
    }
    // getResourceName maps the numeric ID back to its qualified resource name for the message.
    // Callers get a NullPointerException instead of a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
