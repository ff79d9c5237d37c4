/*
 * Binds the views of the activity_menopause_stage_report layout to typed final fields, so callers
 * can use them without their own ID lookups. Either inflate overload inflates the layout resource
 * and passes its root to bind, or a caller calls bind directly on a hierarchy that already exists.
 * bind looks up every required child ID in a fixed order. It stops at the first ID that is absent
 * and throws a NullPointerException naming it; only when all are found does it pass the views to
 * the private constructor. An instance therefore holds only non-null references, and getRoot
 * returns the NestedScrollView that the caller installs or attaches.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.view.RangeProgressBar;

/**
 * The class is final and its constructor private, so the static inflate and bind methods are the
 * only ways to get an instance. Each instance refers to one inflated hierarchy and keeps
 * references to its views for as long as the instance itself is held.
 */
public final class ActivityMenopauseStageReportBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy, kept private and exposed only through getRoot. Its declared
     * NestedScrollView type lets callers use the scrolling API without a cast. bind casts whatever
     * root it receives to this type, so binding a root of any other class fails even when every
     * child ID is present.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * The three CardView fields come from cardView_preliminary_report, cardView_recommendations
     * and cardView_report. cardView_preliminary_report is also the first ID bind checks, so a root
     * with no children, or one that is not a container at all, is reported as missing that ID.
     */
    @NonNull
    public final CardView cardViewPreliminaryReport;

    @NonNull
    public final CardView cardViewRecommendations;

    @NonNull
    public final CardView cardViewReport;

    /**
     * The cl_model fields are ConstraintLayout containers, each found by its own ID. Because they
     * are public final, callers can change their contents or visibility but cannot replace the
     * reference. Ten of them are checked one after another in bind, from cl_model_continue_testing
     * through cl_model_testing_plan_update.
     */
    @NonNull
    public final ConstraintLayout clModelContinueTesting;

    @NonNull
    public final ConstraintLayout clModelHormones;

    @NonNull
    public final ConstraintLayout clModelPreliminaryReport;

    @NonNull
    public final ConstraintLayout clModelRecommendations;

    @NonNull
    public final ConstraintLayout clModelReport;

    @NonNull
    public final ConstraintLayout clModelStage;

    @NonNull
    public final ConstraintLayout clModelSymptoms;

    @NonNull
    public final ConstraintLayout clModelTestingPlan;

    @NonNull
    public final ConstraintLayout clModelTestingPlanSchedule;

    @NonNull
    public final ConstraintLayout clModelTestingPlanUpdate;

    /**
     * clParent and clTop are found by the same descendant search as every other field, so their
     * depth in the tree does not matter as long as they sit below the root. An ID placed on the
     * root view itself would not be found by that search.
     */
    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final ConstraintLayout clTop;

    /**
     * The four Group fields are ConstraintLayout helpers. Setting visibility on a Group applies it
     * to the views that Group references in the layout. Toggling one of these fields can therefore
     * change views that are also bound separately below, which a caller setting those views
     * directly has to take into account.
     */
    @NonNull
    public final Group groupFsh;

    @NonNull
    public final Group groupPreliminaryReport;

    @NonNull
    public final Group groupTestingPlan;

    @NonNull
    public final Group groupWhatHappens;

    /**
     * The eleven ImageView fields are checked one after another in bind, from iv_final_report
     * through iv_second_cycle_testing. An absent image ID is therefore reported only if every view
     * checked before it was found.
     */
    @NonNull
    public final ImageView ivFinalReport;

    @NonNull
    public final ImageView ivFirstCycleTesting;

    @NonNull
    public final ImageView ivMaxWand;

    @NonNull
    public final ImageView ivModelHormones;

    @NonNull
    public final ImageView ivModelPreliminaryReport;

    @NonNull
    public final ImageView ivModelRecommendations;

    @NonNull
    public final ImageView ivModelReport;

    @NonNull
    public final ImageView ivModelStage;

    @NonNull
    public final ImageView ivOvumWand;

    @NonNull
    public final ImageView ivPreliminaryReport;

    @NonNull
    public final ImageView ivSecondCycleTesting;

    /**
     * label_hormones and label_no_data_fsh are bound as TypefaceView. The class inflated for each
     * of these IDs must be TypefaceView or a subclass, or the assignment in bind fails before the
     * missing-view check is reached.
     */
    @NonNull
    public final TypefaceView labelHormones;

    @NonNull
    public final TypefaceView labelNoDataFsh;

    /**
     * line is declared as a bare View. Any view class at R.id.line satisfies the lookup, and
     * callers get only the View methods unless they cast.
     */
    @NonNull
    public final View line;

    /**
     * llPossibleStageContent and llStageContent are LinearLayouts found by their own IDs. bind
     * does not check how they relate to the text views with similar names; each of those is a
     * separate lookup.
     */
    @NonNull
    public final LinearLayout llPossibleStageContent;

    @NonNull
    public final LinearLayout llStageContent;

    /**
     * The four lock fields are TypefaceView lookups made one after another. If several of these
     * IDs are absent, the exception names the first in the order lock_hormones,
     * lock_recommendations, lock_report, lock_stage.
     */
    @NonNull
    public final TypefaceView lockHormones;

    @NonNull
    public final TypefaceView lockRecommendations;

    @NonNull
    public final TypefaceView lockReport;

    @NonNull
    public final TypefaceView lockStage;

    /**
     * ovumDot1 to ovumDot4 are plain View fields like line. Each ID is checked separately, so a
     * layout that defines only ovum_dot1 through ovum_dot3 fails on ovum_dot4 after the first
     * three lookups succeed.
     */
    @NonNull
    public final View ovumDot1;

    @NonNull
    public final View ovumDot2;

    @NonNull
    public final View ovumDot3;

    @NonNull
    public final View ovumDot4;

    /**
     * Bound from the camel-case ID R.id.progressBar. This class only keeps the reference, so its
     * visibility and progress stay as the layout declares them until a caller changes them.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TypefaceView readMoreHormones;

    @NonNull
    public final TypefaceView readMoreRecommendations;

    /**
     * readMoreReport is a FrameLayout, while the other three read-more fields are TypefaceView.
     * Code that handles all read-more views the same way can rely only on the View type they
     * share.
     */
    @NonNull
    public final FrameLayout readMoreReport;

    @NonNull
    public final TypefaceView readMoreStage;

    /**
     * This class sets no adapter or layout manager on recyclerView. Whatever it shows depends on
     * the caller, or on attributes in the layout, supplying them.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * rpbFsh has the app's RangeProgressBar type. The layout must inflate that class, or a
     * subclass, at rpb_fsh for the assignment in bind to succeed.
     */
    @NonNull
    public final RangeProgressBar rpbFsh;

    /**
     * Most remaining fields are TypefaceView. With this many parameters of one type, the
     * constructor call in bind places each view in its field purely by argument position.
     */
    @NonNull
    public final TypefaceView tvContinueTestingContent;

    @NonNull
    public final TypefaceView tvContinueTestingTitle;

    @NonNull
    public final TypefaceView tvDisclaimer;

    @NonNull
    public final TypefaceView tvFinalReport;

    @NonNull
    public final TypefaceView tvFirstCycleTesting;

    @NonNull
    public final TypefaceView tvHormonesContent;

    @NonNull
    public final TypefaceView tvHormonesTitle;

    @NonNull
    public final TypefaceView tvMaxWandContent;

    @NonNull
    public final TypefaceView tvNextTest;

    @NonNull
    public final TypefaceView tvOvumWandContent1;

    @NonNull
    public final TypefaceView tvOvumWandContent2;

    @NonNull
    public final TypefaceView tvOvumWandContent3;

    @NonNull
    public final TypefaceView tvOvumWandContent4;

    /**
     * tvPossibleStageContent, tvPossibleStageLabel and tvPossibleStageTitle are three separate
     * lookups. Each one fails on its own if its ID is absent, in the order content, label, title.
     */
    @NonNull
    public final TypefaceView tvPossibleStageContent;

    @NonNull
    public final TypefaceView tvPossibleStageLabel;

    @NonNull
    public final TypefaceView tvPossibleStageTitle;

    @NonNull
    public final TypefaceView tvPreliminaryReport;

    @NonNull
    public final TypefaceView tvRecommendationsContent;

    @NonNull
    public final TypefaceView tvRecommendationsTitle;

    @NonNull
    public final TypefaceView tvReportContent;

    @NonNull
    public final TypefaceView tvReportTitle;

    @NonNull
    public final TypefaceView tvSecondCycleTesting;

    @NonNull
    public final TypefaceView tvStageContent;

    @NonNull
    public final TypefaceView tvStageTitle;

    @NonNull
    public final TypefaceView tvSubtitle;

    @NonNull
    public final TypefaceView tvSymptomsContent;

    @NonNull
    public final TypefaceView tvSymptomsTitle;

    @NonNull
    public final TypefaceView tvTestingPlanMore;

    @NonNull
    public final TypefaceView tvTestingPlanScheduleUpdateContent;

    @NonNull
    public final TypefaceView tvTestingPlanScheduleUpdateLabel;

    @NonNull
    public final TypefaceView tvTestingPlanUnderstood;

    @NonNull
    public final TypefaceView tvTitle;

    @NonNull
    public final TypefaceView tvTitleHappens;

    @NonNull
    public final TypefaceView tvTitleLearnMore;

    @NonNull
    public final TypefaceView tvTitlePreliminaryReport;

    @NonNull
    public final TypefaceView tvTitleReport;

    @NonNull
    public final TypefaceView tvTitleTestingPlan;

    /**
     * unitHormones is the last field and also the last ID bind checks. A new field must get a
     * constructor parameter, an assignment, a lookup and an argument at matching positions.
     */
    @NonNull
    public final TypefaceView unitHormones;

    private ActivityMenopauseStageReportBinding(@NonNull NestedScrollView rootView,
            @NonNull CardView cardViewPreliminaryReport, @NonNull CardView cardViewRecommendations,
            @NonNull CardView cardViewReport,
            @NonNull ConstraintLayout clModelContinueTesting,
            @NonNull ConstraintLayout clModelHormones,
            @NonNull ConstraintLayout clModelPreliminaryReport,
            @NonNull ConstraintLayout clModelRecommendations,
            @NonNull ConstraintLayout clModelReport, @NonNull ConstraintLayout clModelStage,
            @NonNull ConstraintLayout clModelSymptoms, @NonNull ConstraintLayout clModelTestingPlan,
            @NonNull ConstraintLayout clModelTestingPlanSchedule,
            @NonNull ConstraintLayout clModelTestingPlanUpdate, @NonNull ConstraintLayout clParent,
            @NonNull ConstraintLayout clTop, @NonNull Group groupFsh,
            @NonNull Group groupPreliminaryReport, @NonNull Group groupTestingPlan,
            @NonNull Group groupWhatHappens, @NonNull ImageView ivFinalReport,
            @NonNull ImageView ivFirstCycleTesting, @NonNull ImageView ivMaxWand,
            @NonNull ImageView ivModelHormones, @NonNull ImageView ivModelPreliminaryReport,
            @NonNull ImageView ivModelRecommendations, @NonNull ImageView ivModelReport,
            @NonNull ImageView ivModelStage, @NonNull ImageView ivOvumWand,
            @NonNull ImageView ivPreliminaryReport, @NonNull ImageView ivSecondCycleTesting,
            @NonNull TypefaceView labelHormones, @NonNull TypefaceView labelNoDataFsh,
            @NonNull View line, @NonNull LinearLayout llPossibleStageContent,
            @NonNull LinearLayout llStageContent, @NonNull TypefaceView lockHormones,
            @NonNull TypefaceView lockRecommendations, @NonNull TypefaceView lockReport,
            @NonNull TypefaceView lockStage, @NonNull View ovumDot1, @NonNull View ovumDot2,
            @NonNull View ovumDot3, @NonNull View ovumDot4, @NonNull ProgressBar progressBar,
            @NonNull TypefaceView readMoreHormones, @NonNull TypefaceView readMoreRecommendations,
            @NonNull FrameLayout readMoreReport, @NonNull TypefaceView readMoreStage,
            @NonNull RecyclerView recyclerView, @NonNull RangeProgressBar rpbFsh,
            @NonNull TypefaceView tvContinueTestingContent,
            @NonNull TypefaceView tvContinueTestingTitle, @NonNull TypefaceView tvDisclaimer,
            @NonNull TypefaceView tvFinalReport, @NonNull TypefaceView tvFirstCycleTesting,
            @NonNull TypefaceView tvHormonesContent, @NonNull TypefaceView tvHormonesTitle,
            @NonNull TypefaceView tvMaxWandContent, @NonNull TypefaceView tvNextTest,
            @NonNull TypefaceView tvOvumWandContent1, @NonNull TypefaceView tvOvumWandContent2,
            @NonNull TypefaceView tvOvumWandContent3, @NonNull TypefaceView tvOvumWandContent4,
            @NonNull TypefaceView tvPossibleStageContent, @NonNull TypefaceView tvPossibleStageLabel,
            @NonNull TypefaceView tvPossibleStageTitle, @NonNull TypefaceView tvPreliminaryReport,
            @NonNull TypefaceView tvRecommendationsContent, @NonNull TypefaceView tvRecommendationsTitle,
            @NonNull TypefaceView tvReportContent, @NonNull TypefaceView tvReportTitle,
            @NonNull TypefaceView tvSecondCycleTesting, @NonNull TypefaceView tvStageContent,
            @NonNull TypefaceView tvStageTitle, @NonNull TypefaceView tvSubtitle,
            @NonNull TypefaceView tvSymptomsContent, @NonNull TypefaceView tvSymptomsTitle,
            @NonNull TypefaceView tvTestingPlanMore,
            @NonNull TypefaceView tvTestingPlanScheduleUpdateContent,
            @NonNull TypefaceView tvTestingPlanScheduleUpdateLabel,
            @NonNull TypefaceView tvTestingPlanUnderstood, @NonNull TypefaceView tvTitle,
            @NonNull TypefaceView tvTitleHappens, @NonNull TypefaceView tvTitleLearnMore,
            @NonNull TypefaceView tvTitlePreliminaryReport, @NonNull TypefaceView tvTitleReport,
            @NonNull TypefaceView tvTitleTestingPlan, @NonNull TypefaceView unitHormones) {
        // Each assignment only stores a reference. The constructor makes no lookups or checks of
        // its own and relies on bind having done them.
        this.rootView = rootView;
        this.cardViewPreliminaryReport = cardViewPreliminaryReport;
        this.cardViewRecommendations = cardViewRecommendations;
        this.cardViewReport = cardViewReport;
        this.clModelContinueTesting = clModelContinueTesting;
        this.clModelHormones = clModelHormones;
        this.clModelPreliminaryReport = clModelPreliminaryReport;
        this.clModelRecommendations = clModelRecommendations;
        this.clModelReport = clModelReport;
        this.clModelStage = clModelStage;
        this.clModelSymptoms = clModelSymptoms;
        this.clModelTestingPlan = clModelTestingPlan;
        this.clModelTestingPlanSchedule = clModelTestingPlanSchedule;
        this.clModelTestingPlanUpdate = clModelTestingPlanUpdate;
        this.clParent = clParent;
        this.clTop = clTop;
        this.groupFsh = groupFsh;
        this.groupPreliminaryReport = groupPreliminaryReport;
        this.groupTestingPlan = groupTestingPlan;
        this.groupWhatHappens = groupWhatHappens;
        this.ivFinalReport = ivFinalReport;
        this.ivFirstCycleTesting = ivFirstCycleTesting;
        this.ivMaxWand = ivMaxWand;
        this.ivModelHormones = ivModelHormones;
        this.ivModelPreliminaryReport = ivModelPreliminaryReport;
        this.ivModelRecommendations = ivModelRecommendations;
        this.ivModelReport = ivModelReport;
        this.ivModelStage = ivModelStage;
        this.ivOvumWand = ivOvumWand;
        this.ivPreliminaryReport = ivPreliminaryReport;
        this.ivSecondCycleTesting = ivSecondCycleTesting;
        this.labelHormones = labelHormones;
        this.labelNoDataFsh = labelNoDataFsh;
        this.line = line;
        this.llPossibleStageContent = llPossibleStageContent;
        this.llStageContent = llStageContent;
        this.lockHormones = lockHormones;
        this.lockRecommendations = lockRecommendations;
        this.lockReport = lockReport;
        this.lockStage = lockStage;
        this.ovumDot1 = ovumDot1;
        this.ovumDot2 = ovumDot2;
        this.ovumDot3 = ovumDot3;
        this.ovumDot4 = ovumDot4;
        this.progressBar = progressBar;
        this.readMoreHormones = readMoreHormones;
        this.readMoreRecommendations = readMoreRecommendations;
        this.readMoreReport = readMoreReport;
        this.readMoreStage = readMoreStage;
        this.recyclerView = recyclerView;
        this.rpbFsh = rpbFsh;
        this.tvContinueTestingContent = tvContinueTestingContent;
        this.tvContinueTestingTitle = tvContinueTestingTitle;
        this.tvDisclaimer = tvDisclaimer;
        this.tvFinalReport = tvFinalReport;
        this.tvFirstCycleTesting = tvFirstCycleTesting;
        this.tvHormonesContent = tvHormonesContent;
        this.tvHormonesTitle = tvHormonesTitle;
        this.tvMaxWandContent = tvMaxWandContent;
        this.tvNextTest = tvNextTest;
        this.tvOvumWandContent1 = tvOvumWandContent1;
        this.tvOvumWandContent2 = tvOvumWandContent2;
        this.tvOvumWandContent3 = tvOvumWandContent3;
        this.tvOvumWandContent4 = tvOvumWandContent4;
        this.tvPossibleStageContent = tvPossibleStageContent;
        this.tvPossibleStageLabel = tvPossibleStageLabel;
        this.tvPossibleStageTitle = tvPossibleStageTitle;
        this.tvPreliminaryReport = tvPreliminaryReport;
        this.tvRecommendationsContent = tvRecommendationsContent;
        this.tvRecommendationsTitle = tvRecommendationsTitle;
        this.tvReportContent = tvReportContent;
        this.tvReportTitle = tvReportTitle;
        this.tvSecondCycleTesting = tvSecondCycleTesting;
        this.tvStageContent = tvStageContent;
        this.tvStageTitle = tvStageTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvSymptomsContent = tvSymptomsContent;
        this.tvSymptomsTitle = tvSymptomsTitle;
        this.tvTestingPlanMore = tvTestingPlanMore;
        this.tvTestingPlanScheduleUpdateContent = tvTestingPlanScheduleUpdateContent;
        this.tvTestingPlanScheduleUpdateLabel = tvTestingPlanScheduleUpdateLabel;
        this.tvTestingPlanUnderstood = tvTestingPlanUnderstood;
        this.tvTitle = tvTitle;
        this.tvTitleHappens = tvTitleHappens;
        this.tvTitleLearnMore = tvTitleLearnMore;
        this.tvTitlePreliminaryReport = tvTitlePreliminaryReport;
        this.tvTitleReport = tvTitleReport;
        this.tvTitleTestingPlan = tvTitleTestingPlan;
        this.unitHormones = unitHormones;
    }

    /**
     * Returns the same NestedScrollView on every call: the reference bind received, cast to this
     * type. Callers pass it to setContentView or add it to a container.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false. The layout is inflated without attaching it, and without a
     * parent to build layout params for the root. This suits handing the root to setContentView,
     * which supplies its own params.
     */
    @NonNull
    public static ActivityMenopauseStageReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is used only to build layout params for the root, because inflate is
     * always told not to attach; attaching is done separately by addView. Passing true with a null
     * parent makes parent.addView throw NullPointerException, so true must always come with a real
     * parent.
     */
    @NonNull
    public static ActivityMenopauseStageReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false makes LayoutInflater return the layout's own root rather than the
        // parent. With true it would return the parent, and bind would then search and cast the
        // wrong root.
        View root = inflater.inflate(R.layout.activity_menopause_stage_report, parent, false);
        if (attachToParent) {
            // The root is attached before bind runs. If bind then throws for a missing ID, the
            // view stays added to parent even though no binding is returned.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any existing hierarchy whose root is a NestedScrollView containing every required
     * ID, such as one inflated elsewhere. For example, a layout lacking only R.id.line passes the
     * 32 checks before it, leaves the labeled block with id set to R.id.line, and throws with that
     * ID's resource name appended to the message.
     */
    @NonNull
    public static ActivityMenopauseStageReportBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one aborts with its ID.
        int id;
        // Each break missingId leaves this block and skips the return at its end. Control lands on
        // the error code below with id still holding the ID whose lookup returned null. id is set
        // before every lookup, so the message always names the view that failed; a lookup added
        // without its own id assignment would report the previous ID.
        missingId: {
            // ViewBindings.findChildViewById searches the root's children and their descendants,
            // not the root itself. It returns null when the root is not a ViewGroup, so a root
            // that is not a container fails here on the first ID.
            id = R.id.cardView_preliminary_report;
            // The generic result is cast to the declared local type at this assignment. A view of
            // an unrelated class under this ID throws ClassCastException instead of taking the
            // missing-view path.
            CardView cardViewPreliminaryReport = ViewBindings.findChildViewById(rootView, id);
            if (cardViewPreliminaryReport == null) {
                break missingId;
            }

            id = R.id.cardView_recommendations;
            CardView cardViewRecommendations = ViewBindings.findChildViewById(rootView, id);
            if (cardViewRecommendations == null) {
                break missingId;
            }

            id = R.id.cardView_report;
            CardView cardViewReport = ViewBindings.findChildViewById(rootView, id);
            if (cardViewReport == null) {
                break missingId;
            }

            id = R.id.cl_model_continue_testing;
            ConstraintLayout clModelContinueTesting = ViewBindings.findChildViewById(rootView, id);
            if (clModelContinueTesting == null) {
                break missingId;
            }

            id = R.id.cl_model_hormones;
            ConstraintLayout clModelHormones = ViewBindings.findChildViewById(rootView, id);
            if (clModelHormones == null) {
                break missingId;
            }

            id = R.id.cl_model_preliminary_report;
            ConstraintLayout clModelPreliminaryReport = ViewBindings.findChildViewById(rootView, id);
            if (clModelPreliminaryReport == null) {
                break missingId;
            }

            id = R.id.cl_model_recommendations;
            ConstraintLayout clModelRecommendations = ViewBindings.findChildViewById(rootView, id);
            if (clModelRecommendations == null) {
                break missingId;
            }

            id = R.id.cl_model_report;
            ConstraintLayout clModelReport = ViewBindings.findChildViewById(rootView, id);
            if (clModelReport == null) {
                break missingId;
            }

            id = R.id.cl_model_stage;
            ConstraintLayout clModelStage = ViewBindings.findChildViewById(rootView, id);
            if (clModelStage == null) {
                break missingId;
            }

            id = R.id.cl_model_symptoms;
            ConstraintLayout clModelSymptoms = ViewBindings.findChildViewById(rootView, id);
            if (clModelSymptoms == null) {
                break missingId;
            }

            id = R.id.cl_model_testing_plan;
            ConstraintLayout clModelTestingPlan = ViewBindings.findChildViewById(rootView, id);
            if (clModelTestingPlan == null) {
                break missingId;
            }

            id = R.id.cl_model_testing_plan_schedule;
            ConstraintLayout clModelTestingPlanSchedule = ViewBindings.findChildViewById(rootView, id);
            if (clModelTestingPlanSchedule == null) {
                break missingId;
            }

            id = R.id.cl_model_testing_plan_update;
            ConstraintLayout clModelTestingPlanUpdate = ViewBindings.findChildViewById(rootView, id);
            if (clModelTestingPlanUpdate == null) {
                break missingId;
            }

            id = R.id.cl_parent;
            ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
            if (clParent == null) {
                break missingId;
            }

            id = R.id.cl_top;
            ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
            if (clTop == null) {
                break missingId;
            }

            // A Group is itself a view in the hierarchy, so it is found by ID like any other
            // child. The views it references are bound separately through their own IDs.
            id = R.id.group_fsh;
            Group groupFsh = ViewBindings.findChildViewById(rootView, id);
            if (groupFsh == null) {
                break missingId;
            }

            id = R.id.group_preliminary_report;
            Group groupPreliminaryReport = ViewBindings.findChildViewById(rootView, id);
            if (groupPreliminaryReport == null) {
                break missingId;
            }

            id = R.id.group_testing_plan;
            Group groupTestingPlan = ViewBindings.findChildViewById(rootView, id);
            if (groupTestingPlan == null) {
                break missingId;
            }

            id = R.id.group_what_happens;
            Group groupWhatHappens = ViewBindings.findChildViewById(rootView, id);
            if (groupWhatHappens == null) {
                break missingId;
            }

            id = R.id.iv_final_report;
            ImageView ivFinalReport = ViewBindings.findChildViewById(rootView, id);
            if (ivFinalReport == null) {
                break missingId;
            }

            id = R.id.iv_first_cycle_testing;
            ImageView ivFirstCycleTesting = ViewBindings.findChildViewById(rootView, id);
            if (ivFirstCycleTesting == null) {
                break missingId;
            }

            id = R.id.iv_max_wand;
            ImageView ivMaxWand = ViewBindings.findChildViewById(rootView, id);
            if (ivMaxWand == null) {
                break missingId;
            }

            id = R.id.iv_model_hormones;
            ImageView ivModelHormones = ViewBindings.findChildViewById(rootView, id);
            if (ivModelHormones == null) {
                break missingId;
            }

            id = R.id.iv_model_preliminary_report;
            ImageView ivModelPreliminaryReport = ViewBindings.findChildViewById(rootView, id);
            if (ivModelPreliminaryReport == null) {
                break missingId;
            }

            id = R.id.iv_model_recommendations;
            ImageView ivModelRecommendations = ViewBindings.findChildViewById(rootView, id);
            if (ivModelRecommendations == null) {
                break missingId;
            }

            id = R.id.iv_model_report;
            ImageView ivModelReport = ViewBindings.findChildViewById(rootView, id);
            if (ivModelReport == null) {
                break missingId;
            }

            id = R.id.iv_model_stage;
            ImageView ivModelStage = ViewBindings.findChildViewById(rootView, id);
            if (ivModelStage == null) {
                break missingId;
            }

            id = R.id.iv_ovum_wand;
            ImageView ivOvumWand = ViewBindings.findChildViewById(rootView, id);
            if (ivOvumWand == null) {
                break missingId;
            }

            id = R.id.iv_preliminary_report;
            ImageView ivPreliminaryReport = ViewBindings.findChildViewById(rootView, id);
            if (ivPreliminaryReport == null) {
                break missingId;
            }

            id = R.id.iv_second_cycle_testing;
            ImageView ivSecondCycleTesting = ViewBindings.findChildViewById(rootView, id);
            if (ivSecondCycleTesting == null) {
                break missingId;
            }

            id = R.id.label_hormones;
            TypefaceView labelHormones = ViewBindings.findChildViewById(rootView, id);
            if (labelHormones == null) {
                break missingId;
            }

            id = R.id.label_no_data_fsh;
            TypefaceView labelNoDataFsh = ViewBindings.findChildViewById(rootView, id);
            if (labelNoDataFsh == null) {
                break missingId;
            }

            // Because line is declared as View, this lookup accepts any view class; only the ID
            // has to match.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_possible_stage_content;
            LinearLayout llPossibleStageContent = ViewBindings.findChildViewById(rootView, id);
            if (llPossibleStageContent == null) {
                break missingId;
            }

            id = R.id.ll_stage_content;
            LinearLayout llStageContent = ViewBindings.findChildViewById(rootView, id);
            if (llStageContent == null) {
                break missingId;
            }

            id = R.id.lock_hormones;
            TypefaceView lockHormones = ViewBindings.findChildViewById(rootView, id);
            if (lockHormones == null) {
                break missingId;
            }

            id = R.id.lock_recommendations;
            TypefaceView lockRecommendations = ViewBindings.findChildViewById(rootView, id);
            if (lockRecommendations == null) {
                break missingId;
            }

            id = R.id.lock_report;
            TypefaceView lockReport = ViewBindings.findChildViewById(rootView, id);
            if (lockReport == null) {
                break missingId;
            }

            id = R.id.lock_stage;
            TypefaceView lockStage = ViewBindings.findChildViewById(rootView, id);
            if (lockStage == null) {
                break missingId;
            }

            // The four ovum dot IDs are checked in numeric order. With ovum_dot2 and ovum_dot3
            // both absent, the exception names ovum_dot2.
            id = R.id.ovum_dot1;
            View ovumDot1 = ViewBindings.findChildViewById(rootView, id);
            if (ovumDot1 == null) {
                break missingId;
            }

            id = R.id.ovum_dot2;
            View ovumDot2 = ViewBindings.findChildViewById(rootView, id);
            if (ovumDot2 == null) {
                break missingId;
            }

            id = R.id.ovum_dot3;
            View ovumDot3 = ViewBindings.findChildViewById(rootView, id);
            if (ovumDot3 == null) {
                break missingId;
            }

            id = R.id.ovum_dot4;
            View ovumDot4 = ViewBindings.findChildViewById(rootView, id);
            if (ovumDot4 == null) {
                break missingId;
            }

            // The camel-case ID R.id.progressBar is looked up the same way as the snake-case IDs
            // around it.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.read_more_hormones;
            TypefaceView readMoreHormones = ViewBindings.findChildViewById(rootView, id);
            if (readMoreHormones == null) {
                break missingId;
            }

            id = R.id.read_more_recommendations;
            TypefaceView readMoreRecommendations = ViewBindings.findChildViewById(rootView, id);
            if (readMoreRecommendations == null) {
                break missingId;
            }

            // Unlike the other read-more lookups, this one expects a FrameLayout. Changing that
            // view's class in the layout means changing this local, the field and the constructor
            // parameter together.
            id = R.id.read_more_report;
            FrameLayout readMoreReport = ViewBindings.findChildViewById(rootView, id);
            if (readMoreReport == null) {
                break missingId;
            }

            id = R.id.read_more_stage;
            TypefaceView readMoreStage = ViewBindings.findChildViewById(rootView, id);
            if (readMoreStage == null) {
                break missingId;
            }

            // Like progressBar, this uses a camel-case ID. It fails the same way if the layout
            // renames it.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Expects the app's RangeProgressBar at rpb_fsh. A view of an unrelated class under
            // that ID ends bind with ClassCastException rather than the missing-view message.
            id = R.id.rpb_fsh;
            RangeProgressBar rpbFsh = ViewBindings.findChildViewById(rootView, id);
            if (rpbFsh == null) {
                break missingId;
            }

            id = R.id.tv_continue_testing_content;
            TypefaceView tvContinueTestingContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContinueTestingContent == null) {
                break missingId;
            }

            id = R.id.tv_continue_testing_title;
            TypefaceView tvContinueTestingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvContinueTestingTitle == null) {
                break missingId;
            }

            id = R.id.tv_disclaimer;
            TypefaceView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (tvDisclaimer == null) {
                break missingId;
            }

            id = R.id.tv_final_report;
            TypefaceView tvFinalReport = ViewBindings.findChildViewById(rootView, id);
            if (tvFinalReport == null) {
                break missingId;
            }

            id = R.id.tv_first_cycle_testing;
            TypefaceView tvFirstCycleTesting = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstCycleTesting == null) {
                break missingId;
            }

            id = R.id.tv_hormones_content;
            TypefaceView tvHormonesContent = ViewBindings.findChildViewById(rootView, id);
            if (tvHormonesContent == null) {
                break missingId;
            }

            id = R.id.tv_hormones_title;
            TypefaceView tvHormonesTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHormonesTitle == null) {
                break missingId;
            }

            id = R.id.tv_max_wand_content;
            TypefaceView tvMaxWandContent = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxWandContent == null) {
                break missingId;
            }

            id = R.id.tv_next_test;
            TypefaceView tvNextTest = ViewBindings.findChildViewById(rootView, id);
            if (tvNextTest == null) {
                break missingId;
            }

            // The four tv_ovum_wand_content IDs are checked in numeric order. With content3 and
            // content4 both absent, the exception names tv_ovum_wand_content3.
            id = R.id.tv_ovum_wand_content1;
            TypefaceView tvOvumWandContent1 = ViewBindings.findChildViewById(rootView, id);
            if (tvOvumWandContent1 == null) {
                break missingId;
            }

            id = R.id.tv_ovum_wand_content2;
            TypefaceView tvOvumWandContent2 = ViewBindings.findChildViewById(rootView, id);
            if (tvOvumWandContent2 == null) {
                break missingId;
            }

            id = R.id.tv_ovum_wand_content3;
            TypefaceView tvOvumWandContent3 = ViewBindings.findChildViewById(rootView, id);
            if (tvOvumWandContent3 == null) {
                break missingId;
            }

            id = R.id.tv_ovum_wand_content4;
            TypefaceView tvOvumWandContent4 = ViewBindings.findChildViewById(rootView, id);
            if (tvOvumWandContent4 == null) {
                break missingId;
            }

            id = R.id.tv_possible_stage_content;
            TypefaceView tvPossibleStageContent = ViewBindings.findChildViewById(rootView, id);
            if (tvPossibleStageContent == null) {
                break missingId;
            }

            id = R.id.tv_possible_stage_label;
            TypefaceView tvPossibleStageLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPossibleStageLabel == null) {
                break missingId;
            }

            id = R.id.tv_possible_stage_title;
            TypefaceView tvPossibleStageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPossibleStageTitle == null) {
                break missingId;
            }

            id = R.id.tv_preliminary_report;
            TypefaceView tvPreliminaryReport = ViewBindings.findChildViewById(rootView, id);
            if (tvPreliminaryReport == null) {
                break missingId;
            }

            id = R.id.tv_recommendations_content;
            TypefaceView tvRecommendationsContent = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendationsContent == null) {
                break missingId;
            }

            id = R.id.tv_recommendations_title;
            TypefaceView tvRecommendationsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendationsTitle == null) {
                break missingId;
            }

            id = R.id.tv_report_content;
            TypefaceView tvReportContent = ViewBindings.findChildViewById(rootView, id);
            if (tvReportContent == null) {
                break missingId;
            }

            id = R.id.tv_report_title;
            TypefaceView tvReportTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvReportTitle == null) {
                break missingId;
            }

            id = R.id.tv_second_cycle_testing;
            TypefaceView tvSecondCycleTesting = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondCycleTesting == null) {
                break missingId;
            }

            id = R.id.tv_stage_content;
            TypefaceView tvStageContent = ViewBindings.findChildViewById(rootView, id);
            if (tvStageContent == null) {
                break missingId;
            }

            id = R.id.tv_stage_title;
            TypefaceView tvStageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStageTitle == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TypefaceView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_symptoms_content;
            TypefaceView tvSymptomsContent = ViewBindings.findChildViewById(rootView, id);
            if (tvSymptomsContent == null) {
                break missingId;
            }

            id = R.id.tv_symptoms_title;
            TypefaceView tvSymptomsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSymptomsTitle == null) {
                break missingId;
            }

            id = R.id.tv_testing_plan_more;
            TypefaceView tvTestingPlanMore = ViewBindings.findChildViewById(rootView, id);
            if (tvTestingPlanMore == null) {
                break missingId;
            }

            id = R.id.tv_testing_plan_schedule_update_content;
            TypefaceView tvTestingPlanScheduleUpdateContent = ViewBindings.findChildViewById(rootView, id);
            if (tvTestingPlanScheduleUpdateContent == null) {
                break missingId;
            }

            id = R.id.tv_testing_plan_schedule_update_label;
            TypefaceView tvTestingPlanScheduleUpdateLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTestingPlanScheduleUpdateLabel == null) {
                break missingId;
            }

            id = R.id.tv_testing_plan_understood;
            TypefaceView tvTestingPlanUnderstood = ViewBindings.findChildViewById(rootView, id);
            if (tvTestingPlanUnderstood == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TypefaceView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_happens;
            TypefaceView tvTitleHappens = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleHappens == null) {
                break missingId;
            }

            id = R.id.tv_title_learn_more;
            TypefaceView tvTitleLearnMore = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleLearnMore == null) {
                break missingId;
            }

            id = R.id.tv_title_preliminary_report;
            TypefaceView tvTitlePreliminaryReport = ViewBindings.findChildViewById(rootView, id);
            if (tvTitlePreliminaryReport == null) {
                break missingId;
            }

            id = R.id.tv_title_report;
            TypefaceView tvTitleReport = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleReport == null) {
                break missingId;
            }

            id = R.id.tv_title_testing_plan;
            TypefaceView tvTitleTestingPlan = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTestingPlan == null) {
                break missingId;
            }

            // Last of the 88 lookups. Reaching the return below means every required ID was found
            // under the root.
            id = R.id.unit_hormones;
            TypefaceView unitHormones = ViewBindings.findChildViewById(rootView, id);
            if (unitHormones == null) {
                break missingId;
            }

            // The cast runs only after every lookup succeeds. A root of another ViewGroup class
            // that contains all the IDs still fails here, with ClassCastException rather than the
            // missing-view message. The arguments must follow the constructor's parameter order
            // exactly.
            return new ActivityMenopauseStageReportBinding((NestedScrollView) rootView,
                    cardViewPreliminaryReport, cardViewRecommendations, cardViewReport,
                    clModelContinueTesting, clModelHormones, clModelPreliminaryReport,
                    clModelRecommendations, clModelReport, clModelStage, clModelSymptoms,
                    clModelTestingPlan, clModelTestingPlanSchedule, clModelTestingPlanUpdate,
                    clParent, clTop, groupFsh, groupPreliminaryReport, groupTestingPlan,
                    groupWhatHappens, ivFinalReport, ivFirstCycleTesting, ivMaxWand,
                    ivModelHormones, ivModelPreliminaryReport, ivModelRecommendations,
                    ivModelReport, ivModelStage, ivOvumWand, ivPreliminaryReport,
                    ivSecondCycleTesting, labelHormones, labelNoDataFsh, line,
                    llPossibleStageContent, llStageContent, lockHormones, lockRecommendations,
                    lockReport, lockStage, ovumDot1, ovumDot2, ovumDot3, ovumDot4, progressBar,
                    readMoreHormones, readMoreRecommendations, readMoreReport, readMoreStage,
                    recyclerView, rpbFsh, tvContinueTestingContent, tvContinueTestingTitle,
                    tvDisclaimer, tvFinalReport, tvFirstCycleTesting, tvHormonesContent,
                    tvHormonesTitle, tvMaxWandContent, tvNextTest, tvOvumWandContent1,
                    tvOvumWandContent2, tvOvumWandContent3, tvOvumWandContent4,
                    tvPossibleStageContent, tvPossibleStageLabel, tvPossibleStageTitle,
                    tvPreliminaryReport, tvRecommendationsContent, tvRecommendationsTitle,
                    tvReportContent, tvReportTitle, tvSecondCycleTesting, tvStageContent,
                    tvStageTitle, tvSubtitle, tvSymptomsContent, tvSymptomsTitle,
                    tvTestingPlanMore, tvTestingPlanScheduleUpdateContent,
                    tvTestingPlanScheduleUpdateLabel, tvTestingPlanUnderstood, tvTitle,
                    tvTitleHappens, tvTitleLearnMore, tvTitlePreliminaryReport, tvTitleReport,
                    tvTitleTestingPlan, unitHormones);
        }
        // Reached only through a break. getResourceName turns the integer id into its full
        // package:type/entry name, ending in id/line in the earlier example, so the message can be
        // read without looking up the integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as NullPointerException, so a caller that wants to recover from a
        // missing view must catch that type. No binding is returned in this case, so no instance
        // ever has a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
