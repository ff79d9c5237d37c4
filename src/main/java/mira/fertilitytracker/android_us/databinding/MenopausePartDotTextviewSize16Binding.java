/*
 * Gives typed access to the content text and the dot view of the
 * menopause_part_dot_textview_size16 layout under a LinearLayout root. Both inflate overloads
 * delegate to bind, so the lookup rules live in one place; bind returns a binding only when both
 * children exist and otherwise throws a NullPointerException naming the missing id.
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

public final class MenopausePartDotTextviewSize16Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceView content;

  @NonNull
  public final View dot;

  private MenopausePartDotTextviewSize16Binding(@NonNull LinearLayout rootView,
      @NonNull TypefaceView content, @NonNull View dot) {
    this.rootView = rootView;
    this.content = content;
    this.dot = dot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenopausePartDotTextviewSize16Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenopausePartDotTextviewSize16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params;
    // attaching, when asked, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.menopause_part_dot_textview_size16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenopausePartDotTextviewSize16Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      TypefaceView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      return new MenopausePartDotTextviewSize16Binding((LinearLayout) rootView, content, dot);
    }
    // getResourceName turns the failing numeric id into its resource name, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
