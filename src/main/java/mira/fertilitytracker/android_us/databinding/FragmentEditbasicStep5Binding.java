/*
 * Wraps the fragment_editbasic_step5 layout, exposing a RecyclerView and two text views as public
 * final fields. Both inflate overloads produce a new tree and hand it to bind, which checks each
 * id before the private constructor runs. No adapter or layout manager is set here, so the list is
 * empty until the holder of the binding configures it.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class FragmentEditbasicStep5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TypefaceView subTittle;

  @NonNull
  public final TypefaceView tittle;

  /**
   * Reached only from bind, once all three views have been found.
   */
  private FragmentEditbasicStep5Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TypefaceView subTittle,
      @NonNull TypefaceView tittle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.subTittle = subTittle;
    this.tittle = tittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditbasicStep5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditbasicStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from parent without
    // being added. addView then attaches it only when asked, and in that case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_editbasic_step5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditbasicStep5Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order recyclerView, sub_tittle, tittle. The first null breaks out with id
    // still holding that view's id.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentEditbasicStep5Binding((ConstraintLayout) rootView, recyclerView, subTittle,
          tittle);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
