/*
 * Provides typed access to the dialog_common_webview layout through a few final fields. They are a
 * ConstraintLayout root, exposed by getRoot and again as frameL, plus a ConstraintLayout bottom,
 * an ImageView ivClose, a MagicProgressBar, a title TypefaceView and a FrameLayout named
 * webViewContent. inflate creates the view tree and hands it to bind. bind resolves the five
 * children in order and throws on the first missing one.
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

import com.syteto.uilib.magicprogresswidget.MagicProgressBar;
import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class DialogCommonWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final ConstraintLayout frameL;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MagicProgressBar magicProgressBar;

  @NonNull
  public final TypefaceView tvTitle;

  /**
   * Bound as a plain FrameLayout container, and this class adds no children to it.
   */
  @NonNull
  public final FrameLayout webViewContent;

  private DialogCommonWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull ConstraintLayout frameL,
      @NonNull ImageView ivClose, @NonNull MagicProgressBar magicProgressBar,
      @NonNull TypefaceView tvTitle, @NonNull FrameLayout webViewContent) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.frameL = frameL;
    this.ivClose = ivClose;
    this.magicProgressBar = magicProgressBar;
    this.tvTitle = tvTitle;
    this.webViewContent = webViewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root, which bind needs so it can
    // cast it to ConstraintLayout. The optional addView then attaches it and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_common_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // frameL is the root itself and equals what getRoot returns. A root of another type throws
      // ClassCastException here, after bottom has been found.
      ConstraintLayout frameL = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // A MagicProgressBar under this ID must exist. A view of another class with the same ID
      // throws ClassCastException on assignment rather than giving null.
      id = R.id.magicProgressBar;
      MagicProgressBar magicProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (magicProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TypefaceView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webViewContent;
      FrameLayout webViewContent = ViewBindings.findChildViewById(rootView, id);
      if (webViewContent == null) {
        break missingId;
      }

      return new DialogCommonWebviewBinding((ConstraintLayout) rootView, bottom, frameL, ivClose,
          magicProgressBar, tvTitle, webViewContent);
    }
    // Reached only through a break, with id still set to the lookup that returned null, so the
    // message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
