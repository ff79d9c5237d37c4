/*
 * Inflates or wraps the manual-data result layout and exposes its root LinearLayout and five child
 * views as typed final fields. Both inflate overloads end in bind. bind looks up each child by id
 * and throws a NullPointerException naming the first missing one. Only when every view is found
 * does it call the private constructor.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class ActivityManualdataResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceView confirm;

  @NonNull
  public final TypefaceView content;

  @NonNull
  public final TypefaceView edit;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TypefaceView resultTitle;

  private ActivityManualdataResultBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceView confirm, @NonNull TypefaceView content, @NonNull TypefaceView edit,
      @NonNull ImageView img, @NonNull TypefaceView resultTitle) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.content = content;
    this.edit = edit;
    this.img = img;
    this.resultTitle = resultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualdataResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualdataResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root instead of
    // parent, which is the view bind expects. The parent only supplies layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_manualdata_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualdataResultBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so it can be named in the exception.
    int id;
    // id is assigned before each lookup, so a break leaves id holding the missing view's id.
    // Checks run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.confirm;
      // findChildViewById searches only the children of rootView. It returns null when rootView is
      // not a ViewGroup or no descendant has the id.
      TypefaceView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      TypefaceView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edit;
      TypefaceView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.result_title;
      TypefaceView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityManualdataResultBinding((LinearLayout) rootView, confirm, content, edit,
          img, resultTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
