/*
 * Binds the time popup layout so callers can reach its three WheelView pickers and their row
 * without repeated ID lookups. inflate creates the FrameLayout root detached, adds it to the
 * parent only when asked, and then delegates to bind. bind also works on a root that already
 * exists, and it either succeeds with all four children or throws, naming the first absent ID.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.widget.WheelView;

/**
 * Binds the time popup: the hour, minute and pm wheels side by side in the ll_time row, under a FrameLayout
 * root.
 */
public final class PopTimeSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final WheelView minute;

  @NonNull
  public final WheelView pm;

  private PopTimeSelectBinding(@NonNull FrameLayout rootView, @NonNull WheelView hour,
      @NonNull LinearLayout llTime, @NonNull WheelView minute, @NonNull WheelView pm) {
    this.rootView = rootView;
    this.hour = hour;
    this.llTime = llTime;
    this.minute = minute;
    this.pm = pm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; the addView below does the attaching, so
    // bind always receives the FrameLayout root.
    View root = inflater.inflate(R.layout.pop_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTimeSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run in the order hour, ll_time, minute, pm, and only the first missing one is
    // reported. A layout lacking both minute and pm reports minute.
    missingId: {
      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.minute;
      WheelView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.pm;
      WheelView pm = ViewBindings.findChildViewById(rootView, id);
      if (pm == null) {
        break missingId;
      }

      // The FrameLayout cast runs after the four lookups, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new PopTimeSelectBinding((FrameLayout) rootView, hour, llTime, minute, pm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
