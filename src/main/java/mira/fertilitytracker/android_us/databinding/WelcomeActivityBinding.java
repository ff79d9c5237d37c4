/*
 * Binds the welcome_activity layout's views into typed fields so callers reach them without
 * repeated lookups. Both inflate overloads end in bind, and a caller holding an already-inflated
 * root can call bind directly. bind looks up six child views by ID and throws a
 * NullPointerException naming the first ID it cannot find, so a binding object exists only when
 * every field is non-null. The layout's root must be a ConstraintLayout, because bind casts it to
 * that type.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.commonlib.statusview.MyStatusBarView;
import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

@SuppressWarnings("unused")
public final class WelcomeActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView centerBg;

  @NonNull
  public final TypefaceView createAnA;

  @NonNull
  public final TypefaceView goLogin;

  @NonNull
  public final TypefaceView goRegister;

  @NonNull
  public final MyStatusBarView myStatus;

  @NonNull
  public final TypefaceView welcomeTo;

  private WelcomeActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView centerBg,
      @NonNull TypefaceView createAnA, @NonNull TypefaceView goLogin,
      @NonNull TypefaceView goRegister, @NonNull MyStatusBarView myStatus,
      @NonNull TypefaceView welcomeTo) {
    this.rootView = rootView;
    this.centerBg = centerBg;
    this.createAnA = createAnA;
    this.goLogin = goLogin;
    this.goRegister = goRegister;
    this.myStatus = myStatus;
    this.welcomeTo = welcomeTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against a
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so bind receives the
    // inflated root. Passing true to LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.welcome_activity, parent, false);
    if (attachToParent) {
      // Whenever attachToParent is true, parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeActivityBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break the error names the view that
    // was missing.
    int id;
    // Each lookup breaks out of this labelled block on the first null, so the return runs only
    // when all six views are found.
    missingId: {
      id = R.id.center_bg;
      ImageView centerBg = ViewBindings.findChildViewById(rootView, id);
      if (centerBg == null) {
        break missingId;
      }

      id = R.id.create_an_a;
      TypefaceView createAnA = ViewBindings.findChildViewById(rootView, id);
      if (createAnA == null) {
        break missingId;
      }

      id = R.id.go_login;
      TypefaceView goLogin = ViewBindings.findChildViewById(rootView, id);
      if (goLogin == null) {
        break missingId;
      }

      id = R.id.go_register;
      TypefaceView goRegister = ViewBindings.findChildViewById(rootView, id);
      if (goRegister == null) {
        break missingId;
      }

      id = R.id.my_status;
      MyStatusBarView myStatus = ViewBindings.findChildViewById(rootView, id);
      if (myStatus == null) {
        break missingId;
      }

      id = R.id.welcome_to_;
      TypefaceView welcomeTo = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTo == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new WelcomeActivityBinding((ConstraintLayout) rootView, centerBg, createAnA, goLogin,
          goRegister, myStatus, welcomeTo);
    }
    // Turns the numeric ID into its resource name. For example, a missing go_login view yields a
    // message that ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
