/*
 * Binds the fragment_notification_rate_style layout. Its fields hold five RadioButtons, a
 * RadioGroup, a constraint Group, left and right labels, a title, content text, two text buttons
 * and several containers. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds eighteen views by id in a fixed order, takes frameL from the root itself, and then either
 * constructs the binding or throws a NullPointerException naming the first absent id. Every field
 * is final and set once, in the private constructor.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class FragmentNotificationRateStyleBinding implements ViewBinding {
  /**
   * Root view; frameL is the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * bind looks up each of face1 through face5 by its own id, not through radioGroup.
   */
  @NonNull
  public final RadioButton face1;

  @NonNull
  public final RadioButton face2;

  @NonNull
  public final RadioButton face3;

  @NonNull
  public final RadioButton face4;

  @NonNull
  public final RadioButton face5;

  @NonNull
  public final ConstraintLayout frameL;

  /**
   * An androidx Group is a ConstraintHelper whose visibility setting applies to the views it
   * references; it is not a container of them.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final View line;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout rlLine;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TypefaceView tvBtn1;

  @NonNull
  public final TypefaceView tvBtn2;

  @NonNull
  public final TypefaceView tvContent;

  @NonNull
  public final TypefaceView tvLabelLeft;

  @NonNull
  public final TypefaceView tvLabelRight;

  @NonNull
  public final TypefaceView tvTitle;

  /**
   * Arguments are positional and must follow the field order used in bind's return. Twenty
   * parameters with repeated types, such as the five RadioButtons, could be swapped without any
   * compile error.
   */
  private FragmentNotificationRateStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull ConstraintLayout clContainer,
      @NonNull RadioButton face1, @NonNull RadioButton face2, @NonNull RadioButton face3,
      @NonNull RadioButton face4, @NonNull RadioButton face5, @NonNull ConstraintLayout frameL,
      @NonNull Group group, @NonNull View line, @NonNull RadioGroup radioGroup,
      @NonNull RelativeLayout rlLine, @NonNull NestedScrollView scrollView,
      @NonNull TypefaceView tvBtn1, @NonNull TypefaceView tvBtn2, @NonNull TypefaceView tvContent,
      @NonNull TypefaceView tvLabelLeft, @NonNull TypefaceView tvLabelRight,
      @NonNull TypefaceView tvTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.clContainer = clContainer;
    this.face1 = face1;
    this.face2 = face2;
    this.face3 = face3;
    this.face4 = face4;
    this.face5 = face5;
    this.frameL = frameL;
    this.group = group;
    this.line = line;
    this.radioGroup = radioGroup;
    this.rlLine = rlLine;
    this.scrollView = scrollView;
    this.tvBtn1 = tvBtn1;
    this.tvBtn2 = tvBtn2;
    this.tvContent = tvContent;
    this.tvLabelLeft = tvLabelLeft;
    this.tvLabelRight = tvLabelRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationRateStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent. The view is added only after inflation, so
   * bind receives the layout root and not the parent.
   */
  @NonNull
  public static FragmentNotificationRateStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notification_rate_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationRateStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Checks run in field order, from bottom through the five faces to tv_title. If face3 is
    // missing, id is R.id.face3 on exit and face4 onward are never looked up.
    missingId: {
      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.face1;
      // The generic result is cast to RadioButton at assignment, so a view of another class under
      // face1 throws ClassCastException rather than breaking out.
      RadioButton face1 = ViewBindings.findChildViewById(rootView, id);
      if (face1 == null) {
        break missingId;
      }

      id = R.id.face2;
      RadioButton face2 = ViewBindings.findChildViewById(rootView, id);
      if (face2 == null) {
        break missingId;
      }

      id = R.id.face3;
      RadioButton face3 = ViewBindings.findChildViewById(rootView, id);
      if (face3 == null) {
        break missingId;
      }

      id = R.id.face4;
      RadioButton face4 = ViewBindings.findChildViewById(rootView, id);
      if (face4 == null) {
        break missingId;
      }

      id = R.id.face5;
      RadioButton face5 = ViewBindings.findChildViewById(rootView, id);
      if (face5 == null) {
        break missingId;
      }

      // frameL takes the root by cast, because the descendant search cannot return the root
      // itself, so it needs no null check.
      ConstraintLayout frameL = (ConstraintLayout) rootView;

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rl_line;
      RelativeLayout rlLine = ViewBindings.findChildViewById(rootView, id);
      if (rlLine == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_btn1;
      TypefaceView tvBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn1 == null) {
        break missingId;
      }

      id = R.id.tv_btn2;
      TypefaceView tvBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn2 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TypefaceView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_label_left;
      TypefaceView tvLabelLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLeft == null) {
        break missingId;
      }

      id = R.id.tv_label_right;
      TypefaceView tvLabelRight = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TypefaceView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null.
      return new FragmentNotificationRateStyleBinding((ConstraintLayout) rootView, bottom,
          clContainer, face1, face2, face3, face4, face5, frameL, group, line, radioGroup, rlLine,
          scrollView, tvBtn1, tvBtn2, tvContent, tvLabelLeft, tvLabelRight, tvTitle);
    }
    // getResourceName resolves the recorded id to a package:type/entry string. An id unknown to
    // the resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
