/*
 * Binds the fragment_editbasic_step5_menopause layout: a RadioGroup, separate yes and no
 * RadioButtons, and title and subtitle text views. Inflation and binding follow a single path.
 * inflate builds the tree, and bind resolves five ids in a fixed order before constructing the
 * binding. The class holds only references; which button is checked lives in the views themselves.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class FragmentEditbasicStep5MenopauseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The group and both buttons are looked up independently, so each needs its own id in the
   * layout. bind does not check that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final TypefaceView subTittle;

  @NonNull
  public final TypefaceView tittle;

  /**
   * Called only by bind, after all five lookups have returned non-null.
   */
  private FragmentEditbasicStep5MenopauseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbNo, @NonNull RadioButton rbYes,
      @NonNull TypefaceView subTittle, @NonNull TypefaceView tittle) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.subTittle = subTittle;
    this.tittle = tittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditbasicStep5MenopauseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditbasicStep5MenopauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, so addView below is the only place the root
    // joins parent, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_editbasic_step5_menopause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditbasicStep5MenopauseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is radioGroup, rb_no, rb_yes, sub_tittle, tittle, and id tracks the one being
    // tried. If both buttons are missing, the exception names rb_no, the first one checked.
    missingId: {
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.sub_tittle;
      TypefaceView subTittle = ViewBindings.findChildViewById(rootView, id);
      if (subTittle == null) {
        break missingId;
      }

      id = R.id.tittle;
      TypefaceView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException
      // here.
      return new FragmentEditbasicStep5MenopauseBinding((ConstraintLayout) rootView, radioGroup,
          rbNo, rbYes, subTittle, tittle);
    }
    // Converts the failing numeric id into its resource name so the error shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
