/*
 * Shows a short paged intro to menopause testing, with pages 0 to 3 held in step and drawn by
 * setPageByStep. initView first reads the entry code and the cached user profile from MMKV. Users
 * not tracking menopause who arrive from entry 1 or 2 are sent straight to the testing plan screen
 * and never see this page; the rest start at page 0 if tracking, or at page 3 if not. The next
 * button, the back arrow and system back change step and redraw. The last page routes to the edit
 * screen for entry 100 and to the main screen otherwise. The flags must be set before
 * setPageByStep and initListener run, since both read them.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.text.style.LineHeightSpan
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.syteto.commonlib.base.ActivityStackManager
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.personal_centerlibrary.constant.ConditionEnum
import com.syteto.personal_centerlibrary.control.OnboardingControl
import com.syteto.personal_centerlibrary.event.RefreshUserInfoEvent
import com.syteto.personal_centerlibrary.presenter.OnboardingPresenterImpl
import com.syteto.uilib.bean.GLoginInforBeen
import com.tencent.mmkv.MMKV
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.constant.MenopauseSurveyEnums
import mira.fertilitytracker.android_us.databinding.ActivityMenopauseTestScheduleBinding
import mira.fertilitytracker.android_us.dialog.WhatIsMiraOvumWandsDialog

class MenopauseTestScheduleActivity :
    MvpActivity<ActivityMenopauseTestScheduleBinding, OnboardingControl.View, OnboardingControl.OnboardingPresenter>(),
    OnboardingControl.View {

    /**
     * Index of the current page, 0 to 3; every change is followed by setPageByStep so the views
     * match it.
     */
    private var step = 0
    /**
     * Set only when the cached profile's trackingMenopause equals the Yes code; when false, pages
     * 0 to 2 are skipped and back navigation is ignored.
     */
    private var isTrackingMenopause = false
    /**
     * Only set while tracking; picks the page 0 icon, the page 1 text and the step strings in
     * setSubTittleText.
     */
    private var isIrregularCycleSelected = false
    /**
     * Entry code from the "key_From" extra, default 0; 1 and 2 take the onboarding branches, and
     * 100 takes the refresh and edit-page branches.
     */
    private var from = 0

    override fun createViewBinding(): ActivityMenopauseTestScheduleBinding {
        return ActivityMenopauseTestScheduleBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): OnboardingControl.OnboardingPresenter {
        return OnboardingPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        from = intent.getIntExtra("key_From", 0)
        if (from == 1) {
            // Only entry 1 records the onboarding page view.
            presenter.saveOnboardingPageView("OnboardingMenopause")
        }
        // 获取用户信息
        val userInfo =
            MMKV.defaultMMKV()!!.decodeParcelable("userInfor", GLoginInforBeen::class.java)
        // A null profile leaves both flags false, so the page starts at the last step, or the
        // screen leaves at once for entry 1 or 2.
        if (userInfo != null) {
            //是否显示 绝经期
            if (userInfo.trackingMenopause == MenopauseSurveyEnums.MenopauseYesOrNoEnum.Yes.code) {
                // 显示
                isTrackingMenopause = true
                // 是否是 不规律
                isIrregularCycleSelected =
                    userInfo.conditions?.contains(ConditionEnum.IrregularCycle.code) ?: false
            }
        }

        //非绝经期 且来自 onboarding(from 1  2 ) 跳转 MeetTestingPlanActivity
        if (!isTrackingMenopause && (from == 1 || from == 2)) {
            ARouter.getInstance().build("/main/MeetTestingPlanActivity")
                .withInt("key_From", from).navigation()
            // The screen closes right after routing, so setPageByStep and the listeners are never
            // set up on this path.
            finish()
        } else {
            // Example: a tracking user gets page 0; a non-tracking user who reaches this point
            // (entry 0 or 100, say) gets page 3.
            if (isTrackingMenopause) {
                // 显示页面3步
                step = 0
            } else {
                //不是绝经期显示最后一步
                step = 3
            }
            setPageByStep()
            initListener()
            if (from == 100) {
                //刷新用户信息
                EventBus.post(RefreshUserInfoEvent())
            }
        }
    }

    private fun setPageByStep() {
        // INVISIBLE keeps the arrow's space, so the layout does not shift between pages; the arrow
        // shows only on pages 1 to 3 of the tracking flow.
        viewBinding.back.visibility =
            if (step != 0 && isTrackingMenopause) View.VISIBLE else View.INVISIBLE
        when (step) {
            0 -> {
                viewBinding.tittle.text = getString(R.string.menopause_test_schedule_title)
                // Both branches set the same spanned subtitle, since setSubTittleText reads the
                // flag itself; only the icon differs.
                if (isIrregularCycleSelected) {
                    setSubTittleText()
                    Glide.with(this).load(R.drawable.ic_menopause_irregular_cycle_yes)
                        .into(viewBinding.ivIcon)
                } else {
                    setSubTittleText()
                    Glide.with(this).load(R.drawable.ic_menopause_irregular_cycle_no)
                        .into(viewBinding.ivIcon)
                }
                viewBinding.tvWhat.visibility = View.VISIBLE
                viewBinding.next.text = getString(com.syteto.personal_centerlibrary.R.string.Next)
            }

            1 -> {
                // An irregular cycle maps to the "_no" strings here, and a regular cycle to the
                // "_yes" strings.
                if (isIrregularCycleSelected) {
                    viewBinding.tittle.text = getString(R.string.menopause_test_for_title_no)
                    viewBinding.subTittle.text = getString(R.string.menopause_test_for_content_no)
                } else {
                    viewBinding.tittle.text = getString(R.string.menopause_test_for_title_yes)
                    viewBinding.subTittle.text = getString(R.string.menopause_test_for_content_yes)
                }
                Glide.with(this).load(R.drawable.ic_menopause_stage).into(viewBinding.ivIcon)
                viewBinding.tvWhat.visibility = View.GONE
                viewBinding.next.text = getString(com.syteto.personal_centerlibrary.R.string.Next)
            }

            2 -> {
                viewBinding.tittle.text = getString(R.string.menopause_track_symptoms_title)
                viewBinding.subTittle.text = getString(R.string.menopause_track_symptoms_content)
                Glide.with(this).load(R.drawable.ic_menopause_symptoms_tracking)
                    .into(viewBinding.ivIcon)
                viewBinding.tvWhat.visibility = View.GONE
                viewBinding.next.text = getString(com.syteto.personal_centerlibrary.R.string.Next)
            }

            3 -> {
                viewBinding.tittle.text = getString(R.string.you_are_all_set)
                viewBinding.subTittle.text = getString(R.string.you_are_all_set_label)
                Glide.with(this).load(R.drawable.ic_approach_health_tracking)
                    .into(viewBinding.ivIcon)
                viewBinding.tvWhat.visibility = View.GONE
                // Only this page uses the get_start label, matching the next listener's step >= 3
                // branch that leaves the screen.
                viewBinding.next.text = getString(com.syteto.personal_centerlibrary.R.string.get_start)
            }
            else -> {
            }
        }
    }

    private fun setSubTittleText() {
        // The subtitle for page 0 is the title plus four step strings, the set chosen by
        // isIrregularCycleSelected.
        val title = getString(R.string.menopause_test_schedule_content_title)
        val step1: String
        val step2: String
        val step3: String
        val step4: String

        if (isIrregularCycleSelected) {
            step1 = getString(R.string.menopause_test_schedule_content_no_1)
            step2 = getString(R.string.menopause_test_schedule_content_no_2)
            step3 = getString(R.string.menopause_test_schedule_content_no_3)
            step4 = getString(R.string.menopause_test_schedule_content_no_4)
        } else {
            step1 = getString(R.string.menopause_test_schedule_content_yes_1)
            step2 = getString(R.string.menopause_test_schedule_content_yes_2)
            step3 = getString(R.string.menopause_test_schedule_content_yes_3)
            step4 = getString(R.string.menopause_test_schedule_content_yes_4)
        }

        val spannableBuilder = SpannableStringBuilder().apply {
            append(title)
            // Puts the span on the last title character, so the title's last line gets 20px more
            // descent before step1 begins.
            addLineHeight(this, title.length, 20) // 添加 20px 的 line height

            // Steps 1 to 3 each get their own indent span; step4 is appended afterwards with no
            // indent span.
            addLeadingMargin(this, step1)
            addLeadingMargin(this, step2)
            addLeadingMargin(this, step3)

            // length here is the end of step3, so the extra 20px goes below the line holding
            // step3's last character, before step4.
            addLineHeight(
                this, length, 20
            ) // 添加 最后一个字符的 line height
            append(step4)
        }

        viewBinding.subTittle.text = spannableBuilder
    }

    private fun initListener() {
        viewBinding.back.setOnClickListener {
            // Continues only when FastClickUtils.isClickFilter() returns true.
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            // 当前非绝经期 返回不生效
            if (!isTrackingMenopause) {
                return@setOnClickListener
            }
            // 第一页返回不生效
            if (step == 0) {
                return@setOnClickListener
            }
            // 返回上一页
            step--
            if (step < 0) {
                step = 0
            }
            setPageByStep()
        }

        viewBinding.next.setOnClickListener {
            //来自onboarding 完成引导则直接跳转测试页。
            if (step == 2 && (from == 1 || from == 2)) {
                ARouter.getInstance().build("/main/MeetTestingPlanActivity")
                    .withInt("key_From", from).navigation()
                return@setOnClickListener
            }
            // 最后一页点击跳转main页
            if (step >= 3) {
                if (from == 100) {
                    //跳转编辑页
                    ARouter.getInstance().build("/main/MenopauseTransitionsEditActivity")
                        .navigation()
                } else {
                    ActivityStackManager.clearAllActivitiesExcept(this)
                    ARouter.getInstance().build("/main/MainActivity").navigation()
                }
                finish()
                return@setOnClickListener
            }
            // 下一页
            step++
            setPageByStep()
        }
        viewBinding.tvWhat.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            showWhatIsMiraOvumWandsDialog()
        }
    }

    private fun showWhatIsMiraOvumWandsDialog() {
        // The entry code is passed on to the dialog; confirm opens MainActivity with isShopKit03
        // set, and cancel does nothing.
        val dialogFragment = WhatIsMiraOvumWandsDialog.newInstance(from)
        dialogFragment.setCallBack(object :
            WhatIsMiraOvumWandsDialog.CommonBottomDialogCallBack {
            override fun confirmBtnClick() {
                ActivityStackManager.finishAllActivity()
                ARouter.getInstance().build("/main/MainActivity")
                    .withBoolean("isShopKit03", true).navigation()
            }

            override fun cancelBtnClick() {}
        })
        dialogFragment.show(supportFragmentManager, "WhatIsMiraOvumWandsDialog")
    }

    private fun addLeadingMargin(builder: SpannableStringBuilder, text: String) {
        // The span covers exactly the appended text, from the old length to the new one.
        val start = builder.length
        builder.append(text)
        // LeadingMarginSpan works per paragraph, so the indents apply to paragraphs that begin
        // inside this range.
        builder.setSpan(
            LeadingMarginSpan.Standard(40, 80),  // 第一行 缩进 40px， 后面每一行 缩进 80px
            start, builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // 添加行高的方法
    private fun addLineHeight(
        builder: SpannableStringBuilder, position: Int, lineHeight: Int /* px */
    ) {
        // position must be at least 1, since the span covers the single character just before it;
        // the line holding that character gets the extra height.
        val span = CustomLineHeightSpan(lineHeight)
        // 在字符后面添加 行高
        builder.setSpan(span, position - 1, position, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    // 自定义 LineHeightSpan 类
    private class CustomLineHeightSpan(private val height: Int) : LineHeightSpan {

        /**
         * The layout calls this for each line the span touches; with height 20, a descent of 8 and
         * a bottom of 10 become 28 and 30.
         */
        override fun chooseHeight(
            text: CharSequence?,
            start: Int,
            end: Int,
            spanstartv: Int,
            lineHeight: Int,
            fm: Paint.FontMetricsInt?
        ) {
            fm?.let {
                // 修改行高: 在当前行的基础上添加指定的高度
                it.bottom += height
                it.descent += height
            }
        }
    }

    /**
     * super is never called, so system back only steps back a page and never closes this screen;
     * on page 0 or outside the tracking flow it does nothing, and it skips the fast-click filter.
     */
    override fun onBackPressed() {
        // 当前非绝经期 返回不生效
        if (!isTrackingMenopause) {
            return
        }
        if (step == 0) {
            return
        }
        step--
        if (step < 0) {
            step = 0
        }
        setPageByStep()
    }
}
