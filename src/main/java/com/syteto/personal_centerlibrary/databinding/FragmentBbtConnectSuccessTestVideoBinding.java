/*
 * Binds the fragment_bbt_connect_success_test_video layout to typed view references. Both inflate
 * overloads build the view tree from that layout resource and pass its root to bind. bind looks up
 * seventeen child views by ID and hands them, with the root, to the private constructor. An
 * instance therefore exists only when every child was found; otherwise bind throws a
 * NullPointerException naming the first ID that failed. The fields are final and set once, so a
 * binding always refers to the one view tree it was made from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;
import com.syteto.uilib.view.TypefaceView;

public final class FragmentBbtConnectSuccessTestVideoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, and typed as ConstraintLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TypefaceView next;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TypefaceView tvTitle;

  @NonNull
  public final TypefaceView txt1;

  @NonNull
  public final TypefaceView txt1Label;

  @NonNull
  public final TypefaceView txt2;

  @NonNull
  public final TypefaceView txt2Label;

  @NonNull
  public final TypefaceView txt3;

  @NonNull
  public final TypefaceView txt3Label;

  @NonNull
  public final TypefaceView txt4;

  @NonNull
  public final TypefaceView txt4Label;

  @NonNull
  public final TypefaceView txt5;

  @NonNull
  public final TypefaceView txt5Label;

  @NonNull
  public final TypefaceView txt6;

  @NonNull
  public final TypefaceView txtTips;

  @NonNull
  public final VideoView videoView;

  private FragmentBbtConnectSuccessTestVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlay, @NonNull TypefaceView next, @NonNull RelativeLayout rlVideo,
      @NonNull TypefaceView tvTitle, @NonNull TypefaceView txt1, @NonNull TypefaceView txt1Label,
      @NonNull TypefaceView txt2, @NonNull TypefaceView txt2Label, @NonNull TypefaceView txt3,
      @NonNull TypefaceView txt3Label, @NonNull TypefaceView txt4, @NonNull TypefaceView txt4Label,
      @NonNull TypefaceView txt5, @NonNull TypefaceView txt5Label, @NonNull TypefaceView txt6,
      @NonNull TypefaceView txtTips, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.next = next;
    this.rlVideo = rlVideo;
    this.tvTitle = tvTitle;
    this.txt1 = txt1;
    this.txt1Label = txt1Label;
    this.txt2 = txt2;
    this.txt2Label = txt2Label;
    this.txt3 = txt3;
    this.txt3Label = txt3Label;
    this.txt4 = txt4;
    this.txt4Label = txt4Label;
    this.txt5 = txt5;
    this.txt5Label = txt5Label;
    this.txt6 = txt6;
    this.txtTips = txtTips;
    this.videoView = videoView;
  }

  /**
   * Returns the same ConstraintLayout that was passed to the constructor, on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a view with no parent yet: with parent null and attachToParent false, the
   * root is returned without being attached to any container.
   */
  @NonNull
  public static FragmentBbtConnectSuccessTestVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBbtConnectSuccessTestVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given, so the parent only
    // supplies layout parameters; attaching, when asked, is done separately below.
    View root = inflater.inflate(R.layout.fragment_bbt_connect_success_test_video, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBbtConnectSuccessTestVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the throw below,
    // with id still holding the ID that failed. For example, if txt2 and txt6 were both absent,
    // the break at the txt2 check fires first and the message names txt2.
    missingId: {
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

      id = R.id.tv_title;
      TypefaceView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt1;
      TypefaceView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt1_label;
      TypefaceView txt1Label = ViewBindings.findChildViewById(rootView, id);
      if (txt1Label == null) {
        break missingId;
      }

      id = R.id.txt2;
      TypefaceView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt2_label;
      TypefaceView txt2Label = ViewBindings.findChildViewById(rootView, id);
      if (txt2Label == null) {
        break missingId;
      }

      id = R.id.txt3;
      TypefaceView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt3_label;
      TypefaceView txt3Label = ViewBindings.findChildViewById(rootView, id);
      if (txt3Label == null) {
        break missingId;
      }

      id = R.id.txt4;
      TypefaceView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt4_label;
      TypefaceView txt4Label = ViewBindings.findChildViewById(rootView, id);
      if (txt4Label == null) {
        break missingId;
      }

      id = R.id.txt5;
      TypefaceView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txt5_label;
      TypefaceView txt5Label = ViewBindings.findChildViewById(rootView, id);
      if (txt5Label == null) {
        break missingId;
      }

      id = R.id.txt6;
      TypefaceView txt6 = ViewBindings.findChildViewById(rootView, id);
      if (txt6 == null) {
        break missingId;
      }

      id = R.id.txt_tips;
      TypefaceView txtTips = ViewBindings.findChildViewById(rootView, id);
      if (txtTips == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast requires the layout's root to
      // be a ConstraintLayout; any other root type fails here with a ClassCastException instead of
      // the missing-view message.
      return new FragmentBbtConnectSuccessTestVideoBinding((ConstraintLayout) rootView, ivPlay,
          next, rlVideo, tvTitle, txt1, txt1Label, txt2, txt2Label, txt3, txt3Label, txt4,
          txt4Label, txt5, txt5Label, txt6, txtTips, videoView);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the exception
    // reports a readable name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
