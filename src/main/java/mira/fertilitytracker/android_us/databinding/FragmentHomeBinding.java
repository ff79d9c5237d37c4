/*
 * Gives typed access to the home screen's views under a LinearLayout root. These are the calendar,
 * notification and head images, an unread marker, the name row and text, a status bar view and a
 * frame that holds web content. Either inflate method builds the tree from the layout resource,
 * can add it to a parent, and passes the root to bind. bind looks up each child by id in a fixed
 * order and either builds the binding or throws, naming the first id it could not find.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.commonlib.statusview.MyStatusBarView;
import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icCalendar;

  @NonNull
  public final ImageView icNotification;

  @NonNull
  public final FrameLayout icNotificationF;

  @NonNull
  public final ImageView imNoRead;

  @NonNull
  public final ImageView ivHead;

  /**
   * This is the root itself, not a child view, so llHome and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final MyStatusBarView statusBar;

  @NonNull
  public final TypefaceView tvName;

  @NonNull
  public final FrameLayout webViewContent;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView icCalendar,
      @NonNull ImageView icNotification, @NonNull FrameLayout icNotificationF,
      @NonNull ImageView imNoRead, @NonNull ImageView ivHead, @NonNull LinearLayout llHome,
      @NonNull LinearLayout llName, @NonNull MyStatusBarView statusBar,
      @NonNull TypefaceView tvName, @NonNull FrameLayout webViewContent) {
    this.rootView = rootView;
    this.icCalendar = icCalendar;
    this.icNotification = icNotification;
    this.icNotificationF = icNotificationF;
    this.imNoRead = imNoRead;
    this.ivHead = ivHead;
    this.llHome = llHome;
    this.llName = llName;
    this.statusBar = statusBar;
    this.tvName = tvName;
    this.webViewContent = webViewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step, so the inflater returns the layout root rather than the
    // parent that bind would otherwise receive.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null one ends the block with id still holding that
    // view's id. Any views after it are never looked up.
    missingId: {
      id = R.id.ic_calendar;
      ImageView icCalendar = ViewBindings.findChildViewById(rootView, id);
      if (icCalendar == null) {
        break missingId;
      }

      id = R.id.ic_notification;
      ImageView icNotification = ViewBindings.findChildViewById(rootView, id);
      if (icNotification == null) {
        break missingId;
      }

      id = R.id.ic_notificationF;
      // findChildViewById is generic, so a view with this id of the wrong class fails with
      // ClassCastException at this assignment rather than returning null.
      FrameLayout icNotificationF = ViewBindings.findChildViewById(rootView, id);
      if (icNotificationF == null) {
        break missingId;
      }

      id = R.id.im_no_read;
      ImageView imNoRead = ViewBindings.findChildViewById(rootView, id);
      if (imNoRead == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // Nothing is looked up here, so this step can never break out. It throws ClassCastException
      // only if the root is not a LinearLayout.
      LinearLayout llHome = (LinearLayout) rootView;

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.statusBar;
      MyStatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TypefaceView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.webViewContent;
      FrameLayout webViewContent = ViewBindings.findChildViewById(rootView, id);
      if (webViewContent == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root returned by getRoot and once as llHome.
      return new FragmentHomeBinding((LinearLayout) rootView, icCalendar, icNotification,
          icNotificationF, imNoRead, ivHead, llHome, llName, statusBar, tvName, webViewContent);
    }
    // The numeric id is turned into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
