/*
 * Inflates or wraps the fragment_editbasic_step4 layout and exposes its two check boxes, its
 * WheelView and its five text views as typed, non-null public fields. Either inflate overload
 * builds a fresh view tree and passes it to bind. bind looks up every child by id and calls the
 * private constructor only once all of them are found, so a binding never holds a missing view.
 * Use bind when the layout was already inflated elsewhere, and inflate when a new tree is needed.
 * No state is shared between instances.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;
import com.syteto.uilib.widget.WheelView;

import mira.fertilitytracker.android_us.R;

public final class FragmentEditbasicStep4Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; every public field below was found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox check1;

  @NonNull
  public final CheckBox check2;

  @NonNull
  public final WheelView fullCircle;

  @NonNull
  public final TypefaceView step4CheckTxt1;

  @NonNull
  public final TypefaceView step4CheckTxt2;

  @NonNull
  public final TypefaceView subTittle;

  @NonNull
  public final TypefaceView subTittle1;

  @NonNull
  public final TypefaceView tittle;

  /**
   * Only bind calls this, after every lookup has succeeded, so each final field is set exactly
   * once and none is null.
   */
  private FragmentEditbasicStep4Binding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox check1, @NonNull CheckBox check2, @NonNull WheelView fullCircle,
      @NonNull TypefaceView step4CheckTxt1, @NonNull TypefaceView step4CheckTxt2,
      @NonNull TypefaceView subTittle, @NonNull TypefaceView subTittle1,
      @NonNull TypefaceView tittle) {
    this.rootView = rootView;
    this.check1 = check1;
    this.check2 = check2;
    this.fullCircle = fullCircle;
    this.step4CheckTxt1 = step4CheckTxt1;
    this.step4CheckTxt2 = step4CheckTxt2;
    this.subTittle = subTittle;
    this.subTittle1 = subTittle1;
    this.tittle = tittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditbasicStep4Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no container: the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditbasicStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here;
    // attaching happens separately below and only on request. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_editbasic_step4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditbasicStep4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id currently being tried, so on a break it names the first view not
    // found. The lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.check1;
      CheckBox check1 = ViewBindings.findChildViewById(rootView, id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.check2;
      CheckBox check2 = ViewBindings.findChildViewById(rootView, id);
      if (check2 == null) {
        break missingId;
      }

      id = R.id.fullCircle;
      WheelView fullCircle = ViewBindings.findChildViewById(rootView, id);
      if (fullCircle == null) {
        break missingId;
      }

      id = R.id.step4_checkTxt1;
      TypefaceView step4CheckTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (step4CheckTxt1 == null) {
        break missingId;
      }

      id = R.id.step4_checkTxt2;
      TypefaceView step4CheckTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (step4CheckTxt2 == null) {
        break missingId;
      }

      id = R.id.sub_tittle;
      TypefaceView subTittle = ViewBindings.findChildViewById(rootView, id);
      if (subTittle == null) {
        break missingId;
      }

      id = R.id.sub_tittle1;
      TypefaceView subTittle1 = ViewBindings.findChildViewById(rootView, id);
      if (subTittle1 == null) {
        break missingId;
      }

      id = R.id.tittle;
      TypefaceView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentEditbasicStep4Binding((ConstraintLayout) rootView, check1, check2,
          fullCircle, step4CheckTxt1, step4CheckTxt2, subTittle, subTittle1, tittle);
    }
    // Example: if check1 is found but check2 is not, id still equals R.id.check2 at the break, and
    // the message ends with the full resource name of check2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
