/*
 * Binds the menopause_part_line_textview_size14 layout, a LinearLayout with a content text view
 * and a plain View called line, to typed fields. Callers obtain it by inflating through an
 * overload or by passing an existing root to bind; every path ends in bind, which constructs the
 * object only after both children are found.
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

public final class MenopausePartLineTextviewSize14Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceView content;

  /**
   * Declared as View, so any view type with the line id satisfies bind.
   */
  @NonNull
  public final View line;

  private MenopausePartLineTextviewSize14Binding(@NonNull LinearLayout rootView,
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
  public static MenopausePartLineTextviewSize14Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenopausePartLineTextviewSize14Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menopause_part_line_textview_size14, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenopausePartLineTextviewSize14Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for failures: each null check breaks out with id still
    // set to the view just searched, so if line is absent the message names R.id.line.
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

      return new MenopausePartLineTextviewSize14Binding((LinearLayout) rootView, content, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
