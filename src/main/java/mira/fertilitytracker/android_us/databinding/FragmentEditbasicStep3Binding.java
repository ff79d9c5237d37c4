/*
 * Gives typed access to the fragment_editbasic_step3 layout: a CheckBox, two title texts and a
 * FrameLayout container in a ConstraintLayout root. bind looks up the four children in order and
 * builds the binding only if all are present; otherwise it throws naming the first absent id. Both
 * inflate overloads end in bind.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class FragmentEditbasicStep3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbNoPeriod;

  @NonNull
  public final TypefaceView subTittle;

  @NonNull
  public final TypefaceView tittle;

  @NonNull
  public final FrameLayout webViewContent;

  /**
   * Private so instances come only from bind, after each child was found.
   */
  private FragmentEditbasicStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbNoPeriod, @NonNull TypefaceView subTittle, @NonNull TypefaceView tittle,
      @NonNull FrameLayout webViewContent) {
    this.rootView = rootView;
    this.cbNoPeriod = cbNoPeriod;
    this.subTittle = subTittle;
    this.tittle = tittle;
    this.webViewContent = webViewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditbasicStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditbasicStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it set layout params while bind still gets this
    // layout's root.
    View root = inflater.inflate(R.layout.fragment_editbasic_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditbasicStep3Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups search below the root, not the root itself, and run in this order; the first
      // absent id is the one reported.
      id = R.id.cb_noPeriod;
      CheckBox cbNoPeriod = ViewBindings.findChildViewById(rootView, id);
      if (cbNoPeriod == null) {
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

      id = R.id.webViewContent;
      FrameLayout webViewContent = ViewBindings.findChildViewById(rootView, id);
      if (webViewContent == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentEditbasicStep3Binding((ConstraintLayout) rootView, cbNoPeriod, subTittle,
          tittle, webViewContent);
    }
    // If cb_noPeriod is found but sub_tittle is not, id is sub_tittle here and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
