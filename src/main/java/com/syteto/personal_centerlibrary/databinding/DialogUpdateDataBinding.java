/*
 * Binds the dialog_update_data layout, whose root is a LinearLayout, to four child views: two
 * typed as TypefaceView and two as TextView. The inflate overloads inflate the layout and then
 * call bind. bind looks the children up in field order and throws a NullPointerException naming
 * the first ID it cannot find, so a returned binding has all four fields set.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public final class DialogUpdateDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceView tvContent;

  /**
   * Typed as TextView rather than TypefaceView; bind accepts any view assignable to TextView under
   * this ID.
   */
  @NonNull
  public final TextView tvErase;

  @NonNull
  public final TextView tvSyncNow;

  @NonNull
  public final TypefaceView tvTitle;

  private DialogUpdateDataBinding(@NonNull LinearLayout rootView, @NonNull TypefaceView tvContent,
      @NonNull TextView tvErase, @NonNull TextView tvSyncNow, @NonNull TypefaceView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvErase = tvErase;
    this.tvSyncNow = tvSyncNow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is done by the addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_update_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // A missing child breaks out with id unchanged. For example, if tv_erase is absent, the
    // exception names R.id.tv_erase and tv_SyncNow is never searched.
    missingId: {
      id = R.id.tv_content;
      TypefaceView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_erase;
      TextView tvErase = ViewBindings.findChildViewById(rootView, id);
      if (tvErase == null) {
        break missingId;
      }

      // The ID is tv_SyncNow with a capital S; a layout ID spelled any other way would not be
      // found and bind would throw.
      id = R.id.tv_SyncNow;
      TextView tvSyncNow = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncNow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TypefaceView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout throws ClassCastException
      // after all lookups succeed.
      return new DialogUpdateDataBinding((LinearLayout) rootView, tvContent, tvErase, tvSyncNow,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
