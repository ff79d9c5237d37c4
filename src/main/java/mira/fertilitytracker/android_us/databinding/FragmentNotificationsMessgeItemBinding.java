/*
 * Binds the views of the fragment_notifications_messge_item layout to typed final fields, so
 * callers can reach them without repeated lookups. A caller either inflates the layout through an
 * inflate overload, which ends in bind, or passes an already inflated root straight to bind. bind
 * resolves ten descendant views by id in a fixed order and hands them, with the root, to the
 * private constructor. If any lookup fails, bind throws rather than returning a partly filled
 * object, so a returned binding never holds a null view.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class FragmentNotificationsMessgeItemBinding implements ViewBinding {
  /**
   * Root of the hierarchy, exposed only through getRoot. bind casts the incoming view to
   * ConstraintLayout only after every lookup has succeeded, so a root of another type fails there
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout group;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgUnread;

  @NonNull
  public final ImageView ivContentCard;

  @NonNull
  public final TypefaceView readMore;

  @NonNull
  public final TypefaceView time;

  @NonNull
  public final TypefaceView txt1;

  @NonNull
  public final TypefaceView txt2;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private FragmentNotificationsMessgeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout group, @NonNull ImageView img,
      @NonNull ImageView imgMore, @NonNull ImageView imgUnread, @NonNull ImageView ivContentCard,
      @NonNull TypefaceView readMore, @NonNull TypefaceView time, @NonNull TypefaceView txt1,
      @NonNull TypefaceView txt2) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.group = group;
    this.img = img;
    this.imgMore = imgMore;
    this.imgUnread = imgUnread;
    this.ivContentCard = ivContentCard;
    this.readMore = readMore;
    this.time = time;
    this.txt1 = txt1;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsMessgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsMessgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching happens
    // separately below, because inflating with attach true would return the parent instead of this
    // layout's root. Passing true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notifications_messge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsMessgeItemBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so when a lookup fails the message below names
    // exactly the view that was absent.
    int id;
    // Each failed lookup breaks out of this block to the throw after it. Lookups run in the listed
    // order, so if several views are absent only the first in that order is reported.
    missingId: {
      id = R.id.cardView;
      // Searches every descendant of rootView, not just its direct children, and yields null when
      // no view carries the id.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.group;
      ConstraintLayout group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_unread;
      ImageView imgUnread = ViewBindings.findChildViewById(rootView, id);
      if (imgUnread == null) {
        break missingId;
      }

      id = R.id.iv_contentCard;
      ImageView ivContentCard = ViewBindings.findChildViewById(rootView, id);
      if (ivContentCard == null) {
        break missingId;
      }

      id = R.id.readMore;
      TypefaceView readMore = ViewBindings.findChildViewById(rootView, id);
      if (readMore == null) {
        break missingId;
      }

      id = R.id.time;
      TypefaceView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.txt1;
      TypefaceView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TypefaceView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      return new FragmentNotificationsMessgeItemBinding((ConstraintLayout) rootView, cardView,
          group, img, imgMore, imgUnread, ivContentCard, readMore, time, txt1, txt2);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
