/*
 * Binds the three views of the fragment_pregnancy_delivered_confirm layout, under a
 * ConstraintLayout root, to public final fields. inflate creates the hierarchy and hands its root
 * to bind. bind finds each view by id in turn and throws if one is absent. Otherwise it returns a
 * binding whose fields all point into that hierarchy.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class FragmentPregnancyDeliveredConfirmBinding implements ViewBinding {
  /**
   * Cast from the View passed to bind once all three lookups succeed, so a non-ConstraintLayout
   * root fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefaceView label1;

  @NonNull
  public final TypefaceView label2;

  @NonNull
  public final TypefaceView save;

  private FragmentPregnancyDeliveredConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefaceView label1, @NonNull TypefaceView label2, @NonNull TypefaceView save) {
    this.rootView = rootView;
    this.label1 = label1;
    this.label2 = label2;
    this.save = save;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPregnancyDeliveredConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPregnancyDeliveredConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root for bind. A true
    // attachToParent is honoured by addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pregnancy_delivered_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPregnancyDeliveredConfirmBinding bind(@NonNull View rootView) {
    // Always the id of the last attempted lookup, which names the missing view on failure.
    int id;
    // Each null result breaks straight to the throw, so for instance a missing label2 is reported
    // and save is never searched.
    missingId: {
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

      id = R.id.save;
      TypefaceView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      return new FragmentPregnancyDeliveredConfirmBinding((ConstraintLayout) rootView, label1,
          label2, save);
    }
    // Converts the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
