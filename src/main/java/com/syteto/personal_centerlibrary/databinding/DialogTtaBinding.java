/*
 * Binds the dialog_tta layout, exposing the root plus fourteen typed views as fields. The inflate
 * overloads inflate the layout and pass its root to bind. bind resolves thirteen children by ID in
 * field order and takes frameL from the root, and it calls the private constructor only after all
 * thirteen are found. One missing child stops the whole bind with a NullPointerException, so no
 * partly filled instance is ever returned.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public final class DialogTtaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final TypefaceView buy;

  /**
   * Same object as rootView, typed as FrameLayout; no separate child lookup backs it.
   */
  @NonNull
  public final FrameLayout frameL;

  @NonNull
  public final LinearLayout fuzhuL;

  /**
   * Declared as a plain View, so any view class carrying this ID satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TypefaceView notText;

  @NonNull
  public final CheckBox rememberMe;

  @NonNull
  public final RelativeLayout rlLine;

  @NonNull
  public final TypefaceView tvContent;

  @NonNull
  public final TypefaceView txt1;

  @NonNull
  public final TypefaceView txt2;

  @NonNull
  public final TypefaceView txt3;

  @NonNull
  public final TypefaceView txt4;

  @NonNull
  public final TypefaceView txt5;

  private DialogTtaBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout bottom,
      @NonNull TypefaceView buy, @NonNull FrameLayout frameL, @NonNull LinearLayout fuzhuL,
      @NonNull View line, @NonNull TypefaceView notText, @NonNull CheckBox rememberMe,
      @NonNull RelativeLayout rlLine, @NonNull TypefaceView tvContent, @NonNull TypefaceView txt1,
      @NonNull TypefaceView txt2, @NonNull TypefaceView txt3, @NonNull TypefaceView txt4,
      @NonNull TypefaceView txt5) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.buy = buy;
    this.frameL = frameL;
    this.fuzhuL = fuzhuL;
    this.line = line;
    this.notText = notText;
    this.rememberMe = rememberMe;
    this.rlLine = rlLine;
    this.tvContent = tvContent;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTtaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attachToRoot is false; the manual addView
    // below does the attaching. If attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_tta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTtaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // Each failed check breaks out of this block with id still set to the ID just searched. For
    // example, if txt3 is missing, the exception names R.id.txt3 and txt4 and txt5 are never
    // looked up.
    missingId: {
      id = R.id.bottom;
      // findChildViewById searches rootView's descendants. Its generic result is cast to
      // ConstraintLayout on assignment, so a view of another class with this ID throws
      // ClassCastException instead of reaching the break.
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.buy;
      TypefaceView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      // The root is cast directly; the cast throws ClassCastException if the layout's root is not
      // a FrameLayout.
      FrameLayout frameL = (FrameLayout) rootView;

      id = R.id.fuzhuL;
      LinearLayout fuzhuL = ViewBindings.findChildViewById(rootView, id);
      if (fuzhuL == null) {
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

      id = R.id.remember_me;
      CheckBox rememberMe = ViewBindings.findChildViewById(rootView, id);
      if (rememberMe == null) {
        break missingId;
      }

      id = R.id.rl_line;
      RelativeLayout rlLine = ViewBindings.findChildViewById(rootView, id);
      if (rlLine == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TypefaceView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      id = R.id.txt5;
      TypefaceView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, which keeps every @NonNull field
      // true.
      return new DialogTtaBinding((FrameLayout) rootView, bottom, buy, frameL, fuzhuL, line, notText,
          rememberMe, rlLine, tvContent, txt1, txt2, txt3, txt4, txt5);
    }
    // getResourceName turns the numeric ID into package:type/name text so the message reads as a
    // layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
