/*
 * Binds the dialog_analyzer_not_connected layout to typed fields for its eight named children. Its
 * FrameLayout root is exposed both by getRoot and as frameL. inflate builds the tree and delegates
 * to bind, which resolves the children in declaration order and throws a NullPointerException
 * naming the first missing ID. A binding is constructed only when every lookup has succeeded.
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

public final class DialogAnalyzerNotConnectedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final FrameLayout frameL;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TypefaceView label1;

  @NonNull
  public final TypefaceView label2;

  /**
   * Typed as a plain View, so the lookup accepts whatever view class carries the line ID.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlLine;

  @NonNull
  public final TypefaceView title;

  @NonNull
  public final TypefaceView tvOk;

  private DialogAnalyzerNotConnectedBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull FrameLayout frameL, @NonNull ImageView img,
      @NonNull TypefaceView label1, @NonNull TypefaceView label2, @NonNull View line,
      @NonNull RelativeLayout rlLine, @NonNull TypefaceView title, @NonNull TypefaceView tvOk) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.frameL = frameL;
    this.img = img;
    this.label1 = label1;
    this.label2 = label2;
    this.line = line;
    this.rlLine = rlLine;
    this.title = title;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnalyzerNotConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnalyzerNotConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the layout params here. Attaching happens in the
    // addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_analyzer_not_connected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnalyzerNotConnectedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, and a break leaves it at the failed one. For example, when
    // label2 is absent the exception names label2, and later IDs such as tv_ok are never checked.
    missingId: {
      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // frameL is the root itself, cast rather than looked up, so it can never be the missing ID.
      // Because the cast comes after the bottom lookup, a layout missing bottom reports that ID
      // before the root type is checked.
      FrameLayout frameL = (FrameLayout) rootView;

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.label1;
      TypefaceView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TypefaceView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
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

      id = R.id.title;
      TypefaceView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TypefaceView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogAnalyzerNotConnectedBinding((FrameLayout) rootView, bottom, frameL, img,
          label1, label2, line, rlLine, title, tvOk);
    }
    // The resource name lookup runs only on the failure path, so a successful bind never touches
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
