/*
 * Gives typed handles to every named child of the update_dialog layout: three LinearLayout
 * sections, a ProgressBar, eight TextViews and a plain View under a LinearLayout root. inflate
 * creates the root detached, adds it to the parent only on request, and passes it to bind. bind
 * checks all thirteen IDs in field order and throws, naming the first absent one, before any
 * binding object exists. As a result, a constructed binding never holds a null field.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;

public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field is final and assigned once in the constructor, so each handle stays fixed for the
   * binding's lifetime.
   */
  @NonNull
  public final LinearLayout layDefineCancel;

  @NonNull
  public final LinearLayout layDownload;

  @NonNull
  public final LinearLayout layDownloadError;

  @NonNull
  public final ProgressBar progressBarUpdate;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCancelReload;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvDownld;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvReload;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as View because bind requests only a View for R.id.view.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to create a binding, and it calls this only after all
   * thirteen lookups succeed.
   */
  private UpdateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layDefineCancel, @NonNull LinearLayout layDownload,
      @NonNull LinearLayout layDownloadError, @NonNull ProgressBar progressBarUpdate,
      @NonNull TextView tvCancel, @NonNull TextView tvCancelReload, @NonNull TextView tvDetails,
      @NonNull TextView tvDownld, @NonNull TextView tvMessage, @NonNull TextView tvPercent,
      @NonNull TextView tvReload, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.layDefineCancel = layDefineCancel;
    this.layDownload = layDownload;
    this.layDownloadError = layDownloadError;
    this.progressBarUpdate = progressBarUpdate;
    this.tvCancel = tvCancel;
    this.tvCancelReload = tvCancelReload;
    this.tvDetails = tvDetails;
    this.tvDownld = tvDownld;
    this.tvMessage = tvMessage;
    this.tvPercent = tvPercent;
    this.tvReload = tvReload;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false: the root stays detached and
    // receives no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view the dialog's own root. With
    // true, the inflater would return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The thirteen lookups share one failure exit. For example, if tv_message and tv_title were
    // both missing, the exception names tv_message, because it is checked first and every lookup
    // after it is skipped.
    missingId: {
      id = R.id.lay_define_cancel;
      LinearLayout layDefineCancel = ViewBindings.findChildViewById(rootView, id);
      if (layDefineCancel == null) {
        break missingId;
      }

      id = R.id.lay_download;
      LinearLayout layDownload = ViewBindings.findChildViewById(rootView, id);
      if (layDownload == null) {
        break missingId;
      }

      id = R.id.lay_download_error;
      LinearLayout layDownloadError = ViewBindings.findChildViewById(rootView, id);
      if (layDownloadError == null) {
        break missingId;
      }

      id = R.id.progress_bar_update;
      ProgressBar progressBarUpdate = ViewBindings.findChildViewById(rootView, id);
      if (progressBarUpdate == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cancel_reload;
      TextView tvCancelReload = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelReload == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_downld;
      TextView tvDownld = ViewBindings.findChildViewById(rootView, id);
      if (tvDownld == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The last lookup; passing it means all children are present and the binding can be built.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup, so a root of another type fails with
      // ClassCastException only once all thirteen children were found.
      return new UpdateDialogBinding((LinearLayout) rootView, layDefineCancel, layDownload,
          layDownloadError, progressBarUpdate, tvCancel, tvCancelReload, tvDetails, tvDownld,
          tvMessage, tvPercent, tvReload, tvTitle, view);
    }
    // Reached only by a break, with id holding the single ID that failed; getResourceName makes it
    // readable in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
