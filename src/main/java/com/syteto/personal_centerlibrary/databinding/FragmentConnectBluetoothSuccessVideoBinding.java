/*
 * Binds the fragment_connect_bluetooth_success_video layout to five child views (a CardView, an
 * ImageView, a TypefaceView, a RelativeLayout and a VideoView) plus the ConstraintLayout root.
 * inflate creates the tree from the layout resource and delegates to bind. bind resolves each
 * child by ID in field order and calls the private constructor only after all five are found. Any
 * absent child ends in a NullPointerException carrying its resource name.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public final class FragmentConnectBluetoothSuccessVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvCardView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TypefaceView next;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final VideoView videoView;

  private FragmentConnectBluetoothSuccessVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvCardView, @NonNull ImageView ivPlay, @NonNull TypefaceView next,
      @NonNull RelativeLayout rlVideo, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.cvCardView = cvCardView;
    this.ivPlay = ivPlay;
    this.next = next;
    this.rlVideo = rlVideo;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectBluetoothSuccessVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectBluetoothSuccessVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, is passed only to shape layout parameters. The view joins parent through
    // addView only when attachToParent is true, so a null parent must come with false.
    View root = inflater.inflate(R.layout.fragment_connect_bluetooth_success_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectBluetoothSuccessVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Checks run cv_cardView, iv_play, next, rl_video, videoView. id is reassigned before each
    // check so that after a break it names exactly the child that failed, e.g. rl_video when only
    // that one is missing.
    missingId: {
      id = R.id.cv_cardView;
      CardView cvCardView = ViewBindings.findChildViewById(rootView, id);
      if (cvCardView == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.next;
      TypefaceView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // All five children were found by this point. rootView is cast because the fields and
      // getRoot expose it as a ConstraintLayout.
      return new FragmentConnectBluetoothSuccessVideoBinding((ConstraintLayout) rootView, cvCardView,
          ivPlay, next, rlVideo, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
