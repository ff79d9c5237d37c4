/*
 * Exposes the views of the dialog_clinic_message layout as final fields: the FrameLayout root,
 * also available as frameL, plus nine children found by ID, five of them TypefaceViews. inflate
 * turns the XML into a view tree and passes its root to bind. bind checks the children one at a
 * time and either returns a fully populated binding or throws a NullPointerException naming the
 * first missing ID. Callers therefore never see a binding with a null field.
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

public final class DialogClinicMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final TypefaceView clinicName;

  /**
   * The close element is a TypefaceView. A layout that gives this ID to another view class makes
   * bind throw ClassCastException on assignment.
   */
  @NonNull
  public final TypefaceView close;

  @NonNull
  public final TypefaceView content;

  @NonNull
  public final TypefaceView date;

  @NonNull
  public final FrameLayout frameL;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as a plain View, so any widget class with the line ID satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlLine;

  @NonNull
  public final TypefaceView title;

  private DialogClinicMessageBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull TypefaceView clinicName,
      @NonNull TypefaceView close, @NonNull TypefaceView content, @NonNull TypefaceView date,
      @NonNull FrameLayout frameL, @NonNull ImageView ivIcon, @NonNull View line,
      @NonNull RelativeLayout rlLine, @NonNull TypefaceView title) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.clinicName = clinicName;
    this.close = close;
    this.content = content;
    this.date = date;
    this.frameL = frameL;
    this.ivIcon = ivIcon;
    this.line = line;
    this.rlLine = rlLine;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClinicMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClinicMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root, then attaches
    // explicitly. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_clinic_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClinicMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow alphabetical ID order, and the block exits early on a null result, leaving id
    // at the failed ID. For example, with date missing the message names date, and the later
    // iv_icon, line, rl_line and title are not searched.
    missingId: {
      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.clinicName;
      TypefaceView clinicName = ViewBindings.findChildViewById(rootView, id);
      if (clinicName == null) {
        break missingId;
      }

      id = R.id.close;
      TypefaceView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TypefaceView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TypefaceView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The root doubles as frameL and is taken by cast, so it is never reported as missing. Its
      // type is checked only once the five earlier lookups pass.
      FrameLayout frameL = (FrameLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      return new DialogClinicMessageBinding((FrameLayout) rootView, bottom, clinicName, close,
          content, date, frameL, ivIcon, line, rlLine, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
