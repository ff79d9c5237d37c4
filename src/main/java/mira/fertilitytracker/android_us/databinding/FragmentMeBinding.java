/*
 * Connects the fragment_me layout to typed view references. inflate loads the layout without
 * attaching it, adds it to a parent if asked, and hands the root to bind. bind looks up fifty
 * required child views by id and passes them with the root to the private constructor. If any of
 * those views is absent, binding stops with an exception naming its id, so a returned instance has
 * every field set. Callers then read the public fields, and getRoot, which is a NestedScrollView
 * because bind casts the root to that type.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

/**
 * Instances come only from bind, because the constructor is private; implementing ViewBinding lets
 * callers reach the root through getRoot without knowing the concrete class.
 */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot with its concrete
   * NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TypefaceView birthDay;

  @NonNull
  public final ConstraintLayout clBbt;

  @NonNull
  public final TypefaceView fertilityG;

  @NonNull
  public final ImageView imgHead;

  /**
   * Fields are sorted by name character by character, so item10 and item11 come before item2, and
   * nextReport comes before nextbbt because uppercase letters sort first. The constructor
   * parameters, the assignments, the lookups in bind and the final constructor call all follow
   * this order, so a new view must be added at the matching position in each.
   */
  @NonNull
  public final ConstraintLayout item1;

  @NonNull
  public final ConstraintLayout item10;

  @NonNull
  public final ConstraintLayout item11;

  @NonNull
  public final ConstraintLayout item2;

  @NonNull
  public final ConstraintLayout item3;

  @NonNull
  public final ConstraintLayout item4;

  @NonNull
  public final ConstraintLayout item5;

  @NonNull
  public final ConstraintLayout item6;

  @NonNull
  public final ConstraintLayout item7;

  @NonNull
  public final ConstraintLayout item8;

  @NonNull
  public final ConstraintLayout item9;

  @NonNull
  public final ConstraintLayout itemPartner;

  @NonNull
  public final ConstraintLayout itemReport;

  @NonNull
  public final ImageView ivBbt;

  @NonNull
  public final ImageView leftImage1;

  @NonNull
  public final ImageView leftImage2;

  @NonNull
  public final ImageView leftImage3;

  @NonNull
  public final ImageView leftImage4;

  @NonNull
  public final ImageView leftImage5;

  @NonNull
  public final ImageView leftImage6;

  @NonNull
  public final ImageView leftImage7;

  @NonNull
  public final ImageView leftImage8;

  @NonNull
  public final ImageView leftImage9;

  @NonNull
  public final ImageView leftImagePartner;

  @NonNull
  public final ImageView leftImageReport;

  @NonNull
  public final ImageView next1;

  @NonNull
  public final ImageView next10;

  @NonNull
  public final ImageView next11;

  @NonNull
  public final ImageView next2;

  @NonNull
  public final ImageView next3;

  @NonNull
  public final ImageView next4;

  @NonNull
  public final ImageView next5;

  @NonNull
  public final ImageView next6;

  @NonNull
  public final ImageView next7;

  @NonNull
  public final ImageView next8;

  @NonNull
  public final ImageView next9;

  @NonNull
  public final ImageView nextPartner;

  @NonNull
  public final ImageView nextReport;

  @NonNull
  public final ImageView nextbbt;

  @NonNull
  public final TypefaceView nickName;

  @NonNull
  public final TypefaceView nickNamePartner;

  @NonNull
  public final TypefaceView privacyPol;

  @NonNull
  public final ImageView reminderRedDot;

  @NonNull
  public final TypefaceView termsOfUs;

  @NonNull
  public final TypefaceView tryingToC;

  @NonNull
  public final TypefaceView tryingToC2;

  private FragmentMeBinding(@NonNull NestedScrollView rootView, @NonNull TypefaceView birthDay,
      @NonNull ConstraintLayout clBbt, @NonNull TypefaceView fertilityG,
      @NonNull ImageView imgHead, @NonNull ConstraintLayout item1,
      @NonNull ConstraintLayout item10, @NonNull ConstraintLayout item11,
      @NonNull ConstraintLayout item2, @NonNull ConstraintLayout item3,
      @NonNull ConstraintLayout item4, @NonNull ConstraintLayout item5,
      @NonNull ConstraintLayout item6, @NonNull ConstraintLayout item7,
      @NonNull ConstraintLayout item8, @NonNull ConstraintLayout item9,
      @NonNull ConstraintLayout itemPartner, @NonNull ConstraintLayout itemReport,
      @NonNull ImageView ivBbt, @NonNull ImageView leftImage1, @NonNull ImageView leftImage2,
      @NonNull ImageView leftImage3, @NonNull ImageView leftImage4, @NonNull ImageView leftImage5,
      @NonNull ImageView leftImage6, @NonNull ImageView leftImage7, @NonNull ImageView leftImage8,
      @NonNull ImageView leftImage9, @NonNull ImageView leftImagePartner,
      @NonNull ImageView leftImageReport, @NonNull ImageView next1, @NonNull ImageView next10,
      @NonNull ImageView next11, @NonNull ImageView next2, @NonNull ImageView next3,
      @NonNull ImageView next4, @NonNull ImageView next5, @NonNull ImageView next6,
      @NonNull ImageView next7, @NonNull ImageView next8, @NonNull ImageView next9,
      @NonNull ImageView nextPartner, @NonNull ImageView nextReport, @NonNull ImageView nextbbt,
      @NonNull TypefaceView nickName, @NonNull TypefaceView nickNamePartner,
      @NonNull TypefaceView privacyPol, @NonNull ImageView reminderRedDot,
      @NonNull TypefaceView termsOfUs, @NonNull TypefaceView tryingToC,
      @NonNull TypefaceView tryingToC2) {
    this.rootView = rootView;
    this.birthDay = birthDay;
    this.clBbt = clBbt;
    this.fertilityG = fertilityG;
    this.imgHead = imgHead;
    this.item1 = item1;
    this.item10 = item10;
    this.item11 = item11;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.item8 = item8;
    this.item9 = item9;
    this.itemPartner = itemPartner;
    this.itemReport = itemReport;
    this.ivBbt = ivBbt;
    this.leftImage1 = leftImage1;
    this.leftImage2 = leftImage2;
    this.leftImage3 = leftImage3;
    this.leftImage4 = leftImage4;
    this.leftImage5 = leftImage5;
    this.leftImage6 = leftImage6;
    this.leftImage7 = leftImage7;
    this.leftImage8 = leftImage8;
    this.leftImage9 = leftImage9;
    this.leftImagePartner = leftImagePartner;
    this.leftImageReport = leftImageReport;
    this.next1 = next1;
    this.next10 = next10;
    this.next11 = next11;
    this.next2 = next2;
    this.next3 = next3;
    this.next4 = next4;
    this.next5 = next5;
    this.next6 = next6;
    this.next7 = next7;
    this.next8 = next8;
    this.next9 = next9;
    this.nextPartner = nextPartner;
    this.nextReport = nextReport;
    this.nextbbt = nextbbt;
    this.nickName = nickName;
    this.nickNamePartner = nickNamePartner;
    this.privacyPol = privacyPol;
    this.reminderRedDot = reminderRedDot;
    this.termsOfUs = termsOfUs;
    this.tryingToC = tryingToC;
    this.tryingToC2 = tryingToC2;
  }

  /**
   * The return type is narrowed from View to NestedScrollView, and the same stored instance is
   * returned on every call.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root gets no layout params from a parent and the
   * caller must place getRoot into a hierarchy itself.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because when it is true parent.addView
   * is called on it directly.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without attaching it. Attachment is then decided separately below by
    // attachToParent.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      // Runs before bind, but bind searches only under root, so whether root is attached does not
      // change which views are found.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs one lookup per required id in the field order and stops at the first absent view. A
   * returned binding therefore holds all fifty views, and any other outcome ends in the exception
   * below.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and identifies
    // the lookup that failed.
    int id;
    // Each failed lookup breaks out of this block to the exception code after it. When every view
    // is found, the method returns from inside the block, so the code after it runs only when a
    // view is missing.
    missingId: {
      // id is assigned before each lookup, so at any break it equals the id whose lookup returned
      // null. Example: if item3 is absent, the checks for birthDay through item2 pass and the
      // item3 check breaks, so the message names item3. item4 and later views are never looked up,
      // so only the first missing view in this order is reported.
      id = R.id.birthDay;
      // A null result is the only failure these checks test. The generic result is cast to the
      // variable's type when assigned, so a view of a different class under this id would raise
      // ClassCastException rather than the missing-view message.
      TypefaceView birthDay = ViewBindings.findChildViewById(rootView, id);
      if (birthDay == null) {
        break missingId;
      }

      id = R.id.cl_bbt;
      ConstraintLayout clBbt = ViewBindings.findChildViewById(rootView, id);
      if (clBbt == null) {
        break missingId;
      }

      id = R.id.fertility_g;
      TypefaceView fertilityG = ViewBindings.findChildViewById(rootView, id);
      if (fertilityG == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.item1;
      ConstraintLayout item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item10;
      ConstraintLayout item10 = ViewBindings.findChildViewById(rootView, id);
      if (item10 == null) {
        break missingId;
      }

      id = R.id.item11;
      ConstraintLayout item11 = ViewBindings.findChildViewById(rootView, id);
      if (item11 == null) {
        break missingId;
      }

      id = R.id.item2;
      ConstraintLayout item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      ConstraintLayout item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      ConstraintLayout item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item5;
      ConstraintLayout item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.item6;
      ConstraintLayout item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }

      id = R.id.item7;
      ConstraintLayout item7 = ViewBindings.findChildViewById(rootView, id);
      if (item7 == null) {
        break missingId;
      }

      id = R.id.item8;
      ConstraintLayout item8 = ViewBindings.findChildViewById(rootView, id);
      if (item8 == null) {
        break missingId;
      }

      id = R.id.item9;
      ConstraintLayout item9 = ViewBindings.findChildViewById(rootView, id);
      if (item9 == null) {
        break missingId;
      }

      id = R.id.item_partner;
      ConstraintLayout itemPartner = ViewBindings.findChildViewById(rootView, id);
      if (itemPartner == null) {
        break missingId;
      }

      id = R.id.item_report;
      ConstraintLayout itemReport = ViewBindings.findChildViewById(rootView, id);
      if (itemReport == null) {
        break missingId;
      }

      id = R.id.iv_bbt;
      ImageView ivBbt = ViewBindings.findChildViewById(rootView, id);
      if (ivBbt == null) {
        break missingId;
      }

      // leftImage views run from 1 to 9 and then partner and report; unlike the item and next
      // views, there is no 10 or 11.
      id = R.id.left_image1;
      ImageView leftImage1 = ViewBindings.findChildViewById(rootView, id);
      if (leftImage1 == null) {
        break missingId;
      }

      id = R.id.left_image2;
      ImageView leftImage2 = ViewBindings.findChildViewById(rootView, id);
      if (leftImage2 == null) {
        break missingId;
      }

      id = R.id.left_image3;
      ImageView leftImage3 = ViewBindings.findChildViewById(rootView, id);
      if (leftImage3 == null) {
        break missingId;
      }

      id = R.id.left_image4;
      ImageView leftImage4 = ViewBindings.findChildViewById(rootView, id);
      if (leftImage4 == null) {
        break missingId;
      }

      id = R.id.left_image5;
      ImageView leftImage5 = ViewBindings.findChildViewById(rootView, id);
      if (leftImage5 == null) {
        break missingId;
      }

      id = R.id.left_image6;
      ImageView leftImage6 = ViewBindings.findChildViewById(rootView, id);
      if (leftImage6 == null) {
        break missingId;
      }

      id = R.id.left_image7;
      ImageView leftImage7 = ViewBindings.findChildViewById(rootView, id);
      if (leftImage7 == null) {
        break missingId;
      }

      id = R.id.left_image8;
      ImageView leftImage8 = ViewBindings.findChildViewById(rootView, id);
      if (leftImage8 == null) {
        break missingId;
      }

      id = R.id.left_image9;
      ImageView leftImage9 = ViewBindings.findChildViewById(rootView, id);
      if (leftImage9 == null) {
        break missingId;
      }

      id = R.id.left_image_partner;
      ImageView leftImagePartner = ViewBindings.findChildViewById(rootView, id);
      if (leftImagePartner == null) {
        break missingId;
      }

      id = R.id.left_image_report;
      ImageView leftImageReport = ViewBindings.findChildViewById(rootView, id);
      if (leftImageReport == null) {
        break missingId;
      }

      id = R.id.next1;
      ImageView next1 = ViewBindings.findChildViewById(rootView, id);
      if (next1 == null) {
        break missingId;
      }

      id = R.id.next10;
      ImageView next10 = ViewBindings.findChildViewById(rootView, id);
      if (next10 == null) {
        break missingId;
      }

      id = R.id.next11;
      ImageView next11 = ViewBindings.findChildViewById(rootView, id);
      if (next11 == null) {
        break missingId;
      }

      id = R.id.next2;
      ImageView next2 = ViewBindings.findChildViewById(rootView, id);
      if (next2 == null) {
        break missingId;
      }

      id = R.id.next3;
      ImageView next3 = ViewBindings.findChildViewById(rootView, id);
      if (next3 == null) {
        break missingId;
      }

      id = R.id.next4;
      ImageView next4 = ViewBindings.findChildViewById(rootView, id);
      if (next4 == null) {
        break missingId;
      }

      id = R.id.next5;
      ImageView next5 = ViewBindings.findChildViewById(rootView, id);
      if (next5 == null) {
        break missingId;
      }

      id = R.id.next6;
      ImageView next6 = ViewBindings.findChildViewById(rootView, id);
      if (next6 == null) {
        break missingId;
      }

      id = R.id.next7;
      ImageView next7 = ViewBindings.findChildViewById(rootView, id);
      if (next7 == null) {
        break missingId;
      }

      id = R.id.next8;
      ImageView next8 = ViewBindings.findChildViewById(rootView, id);
      if (next8 == null) {
        break missingId;
      }

      id = R.id.next9;
      ImageView next9 = ViewBindings.findChildViewById(rootView, id);
      if (next9 == null) {
        break missingId;
      }

      id = R.id.next_partner;
      ImageView nextPartner = ViewBindings.findChildViewById(rootView, id);
      if (nextPartner == null) {
        break missingId;
      }

      id = R.id.next_report;
      ImageView nextReport = ViewBindings.findChildViewById(rootView, id);
      if (nextReport == null) {
        break missingId;
      }

      id = R.id.nextbbt;
      ImageView nextbbt = ViewBindings.findChildViewById(rootView, id);
      if (nextbbt == null) {
        break missingId;
      }

      // The resource id keeps its mixed case, nick_Name, while the field is nickName; a lookup
      // must use the resource spelling.
      id = R.id.nick_Name;
      TypefaceView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.nick_Name_partner;
      TypefaceView nickNamePartner = ViewBindings.findChildViewById(rootView, id);
      if (nickNamePartner == null) {
        break missingId;
      }

      id = R.id.privacy_pol;
      TypefaceView privacyPol = ViewBindings.findChildViewById(rootView, id);
      if (privacyPol == null) {
        break missingId;
      }

      // Same mixed-case pattern: the resource id is reminder_redDot and the field is
      // reminderRedDot.
      id = R.id.reminder_redDot;
      ImageView reminderRedDot = ViewBindings.findChildViewById(rootView, id);
      if (reminderRedDot == null) {
        break missingId;
      }

      id = R.id.terms_of_us;
      TypefaceView termsOfUs = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUs == null) {
        break missingId;
      }

      id = R.id.trying_to_c;
      TypefaceView tryingToC = ViewBindings.findChildViewById(rootView, id);
      if (tryingToC == null) {
        break missingId;
      }

      id = R.id.trying_to_c2;
      TypefaceView tryingToC2 = ViewBindings.findChildViewById(rootView, id);
      if (tryingToC2 == null) {
        break missingId;
      }

      // Reached only after all fifty lookups succeed. The cast throws ClassCastException if the
      // layout root is not a NestedScrollView, even though every child was found.
      return new FragmentMeBinding((NestedScrollView) rootView, birthDay, clBbt, fertilityG,
          imgHead, item1, item10, item11, item2, item3, item4, item5, item6, item7, item8, item9,
          itemPartner, itemReport, ivBbt, leftImage1, leftImage2, leftImage3, leftImage4,
          leftImage5, leftImage6, leftImage7, leftImage8, leftImage9, leftImagePartner,
          leftImageReport, next1, next10, next11, next2, next3, next4, next5, next6, next7, next8,
          next9, nextPartner, nextReport, nextbbt, nickName, nickNamePartner, privacyPol,
          reminderRedDot, termsOfUs, tryingToC, tryingToC2);
    }
    // Converts the numeric id into its resource name in package:type/entry form, for example one
    // ending in id/item3, so the message is readable rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so a caller that wants to catch it must
    // catch that type; the message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
