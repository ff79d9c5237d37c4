/*
 * Gives typed access to the activity_login layout, whose RelativeLayout root holds two
 * MiraEditView inputs, a MyStatusBarView and five TypefaceView text views. inflate creates the
 * tree and passes it to bind. bind looks up the eight children in a fixed order and builds the
 * binding only if all are present. Callers then reach each view through its public final field.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.commonlib.statusview.MyStatusBarView;
import com.syteto.personal_centerlibrary.view.MiraEditView;
import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * bind casts the root to this type, so the layout root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefaceView accountType;

  /**
   * emailView and passWordView come from a library outside this package and are stored as found,
   * with no setup done here.
   */
  @NonNull
  public final MiraEditView emailView;

  @NonNull
  public final MiraEditView passWordView;

  @NonNull
  public final MyStatusBarView statusBar;

  @NonNull
  public final TypefaceView subTittle;

  @NonNull
  public final TypefaceView tittle;

  @NonNull
  public final TypefaceView tvConfirm;

  @NonNull
  public final TypefaceView tvForgot;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefaceView accountType, @NonNull MiraEditView emailView,
      @NonNull MiraEditView passWordView, @NonNull MyStatusBarView statusBar,
      @NonNull TypefaceView subTittle, @NonNull TypefaceView tittle,
      @NonNull TypefaceView tvConfirm, @NonNull TypefaceView tvForgot) {
    this.rootView = rootView;
    this.accountType = accountType;
    this.emailView = emailView;
    this.passWordView = passWordView;
    this.statusBar = statusBar;
    this.subTittle = subTittle;
    this.tittle = tittle;
    this.tvConfirm = tvConfirm;
    this.tvForgot = tvForgot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below; passing parent here only supplies its layout params.
    // attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break exits with id pointing at the first child not found, so later lookups never run.
    missingId: {
      id = R.id.account_type;
      TypefaceView accountType = ViewBindings.findChildViewById(rootView, id);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.emailView;
      MiraEditView emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.passWordView;
      MiraEditView passWordView = ViewBindings.findChildViewById(rootView, id);
      if (passWordView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      MyStatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.sub_tittle;
      TypefaceView subTittle = ViewBindings.findChildViewById(rootView, id);
      if (subTittle == null) {
        break missingId;
      }

      // The tittle ID also appears in other layouts here; the lookup is confined to this root, so
      // only a view inside this tree can match.
      id = R.id.tittle;
      TypefaceView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TypefaceView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_forgot;
      TypefaceView tvForgot = ViewBindings.findChildViewById(rootView, id);
      if (tvForgot == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when all eight
      // children were found.
      return new ActivityLoginBinding((RelativeLayout) rootView, accountType, emailView,
          passWordView, statusBar, subTittle, tittle, tvConfirm, tvForgot);
    }
    // For example, a tree missing only tv_forgot passes seven lookups and then reports
    // id/tv_forgot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
