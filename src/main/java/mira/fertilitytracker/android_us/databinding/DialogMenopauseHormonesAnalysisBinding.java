/*
 * Holds direct references to the views of the dialog_menopause_hormones_analysis layout, so
 * callers can reach them without repeated id lookups. Either inflate method builds the view tree
 * and hands its root to bind. bind looks up each required child by id in a fixed order and passes
 * them all to the private constructor. bind stops at the first id it cannot find and throws
 * NullPointerException naming that id, so any binding it returns has every field set. The root
 * must be a ConstraintLayout and is exposed both through getRoot and the llParent field.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.view.RangeProgressBar;

/**
 * Every public field is final and assigned once in the constructor, so a binding never changes
 * which view a field refers to; callers change the views themselves, not the references.
 */
public final class DialogMenopauseHormonesAnalysisBinding implements ViewBinding {
  /**
   * The layout root, kept private and reached through getRoot; it is the same object that bind
   * stores in llParent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clFsh, clHormonesMore and clWhatHormones are ConstraintLayout children found by id; llParent
   * is also a ConstraintLayout but is taken from the root rather than looked up.
   */
  @NonNull
  public final ConstraintLayout clFsh;

  @NonNull
  public final ConstraintLayout clHormonesMore;

  @NonNull
  public final ConstraintLayout clWhatHormones;

  @NonNull
  public final FrameLayout flNext;

  /**
   * ImageView fields are ivClose plus one each for E3g, Lh and Pdg; there is no ivFsh field, so
   * code that loops over the four suffixes cannot treat the icons uniformly.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivE3g;

  @NonNull
  public final ImageView ivLh;

  @NonNull
  public final ImageView ivPdg;

  /**
   * labelE3g, labelLh and labelPdg match the three suffixed iv fields, while the labelHormones,
   * labelNoData, rpb and unitHormones groups each have all four of E3g, Fsh, Lh and Pdg.
   */
  @NonNull
  public final TypefaceView labelE3g;

  @NonNull
  public final TypefaceView labelHormonesE3g;

  @NonNull
  public final TypefaceView labelHormonesFsh;

  @NonNull
  public final TypefaceView labelHormonesLh;

  @NonNull
  public final TypefaceView labelHormonesPdg;

  @NonNull
  public final TypefaceView labelLh;

  @NonNull
  public final TypefaceView labelNoDataE3g;

  @NonNull
  public final TypefaceView labelNoDataFsh;

  @NonNull
  public final TypefaceView labelNoDataLh;

  @NonNull
  public final TypefaceView labelNoDataPdg;

  @NonNull
  public final TypefaceView labelPdg;

  /**
   * line1 and line2 are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llCycleCheck;

  /**
   * Filled with the root view itself, not a child lookup, so llParent and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llParent;

  /**
   * One RangeProgressBar for each of E3g, Fsh, Lh and Pdg, typed as the app's own view class so
   * its methods can be called without a cast.
   */
  @NonNull
  public final RangeProgressBar rpbE3g;

  @NonNull
  public final RangeProgressBar rpbFsh;

  @NonNull
  public final RangeProgressBar rpbLh;

  @NonNull
  public final RangeProgressBar rpbPdg;

  @NonNull
  public final TypefaceView tv1cycle;

  @NonNull
  public final TypefaceView tv2cycle;

  /**
   * Fsh has three numbered content text views plus tvHormonesTitleFsh, where the other suffixes
   * have a single label instead.
   */
  @NonNull
  public final TypefaceView tvHormonesContentFsh1;

  @NonNull
  public final TypefaceView tvHormonesContentFsh2;

  @NonNull
  public final TypefaceView tvHormonesContentFsh3;

  @NonNull
  public final TypefaceView tvHormonesMoreContent;

  @NonNull
  public final TypefaceView tvHormonesMoreTitle;

  @NonNull
  public final TypefaceView tvHormonesTitleFsh;

  @NonNull
  public final TypefaceView tvHormonesWhatContent;

  @NonNull
  public final TypefaceView tvHormonesWhatTitle;

  @NonNull
  public final TypefaceView tvNext;

  @NonNull
  public final TypefaceView tvTitle;

  @NonNull
  public final TypefaceView unitHormonesE3g;

  @NonNull
  public final TypefaceView unitHormonesFsh;

  @NonNull
  public final TypefaceView unitHormonesLh;

  @NonNull
  public final TypefaceView unitHormonesPdg;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the parameters follow the field order exactly.
   */
  private DialogMenopauseHormonesAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFsh, @NonNull ConstraintLayout clHormonesMore,
      @NonNull ConstraintLayout clWhatHormones, @NonNull FrameLayout flNext,
      @NonNull ImageView ivClose, @NonNull ImageView ivE3g, @NonNull ImageView ivLh,
      @NonNull ImageView ivPdg, @NonNull TypefaceView labelE3g,
      @NonNull TypefaceView labelHormonesE3g, @NonNull TypefaceView labelHormonesFsh,
      @NonNull TypefaceView labelHormonesLh, @NonNull TypefaceView labelHormonesPdg,
      @NonNull TypefaceView labelLh, @NonNull TypefaceView labelNoDataE3g,
      @NonNull TypefaceView labelNoDataFsh, @NonNull TypefaceView labelNoDataLh,
      @NonNull TypefaceView labelNoDataPdg, @NonNull TypefaceView labelPdg, @NonNull View line1,
      @NonNull View line2, @NonNull LinearLayout llContainer, @NonNull LinearLayout llCycleCheck,
      @NonNull ConstraintLayout llParent, @NonNull RangeProgressBar rpbE3g,
      @NonNull RangeProgressBar rpbFsh, @NonNull RangeProgressBar rpbLh,
      @NonNull RangeProgressBar rpbPdg, @NonNull TypefaceView tv1cycle,
      @NonNull TypefaceView tv2cycle, @NonNull TypefaceView tvHormonesContentFsh1,
      @NonNull TypefaceView tvHormonesContentFsh2, @NonNull TypefaceView tvHormonesContentFsh3,
      @NonNull TypefaceView tvHormonesMoreContent, @NonNull TypefaceView tvHormonesMoreTitle,
      @NonNull TypefaceView tvHormonesTitleFsh, @NonNull TypefaceView tvHormonesWhatContent,
      @NonNull TypefaceView tvHormonesWhatTitle, @NonNull TypefaceView tvNext,
      @NonNull TypefaceView tvTitle, @NonNull TypefaceView unitHormonesE3g,
      @NonNull TypefaceView unitHormonesFsh, @NonNull TypefaceView unitHormonesLh,
      @NonNull TypefaceView unitHormonesPdg) {
    this.rootView = rootView;
    this.clFsh = clFsh;
    this.clHormonesMore = clHormonesMore;
    this.clWhatHormones = clWhatHormones;
    this.flNext = flNext;
    this.ivClose = ivClose;
    this.ivE3g = ivE3g;
    this.ivLh = ivLh;
    this.ivPdg = ivPdg;
    this.labelE3g = labelE3g;
    this.labelHormonesE3g = labelHormonesE3g;
    this.labelHormonesFsh = labelHormonesFsh;
    this.labelHormonesLh = labelHormonesLh;
    this.labelHormonesPdg = labelHormonesPdg;
    this.labelLh = labelLh;
    this.labelNoDataE3g = labelNoDataE3g;
    this.labelNoDataFsh = labelNoDataFsh;
    this.labelNoDataLh = labelNoDataLh;
    this.labelNoDataPdg = labelNoDataPdg;
    this.labelPdg = labelPdg;
    this.line1 = line1;
    this.line2 = line2;
    this.llContainer = llContainer;
    this.llCycleCheck = llCycleCheck;
    this.llParent = llParent;
    this.rpbE3g = rpbE3g;
    this.rpbFsh = rpbFsh;
    this.rpbLh = rpbLh;
    this.rpbPdg = rpbPdg;
    this.tv1cycle = tv1cycle;
    this.tv2cycle = tv2cycle;
    this.tvHormonesContentFsh1 = tvHormonesContentFsh1;
    this.tvHormonesContentFsh2 = tvHormonesContentFsh2;
    this.tvHormonesContentFsh3 = tvHormonesContentFsh3;
    this.tvHormonesMoreContent = tvHormonesMoreContent;
    this.tvHormonesMoreTitle = tvHormonesMoreTitle;
    this.tvHormonesTitleFsh = tvHormonesTitleFsh;
    this.tvHormonesWhatContent = tvHormonesWhatContent;
    this.tvHormonesWhatTitle = tvHormonesWhatTitle;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
    this.unitHormonesE3g = unitHormonesE3g;
    this.unitHormonesFsh = unitHormonesFsh;
    this.unitHormonesLh = unitHormonesLh;
    this.unitHormonesPdg = unitHormonesPdg;
  }

  /**
   * Returns the ConstraintLayout root, which is the view to hand to a dialog or container; it is
   * the same reference as llParent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no ViewGroup to build LayoutParams from, so the root's
   * layout_ attributes from XML are not applied until the caller attaches it somewhere.
   */
  @NonNull
  public static DialogMenopauseHormonesAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is then called on it
   * directly.
   */
  @NonNull
  public static DialogMenopauseHormonesAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. Passing parent still lets the inflater create
    // LayoutParams that suit it, and false makes the inflater return the layout's own root rather
    // than parent. With true, bind would receive parent and search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_menopause_hormones_analysis, parent, false);
    // Attaching by hand after inflating keeps root pointing at the layout root while still
    // honouring attachToParent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the layout lacks a required id; when attachToParent was true, the root has
    // already been added to parent by that point.
    return bind(root);
  }

  /**
   * Also wraps a tree inflated elsewhere, as long as its root is a ConstraintLayout and every
   * required id exists among its descendants. Lookups search the root's children and their
   * subtrees, never the root itself.
   */
  @NonNull
  public static DialogMenopauseHormonesAnalysisBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was missing.
    int id;
    // A labeled block serves as the single failure exit: each null check breaks out of it, and
    // only a complete set of views reaches the return inside it. Because lookups run in a fixed
    // order, if both iv_lh and tv_title were absent, the break happens at iv_lh and only that id
    // is reported.
    missingId: {
      id = R.id.cl_fsh;
      ConstraintLayout clFsh = ViewBindings.findChildViewById(rootView, id);
      if (clFsh == null) {
        break missingId;
      }

      id = R.id.cl_hormones_more;
      ConstraintLayout clHormonesMore = ViewBindings.findChildViewById(rootView, id);
      if (clHormonesMore == null) {
        break missingId;
      }

      id = R.id.cl_what_hormones;
      ConstraintLayout clWhatHormones = ViewBindings.findChildViewById(rootView, id);
      if (clWhatHormones == null) {
        break missingId;
      }

      id = R.id.fl_next;
      FrameLayout flNext = ViewBindings.findChildViewById(rootView, id);
      if (flNext == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_e3g;
      ImageView ivE3g = ViewBindings.findChildViewById(rootView, id);
      if (ivE3g == null) {
        break missingId;
      }

      id = R.id.iv_lh;
      ImageView ivLh = ViewBindings.findChildViewById(rootView, id);
      if (ivLh == null) {
        break missingId;
      }

      id = R.id.iv_pdg;
      ImageView ivPdg = ViewBindings.findChildViewById(rootView, id);
      if (ivPdg == null) {
        break missingId;
      }

      id = R.id.label_e3g;
      TypefaceView labelE3g = ViewBindings.findChildViewById(rootView, id);
      if (labelE3g == null) {
        break missingId;
      }

      id = R.id.label_hormones_e3g;
      TypefaceView labelHormonesE3g = ViewBindings.findChildViewById(rootView, id);
      if (labelHormonesE3g == null) {
        break missingId;
      }

      id = R.id.label_hormones_fsh;
      TypefaceView labelHormonesFsh = ViewBindings.findChildViewById(rootView, id);
      if (labelHormonesFsh == null) {
        break missingId;
      }

      id = R.id.label_hormones_lh;
      TypefaceView labelHormonesLh = ViewBindings.findChildViewById(rootView, id);
      if (labelHormonesLh == null) {
        break missingId;
      }

      id = R.id.label_hormones_pdg;
      TypefaceView labelHormonesPdg = ViewBindings.findChildViewById(rootView, id);
      if (labelHormonesPdg == null) {
        break missingId;
      }

      id = R.id.label_lh;
      TypefaceView labelLh = ViewBindings.findChildViewById(rootView, id);
      if (labelLh == null) {
        break missingId;
      }

      id = R.id.label_no_data_e3g;
      TypefaceView labelNoDataE3g = ViewBindings.findChildViewById(rootView, id);
      if (labelNoDataE3g == null) {
        break missingId;
      }

      id = R.id.label_no_data_fsh;
      TypefaceView labelNoDataFsh = ViewBindings.findChildViewById(rootView, id);
      if (labelNoDataFsh == null) {
        break missingId;
      }

      id = R.id.label_no_data_lh;
      TypefaceView labelNoDataLh = ViewBindings.findChildViewById(rootView, id);
      if (labelNoDataLh == null) {
        break missingId;
      }

      id = R.id.label_no_data_pdg;
      TypefaceView labelNoDataPdg = ViewBindings.findChildViewById(rootView, id);
      if (labelNoDataPdg == null) {
        break missingId;
      }

      id = R.id.label_pdg;
      TypefaceView labelPdg = ViewBindings.findChildViewById(rootView, id);
      if (labelPdg == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_cycle_check;
      LinearLayout llCycleCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCycleCheck == null) {
        break missingId;
      }

      // The root is cast instead of looked up because a child search never returns the root. A
      // root that is not a ConstraintLayout throws ClassCastException here, but only after the
      // lookups above have succeeded. A root that is not a ViewGroup has no children at all, so it
      // already fails earlier, at cl_fsh, with the missing-id exception.
      ConstraintLayout llParent = (ConstraintLayout) rootView;

      id = R.id.rpb_e3g;
      RangeProgressBar rpbE3g = ViewBindings.findChildViewById(rootView, id);
      if (rpbE3g == null) {
        break missingId;
      }

      id = R.id.rpb_fsh;
      RangeProgressBar rpbFsh = ViewBindings.findChildViewById(rootView, id);
      if (rpbFsh == null) {
        break missingId;
      }

      id = R.id.rpb_lh;
      RangeProgressBar rpbLh = ViewBindings.findChildViewById(rootView, id);
      if (rpbLh == null) {
        break missingId;
      }

      id = R.id.rpb_pdg;
      RangeProgressBar rpbPdg = ViewBindings.findChildViewById(rootView, id);
      if (rpbPdg == null) {
        break missingId;
      }

      id = R.id.tv_1cycle;
      TypefaceView tv1cycle = ViewBindings.findChildViewById(rootView, id);
      if (tv1cycle == null) {
        break missingId;
      }

      id = R.id.tv_2cycle;
      TypefaceView tv2cycle = ViewBindings.findChildViewById(rootView, id);
      if (tv2cycle == null) {
        break missingId;
      }

      id = R.id.tv_hormones_content_fsh1;
      TypefaceView tvHormonesContentFsh1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHormonesContentFsh1 == null) {
        break missingId;
      }

      id = R.id.tv_hormones_content_fsh2;
      TypefaceView tvHormonesContentFsh2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHormonesContentFsh2 == null) {
        break missingId;
      }

      id = R.id.tv_hormones_content_fsh3;
      TypefaceView tvHormonesContentFsh3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHormonesContentFsh3 == null) {
        break missingId;
      }

      id = R.id.tv_hormones_more_content;
      TypefaceView tvHormonesMoreContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHormonesMoreContent == null) {
        break missingId;
      }

      id = R.id.tv_hormones_more_title;
      TypefaceView tvHormonesMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHormonesMoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_hormones_title_fsh;
      TypefaceView tvHormonesTitleFsh = ViewBindings.findChildViewById(rootView, id);
      if (tvHormonesTitleFsh == null) {
        break missingId;
      }

      id = R.id.tv_hormones_what_content;
      TypefaceView tvHormonesWhatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHormonesWhatContent == null) {
        break missingId;
      }

      id = R.id.tv_hormones_what_title;
      TypefaceView tvHormonesWhatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHormonesWhatTitle == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TypefaceView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TypefaceView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.unit_hormones_e3g;
      TypefaceView unitHormonesE3g = ViewBindings.findChildViewById(rootView, id);
      if (unitHormonesE3g == null) {
        break missingId;
      }

      id = R.id.unit_hormones_fsh;
      TypefaceView unitHormonesFsh = ViewBindings.findChildViewById(rootView, id);
      if (unitHormonesFsh == null) {
        break missingId;
      }

      id = R.id.unit_hormones_lh;
      TypefaceView unitHormonesLh = ViewBindings.findChildViewById(rootView, id);
      if (unitHormonesLh == null) {
        break missingId;
      }

      id = R.id.unit_hormones_pdg;
      TypefaceView unitHormonesPdg = ViewBindings.findChildViewById(rootView, id);
      if (unitHormonesPdg == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the private rootView
      // field, so llParent and the root share one reference.
      return new DialogMenopauseHormonesAnalysisBinding((ConstraintLayout) rootView, clFsh,
          clHormonesMore, clWhatHormones, flNext, ivClose, ivE3g, ivLh, ivPdg, labelE3g,
          labelHormonesE3g, labelHormonesFsh, labelHormonesLh, labelHormonesPdg, labelLh,
          labelNoDataE3g, labelNoDataFsh, labelNoDataLh, labelNoDataPdg, labelPdg, line1, line2,
          llContainer, llCycleCheck, llParent, rpbE3g, rpbFsh, rpbLh, rpbPdg, tv1cycle, tv2cycle,
          tvHormonesContentFsh1, tvHormonesContentFsh2, tvHormonesContentFsh3, tvHormonesMoreContent,
          tvHormonesMoreTitle, tvHormonesTitleFsh, tvHormonesWhatContent, tvHormonesWhatTitle,
          tvNext, tvTitle, unitHormonesE3g, unitHormonesFsh, unitHormonesLh, unitHormonesPdg);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name so the
    // message identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time makes a broken layout fail at once during inflate or bind, instead of
    // leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
