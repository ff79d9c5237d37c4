/*
 * Binds R.layout.activity_bbt_connect_explain, rooted at a NestedScrollView, to typed fields,
 * including a nested TittleBarBinding for an included title bar. Both inflate overloads lead to
 * bind, which checks eight required children by id in declaration order. It throws a
 * NullPointerException naming the first one absent, so only a complete set reaches the private
 * constructor.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.commonlib.statusview.MyStatusBarView;
import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public final class ActivityBbtConnectExplainBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TypefaceView connect;

  /**
   * Nested binding built in bind from the child whose id is R.id.included, rather than a plain
   * view.
   */
  @NonNull
  public final TittleBarBinding included;

  @NonNull
  public final MyStatusBarView statusBar;

  @NonNull
  public final TypefaceView tfvBbtExplain1;

  @NonNull
  public final TypefaceView tfvBbtExplain2;

  @NonNull
  public final TypefaceView tfvBbtExplain3;

  @NonNull
  public final TypefaceView tfvBbtExplain4;

  @NonNull
  public final TypefaceView tfvBbtExplainTitle;

  /**
   * Private: instances exist only after bind has found every child.
   */
  private ActivityBbtConnectExplainBinding(@NonNull NestedScrollView rootView,
      @NonNull TypefaceView connect, @NonNull TittleBarBinding included,
      @NonNull MyStatusBarView statusBar, @NonNull TypefaceView tfvBbtExplain1,
      @NonNull TypefaceView tfvBbtExplain2, @NonNull TypefaceView tfvBbtExplain3,
      @NonNull TypefaceView tfvBbtExplain4, @NonNull TypefaceView tfvBbtExplainTitle) {
    this.rootView = rootView;
    this.connect = connect;
    this.included = included;
    this.statusBar = statusBar;
    this.tfvBbtExplain1 = tfvBbtExplain1;
    this.tfvBbtExplain2 = tfvBbtExplain2;
    this.tfvBbtExplain3 = tfvBbtExplain3;
    this.tfvBbtExplain4 = tfvBbtExplain4;
    this.tfvBbtExplainTitle = tfvBbtExplainTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBbtConnectExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBbtConnectExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand afterwards, which
    // requires a non-null parent when it is true.
    View root = inflater.inflate(R.layout.activity_bbt_connect_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBbtConnectExplainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten before every lookup, so a break leaves it holding the failing view's id,
    // which is used after the block to build the message.
    missingId: {
      id = R.id.connect;
      TypefaceView connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.included;
      // Kept as a plain View and wrapped by the nested binding rather than exposed directly.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // If this nested bind throws, the exception escapes here instead of going through the
      // missing-id path below.
      TittleBarBinding binding_included = TittleBarBinding.bind(included);

      // Ids are checked in this order, so when several views are missing only the earliest is
      // reported, such as status_Bar before tfv_bbt_explain1.
      id = R.id.status_Bar;
      MyStatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tfv_bbt_explain1;
      TypefaceView tfvBbtExplain1 = ViewBindings.findChildViewById(rootView, id);
      if (tfvBbtExplain1 == null) {
        break missingId;
      }

      id = R.id.tfv_bbt_explain2;
      TypefaceView tfvBbtExplain2 = ViewBindings.findChildViewById(rootView, id);
      if (tfvBbtExplain2 == null) {
        break missingId;
      }

      id = R.id.tfv_bbt_explain3;
      TypefaceView tfvBbtExplain3 = ViewBindings.findChildViewById(rootView, id);
      if (tfvBbtExplain3 == null) {
        break missingId;
      }

      id = R.id.tfv_bbt_explain4;
      TypefaceView tfvBbtExplain4 = ViewBindings.findChildViewById(rootView, id);
      if (tfvBbtExplain4 == null) {
        break missingId;
      }

      id = R.id.tfv_bbt_explainTitle;
      TypefaceView tfvBbtExplainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tfvBbtExplainTitle == null) {
        break missingId;
      }

      return new ActivityBbtConnectExplainBinding((NestedScrollView) rootView, connect,
          binding_included, statusBar, tfvBbtExplain1, tfvBbtExplain2, tfvBbtExplain3,
          tfvBbtExplain4, tfvBbtExplainTitle);
    }
    // Converts the leftover id to its full resource name, in package:id/name form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
