/*
 * Wraps an inflated profile screen layout whose root is a NestedScrollView, keeping direct typed
 * references to the child views so callers do not look them up by ID. The inflate overloads
 * inflate the layout resource and pass the result to bind. bind finds each required child by its
 * ID in a fixed order and stops at the first one that is absent, reporting that ID's resource name
 * in a NullPointerException. Only once every lookup has succeeded does bind call the private
 * constructor, which stores each view in a final field. getRoot then hands back the scroll view
 * that all the fields sit under.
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
 * An instance exists only after a successful bind, so every field holds a view found in the layout
 * and none changes afterwards.
 */
public final class FragmentProfileNewBinding implements ViewBinding {
  /**
   * This is the view that was passed to bind, cast to NestedScrollView. It is private, so callers
   * reach it only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TypefaceView birthDay;

  @NonNull
  public final ConstraintLayout clBookAConsultation;

  @NonNull
  public final ConstraintLayout fertilityAssessment;

  @NonNull
  public final ConstraintLayout healthProfile;

  @NonNull
  public final ConstraintLayout help;

  @NonNull
  public final ImageView imgHead;

  /**
   * The six ivbtn image views come from IDs that begin ivbtn_. Like every other field they are
   * required, so taking any of them out of the layout makes bind throw.
   */
  @NonNull
  public final ImageView ivbtnFacebook;

  @NonNull
  public final ImageView ivbtnInstagram;

  @NonNull
  public final ImageView ivbtnPinterest;

  @NonNull
  public final ImageView ivbtnTiktok;

  @NonNull
  public final ImageView ivbtnTwitter;

  @NonNull
  public final ImageView ivbtnYoutube;

  @NonNull
  public final ConstraintLayout joinOurCommunity;

  @NonNull
  public final ImageView leftImage1;

  @NonNull
  public final ImageView leftImage2;

  @NonNull
  public final ImageView leftImage3;

  @NonNull
  public final ImageView leftImage5;

  @NonNull
  public final ImageView leftImage7;

  @NonNull
  public final ImageView leftImage8;

  @NonNull
  public final ImageView leftImageConsultation;

  @NonNull
  public final ImageView leftImagePartner;

  @NonNull
  public final ImageView leftImageReport;

  @NonNull
  public final ConstraintLayout myDevices;

  @NonNull
  public final ImageView next1;

  @NonNull
  public final ImageView next10;

  @NonNull
  public final ImageView next3;

  @NonNull
  public final ImageView next4;

  @NonNull
  public final ImageView next5;

  @NonNull
  public final ImageView next7;

  @NonNull
  public final ImageView next9;

  @NonNull
  public final ImageView nextConsultation;

  @NonNull
  public final ImageView nextPartner;

  @NonNull
  public final ImageView nextReport;

  /**
   * The field name is the camel-cased ID nick_Name. Renaming an ID in the layout means renaming
   * both its field and its lookup in bind.
   */
  @NonNull
  public final TypefaceView nickName;

  @NonNull
  public final TypefaceView privacyPol;

  @NonNull
  public final ConstraintLayout profile;

  @NonNull
  public final ConstraintLayout rateApp;

  @NonNull
  public final ImageView reminderRedDot;

  @NonNull
  public final ConstraintLayout reminders;

  @NonNull
  public final ConstraintLayout reportsAndConnections;

  @NonNull
  public final TypefaceView termsOfUs;

  /**
   * The constructor is private, so bind is the only way to build a binding. Arguments match by
   * position, and many parameters share the type ImageView, so swapping two of them at the call in
   * bind still compiles but wires the wrong view to a field.
   */
  private FragmentProfileNewBinding(@NonNull NestedScrollView rootView,
      @NonNull TypefaceView birthDay, @NonNull ConstraintLayout clBookAConsultation,
      @NonNull ConstraintLayout fertilityAssessment, @NonNull ConstraintLayout healthProfile,
      @NonNull ConstraintLayout help, @NonNull ImageView imgHead, @NonNull ImageView ivbtnFacebook,
      @NonNull ImageView ivbtnInstagram, @NonNull ImageView ivbtnPinterest,
      @NonNull ImageView ivbtnTiktok, @NonNull ImageView ivbtnTwitter,
      @NonNull ImageView ivbtnYoutube, @NonNull ConstraintLayout joinOurCommunity,
      @NonNull ImageView leftImage1, @NonNull ImageView leftImage2, @NonNull ImageView leftImage3,
      @NonNull ImageView leftImage5, @NonNull ImageView leftImage7, @NonNull ImageView leftImage8,
      @NonNull ImageView leftImageConsultation, @NonNull ImageView leftImagePartner,
      @NonNull ImageView leftImageReport, @NonNull ConstraintLayout myDevices,
      @NonNull ImageView next1, @NonNull ImageView next10, @NonNull ImageView next3,
      @NonNull ImageView next4, @NonNull ImageView next5, @NonNull ImageView next7,
      @NonNull ImageView next9, @NonNull ImageView nextConsultation,
      @NonNull ImageView nextPartner, @NonNull ImageView nextReport, @NonNull TypefaceView nickName,
      @NonNull TypefaceView privacyPol, @NonNull ConstraintLayout profile,
      @NonNull ConstraintLayout rateApp, @NonNull ImageView reminderRedDot,
      @NonNull ConstraintLayout reminders, @NonNull ConstraintLayout reportsAndConnections,
      @NonNull TypefaceView termsOfUs) {
    this.rootView = rootView;
    this.birthDay = birthDay;
    this.clBookAConsultation = clBookAConsultation;
    this.fertilityAssessment = fertilityAssessment;
    this.healthProfile = healthProfile;
    this.help = help;
    this.imgHead = imgHead;
    this.ivbtnFacebook = ivbtnFacebook;
    this.ivbtnInstagram = ivbtnInstagram;
    this.ivbtnPinterest = ivbtnPinterest;
    this.ivbtnTiktok = ivbtnTiktok;
    this.ivbtnTwitter = ivbtnTwitter;
    this.ivbtnYoutube = ivbtnYoutube;
    this.joinOurCommunity = joinOurCommunity;
    this.leftImage1 = leftImage1;
    this.leftImage2 = leftImage2;
    this.leftImage3 = leftImage3;
    this.leftImage5 = leftImage5;
    this.leftImage7 = leftImage7;
    this.leftImage8 = leftImage8;
    this.leftImageConsultation = leftImageConsultation;
    this.leftImagePartner = leftImagePartner;
    this.leftImageReport = leftImageReport;
    this.myDevices = myDevices;
    this.next1 = next1;
    this.next10 = next10;
    this.next3 = next3;
    this.next4 = next4;
    this.next5 = next5;
    this.next7 = next7;
    this.next9 = next9;
    this.nextConsultation = nextConsultation;
    this.nextPartner = nextPartner;
    this.nextReport = nextReport;
    this.nickName = nickName;
    this.privacyPol = privacyPol;
    this.profile = profile;
    this.rateApp = rateApp;
    this.reminderRedDot = reminderRedDot;
    this.reminders = reminders;
    this.reportsAndConnections = reportsAndConnections;
    this.termsOfUs = termsOfUs;
  }

  /**
   * Declaring NestedScrollView here narrows ViewBinding's View return type, so callers can use
   * scroll-view methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument overload with no parent and attachToParent false, so the returned
   * root is detached and the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentProfileNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it receives addView directly.
   */
  @NonNull
  public static FragmentProfileNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the inflater take layout params for the root
    // from parent. It also makes inflate return the new root rather than parent, which is the view
    // bind needs to search and cast.
    View root = inflater.inflate(R.layout.fragment_profile_new, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, so the root keeps the layout params made for
      // parent. The binding still wraps the root itself.
      parent.addView(root);
    }
    // The same bind path runs whether or not the view was attached, so both overloads apply the
    // same missing-view checks.
    return bind(root);
  }

  /**
   * Accepts a view inflated anywhere. It must be a NestedScrollView that contains every required
   * ID, or bind fails with a ClassCastException at the cast or with the NullPointerException
   * below.
   */
  @NonNull
  public static FragmentProfileNewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // A break from this labeled block skips the constructor call and lands on the throw, while id
    // still holds the ID whose lookup failed. For example, if both help and rate_app are missing,
    // help is checked first, so it is the one reported.
    missingId: {
      // id is assigned before each lookup so that it is current whenever a break happens.
      id = R.id.birthDay;
      // The generic return type is inferred from the variable. A view of another class under this
      // ID therefore fails with a ClassCastException here, not with the missing-view message.
      TypefaceView birthDay = ViewBindings.findChildViewById(rootView, id);
      if (birthDay == null) {
        break missingId;
      }

      id = R.id.cl_book_a_consultation;
      ConstraintLayout clBookAConsultation = ViewBindings.findChildViewById(rootView, id);
      if (clBookAConsultation == null) {
        break missingId;
      }

      id = R.id.fertility_assessment;
      ConstraintLayout fertilityAssessment = ViewBindings.findChildViewById(rootView, id);
      if (fertilityAssessment == null) {
        break missingId;
      }

      id = R.id.health_profile;
      ConstraintLayout healthProfile = ViewBindings.findChildViewById(rootView, id);
      if (healthProfile == null) {
        break missingId;
      }

      id = R.id.help;
      ConstraintLayout help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.ivbtn_facebook;
      ImageView ivbtnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivbtnFacebook == null) {
        break missingId;
      }

      id = R.id.ivbtn_instagram;
      ImageView ivbtnInstagram = ViewBindings.findChildViewById(rootView, id);
      if (ivbtnInstagram == null) {
        break missingId;
      }

      id = R.id.ivbtn_pinterest;
      ImageView ivbtnPinterest = ViewBindings.findChildViewById(rootView, id);
      if (ivbtnPinterest == null) {
        break missingId;
      }

      id = R.id.ivbtn_tiktok;
      ImageView ivbtnTiktok = ViewBindings.findChildViewById(rootView, id);
      if (ivbtnTiktok == null) {
        break missingId;
      }

      id = R.id.ivbtn_twitter;
      ImageView ivbtnTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivbtnTwitter == null) {
        break missingId;
      }

      id = R.id.ivbtn_youtube;
      ImageView ivbtnYoutube = ViewBindings.findChildViewById(rootView, id);
      if (ivbtnYoutube == null) {
        break missingId;
      }

      id = R.id.join_our_community;
      ConstraintLayout joinOurCommunity = ViewBindings.findChildViewById(rootView, id);
      if (joinOurCommunity == null) {
        break missingId;
      }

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

      id = R.id.left_image5;
      ImageView leftImage5 = ViewBindings.findChildViewById(rootView, id);
      if (leftImage5 == null) {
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

      id = R.id.left_image_consultation;
      ImageView leftImageConsultation = ViewBindings.findChildViewById(rootView, id);
      if (leftImageConsultation == null) {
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

      id = R.id.my_devices;
      ConstraintLayout myDevices = ViewBindings.findChildViewById(rootView, id);
      if (myDevices == null) {
        break missingId;
      }

      // The lookups follow the ID names in character order, which puts next10 before next3. This
      // order only decides which missing ID gets reported first.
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

      id = R.id.next7;
      ImageView next7 = ViewBindings.findChildViewById(rootView, id);
      if (next7 == null) {
        break missingId;
      }

      id = R.id.next9;
      ImageView next9 = ViewBindings.findChildViewById(rootView, id);
      if (next9 == null) {
        break missingId;
      }

      id = R.id.next_consultation;
      ImageView nextConsultation = ViewBindings.findChildViewById(rootView, id);
      if (nextConsultation == null) {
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

      id = R.id.nick_Name;
      TypefaceView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.privacy_pol;
      TypefaceView privacyPol = ViewBindings.findChildViewById(rootView, id);
      if (privacyPol == null) {
        break missingId;
      }

      id = R.id.profile;
      ConstraintLayout profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.rate_app;
      ConstraintLayout rateApp = ViewBindings.findChildViewById(rootView, id);
      if (rateApp == null) {
        break missingId;
      }

      // The camel-cased field reminderRedDot comes from the mixed-case ID reminder_redDot. The
      // lookup must use the ID exactly as written in the layout.
      id = R.id.reminder_redDot;
      ImageView reminderRedDot = ViewBindings.findChildViewById(rootView, id);
      if (reminderRedDot == null) {
        break missingId;
      }

      id = R.id.reminders;
      ConstraintLayout reminders = ViewBindings.findChildViewById(rootView, id);
      if (reminders == null) {
        break missingId;
      }

      id = R.id.reports_and_connections;
      ConstraintLayout reportsAndConnections = ViewBindings.findChildViewById(rootView, id);
      if (reportsAndConnections == null) {
        break missingId;
      }

      id = R.id.terms_of_us;
      TypefaceView termsOfUs = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUs == null) {
        break missingId;
      }

      // This line is reached only when no break has fired. The cast assumes the layout root is a
      // NestedScrollView.
      return new FragmentProfileNewBinding((NestedScrollView) rootView, birthDay,
          clBookAConsultation, fertilityAssessment, healthProfile, help, imgHead, ivbtnFacebook,
          ivbtnInstagram, ivbtnPinterest, ivbtnTiktok, ivbtnTwitter, ivbtnYoutube, joinOurCommunity,
          leftImage1, leftImage2, leftImage3, leftImage5, leftImage7, leftImage8,
          leftImageConsultation, leftImagePartner, leftImageReport, myDevices, next1, next10, next3,
          next4, next5, next7, next9, nextConsultation, nextPartner, nextReport, nickName,
          privacyPol, profile, rateApp, reminderRedDot, reminders, reportsAndConnections,
          termsOfUs);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so code that catches view-binding failures has
    // to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
