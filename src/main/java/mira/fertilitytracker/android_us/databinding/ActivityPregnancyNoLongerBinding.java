/*
 * Binds the activity_pregnancy_no_longer layout to typed view references: four RadioButtons, one
 * RadioGroup and four TypefaceViews under a ConstraintLayout root. Callers either go through
 * inflate, which builds the hierarchy and hands its root to bind, or pass an already inflated root
 * straight to bind. bind looks up every required id in a fixed order and then takes one of two
 * paths: it returns a binding in which no field is null, or it throws for the first id it could
 * not find.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class ActivityPregnancyNoLongerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton abortion;

  @NonNull
  public final TypefaceView deliveredDate;

  @NonNull
  public final RadioButton deliveredMyBaby;

  @NonNull
  public final TypefaceView label1;

  @NonNull
  public final TypefaceView label2;

  @NonNull
  public final RadioButton miscarriage;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TypefaceView save;

  @NonNull
  public final RadioButton skip;

  /**
   * Private, so instances come only from bind after each argument has passed its null check. The
   * constructor itself stores the references without checking them again.
   */
  private ActivityPregnancyNoLongerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton abortion, @NonNull TypefaceView deliveredDate,
      @NonNull RadioButton deliveredMyBaby, @NonNull TypefaceView label1,
      @NonNull TypefaceView label2, @NonNull RadioButton miscarriage,
      @NonNull RadioGroup radioGroup, @NonNull TypefaceView save, @NonNull RadioButton skip) {
    this.rootView = rootView;
    this.abortion = abortion;
    this.deliveredDate = deliveredDate;
    this.deliveredMyBaby = deliveredMyBaby;
    this.label1 = label1;
    this.label2 = label2;
    this.miscarriage = miscarriage;
    this.radioGroup = radioGroup;
    this.save = save;
    this.skip = skip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPregnancyNoLongerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller is responsible for placing getRoot()
    // in a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPregnancyNoLongerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching stays false here. When attachToParent is true, the addView below does the
    // attaching, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_pregnancy_no_longer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attachment. If a required view is missing, the root has already been
    // added to parent by the time the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityPregnancyNoLongerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.abortion;
      // findChildViewById searches the views under rootView. When it returns null, id still holds
      // this value, so the code after the block can name it.
      RadioButton abortion = ViewBindings.findChildViewById(rootView, id);
      if (abortion == null) {
        break missingId;
      }

      id = R.id.delivered_date;
      TypefaceView deliveredDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveredDate == null) {
        break missingId;
      }

      id = R.id.delivered_my_baby;
      RadioButton deliveredMyBaby = ViewBindings.findChildViewById(rootView, id);
      if (deliveredMyBaby == null) {
        break missingId;
      }

      id = R.id.label1;
      TypefaceView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TypefaceView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.miscarriage;
      RadioButton miscarriage = ViewBindings.findChildViewById(rootView, id);
      if (miscarriage == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.save;
      TypefaceView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.skip;
      RadioButton skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the layout's root element
      // to be a ConstraintLayout; any other root type throws ClassCastException here.
      return new ActivityPregnancyNoLongerBinding((ConstraintLayout) rootView, abortion,
          deliveredDate, deliveredMyBaby, label1, label2, miscarriage, radioGroup, save, skip);
    }
    // Example: if both save and skip are absent, the save check fails first and id stays
    // R.id.save. The message therefore carries the full resource name of save, not skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
