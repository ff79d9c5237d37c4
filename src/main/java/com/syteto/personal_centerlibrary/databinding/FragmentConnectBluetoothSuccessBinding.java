/*
 * Binds the fragment_connect_bluetooth_success layout. inflate builds the tree from that resource,
 * and bind pulls out the indicator, next and viewPager children by ID, returning a binding only
 * when all three exist. A missing child makes bind throw a NullPointerException with that child's
 * resource name, and a root that is not a ConstraintLayout fails the final cast.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.CircleIndicatorView;
import com.syteto.uilib.view.TypefaceView;

public final class FragmentConnectBluetoothSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleIndicatorView indicator;

  @NonNull
  public final TypefaceView next;

  @NonNull
  public final ViewPager viewPager;

  private FragmentConnectBluetoothSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleIndicatorView indicator, @NonNull TypefaceView next,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.next = next;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectBluetoothSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectBluetoothSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout parameters without
    // adding the view. addView is then called only if attachToParent is set, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.fragment_connect_bluetooth_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectBluetoothSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order indicator, next, viewPager. A break leaves id set to the failing
    // lookup, so if none of the three exist the message names indicator.
    missingId: {
      id = R.id.indicator;
      CircleIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.next;
      TypefaceView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentConnectBluetoothSuccessBinding((ConstraintLayout) rootView, indicator,
          next, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
