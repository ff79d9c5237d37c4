/*
 * Binds the service_floating_window layout, a FrameLayout holding a circle image, a downTime text,
 * an icon image and a MagicProgressCircle, to typed fields. The inflate overloads only build the
 * view tree and defer to bind, which checks the four ids one after another and constructs the
 * binding only when all are present. The root is cast to FrameLayout last, so a missing child is
 * reported before a wrong root type would be.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.magicprogresswidget.MagicProgressCircle;

import mira.fertilitytracker.android_us.R;

public final class ServiceFloatingWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView circle;

  @NonNull
  public final TextView downTime;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MagicProgressCircle progress;

  private ServiceFloatingWindowBinding(@NonNull FrameLayout rootView, @NonNull ImageView circle,
      @NonNull TextView downTime, @NonNull ImageView icon, @NonNull MagicProgressCircle progress) {
    this.rootView = rootView;
    this.circle = circle;
    this.downTime = downTime;
    this.icon = icon;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceFloatingWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceFloatingWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for layout params; whether the root joins parent is
    // decided by attachToParent, and the no-parent overload leaves it detached.
    View root = inflater.inflate(R.layout.service_floating_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceFloatingWindowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order circle, downTime, icon, progress; if circle and downTime are found
    // but icon is not, the break leaves id equal to R.id.icon and progress is never searched.
    missingId: {
      id = R.id.circle;
      ImageView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.downTime;
      TextView downTime = ViewBindings.findChildViewById(rootView, id);
      if (downTime == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progress;
      MagicProgressCircle progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ServiceFloatingWindowBinding((FrameLayout) rootView, circle, downTime, icon,
          progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
