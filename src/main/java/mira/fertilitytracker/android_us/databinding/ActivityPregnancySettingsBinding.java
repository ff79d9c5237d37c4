/*
 * Binds the activity_pregnancy_settings layout to fifteen typed references under a
 * ConstraintLayout root: eleven TypefaceViews, three ImageViews and one EditText. inflate creates
 * the hierarchy, optionally adds it to a parent, and passes the root to bind. bind can also be
 * called directly on an existing root. bind checks the ids one by one in a fixed order, so a
 * returned binding holds no null reference and a failure reports only the first absent id.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class ActivityPregnancySettingsBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot as a ConstraintLayout. It is the view callers add
   * to a window or container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefaceView addConceptionDate;

  @NonNull
  public final TypefaceView addDueDate;

  @NonNull
  public final ImageView closeConceptionDate;

  @NonNull
  public final ImageView closeDueDate;

  @NonNull
  public final TypefaceView conceptionDate;

  @NonNull
  public final TypefaceView conceptionDateLabel;

  @NonNull
  public final TypefaceView dueDate;

  @NonNull
  public final TypefaceView dueDateLabel;

  @NonNull
  public final TypefaceView lastPeriodDate;

  @NonNull
  public final TypefaceView lastPeriodDateLabel;

  @NonNull
  public final ImageView nextLastPeriodDate;

  @NonNull
  public final TypefaceView noLongerPregnant;

  @NonNull
  public final EditText numberOfChildren;

  @NonNull
  public final TypefaceView numberOfChildrenLabel;

  @NonNull
  public final TypefaceView save;

  /**
   * Private, so the only way to get an instance is bind, which has already null-checked all
   * fifteen arguments. The arguments must follow the same order as the fields.
   */
  private ActivityPregnancySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefaceView addConceptionDate, @NonNull TypefaceView addDueDate,
      @NonNull ImageView closeConceptionDate, @NonNull ImageView closeDueDate,
      @NonNull TypefaceView conceptionDate, @NonNull TypefaceView conceptionDateLabel,
      @NonNull TypefaceView dueDate, @NonNull TypefaceView dueDateLabel,
      @NonNull TypefaceView lastPeriodDate, @NonNull TypefaceView lastPeriodDateLabel,
      @NonNull ImageView nextLastPeriodDate, @NonNull TypefaceView noLongerPregnant,
      @NonNull EditText numberOfChildren, @NonNull TypefaceView numberOfChildrenLabel,
      @NonNull TypefaceView save) {
    this.rootView = rootView;
    this.addConceptionDate = addConceptionDate;
    this.addDueDate = addDueDate;
    this.closeConceptionDate = closeConceptionDate;
    this.closeDueDate = closeDueDate;
    this.conceptionDate = conceptionDate;
    this.conceptionDateLabel = conceptionDateLabel;
    this.dueDate = dueDate;
    this.dueDateLabel = dueDateLabel;
    this.lastPeriodDate = lastPeriodDate;
    this.lastPeriodDateLabel = lastPeriodDateLabel;
    this.nextLastPeriodDate = nextLastPeriodDate;
    this.noLongerPregnant = noLongerPregnant;
    this.numberOfChildren = numberOfChildren;
    this.numberOfChildrenLabel = numberOfChildrenLabel;
    this.save = save;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPregnancySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no container layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPregnancySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: parent only supplies layout params to the inflater.
    // Attaching is done separately below, and only when requested.
    View root = inflater.inflate(R.layout.activity_pregnancy_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attachment happens before bind. A missing-view exception therefore leaves the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPregnancySettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_conceptionDate;
      // Each lookup records its id before searching. A null result then breaks out of the block
      // with id pointing at the view that was not found.
      TypefaceView addConceptionDate = ViewBindings.findChildViewById(rootView, id);
      if (addConceptionDate == null) {
        break missingId;
      }

      id = R.id.add_dueDate;
      TypefaceView addDueDate = ViewBindings.findChildViewById(rootView, id);
      if (addDueDate == null) {
        break missingId;
      }

      id = R.id.close_conceptionDate;
      ImageView closeConceptionDate = ViewBindings.findChildViewById(rootView, id);
      if (closeConceptionDate == null) {
        break missingId;
      }

      id = R.id.close_dueDate;
      ImageView closeDueDate = ViewBindings.findChildViewById(rootView, id);
      if (closeDueDate == null) {
        break missingId;
      }

      id = R.id.conceptionDate;
      TypefaceView conceptionDate = ViewBindings.findChildViewById(rootView, id);
      if (conceptionDate == null) {
        break missingId;
      }

      id = R.id.conceptionDate_label;
      TypefaceView conceptionDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (conceptionDateLabel == null) {
        break missingId;
      }

      id = R.id.dueDate;
      TypefaceView dueDate = ViewBindings.findChildViewById(rootView, id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.dueDate_label;
      TypefaceView dueDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dueDateLabel == null) {
        break missingId;
      }

      id = R.id.lastPeriodDate;
      TypefaceView lastPeriodDate = ViewBindings.findChildViewById(rootView, id);
      if (lastPeriodDate == null) {
        break missingId;
      }

      id = R.id.lastPeriodDate_label;
      TypefaceView lastPeriodDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastPeriodDateLabel == null) {
        break missingId;
      }

      id = R.id.next_lastPeriodDate;
      ImageView nextLastPeriodDate = ViewBindings.findChildViewById(rootView, id);
      if (nextLastPeriodDate == null) {
        break missingId;
      }

      id = R.id.no_longer_pregnant;
      TypefaceView noLongerPregnant = ViewBindings.findChildViewById(rootView, id);
      if (noLongerPregnant == null) {
        break missingId;
      }

      id = R.id.numberOfChildren;
      // The lookup is generic and casts to the declared type. A view with this id that is not an
      // EditText fails with ClassCastException at this assignment instead of taking the null
      // branch.
      EditText numberOfChildren = ViewBindings.findChildViewById(rootView, id);
      if (numberOfChildren == null) {
        break missingId;
      }

      id = R.id.numberOfChildren_label;
      TypefaceView numberOfChildrenLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberOfChildrenLabel == null) {
        break missingId;
      }

      id = R.id.save;
      // R.id.save is the same id constant used by the pregnancy-no-longer binding. The search is
      // confined to this rootView, so only this layout's view can match.
      TypefaceView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Reached only after every one of the fifteen checks passed. The root must really be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityPregnancySettingsBinding((ConstraintLayout) rootView, addConceptionDate,
          addDueDate, closeConceptionDate, closeDueDate, conceptionDate, conceptionDateLabel,
          dueDate, dueDateLabel, lastPeriodDate, lastPeriodDateLabel, nextLastPeriodDate,
          noLongerPregnant, numberOfChildren, numberOfChildrenLabel, save);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. Example: if only
    // numberOfChildren is missing, the message ends with the numberOfChildren id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
