/*
 * Binds the activity_reports_connections layout to seven references under a ConstraintLayout root:
 * four nested ConstraintLayouts, an ImageView, a TypefaceView and one plain View. Callers reach
 * bind either through inflate or by passing a root they already have. bind requires every id to be
 * present, returns a fully populated binding, and otherwise throws naming the first absent id in
 * lookup order.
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

public final class ActivityReportsConnectionsBinding implements ViewBinding {
  /**
   * The outer root, distinct from the four ConstraintLayout fields below, which are children found
   * by id. Only this one is returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clClinic;

  @NonNull
  public final ConstraintLayout clCycleAnalysis;

  @NonNull
  public final ConstraintLayout clGenerateAReport;

  @NonNull
  public final ConstraintLayout clPartnerAccount;

  @NonNull
  public final ImageView ivClinic;

  @NonNull
  public final TypefaceView tfvClinic;

  @NonNull
  public final View vReddot;

  private ActivityReportsConnectionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clClinic, @NonNull ConstraintLayout clCycleAnalysis,
      @NonNull ConstraintLayout clGenerateAReport, @NonNull ConstraintLayout clPartnerAccount,
      @NonNull ImageView ivClinic, @NonNull TypefaceView tfvClinic, @NonNull View vReddot) {
    this.rootView = rootView;
    this.clClinic = clClinic;
    this.clCycleAnalysis = clCycleAnalysis;
    this.clGenerateAReport = clGenerateAReport;
    this.clPartnerAccount = clPartnerAccount;
    this.ivClinic = ivClinic;
    this.tfvClinic = tfvClinic;
    this.vReddot = vReddot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportsConnectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportsConnectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent serves only for layout params. When attachToParent
    // is true, addView then attaches the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_reports_connections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportsConnectionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_clinic;
      // The id is stored before the search so that, on a null result, the code after the block
      // knows which view was missing.
      ConstraintLayout clClinic = ViewBindings.findChildViewById(rootView, id);
      if (clClinic == null) {
        break missingId;
      }

      id = R.id.cl_cycle_analysis;
      ConstraintLayout clCycleAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (clCycleAnalysis == null) {
        break missingId;
      }

      id = R.id.cl_generate_a_report;
      ConstraintLayout clGenerateAReport = ViewBindings.findChildViewById(rootView, id);
      if (clGenerateAReport == null) {
        break missingId;
      }

      id = R.id.cl_partner_account;
      ConstraintLayout clPartnerAccount = ViewBindings.findChildViewById(rootView, id);
      if (clPartnerAccount == null) {
        break missingId;
      }

      id = R.id.iv_clinic;
      ImageView ivClinic = ViewBindings.findChildViewById(rootView, id);
      if (ivClinic == null) {
        break missingId;
      }

      id = R.id.tfv_clinic;
      TypefaceView tfvClinic = ViewBindings.findChildViewById(rootView, id);
      if (tfvClinic == null) {
        break missingId;
      }

      id = R.id.v_reddot;
      // Declared as plain View, so any view class with this id is accepted and no narrower cast
      // can fail here.
      View vReddot = ViewBindings.findChildViewById(rootView, id);
      if (vReddot == null) {
        break missingId;
      }

      // Reached only when all seven children were found. The root must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new ActivityReportsConnectionsBinding((ConstraintLayout) rootView, clClinic,
          clCycleAnalysis, clGenerateAReport, clPartnerAccount, ivClinic, tfvClinic, vReddot);
    }
    // Example: if cl_clinic is absent, the very first check breaks out. The message names
    // cl_clinic, whatever else is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
