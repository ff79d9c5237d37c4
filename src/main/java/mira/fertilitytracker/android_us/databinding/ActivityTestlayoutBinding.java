/*
 * Binds the activity_testlayout layout, whose root is a NestedScrollView, to typed fields for a
 * Button, an EditText and a WheelView. Either inflate overload produces the tree and passes its
 * root to bind. bind resolves each ID in a fixed order and builds the holder only after all three
 * views are found. A missing view ends in a NullPointerException that names its ID.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.widget.WheelView;

import mira.fertilitytracker.android_us.R;

public final class ActivityTestlayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnJump;

  @NonNull
  public final EditText etLink;

  @NonNull
  public final WheelView linktype;

  private ActivityTestlayoutBinding(@NonNull NestedScrollView rootView, @NonNull Button btnJump,
      @NonNull EditText etLink, @NonNull WheelView linktype) {
    this.rootView = rootView;
    this.btnJump = btnJump;
    this.etLink = etLink;
    this.linktype = linktype;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind receives its root, not the parent; attachToParent
    // true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_testlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestlayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_jump;
      // The found view is cast to the declared type on assignment, so an ID that points at a view
      // of another class fails with ClassCastException instead of reaching the missing-ID path.
      Button btnJump = ViewBindings.findChildViewById(rootView, id);
      if (btnJump == null) {
        break missingId;
      }

      id = R.id.et_link;
      EditText etLink = ViewBindings.findChildViewById(rootView, id);
      if (etLink == null) {
        break missingId;
      }

      id = R.id.linktype;
      WheelView linktype = ViewBindings.findChildViewById(rootView, id);
      if (linktype == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a NestedScrollView; calling bind on any
      // other root type throws ClassCastException even after every child is found.
      return new ActivityTestlayoutBinding((NestedScrollView) rootView, btnJump, etLink, linktype);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
