/*
 * Gives typed references to the views of one dialog_home_test_item layout, whose root is a
 * ConstraintLayout. The inflate overloads create the layout and delegate to bind. bind can also
 * wrap an existing root, for instance one inflated elsewhere. bind finds each required child by id
 * in a fixed order and returns a binding only if all of them exist. Otherwise it throws a
 * NullPointerException with the resource name of the first id it could not find.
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

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class DialogHomeTestItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefaceView content;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  /**
   * Same view as the root: bind assigns it from the root cast instead of searching by id.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TypefaceView pending;

  @NonNull
  public final TypefaceView type;

  @NonNull
  public final TypefaceView typeContent;

  /**
   * Private, so that a binding exists only after bind has found every view.
   */
  private DialogHomeTestItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefaceView content, @NonNull ImageView imageLeft, @NonNull ImageView imageRight,
      @NonNull ConstraintLayout item, @NonNull ImageView ivRemove, @NonNull TypefaceView pending,
      @NonNull TypefaceView type, @NonNull TypefaceView typeContent) {
    this.rootView = rootView;
    this.content = content;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.item = item;
    this.ivRemove = ivRemove;
    this.pending = pending;
    this.type = type;
    this.typeContent = typeContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeTestItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeTestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to LayoutInflater so that the call returns this layout's root rather than the
    // parent. The parent still supplies layout params, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_home_test_item, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeTestItemBinding bind(@NonNull View rootView) {
    int id;
    // Every null result breaks out of this labeled block with id naming the failed lookup. Only
    // when all lookups succeed does control reach the return.
    missingId: {
      id = R.id.content;
      TypefaceView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageLeft;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.imageRight;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here
      // with a ClassCastException.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.pending;
      TypefaceView pending = ViewBindings.findChildViewById(rootView, id);
      if (pending == null) {
        break missingId;
      }

      id = R.id.type;
      TypefaceView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_Content;
      TypefaceView typeContent = ViewBindings.findChildViewById(rootView, id);
      if (typeContent == null) {
        break missingId;
      }

      return new DialogHomeTestItemBinding((ConstraintLayout) rootView, content, imageLeft,
          imageRight, item, ivRemove, pending, type, typeContent);
    }
    // For example, if every view but the type_Content one is present, id is R.id.type_Content when
    // the block exits, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
