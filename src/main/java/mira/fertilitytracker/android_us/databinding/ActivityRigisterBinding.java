/*
 * Holds direct references to the eleven views of the activity_rigister layout, so callers reach
 * them without repeated lookups. Instances come only from bind, which works on an existing view
 * tree; inflate first builds that tree from the layout resource and then hands it to bind. The
 * private constructor just stores what bind found. bind needs every listed view to exist below the
 * root and the root to be a NestedScrollView, and it throws rather than return a partly filled
 * object.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.commonlib.statusview.MyStatusBarView;
import com.syteto.personal_centerlibrary.view.MiraEditView;
import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class ActivityRigisterBinding implements ViewBinding {
  /**
   * The scroll container the layout was inflated into. It is private and reached only through
   * getRoot, which returns it typed as NestedScrollView rather than plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public view field is final and non-null once bind returns, because bind refuses to
   * construct the object when any lookup fails.
   */
  @NonNull
  public final TypefaceView accountType;

  @NonNull
  public final MiraEditView emailView;

  @NonNull
  public final MiraEditView firstName;

  @NonNull
  public final MiraEditView lastName;

  @NonNull
  public final MiraEditView passWordView;

  @NonNull
  public final CheckBox rememberMe;

  @NonNull
  public final MyStatusBarView statusBar;

  @NonNull
  public final TypefaceView subTittle;

  @NonNull
  public final TypefaceView tvConfirm;

  @NonNull
  public final TypefaceView tvContent;

  @NonNull
  public final TypefaceView tvTittle;

  /**
   * Private so the only way to obtain an instance is through bind, after all eleven lookups have
   * succeeded.
   */
  private ActivityRigisterBinding(@NonNull NestedScrollView rootView,
      @NonNull TypefaceView accountType, @NonNull MiraEditView emailView,
      @NonNull MiraEditView firstName, @NonNull MiraEditView lastName,
      @NonNull MiraEditView passWordView, @NonNull CheckBox rememberMe,
      @NonNull MyStatusBarView statusBar, @NonNull TypefaceView subTittle,
      @NonNull TypefaceView tvConfirm, @NonNull TypefaceView tvContent,
      @NonNull TypefaceView tvTittle) {
    this.rootView = rootView;
    this.accountType = accountType;
    this.emailView = emailView;
    this.firstName = firstName;
    this.lastName = lastName;
    this.passWordView = passWordView;
    this.rememberMe = rememberMe;
    this.statusBar = statusBar;
    this.subTittle = subTittle;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Form for a standalone tree: with no parent, the root's layout_ attributes are not resolved
   * against any container, and nothing is attached.
   */
  @NonNull
  public static ActivityRigisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given, so the parent only supplies the
   * root's layout params. The view is added below only when asked; with attachToParent true,
   * parent must be non-null.
   */
  @NonNull
  public static ActivityRigisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rigister, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view below the root in a fixed order and returns only when all eleven are found.
   */
  @NonNull
  public static ActivityRigisterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the view
    // that was not found.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path below. The
    // first missing view in lookup order is the one reported, even if later ones are missing too.
    missingId: {
      id = R.id.account_type;
      // findChildViewById searches the root's children, not the root itself, and yields null when
      // nothing matches.
      TypefaceView accountType = ViewBindings.findChildViewById(rootView, id);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.emailView;
      MiraEditView emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.firstName;
      MiraEditView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.lastName;
      MiraEditView lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.passWordView;
      MiraEditView passWordView = ViewBindings.findChildViewById(rootView, id);
      if (passWordView == null) {
        break missingId;
      }

      id = R.id.remember_me;
      CheckBox rememberMe = ViewBindings.findChildViewById(rootView, id);
      if (rememberMe == null) {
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

      id = R.id.tv_confirm;
      TypefaceView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TypefaceView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tittle;
      TypefaceView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a NestedScrollView; any other root type fails
      // here with ClassCastException.
      return new ActivityRigisterBinding((NestedScrollView) rootView, accountType, emailView,
          firstName, lastName, passWordView, rememberMe, statusBar, subTittle, tvConfirm, tvContent,
          tvTittle);
    }
    // Example: if account_type is found but emailView is not, id still equals R.id.emailView. The
    // message then ends in that id's resource name, in the form package:id/emailView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
