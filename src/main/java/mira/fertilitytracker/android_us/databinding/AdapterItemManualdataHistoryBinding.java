/*
 * Binds one entry of the manual data history list and exposes its text views, four RelativeLayout
 * containers, two plain View elements and a Space as public fields. inflate turns the layout
 * resource into a view tree and passes its root to bind. bind resolves nineteen child IDs in
 * declaration order and only then constructs the binding. The first ID not found ends the lookups
 * with an exception naming that resource, so every public field is non-null on any binding
 * returned.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

/**
 * A view binding class for the layout file R.layout.adapter_item_manualdata_history.
 */
@SuppressWarnings("all")
public final class AdapterItemManualdataHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefaceView datetime;

  @NonNull
  public final TypefaceView datetime2;

  /**
   * Typed as plain View, so bind accepts any view class under this ID without a cast failure.
   */
  @NonNull
  public final View dot;

  @NonNull
  public final TypefaceView e3gLabel;

  @NonNull
  public final TypefaceView fshLabel;

  @NonNull
  public final TypefaceView lhLabel;

  /**
   * Like dot, a plain View, so the layout may use any view class for it.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TypefaceView pdgLabel;

  @NonNull
  public final RelativeLayout rlE3g;

  @NonNull
  public final RelativeLayout rlFsh;

  @NonNull
  public final RelativeLayout rlLh;

  @NonNull
  public final RelativeLayout rlPdg;

  /**
   * Found and held like the other children even though a Space draws nothing; removing it from the
   * layout would make bind throw.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final TypefaceView tvE3g;

  @NonNull
  public final TypefaceView tvFsh;

  @NonNull
  public final TypefaceView tvLh;

  @NonNull
  public final TypefaceView tvPdg;

  @NonNull
  public final TypefaceView tvStatus;

  @NonNull
  public final TypefaceView wandType;

  /**
   * Reached only from bind, with nineteen already-verified children. The argument order must match
   * the call in bind, because many parameters share the TypefaceView type and a swap would still
   * compile.
   */
  private AdapterItemManualdataHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefaceView datetime, @NonNull TypefaceView datetime2, @NonNull View dot,
      @NonNull TypefaceView e3gLabel, @NonNull TypefaceView fshLabel, @NonNull TypefaceView lhLabel,
      @NonNull View line1, @NonNull TypefaceView pdgLabel, @NonNull RelativeLayout rlE3g,
      @NonNull RelativeLayout rlFsh, @NonNull RelativeLayout rlLh, @NonNull RelativeLayout rlPdg,
      @NonNull Space space1, @NonNull TypefaceView tvE3g, @NonNull TypefaceView tvFsh,
      @NonNull TypefaceView tvLh, @NonNull TypefaceView tvPdg, @NonNull TypefaceView tvStatus,
      @NonNull TypefaceView wandType) {
    this.rootView = rootView;
    this.datetime = datetime;
    this.datetime2 = datetime2;
    this.dot = dot;
    this.e3gLabel = e3gLabel;
    this.fshLabel = fshLabel;
    this.lhLabel = lhLabel;
    this.line1 = line1;
    this.pdgLabel = pdgLabel;
    this.rlE3g = rlE3g;
    this.rlFsh = rlFsh;
    this.rlLh = rlLh;
    this.rlPdg = rlPdg;
    this.space1 = space1;
    this.tvE3g = tvE3g;
    this.tvFsh = tvFsh;
    this.tvLh = tvLh;
    this.tvPdg = tvPdg;
    this.tvStatus = tvStatus;
    this.wandType = wandType;
  }

  /**
   * Returns the ConstraintLayout that bind cast from the inflated root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemManualdataHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemManualdataHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root for bind. A parent, if given, only
    // provides layout parameters, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.adapter_item_manualdata_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemManualdataHistoryBinding bind(@NonNull View rootView) {
    // Each lookup assigns id first, so on failure id names the missing view. For example, if only
    // rl_lh is absent, the lookups from datetime through rl_fsh succeed and the message names
    // rl_lh.
    int id;
    missingId: {
      id = R.id.datetime;
      // findChildViewById searches below rootView. A view found under the ID but of another class
      // than the variable's fails with ClassCastException instead of returning null.
      TypefaceView datetime = ViewBindings.findChildViewById(rootView, id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.datetime2;
      TypefaceView datetime2 = ViewBindings.findChildViewById(rootView, id);
      if (datetime2 == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.e3g_label;
      TypefaceView e3gLabel = ViewBindings.findChildViewById(rootView, id);
      if (e3gLabel == null) {
        break missingId;
      }

      id = R.id.fsh_label;
      TypefaceView fshLabel = ViewBindings.findChildViewById(rootView, id);
      if (fshLabel == null) {
        break missingId;
      }

      id = R.id.lh_label;
      TypefaceView lhLabel = ViewBindings.findChildViewById(rootView, id);
      if (lhLabel == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.pdg_label;
      TypefaceView pdgLabel = ViewBindings.findChildViewById(rootView, id);
      if (pdgLabel == null) {
        break missingId;
      }

      id = R.id.rl_e3g;
      RelativeLayout rlE3g = ViewBindings.findChildViewById(rootView, id);
      if (rlE3g == null) {
        break missingId;
      }

      id = R.id.rl_fsh;
      RelativeLayout rlFsh = ViewBindings.findChildViewById(rootView, id);
      if (rlFsh == null) {
        break missingId;
      }

      id = R.id.rl_lh;
      RelativeLayout rlLh = ViewBindings.findChildViewById(rootView, id);
      if (rlLh == null) {
        break missingId;
      }

      id = R.id.rl_pdg;
      RelativeLayout rlPdg = ViewBindings.findChildViewById(rootView, id);
      if (rlPdg == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.tv_e3g;
      TypefaceView tvE3g = ViewBindings.findChildViewById(rootView, id);
      if (tvE3g == null) {
        break missingId;
      }

      id = R.id.tv_fsh;
      TypefaceView tvFsh = ViewBindings.findChildViewById(rootView, id);
      if (tvFsh == null) {
        break missingId;
      }

      id = R.id.tv_lh;
      TypefaceView tvLh = ViewBindings.findChildViewById(rootView, id);
      if (tvLh == null) {
        break missingId;
      }

      id = R.id.tv_pdg;
      TypefaceView tvPdg = ViewBindings.findChildViewById(rootView, id);
      if (tvPdg == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TypefaceView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.wand_type;
      TypefaceView wandType = ViewBindings.findChildViewById(rootView, id);
      if (wandType == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child was found, so a wrong root
      // type shows as ClassCastException rather than as a missing-view message.
      return new AdapterItemManualdataHistoryBinding((ConstraintLayout) rootView, datetime,
          datetime2, dot, e3gLabel, fshLabel, lhLabel, line1, pdgLabel, rlE3g, rlFsh, rlLh, rlPdg,
          space1, tvE3g, tvFsh, tvLh, tvPdg, tvStatus, wandType);
    }
    // getResourceName gives the full package:type/name form of the failing ID, which is appended
    // to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
