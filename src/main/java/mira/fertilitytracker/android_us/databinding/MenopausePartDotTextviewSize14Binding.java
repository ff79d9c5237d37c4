/*
 * Binds the menopause_part_dot_textview_size14 layout, a LinearLayout root holding a content text
 * view and a plain View called dot, to typed fields. Callers either inflate the layout through one
 * of the overloads or pass an existing root to bind; both paths run the same id lookups and fail
 * fast if either view is absent.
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

public final class MenopausePartDotTextviewSize14Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceView content;

  /**
   * Typed only as View, so bind accepts whatever view class carries the dot id.
   */
  @NonNull
  public final View dot;

  private MenopausePartDotTextviewSize14Binding(@NonNull LinearLayout rootView,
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
  public static MenopausePartDotTextviewSize14Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenopausePartDotTextviewSize14Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menopause_part_dot_textview_size14, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenopausePartDotTextviewSize14Binding bind(@NonNull View rootView) {
    int id;
    // content is searched first and dot second; a break leaves id on the id that failed, which the
    // code after the block turns into the error message.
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

      return new MenopausePartDotTextviewSize14Binding((LinearLayout) rootView, content, dot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
