/*
 * Holds typed references to the views of the activity_authentication_password layout, so callers
 * avoid repeated id lookups. inflate builds the layout and hands its root to bind. bind finds six
 * required children by id, in field order, and constructs the object only if all of them exist.
 * Otherwise it throws a NullPointerException naming the first missing resource; getRoot returns
 * the layout's top ConstraintLayout.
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

public final class ActivityAuthenticationPasswordBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the given root to ConstraintLayout, so binding any other
   * root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageSrc;

  @NonNull
  public final TypefaceView sendEmail;

  @NonNull
  public final TypefaceView sendRequest;

  @NonNull
  public final MyStatusBarView statusBar;

  @NonNull
  public final TypefaceView subTittle;

  @NonNull
  public final TypefaceView theLinkHa;

  private ActivityAuthenticationPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageSrc, @NonNull TypefaceView sendEmail,
      @NonNull TypefaceView sendRequest, @NonNull MyStatusBarView statusBar,
      @NonNull TypefaceView subTittle, @NonNull TypefaceView theLinkHa) {
    this.rootView = rootView;
    this.imageSrc = imageSrc;
    this.sendEmail = sendEmail;
    this.sendRequest = sendRequest;
    this.statusBar = statusBar;
    this.subTittle = subTittle;
    this.theLinkHa = theLinkHa;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static ActivityAuthenticationPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view manually keeps attachment under this method's control,
    // while the parent still supplies layout params; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_authentication_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labeled block is a single exit: each failed lookup breaks out with id still holding the
    // id that failed, and the code after the block turns it into a resource name.
    missingId: {
      id = R.id.image_src;
      ImageView imageSrc = ViewBindings.findChildViewById(rootView, id);
      if (imageSrc == null) {
        break missingId;
      }

      id = R.id.send_Email;
      TypefaceView sendEmail = ViewBindings.findChildViewById(rootView, id);
      if (sendEmail == null) {
        break missingId;
      }

      id = R.id.send_request;
      TypefaceView sendRequest = ViewBindings.findChildViewById(rootView, id);
      if (sendRequest == null) {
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

      id = R.id.the_link_ha;
      TypefaceView theLinkHa = ViewBindings.findChildViewById(rootView, id);
      if (theLinkHa == null) {
        break missingId;
      }

      return new ActivityAuthenticationPasswordBinding((ConstraintLayout) rootView, imageSrc,
          sendEmail, sendRequest, statusBar, subTittle, theLinkHa);
    }
    // getResourceName yields the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
