/*
 * Gives typed access to the activity_login_verify layout, a RelativeLayout root with one
 * MiraEditView, a MyStatusBarView and three TypefaceView text views. bind needs only these five
 * IDs under a RelativeLayout root and ignores any other children. It builds final fields when all
 * five are found and throws otherwise.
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

public final class ActivityLoginVerifyBinding implements ViewBinding {
  /**
   * Type checked by the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MiraEditView emailView;

  @NonNull
  public final MyStatusBarView statusBar;

  @NonNull
  public final TypefaceView subTittle;

  @NonNull
  public final TypefaceView tittle;

  @NonNull
  public final TypefaceView tvConfirm;

  private ActivityLoginVerifyBinding(@NonNull RelativeLayout rootView,
      @NonNull MiraEditView emailView, @NonNull MyStatusBarView statusBar,
      @NonNull TypefaceView subTittle, @NonNull TypefaceView tittle,
      @NonNull TypefaceView tvConfirm) {
    this.rootView = rootView;
    this.emailView = emailView;
    this.statusBar = statusBar;
    this.subTittle = subTittle;
    this.tittle = tittle;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent below, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_login_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginVerifyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Breaking out skips construction; id still holds the failed lookup for the message after the
    // block.
    missingId: {
      id = R.id.emailView;
      MiraEditView emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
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

      // All five lookups succeeded; the root must also be a RelativeLayout or the cast throws.
      return new ActivityLoginVerifyBinding((RelativeLayout) rootView, emailView, statusBar,
          subTittle, tittle, tvConfirm);
    }
    // For example, if sub_tittle is missing while emailView and statusBar exist, the message ends
    // with id/sub_tittle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
