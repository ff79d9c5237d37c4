/*
 * Binds the menopause transition layout, which is rooted at a NestedScrollView, exposing the root
 * and four children as typed final fields. Both inflate overloads end in bind. bind resolves each
 * child by id and throws a NullPointerException naming the first missing one, so only a complete
 * set reaches the private constructor.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class ActivityMenopauseTransitionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Refers to the same object as rootView, since bind fills it from the root by a cast.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TypefaceView startTesting;

  @NonNull
  public final TypefaceView subTittle;

  @NonNull
  public final TypefaceView tittle;

  private ActivityMenopauseTransitionBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivIcon, @NonNull NestedScrollView nestedScrollView,
      @NonNull TypefaceView startTesting, @NonNull TypefaceView subTittle,
      @NonNull TypefaceView tittle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.nestedScrollView = nestedScrollView;
    this.startTesting = startTesting;
    this.subTittle = subTittle;
    this.tittle = tittle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenopauseTransitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenopauseTransitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout root instead of parent; addView below
    // attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.activity_menopause_transition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenopauseTransitionBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so it can be named in the exception.
    int id;
    // Setting id before each lookup means a break leaves it naming the missing view.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // findChildViewById only searches children and cannot return the root, so the root is cast
      // instead. This runs after the iv_icon check, so a missing icon is reported before a wrong
      // root type fails the cast with ClassCastException.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.start_testing;
      TypefaceView startTesting = ViewBindings.findChildViewById(rootView, id);
      if (startTesting == null) {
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

      return new ActivityMenopauseTransitionBinding((NestedScrollView) rootView, ivIcon,
          nestedScrollView, startTesting, subTittle, tittle);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
