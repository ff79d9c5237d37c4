/*
 * Shows the menopause stage report screen, which moves through four progress steps: first cycle
 * testing, preliminary report, second cycle testing and final report. onCreate hides the page and
 * asks the presenter for report data. The presenter calls back onMenopauseReportsInfo, which
 * stores the bean, maps its backend status to a step and a stage, and then runs setPageView,
 * setLogEvent and setRate in that order. setPageView reads the shared fields mStageInfoBean,
 * stageDefinedStep and menopauseStage, so all three must be set before it runs. The step decides
 * which sections are shown and whether the insight cards are locked or filled in.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.launcher.ARouter
import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import com.syteto.ble2.BleControlProvider
import com.syteto.commonlib.application.BaseApplication
import com.syteto.commonlib.base.ActivityStackManager
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.commonlib.util.TimeUtil
import com.syteto.personal_centerlibrary.constant.AppConstant
import com.syteto.personal_centerlibrary.constant.ConditionEnum
import com.syteto.personal_centerlibrary.constant.WandEnum
import com.syteto.personal_centerlibrary.dialog.CommonRateFaceDialog
import com.syteto.uilib.baseadapter.BaseQuickAdapter
import com.syteto.uilib.baseadapter.viewholder.BaseViewHolder
import com.syteto.uilib.bean.GLoginInforBeen
import com.syteto.uilib.util.ScreenUtils
import com.syteto.uilib.view.DividerDecoration
import com.tencent.mmkv.MMKV

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import mira.fertilitytracker.android_us.App
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.constant.MenopauseStageEnums
import mira.fertilitytracker.android_us.control.MenopauseControl
import mira.fertilitytracker.android_us.databinding.ActivityMenopauseStageReportBinding
import mira.fertilitytracker.android_us.presenter.MenopausePresenterImpl
import mira.fertilitytracker.android_us.reciverbean.MenopauseStageInfoBean
import mira.fertilitytracker.android_us.ui.port.TipsUtils
import mira.fertilitytracker.android_us.util.LinkJumpUtils

/**
 * The activity is both the MVP view and the owner of the presenter, so onMenopauseReportsInfo is
 * the only entry point through which report data reaches the UI.
 */
class MenopauseStageReportActivity :
    MvpTitleBarActivity<ActivityMenopauseStageReportBinding, MenopauseControl.View, MenopauseControl.MenopausePresenter>(),
    MenopauseControl.View {

    /**
     * This holds the last report bean accepted by onMenopauseReportsInfo. It stays null until a
     * bean with a positive backendStatus arrives, and every renderer reads it through safe calls.
     */
    private var mStageInfoBean: MenopauseStageInfoBean? = null

    // 当前检测进度，取值见 STAGE_* 常量
    private var stageDefinedStep = 1

    /**
     * These are the step values that stageDefinedStep can take. Steps 1 to 4 have the same numbers
     * as the backend statuses they are mapped from.
     */
    companion object {
        /**
         * This step is used for any positive backend status other than 1 to 4. setPageView then
         * hides the whole page, and setProgress matches no branch.
         */
        const val STAGE_DEFINED_UNKNOW = -1
        //第一次周期检测
        const val STAGE_FIRST_CYCLE = 1

        //初步报告进度
        const val STAGE_PRELIMINARY_REPORT = 2

        //第二次周期检测进度
        const val STAGE_SECOND_CYCLE = 3

        //绝经期进度
        const val STAGE_FINAL_REPORT = 4
    }

    /**
     * This is true only when the stored user info lists the irregular-cycle condition. It picks
     * the irregular or regular wording in setTestingPlanSchedule.
     */
    private var isIrregular = false

    override fun createViewBinding() = ActivityMenopauseStageReportBinding.inflate(layoutInflater)

    override fun createPresenter(): MenopauseControl.MenopausePresenter {
        return MenopausePresenterImpl()
    }

    /**
     * This converts 8 dp to pixels for the screen density and truncates the result. For example,
     * at density 2.75 it gives 22 px. It is the top margin of the views built at runtime.
     */
    private val dp8 by lazy { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8F, resources.displayMetrics).toInt() }

    /**
     * This is resolved from bean.defineStage. When it is null, the stage title and content are
     * empty and the read-more dialogs get stage code 0.
     */
    private var menopauseStage: MenopauseStageEnums? = null

    /**
     * The font is loaded from assets only on first use, inside createContentView.
     */
    private val mTypeface by lazy { Typeface.createFromAsset(assets, "aeonikpro_regular.otf") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBarHelper?.initNewStyle()
        setTitle(" ")
        // A null at any point in the chain (no MMKV instance, no stored user, no conditions) makes
        // the comparison with true fail, so the flag becomes false.
        isIrregular = MMKV.defaultMMKV()?.decodeParcelable("userInfor", GLoginInforBeen::class.java)?.conditions?.contains(ConditionEnum.IrregularCycle.code) == true
        // The page stays hidden until onMenopauseReportsInfo accepts a bean. It stays hidden for
        // good if the bean is null or its status is 0 or less.
        viewBinding.clParent.visibility = View.GONE
        presenter.getMenopauseReportsInfo()
        initListener()
    }

    /**
     * Sets up the click handlers once. Each handler reads menopauseStage when it is clicked, so it
     * uses the stage from the latest report and not the stage at setup time.
     */
    private fun initListener() {
        // When FastClickUtils.isClickFilter returns false, the tap is dropped, so a fast repeat
        // tap does not open two screens.
        viewBinding.tvTestingPlanMore.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            // Builds the web page address from the current language flag and appends the stored
            // token as a query parameter. The page is then opened in the in-app web view route.
            val url = "https://front.fertility-app.example/" + BaseApplication.getCurrentLanguageFlag() +
                    "/testingPlan.html?token=" + MMKV.defaultMMKV()?.decodeString("TOKEN")
            ARouter.getInstance().build("/main/WebViewActivity")
                .withBoolean("isNewStyle", true)
                .withString("url", url).withString("tittle", "")
                .withBoolean("ISDIMISS", true).navigation()
        }

        viewBinding.readMoreStage.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            // The three read-more buttons open the same dialog route. key_data picks the section
            // (1 for stage, 2 for hormones, 3 for recommendations), and key_data_2 carries the
            // stage code, or 0 if no stage is known.
            ARouter.getInstance().build("/main/MenopauseDialogActivity")
                .withInt("key_data", 1)
                .withInt("key_data_2", menopauseStage?.code?:0)
                .navigation()
        }

        viewBinding.readMoreHormones.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            ARouter.getInstance().build("/main/MenopauseDialogActivity")
                .withInt("key_data", 2)
                .withInt("key_data_2", menopauseStage?.code?:0)
                .navigation()
        }

        viewBinding.readMoreRecommendations.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            ARouter.getInstance().build("/main/MenopauseDialogActivity")
                .withInt("key_data", 3)
                .withInt("key_data_2", menopauseStage?.code?:0)
                .navigation()
        }

        viewBinding.readMoreReport.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            LinkJumpUtils.jump("web:report", this)
        }

        viewBinding.tvTestingPlanUnderstood.setOnClickListener {
            viewBinding.clModelTestingPlanUpdate.visibility = View.GONE
            // Saving this flag keeps the testing plan update card hidden on later visits, because
            // setTestingPlanScheduleUpdate checks it.
            MMKV.defaultMMKV().encode("menopause_testing_Understood", true)
        }
    }

    /**
     * Renders the page for the current step. The extra-content containers are reset to GONE first,
     * because setPossibleStageContent2 and setStageContent2 make visible only the one that fits
     * the stage.
     */
    private fun setPageView() {
        viewBinding.clParent.visibility = View.VISIBLE
        viewBinding.llPossibleStageContent.visibility = View.GONE
        viewBinding.llStageContent.visibility = View.GONE
        setProgress()

        // Steps 1 to 3 lock the insight cards and show the testing plan. Only step 2 can show the
        // plan update card, and steps 2 and 3 also show the preliminary stage guess. Step 4
        // unlocks the cards and shows the what-happens group. Any other value hides the page.
        when (stageDefinedStep) {
            STAGE_FIRST_CYCLE -> {
                viewBinding.groupPreliminaryReport.visibility = View.GONE
                setTestingPlan()
                setTestingPlanSchedule()
                viewBinding.groupTestingPlan.visibility = View.VISIBLE
                viewBinding.clModelTestingPlanUpdate.visibility = View.GONE

                setLearnMoreAndReport(true)
                viewBinding.groupWhatHappens.visibility = View.GONE
            }
            STAGE_PRELIMINARY_REPORT -> {
                viewBinding.groupPreliminaryReport.visibility = View.VISIBLE
                viewBinding.tvPossibleStageTitle.text = getStageTitle()
                viewBinding.tvPossibleStageContent.movementMethod = LinkMovementMethod.getInstance()
                viewBinding.tvPossibleStageContent.text = getStageContent()
                setPossibleStageContent2()

                setTestingPlan()
                setTestingPlanSchedule()
                // This is the only step that checks for a rolled-back plan. The other branches
                // always hide the update card.
                setTestingPlanScheduleUpdate()
                viewBinding.groupTestingPlan.visibility = View.VISIBLE

                setLearnMoreAndReport(true)
                viewBinding.groupWhatHappens.visibility = View.GONE
            }
            STAGE_SECOND_CYCLE -> {
                viewBinding.groupPreliminaryReport.visibility = View.VISIBLE
                viewBinding.tvPossibleStageTitle.text = getStageTitle()
                viewBinding.tvPossibleStageContent.movementMethod = LinkMovementMethod.getInstance()
                viewBinding.tvPossibleStageContent.text = getStageContent()
                setPossibleStageContent2()

                setTestingPlan()
                setTestingPlanSchedule()
                viewBinding.groupTestingPlan.visibility = View.VISIBLE
                viewBinding.clModelTestingPlanUpdate.visibility = View.GONE

                setLearnMoreAndReport(true)
                viewBinding.groupWhatHappens.visibility = View.GONE
            }
            // The final report has no testing plan, so the RecyclerView adapter is not set up on
            // this path.
            STAGE_FINAL_REPORT -> {
                viewBinding.groupPreliminaryReport.visibility = View.GONE
                viewBinding.groupTestingPlan.visibility = View.GONE
                viewBinding.clModelTestingPlanUpdate.visibility = View.GONE

                setLearnMoreAndReport(false)
                viewBinding.groupWhatHappens.visibility = View.VISIBLE
            }
            else -> {
                viewBinding.clParent.visibility = View.GONE
            }
        }
    }

    /**
     * Draws the step indicator. The subtitle is first reset to the default text, no background and
     * gray text, so only the final step ends up with the stage-title styling.
     */
    private fun setProgress() {
        viewBinding.tvSubtitle.text =
            getString(R.string.menopause_stage_report_subtitle_continue)
        viewBinding.tvSubtitle.background = null
        viewBinding.tvSubtitle.setTextColor(
            getColor(com.syteto.uilib.R.color.mira_theme_dark_gray_7a7a7a)
        )
        // Progress goes 20, 60, 100 and 120 for steps 1 to 4. Each step marks its own icon and
        // label, and every earlier one, as done.
        when (stageDefinedStep) {
            STAGE_FIRST_CYCLE -> {
                viewBinding.progressBar.progress = 20
                viewBinding.ivFirstCycleTesting.setImageResource(R.drawable.ic_menopause_wand_checked)
                viewBinding.ivPreliminaryReport.setImageResource(R.drawable.ic_menopause_prereport_unchecked)
                viewBinding.ivSecondCycleTesting.setImageResource(R.drawable.ic_menopause_wand_unchecked)
                viewBinding.ivFinalReport.setImageResource(R.drawable.ic_menopause_final_report_unchecked)

                viewBinding.tvFirstCycleTesting.isEnabled = true
                viewBinding.tvPreliminaryReport.isEnabled = false
                viewBinding.tvSecondCycleTesting.isEnabled = false
                viewBinding.tvFinalReport.isEnabled = false
            }

            STAGE_PRELIMINARY_REPORT -> {
                viewBinding.progressBar.progress = 60
                viewBinding.ivFirstCycleTesting.setImageResource(R.drawable.ic_menopause_wand_checked)
                viewBinding.ivPreliminaryReport.setImageResource(R.drawable.ic_menopause_prereport_checked)
                viewBinding.ivSecondCycleTesting.setImageResource(R.drawable.ic_menopause_wand_unchecked)
                viewBinding.ivFinalReport.setImageResource(R.drawable.ic_menopause_final_report_unchecked)

                viewBinding.tvFirstCycleTesting.isEnabled = true
                viewBinding.tvPreliminaryReport.isEnabled = true
                viewBinding.tvSecondCycleTesting.isEnabled = false
                viewBinding.tvFinalReport.isEnabled = false
            }

            STAGE_SECOND_CYCLE -> {
                viewBinding.progressBar.progress = 100
                viewBinding.ivFirstCycleTesting.setImageResource(R.drawable.ic_menopause_wand_checked)
                viewBinding.ivPreliminaryReport.setImageResource(R.drawable.ic_menopause_prereport_checked)
                viewBinding.ivSecondCycleTesting.setImageResource(R.drawable.ic_menopause_wand_checked)
                viewBinding.ivFinalReport.setImageResource(R.drawable.ic_menopause_final_report_unchecked)

                viewBinding.tvFirstCycleTesting.isEnabled = true
                viewBinding.tvPreliminaryReport.isEnabled = true
                viewBinding.tvSecondCycleTesting.isEnabled = true
                viewBinding.tvFinalReport.isEnabled = false
            }
            STAGE_FINAL_REPORT -> {
                viewBinding.progressBar.progress = 120
                viewBinding.ivFirstCycleTesting.setImageResource(R.drawable.ic_menopause_wand_checked)
                viewBinding.ivPreliminaryReport.setImageResource(R.drawable.ic_menopause_prereport_checked)
                viewBinding.ivSecondCycleTesting.setImageResource(R.drawable.ic_menopause_wand_checked)
                viewBinding.ivFinalReport.setImageResource(R.drawable.ic_menopause_final_report_checked)

                viewBinding.tvFirstCycleTesting.isEnabled = true
                viewBinding.tvPreliminaryReport.isEnabled = true
                viewBinding.tvSecondCycleTesting.isEnabled = true
                viewBinding.tvFinalReport.isEnabled = true

                // At the final step, the subtitle shows the stage title on a rounded gray
                // background in dark green, in place of the continue-testing text.
                viewBinding.tvSubtitle.text = getStageTitle()
                viewBinding.tvSubtitle.setBackgroundResource(com.syteto.personal_centerlibrary.R.drawable.bg_radius8_grayf2f1f0)
                viewBinding.tvSubtitle.setTextColor(
                    getColor(com.syteto.uilib.R.color.mira_theme_dark_green_183b3f)
                )
            }
        }
    }

    /**
     * The update card shows only when the bean has statusRollBack == 1 and the user has not tapped
     * the understood button. With no bean, it is hidden.
     */
    private fun setTestingPlanScheduleUpdate() {
        mStageInfoBean?.let {
            if (it.statusRollBack == 1 && !MMKV.defaultMMKV().decodeBool(
                    "menopause_testing_Understood", false
                )
            ) {
                viewBinding.clModelTestingPlanUpdate.visibility = View.VISIBLE
            } else {
                viewBinding.clModelTestingPlanUpdate.visibility = View.GONE
            }
        } ?: run {
            viewBinding.clModelTestingPlanUpdate.visibility = View.GONE
        }
    }

    /**
     * Fills the testing plan list from the bean. Each row is a planned test day, and the adapter
     * gets the wands done today and the dates that carry a report.
     */
    private fun setTestingPlan() {
        val dividerDecoration = DividerDecoration(
            this,
            LinearLayout.VERTICAL,
            com.syteto.uilib.R.color.mira_theme_gray_d1d8d9
        )
        dividerDecoration.dividerHeight = ScreenUtils.dp2px(getContext(), 1F)
        dividerDecoration.isFooterDividersEnabled = true
        viewBinding.recyclerView.addItemDecoration(dividerDecoration)
        val adapter = TestingPlanAdapter(
            R.layout.adapter_item_testing_plan,
            mStageInfoBean?.testingWands
        )
        adapter.todayCompleted = mStageInfoBean?.todayCompleted
        // Only reports of type 1 or 2 are collected. A report with no date adds an empty string,
        // which matches no plan date.
        val list = arrayListOf<String>()
        mStageInfoBean?.menopauseReports?.forEach {
            if (it.type == 1 || it.type == 2) {
                list.add(it.date?:"")
            }
        }
        adapter.reportsDates = list
        viewBinding.recyclerView.adapter = adapter
        adapter.addChildClickViewIds(R.id.tv_take_a_test)
        // The only row child that responds is the take-a-test button. The adapter shows that
        // button only on today's row.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (!FastClickUtils.isClickFilter()) {
                return@setOnItemChildClickListener
            }
            // Goes to the firmware upgrade screen when a device is connected over Bluetooth, an
            // update is flagged and external_Type is not 6, 3 or 8. In every other case it opens
            // the test flow.
            if (BleControlProvider.get().isBTConnected() && App.getInstance()?.isFirmwareUpdate == true
                && AppConstant.external_Type != 6
                && AppConstant.external_Type != 3
                && AppConstant.external_Type != 8
            ) {
                ARouter.getInstance().build("/personal/FirmwareUpgradeActivity")
                    .withString("firmwareUrl", AppConstant.mFirmwareCheckBean?.url)
                    .withString(
                        "firmwareVersion",
                        "v" + AppConstant.mFirmwareCheckBean?.version
                    )
                    .withString("firmwareContent", AppConstant.mFirmwareCheckBean?.firmwareContent)
                    .navigation()
            } else {
                ARouter.getInstance().build("/main/TakeATestActivity").navigation()
            }

        }
    }

    /**
     * Lines one to three of the plan description depend on isIrregular. The fourth line is the
     * same for both cycle types.
     */
    private fun setTestingPlanSchedule() {
        if (isIrregular) {
            viewBinding.tvOvumWandContent1.text =
                getString(R.string.test_plan_label_ovum_content1_irregular)
            viewBinding.tvOvumWandContent2.text =
                getString(R.string.test_plan_label_ovum_content2_irregular)
            viewBinding.tvOvumWandContent3.text =
                getString(R.string.test_plan_label_ovum_content3_irregular)
        } else {
            viewBinding.tvOvumWandContent1.text =
                getString(R.string.test_plan_label_ovum_content1_regular)
            viewBinding.tvOvumWandContent2.text =
                getString(R.string.test_plan_label_ovum_content2_regular)
            viewBinding.tvOvumWandContent3.text =
                getString(R.string.test_plan_label_ovum_content3_regular)
        }
        viewBinding.tvOvumWandContent4.text =
            getString(R.string.test_plan_label_ovum_content4)
    }

    /**
     * When isLock is true, all four cards show lock icons, locked wording and no read-more button.
     * When it is false, they show the stage, the FSH range and the unlocked wording. setPageView
     * passes false only for the final report.
     */
    private fun setLearnMoreAndReport(isLock: Boolean) {
        if (isLock) {
            //阶段评估
            viewBinding.ivModelStage.setImageResource(R.drawable.ic_menopause_stage_lock)
            viewBinding.lockStage.visibility = View.VISIBLE
            viewBinding.tvStageTitle.text = getString(R.string.menopause_stage)
            viewBinding.tvStageContent.text =
                getString(R.string.menopause_lock_content_stage)
            viewBinding.readMoreStage.visibility = View.GONE

            //激素分析
            viewBinding.groupFsh.visibility = View.GONE
            viewBinding.rpbFsh.visibility = View.GONE
            viewBinding.labelNoDataFsh.visibility = View.GONE
            // 只展示 FSH 激素
            viewBinding.ivModelHormones.setImageResource(R.drawable.ic_hormones_analysis_lock)
            viewBinding.ivModelHormones.visibility = View.VISIBLE
            viewBinding.lockHormones.visibility = View.VISIBLE
            viewBinding.tvHormonesTitle.text = getString(R.string.hormones_analysis)
            viewBinding.tvHormonesContent.text =
                getString(R.string.menopause_lock_content_hormones)
            viewBinding.readMoreHormones.visibility = View.GONE

            //阶段建议
            viewBinding.ivModelRecommendations.setImageResource(R.drawable.ic_menopause_recommendations_lock)
            viewBinding.lockRecommendations.visibility = View.VISIBLE
            viewBinding.tvRecommendationsTitle.text =
                getString(R.string.our_recommendations_upper)
            viewBinding.tvRecommendationsContent.text =
                getString(R.string.menopause_lock_content_recommendations)
            viewBinding.readMoreRecommendations.visibility = View.GONE

            //阶段报告
            viewBinding.ivModelReport.setImageResource(R.drawable.ic_menopause_stage_report_lock)
            viewBinding.lockReport.visibility = View.VISIBLE
            viewBinding.tvReportTitle.text = getString(R.string.stage_report)
            viewBinding.tvReportTitle.visibility = View.VISIBLE
            viewBinding.tvReportContent.text =
                getString(R.string.menopause_lock_content_report)
            viewBinding.readMoreReport.visibility = View.GONE
        } else {
            //阶段评估
            setStageIconImage()
            viewBinding.tvStageTitle.text = getStageTitle()
            viewBinding.tvStageContent.movementMethod = LinkMovementMethod.getInstance()
            viewBinding.tvStageContent.text = getStageContent()
            setStageContent2()
            viewBinding.lockStage.visibility = View.GONE
            // An undefined stage has no detail dialog, so its read-more button is hidden.
            if (menopauseStage == MenopauseStageEnums.Undefined ||
                menopauseStage == MenopauseStageEnums.OneMonthUndefined) {
                viewBinding.readMoreStage.visibility = View.GONE
            } else {
                viewBinding.readMoreStage.visibility = View.VISIBLE
            }
            //激素分析
            viewBinding.groupFsh.visibility = View.VISIBLE
            // This decides between the range bar and the no-data label, based on the FSH data in
            // the bean.
            setHormonesAnalysisProgress()
            // 只展示 FSH 激素
            viewBinding.ivModelHormones.visibility = View.INVISIBLE
            viewBinding.lockHormones.visibility = View.GONE
            viewBinding.tvHormonesTitle.text = getString(R.string.hormones_analysis)
            viewBinding.tvHormonesContent.text =
                getString(R.string.menopause_unlock_content_hormones)
            viewBinding.readMoreHormones.visibility = View.VISIBLE

            //阶段建议
            viewBinding.ivModelRecommendations.setImageResource(R.drawable.ic_menopause_recommendations_unlock)
            viewBinding.lockRecommendations.visibility = View.GONE
            viewBinding.tvRecommendationsTitle.text =
                getString(R.string.our_recommendations_upper)
            viewBinding.tvRecommendationsContent.text =
                getString(R.string.menopause_unlock_content_recommendations)
            viewBinding.readMoreRecommendations.visibility = View.VISIBLE

            //阶段报告
            viewBinding.ivModelReport.setImageResource(R.drawable.ic_menopause_stage_report_unlock)
            viewBinding.lockReport.visibility = View.GONE
            viewBinding.tvReportTitle.visibility = View.GONE
            viewBinding.tvReportContent.text =
                getString(R.string.menopause_unlock_content_report)
            viewBinding.readMoreReport.visibility = View.VISIBLE
        }
    }

    /**
     * Each stage and its one-month variant share an icon. A null or unlisted stage falls to 0, so
     * no icon resource is set.
     */
    private fun setStageIconImage() {
        val iconRes = when (menopauseStage) {
            MenopauseStageEnums.LateReproductiveAge,
            MenopauseStageEnums.OneMonthLateReproductiveAge -> R.drawable.ic_late_reproductive_age

            MenopauseStageEnums.EarlyMenopauseTransition,
            MenopauseStageEnums.OneMonthEarlyMenopauseTransition -> R.drawable.ic_early_menopause_transition

            MenopauseStageEnums.LateMenopauseTransition,
            MenopauseStageEnums.OneMonthLateMenopauseTransition -> R.drawable.ic_late_menopause_transition

            MenopauseStageEnums.Menopause,
            MenopauseStageEnums.OneMonthMenopause -> R.drawable.ic_menopause

            MenopauseStageEnums.Postmenopause,
            MenopauseStageEnums.OneMonthPostmenopause -> R.drawable.ic_postmenopause

            MenopauseStageEnums.Undefined,
            MenopauseStageEnums.OneMonthUndefined -> R.drawable.ic_menopause_undefined

            else -> 0
        }
        viewBinding.ivModelStage.setImageResource(iconRes)
    }

    /**
     * Returns an empty string when the stage is null. setLogEvent relies on this to skip the
     * Amplitude identify call.
     */
    private fun getStageTitle(): String {
        return menopauseStage?.let { getString(it.descriptionResId) } ?: ""
    }

    /**
     * Picks the main paragraph for the stage, with a variant and its one-month form sharing text.
     * The two undefined stages are the exception and get separate strings. The text then goes
     * through TipsUtils with the same arguments that the runtime-built views use.
     */
    private fun getStageContent(): SpannableString {
        val content = when (menopauseStage) {
            MenopauseStageEnums.LateReproductiveAge,
            MenopauseStageEnums.OneMonthLateReproductiveAge ->
                getString(R.string.menopause_report_possible_content_LRA)
            MenopauseStageEnums.EarlyMenopauseTransition,
            MenopauseStageEnums.OneMonthEarlyMenopauseTransition ->
                getString(R.string.menopause_report_possible_content_EMT)
            MenopauseStageEnums.LateMenopauseTransition,
            MenopauseStageEnums.OneMonthLateMenopauseTransition ->
                getString(R.string.menopause_report_possible_content_LMT)
            MenopauseStageEnums.Menopause,
            MenopauseStageEnums.OneMonthMenopause ->
                getString(R.string.menopause_report_possible_content_Menopause1)
            MenopauseStageEnums.Postmenopause,
            MenopauseStageEnums.OneMonthPostmenopause ->
                getString(R.string.menopause_report_possible_content_Postmenopause1)
            MenopauseStageEnums.Undefined ->
                getString(R.string.menopause_report_possible_content_Undefined)
            MenopauseStageEnums.OneMonthUndefined ->
                getString(R.string.menopause_report_possible_content_Undefined_oneMonth)
            else -> ""
        }
        return TipsUtils.getSpannableString(content, true, null, this, 0f, true)
    }

    /**
     * Adds the extra paragraphs under the preliminary stage guess. Menopause adds one text view.
     * Postmenopause adds three, plus one dotted item. Other stages add nothing, so the container
     * stays GONE.
     */
    private fun setPossibleStageContent2() {
        when (menopauseStage) {
            MenopauseStageEnums.Menopause,
            MenopauseStageEnums.OneMonthMenopause -> {
                viewBinding.llPossibleStageContent.run {
                    visibility = View.VISIBLE
                    addView(createContentView(R.string.menopause_report_possible_content_Menopause2))
                }
            }

            MenopauseStageEnums.Postmenopause,
            MenopauseStageEnums.OneMonthPostmenopause -> {
                viewBinding.llPossibleStageContent.run {
                    visibility = View.VISIBLE
                    addView(createContentView(R.string.menopause_report_possible_content_Postmenopause2))
                    addView(createContentView(R.string.menopause_report_possible_content_Postmenopause3))
                    addView(createContentView(R.string.menopause_report_possible_content_Postmenopause4))
                    addView(createDotContentView(R.string.menopause_report_possible_content_Postmenopause5))
                }
            }

            else -> {}
        }
    }

    /**
     * This is the same stage-to-paragraph choice as setPossibleStageContent2, but it fills the
     * unlocked stage card's container.
     */
    private fun setStageContent2() {
        val stageType = menopauseStage
        when (stageType) {
            MenopauseStageEnums.Menopause, MenopauseStageEnums.OneMonthMenopause -> {
                viewBinding.llStageContent.run {
                    visibility = View.VISIBLE
                    addView(createContentView(R.string.menopause_report_possible_content_Menopause2))
                }
            }

            MenopauseStageEnums.Postmenopause,MenopauseStageEnums.OneMonthPostmenopause -> {
                viewBinding.llStageContent.run {
                    visibility = View.VISIBLE
                    addView(createContentView(R.string.menopause_report_possible_content_Postmenopause2))
                    addView(createContentView(R.string.menopause_report_possible_content_Postmenopause3))
                    addView(createContentView(R.string.menopause_report_possible_content_Postmenopause4))
                    addView(createDotContentView(R.string.menopause_report_possible_content_Postmenopause5))
                }
            }

            else -> {}
        }
    }

    /**
     * FSH进度条更新
     */
    private fun setHormonesAnalysisProgress() {
        // The bar is drawn only when both the data list and the limit list have at least two
        // entries. For example, a data list of size 1 falls through to the no-data state.
        mStageInfoBean?.dataRange?.fshDatas?.let { fshDatas ->
            if (fshDatas.isNotEmpty() && fshDatas.size >= 2) {
                mStageInfoBean?.dataRange?.fshLimit?.let { fshLimitList ->
                    if (fshLimitList.isNotEmpty() && fshLimitList.size >= 2) {
                        viewBinding.labelNoDataFsh.visibility = View.GONE
                        viewBinding.rpbFsh.visibility = View.VISIBLE
                        // The first two limits and the first two readings are passed in. Each is
                        // parsed with toFloatOrNull, so a null or non-numeric string reaches the
                        // bar as null.
                        viewBinding.rpbFsh.setRangeAndValue(
                            fshLimitList[0]?.toFloatOrNull(),
                            fshLimitList[1]?.toFloatOrNull(),
                            fshDatas[0]?.toFloatOrNull(),
                            fshDatas[1]?.toFloatOrNull(),
                        )
                        return
                    }
                }
            }
        }

        // This is reached whenever data or limits are missing or short. INVISIBLE keeps the bar's
        // space, so the card height does not change.
        viewBinding.labelNoDataFsh.visibility = View.VISIBLE
        viewBinding.rpbFsh.visibility = View.INVISIBLE
    }

    /**
     * A null bean, or one whose backendStatus is 0 or less, leaves the page hidden and does not
     * change the stored bean or step.
     */
    override fun onMenopauseReportsInfo(bean: MenopauseStageInfoBean?) {
        // 1：进度到第一次周期检测 2：进度到初步报告 3：进度到第二次周期检测 4：进度到绝经期结论
        if (bean != null && bean.backendStatus > 0) {
            mStageInfoBean = bean
            // Maps status 1, 2, 3 and 4 to the matching step. For example, status 5 maps to
            // STAGE_DEFINED_UNKNOW, which hides the page in setPageView.
            stageDefinedStep = when (bean.backendStatus) {
                1 -> {
                    STAGE_FIRST_CYCLE
                }
                2 -> {
                    STAGE_PRELIMINARY_REPORT
                }
                3 -> {
                    STAGE_SECOND_CYCLE
                }
                4 -> {
                    STAGE_FINAL_REPORT
                }
                else -> {
                    STAGE_DEFINED_UNKNOW
                }
            }

            menopauseStage = MenopauseStageEnums.getByCode(bean.defineStage)
            // The order matters: setLogEvent reads the stage title and setRate reads the step, and
            // both are set just above.
            setPageView()
            setLogEvent()
            setRate()
        } else {
            viewBinding.clParent.visibility = View.GONE
        }
    }

    /**
     * Records the current stage as an Amplitude user property when a title exists. It then logs a
     * page-view event tagged with the report type taken from backendStatus. A status outside 1 to
     * 4 logs nothing.
     */
    private fun setLogEvent() {
        val stageTitle = getStageTitle()
        //amplitude 埋点
        if (stageTitle.isNotBlank()) {
            val identify = Identify()
            identify.set("Menopause stage", stageTitle)
            Amplitude.getInstance().identify(identify)
        }

        // A missing bean or status is treated as 0, which gives an empty report type.
        val reportTypeStr = when (mStageInfoBean?.backendStatus?:0) {
            1 -> "1st_cycle" //第一次周期检测
            2 -> "preliminary_report" //初步报告进度
            3 -> "2nd_cycle" //第二次周期检测进度
            4 -> "final_report" //绝经期进度
            else -> ""
        }

        if (reportTypeStr.isNotBlank()) {
            LogEvent.logEvent2(
                "Check the report page for menopause",
                mapOf("report_type" to reportTypeStr)
            )
        }
    }

    /**
     * Builds one paragraph view with the content style and custom font, placed 8 dp below the view
     * before it.
     */
    private fun createContentView(
        stringResId: Int
    ) =
        TextView(getContext(), null, 0, com.syteto.personal_centerlibrary.R.style.mira_content_size14).apply {
            typeface = mTypeface
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = dp8
            }
            // A LinkMovementMethod is needed so that clickable spans produced by TipsUtils react
            // to taps.
            movementMethod = LinkMovementMethod.getInstance()
            text = TipsUtils.getSpannableString(
                getString(stringResId),
                true,
                null,
                this@MenopauseStageReportActivity,
                0f,
                true
            )
        }

    /**
     * Inflates a dotted-list item with no parent. This is why layout params are set here: they
     * take effect when the view is added to the container. isTips2 switches to
     * getSpannableString2. The calls in this class use the defaults, with no left margin and the
     * first formatter.
     */
    private fun createDotContentView(
        stringResId: Int,
        marginLeft: Int = 0,
        isTips2: Boolean = false,
    ) =
        layoutInflater.inflate(
            R.layout.menopause_part_dot_textview_size14,
            null
        ).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = dp8
                leftMargin = marginLeft
            }
            findViewById<TextView>(R.id.content).apply {
                movementMethod = LinkMovementMethod.getInstance()
                if (isTips2) {
                    text = TipsUtils.getSpannableString2(
                        getString(stringResId),
                        true,
                        null,
                        this@MenopauseStageReportActivity,
                        0f,
                        true
                    )
                }else{
                    text = TipsUtils.getSpannableString(
                        getString(stringResId),
                        true,
                        null,
                        this@MenopauseStageReportActivity,
                        0f,
                        true
                    )
                }
            }
        }

    /**
     * Shows the rating prompt only at the final report step, when the bean has no rating above
     * zero.
     */
    private fun setRate(){
        //如果未评分，则一分钟后自动弹出评分组件
        if (stageDefinedStep == STAGE_FINAL_REPORT &&
            (mStageInfoBean == null || mStageInfoBean!!.rateScore <= 0)){
            // lifecycleScope cancels this coroutine when the activity is destroyed, so the prompt
            // does not appear after the user leaves this screen within the minute.
            lifecycleScope.launch {
                // This waits 60 000 ms, which is one minute, before building the dialog.
                delay(60_000)
                val dialog = CommonRateFaceDialog.newInstance(
                    getString(R.string.menopause_rate_title),
                    getString(R.string.menopause_rate_content),
                    getString(R.string.rate),
                    null)
                // A tap on the rating saves the star count through the presenter and then opens an
                // external survey form in the web view.
                dialog.setCallBack(object : CommonRateFaceDialog.CommonRateFaceDialogCallBack {
                    override fun onRateClick(starNum: Int) {
                        (presenter as? MenopauseControl.MenopausePresenter)?.saveMenopauseRate(starNum)
                        LinkJumpUtils.jumpToWebViewActivity("https://survey.example/to/rating-form")
                    }

                })
                (ActivityStackManager.currentActivity() as? FragmentActivity)?.supportFragmentManager?.let {
                    // The dialog is attached to whatever activity is on top of the stack when the
                    // minute ends. If that activity is not a FragmentActivity, no dialog is shown.
                    dialog.showAllowingStateLoss(it, "MenopauseRateFaceDialog")
                }
            }
        }

    }

    /**
     * An inner class, so it can use the activity's resources and getString. It shows one row per
     * planned test day.
     */
    inner class TestingPlanAdapter : BaseQuickAdapter<MenopauseStageInfoBean.TestingPlan, BaseViewHolder> {
        constructor (layoutResId: Int, data: List<MenopauseStageInfoBean.TestingPlan>?) : super(
            layoutResId,
            data
        ) {

        }

        /**
         * Pixel sizes come from dimension resources. They are separate from the activity's
         * computed dp8, which this field shadows inside the adapter.
         */
        val dp8 = resources.getDimensionPixelOffset(com.syteto.uilib.R.dimen.dp_8)
        val dp16 = resources.getDimensionPixelOffset(com.syteto.uilib.R.dimen.dp_16)

        /**
         * Wand codes finished today, set by setTestingPlan. A null list hides none of today's
         * completion marks.
         */
        var todayCompleted: List<String>? = null
        /**
         * Dates of type 1 and type 2 reports. A row whose date is listed here shows the report
         * icon.
         */
        var reportsDates: List<String>? = null

        override fun convert(
            holder: BaseViewHolder,
            item: MenopauseStageInfoBean.TestingPlan
        ) {
            val tvDate = holder.getView<TextView>(R.id.tv_date)
            // Today's row gets 8 px less top padding, a 19sp date with the today format, the
            // take-a-test button and completion marks. Other rows use 16 px top padding, 14sp text
            // and no button or marks.
            if (TimeUtil.isToday(item.date)) {
                holder.getView<ConstraintLayout>(R.id.cl_parent).setPadding(0, dp8, 0, dp16)
                tvDate.text = getString(
                    R.string.today_format,
                    TimeUtil.formatToday(item.date)
                )
                tvDate.textSize = 19f
                holder.setGone(R.id.tv_take_a_test, false)
                // The flag is true only when todayCompleted is not null and lacks the code. For
                // example, with a null list, null == false is false, so the mark is not hidden.
                holder.setGone(R.id.iv_max_wand_right, todayCompleted?.contains(WandEnum.FertilityMaxWand.code) == false)
                holder.setGone(R.id.iv_ovum_wand_right, todayCompleted?.contains(WandEnum.OvumWand.code) == false)
                holder.setGone(R.id.iv_plus_wand_right, todayCompleted?.contains(WandEnum.FertilityPlusWand.code) == false)
                holder.setGone(R.id.iv_confirm_wand_right, todayCompleted?.contains(WandEnum.ConfirmWand.code) == false)
            } else {
                holder.getView<ConstraintLayout>(R.id.cl_parent).setPadding(0, dp16, 0, dp16)
                tvDate.text = TimeUtil.formatToday(item.date)
                tvDate.textSize = 14f
                holder.setGone(R.id.tv_take_a_test, true)
                holder.setGone(R.id.iv_max_wand_right, true)
                holder.setGone(R.id.iv_ovum_wand_right, true)
                holder.setGone(R.id.iv_plus_wand_right, true)
                holder.setGone(R.id.iv_confirm_wand_right, true)
            }
            // Wand icons follow the same rule: a null productCodes list passes false, the same as
            // a list that contains the code.
            holder.setGone(R.id.iv_max_wand, item.productCodes?.contains(WandEnum.FertilityMaxWand.code) == false)
            holder.setGone(R.id.iv_ovum_wand, item.productCodes?.contains(WandEnum.OvumWand.code) == false)
            holder.setGone(R.id.iv_plus_wand, item.productCodes?.contains(WandEnum.FertilityPlusWand.code) == false)
            holder.setGone(R.id.iv_confirm_wand, item.productCodes?.contains(WandEnum.ConfirmWand.code) == false)
            // The report icon is hidden only when reportsDates exists and does not contain this
            // row's date.
            holder.setGone(R.id.iv_report, reportsDates?.contains(item.date) == false)

        }
    }
}
