/*
 * Binds the fragment_editbasic_step6 layout, exposing a RecyclerView and two text views as public
 * final fields. inflate creates the tree and passes it to bind. bind verifies the three ids in
 * order and only then calls the private constructor, so callers never see a half-filled binding.
 * No list contents or adapter are set up here.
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

public final class FragmentEditbasicStep6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TypefaceView subTittle;

  @NonNull
  public final TypefaceView tittle;

  /**
   * Only bind calls this, after recyclerView, subTittle and tittle have all been found.
   */
  private FragmentEditbasicStep6Binding(@NonNull ConstraintLayout rootView,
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
  public static FragmentEditbasicStep6Binding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload supplies no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditbasicStep6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false in the inflater call so that attaching is controlled by the flag
    // below. That flag needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_editbasic_step6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditbasicStep6Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null. Because id is reassigned before each lookup, it identifies
    // exactly that view.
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

      // The root is cast to ConstraintLayout, so the layout's top element must be one.
      return new FragmentEditbasicStep6Binding((ConstraintLayout) rootView, recyclerView, subTittle,
          tittle);
    }
    // The numeric id is turned into a readable resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
