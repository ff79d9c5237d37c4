/*
 * Binds the fragment_editbasic_step6_menopause layout, exposing a RecyclerView and a single
 * subtitle view. Unlike the other step layouts with a list, it has no tittle field, so bind checks
 * only two ids. Either inflate overload creates the tree and passes it to bind, which constructs
 * the binding once both are found.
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

public final class FragmentEditbasicStep6MenopauseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TypefaceView subTittle;

  /**
   * Called only by bind, with both views already verified.
   */
  private FragmentEditbasicStep6MenopauseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TypefaceView subTittle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.subTittle = subTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditbasicStep6MenopauseBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload supplies no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditbasicStep6MenopauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false here, so the addView call below is the only attachment path, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_editbasic_step6_menopause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditbasicStep6MenopauseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // recyclerView is tried first, then sub_tittle. If both are missing, the exception names
    // recyclerView.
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

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentEditbasicStep6MenopauseBinding((ConstraintLayout) rootView, recyclerView,
          subTittle);
    }
    // The failing id is turned into its resource name so the exception shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
