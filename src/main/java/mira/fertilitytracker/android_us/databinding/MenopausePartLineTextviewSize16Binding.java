/*
 * Gives typed access to the content text and the line view of the
 * menopause_part_line_textview_size16 layout, rooted at a LinearLayout. The one-argument and
 * three-argument inflate overloads differ only in parent handling and both finish in bind, which
 * runs the id lookups in a fixed order and throws when one fails.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class MenopausePartLineTextviewSize16Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceView content;

  @NonNull
  public final View line;

  private MenopausePartLineTextviewSize16Binding(@NonNull LinearLayout rootView,
      @NonNull TypefaceView content, @NonNull View line) {
    this.rootView = rootView;
    this.content = content;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenopausePartLineTextviewSize16Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attach, so the root comes back detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenopausePartLineTextviewSize16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menopause_part_line_textview_size16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenopausePartLineTextviewSize16Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      TypefaceView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and runs only after both lookups succeed.
      return new MenopausePartLineTextviewSize16Binding((LinearLayout) rootView, content, line);
    }
    // The name is resolved through the root's Resources, so the message shows a resource name
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
