/*
 * Collects the views of dialog_tta_show_score into typed final fields for callers. Both inflate
 * paths end in bind, which resolves eleven IDs one after another and returns the binding only if
 * every one is found. On the first miss it throws with that ID's resource name, and any views
 * already found are dropped. frameL is the root itself, so getRoot and frameL yield one object.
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

public final class DialogTtaShowScoreBinding implements ViewBinding {
  /**
   * The layout root, the same FrameLayout that frameL holds.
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

  @NonNull
  public final TypefaceView txt5;

  private DialogTtaShowScoreBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout bottom,
      @NonNull TypefaceView buy, @NonNull FrameLayout frameL, @NonNull ImageView img,
      @NonNull ImageView img1, @NonNull View line, @NonNull TypefaceView notText,
      @NonNull TypefaceView txt1, @NonNull TypefaceView txt2, @NonNull TypefaceView txt3,
      @NonNull TypefaceView txt4, @NonNull TypefaceView txt5) {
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
    this.txt5 = txt5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTtaShowScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTtaShowScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root that bind expects. The
    // optional addView below does the attaching, and it needs a non-null parent when
    // attachToParent is true, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_tta_show_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTtaShowScoreBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and read only after a break. For example, with txt1 to
    // txt4 found but txt5 missing, id equals R.id.txt5 when control leaves the block, so txt5 is
    // the view reported.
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

      // Cast from the root instead of looked up; a root of another type throws ClassCastException
      // here.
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

      id = R.id.txt5;
      TypefaceView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      // Reached only once all eleven lookups succeeded; the root is passed twice, as rootView and
      // as frameL.
      return new DialogTtaShowScoreBinding((FrameLayout) rootView, bottom, buy, frameL, img, img1,
          line, notText, txt1, txt2, txt3, txt4, txt5);
    }
    // Converts the failing ID to its qualified resource name so the NullPointerException message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
