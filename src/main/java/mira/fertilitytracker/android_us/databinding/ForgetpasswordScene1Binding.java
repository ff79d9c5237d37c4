/*
 * Gives typed access to the forgetpassword_scene1 layout: an email edit view, a send text and two
 * title texts inside a ConstraintLayout root. The activity binding calls bind on the included
 * scene1 view, and the inflate overloads also end in bind. Each required child is looked up in
 * turn, and the first absent one aborts with an exception naming it.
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

import com.syteto.personal_centerlibrary.view.MiraEditView;
import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class ForgetpasswordScene1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MiraEditView emailView;

  /**
   * Same object as the private root, since bind assigns the root to both fields.
   */
  @NonNull
  public final ConstraintLayout page1;

  @NonNull
  public final TypefaceView sendRequest;

  @NonNull
  public final TypefaceView supTittle;

  @NonNull
  public final TypefaceView tittle;

  private ForgetpasswordScene1Binding(@NonNull ConstraintLayout rootView,
      @NonNull MiraEditView emailView, @NonNull ConstraintLayout page1,
      @NonNull TypefaceView sendRequest, @NonNull TypefaceView supTittle,
      @NonNull TypefaceView tittle) {
    this.rootView = rootView;
    this.emailView = emailView;
    this.page1 = page1;
    this.sendRequest = sendRequest;
    this.supTittle = supTittle;
    this.tittle = tittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetpasswordScene1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetpasswordScene1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from it;
    // attaching happens just below when asked.
    View root = inflater.inflate(R.layout.forgetpassword_scene1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetpasswordScene1Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.emailView;
      MiraEditView emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      // No lookup here: page1 is the root view, and the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout page1 = (ConstraintLayout) rootView;

      id = R.id.send_request;
      TypefaceView sendRequest = ViewBindings.findChildViewById(rootView, id);
      if (sendRequest == null) {
        break missingId;
      }

      id = R.id.sup_tittle;
      TypefaceView supTittle = ViewBindings.findChildViewById(rootView, id);
      if (supTittle == null) {
        break missingId;
      }

      id = R.id.tittle;
      TypefaceView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      return new ForgetpasswordScene1Binding((ConstraintLayout) rootView, emailView, page1,
          sendRequest, supTittle, tittle);
    }
    // id holds the id that was being checked at the break, so a missing tittle reports tittle even
    // though emailView and the others were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
