/*
 * Shows the user's goal modes as a single-choice list and, for the chosen mode, a set of
 * testing-schedule switches, then saves that mode's schedule through the presenter. onCreate wires
 * the listeners, reads the cached user from MMKV and asks the presenter for the schedule.
 * onGoalScheduleSuccess fills listData and mGoalScheduleMap, and picking a row calls
 * changeSchedule, which draws the switches from that map. Switch listeners write edits back into
 * the same map entries. Confirm sends the selected mode's entry to editGoalSchedule, either
 * directly or after the exit-pregnancy dialog or the OFT dialog, whose answer comes back through
 * EventBus; onEditGoalScheduleSuccess then updates the cached user, posts refresh events and
 * navigates or finishes.
 */
package com.syteto.personal_centerlibrary.activity

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.Switch
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.eventbus.getUI
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.commonlib.util.TimeUtil
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.constant.GoalMode
import com.syteto.personal_centerlibrary.control.EditGoalControl
import com.syteto.personal_centerlibrary.databinding.ActivityEditGoalBinding
import com.syteto.personal_centerlibrary.dialog.CommonBottomDialog
import com.syteto.personal_centerlibrary.dialog.OFTExplanationDialog
import com.syteto.personal_centerlibrary.dialog.SwitchGroupWandDialog
import com.syteto.personal_centerlibrary.event.OFTExplanationDialogEvent
import com.syteto.personal_centerlibrary.event.RefreshChart
import com.syteto.personal_centerlibrary.event.RefreshEvent
import com.syteto.personal_centerlibrary.event.RefreshHomeBannerEvent
import com.syteto.personal_centerlibrary.gbean.GoalScheduleBean
import com.syteto.personal_centerlibrary.gbean.SelectGoalBean
import com.syteto.personal_centerlibrary.presenter.EditGoalPresenterImpl
import com.syteto.uilib.baseadapter.BaseQuickAdapter
import com.syteto.uilib.baseadapter.viewholder.BaseViewHolder
import com.syteto.uilib.bean.GLoginInforBeen
import com.syteto.uilib.util.ScreenUtils
import com.syteto.uilib.view.DividerDecoration
import com.syteto.uilib.view.TypefaceView
import com.tencent.mmkv.MMKV
import java.io.Serializable

class EditGoalActivity : MvpActivity<ActivityEditGoalBinding, EditGoalControl.View, EditGoalControl.EditGoalControlPresenter>(),
    EditGoalControl.View, SwitchGroupWandDialog.CallBack {

    override fun createViewBinding(): ActivityEditGoalBinding {
        return ActivityEditGoalBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EditGoalControl.EditGoalControlPresenter {
        return EditGoalPresenterImpl()
    }


    /**
     * Which switch was changed last: 0 before any change, 1 for the Max switch, 2 for the combined
     * plus/confirm switch. checkSwitchGroupWand and switchGroupWandDialogCallBack read it to
     * decide which switch to keep on.
     */
    private var wandGroupCheckType = 0

    /**
     * Holds one Schedule per GoalMode, taken from the options of the last schedule response.
     * Switch listeners change these objects in place, so the entry sent on confirm already carries
     * the user's edits.
     */
    @Volatile
    var mGoalScheduleMap = mutableMapOf<GoalMode, GoalScheduleBean.Schedule>()
    private var listData: MutableList<SelectGoalBean> = mutableListOf()
    /**
     * This is the same object that sits in listData, so setting isChecked on it also changes the
     * row the adapter draws.
     */
    private var currentSelectGoalBean: SelectGoalBean? = null
    private var mGoalScheduleBean: GoalScheduleBean? = null
    /**
     * Set when a menopause screen is opened, so onResume reloads the cached user and the schedule
     * once on return.
     */
    private var isRefreshMenopauseModes = false

    private var gLoginInforBeen: GLoginInforBeen? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.included.tittle!!.text = getString(R.string.your_Goals)
        // Confirm stays disabled and the schedule group hidden until the schedule arrives, because
        // the map is still empty at this point.
        changeButton(false)
        changeSchedule()
        setListener()
        setSwitchListener()

        // The adapter holds listData by reference. onGoalScheduleSuccess clears and refills that
        // same list and then only calls notifyDataSetChanged.
        viewBinding.recyclerView.adapter = EditGoalAdapter(R.layout.edit_goal_item2, listData)
        viewBinding.recyclerView.addItemDecoration(DividerDecoration(
            context, 1,
            android.R.color.transparent).apply {
            // Transparent spacing of 10dp between goal rows.
            dividerHeight = (
                ScreenUtils.dp2px(
                    this@EditGoalActivity.context,
                    10f
                )
            )
        })
        registerEvent()
        checkMenopause()
        presenter?.getGoalSchedule()
    }


    override fun onResume() {
        super.onResume()
        if (isRefreshMenopauseModes) {
            // The flag is cleared first so the reload runs only once per return from the menopause
            // screens.
            isRefreshMenopauseModes = false
            gLoginInforBeen = MMKV.defaultMMKV()?.decodeParcelable(
                "userInfor",
                GLoginInforBeen::class.java
            )
            viewBinding.onButtonMenopause.text =  if (gLoginInforBeen?.trackingMenopause == 1) getString(R.string.my_On) else getString(R.string.my_Off)
            presenter?.getGoalSchedule()
        }
    }

    private fun checkMenopause() {
        gLoginInforBeen = MMKV.defaultMMKV()?.decodeParcelable(
            "userInfor",
            GLoginInforBeen::class.java
        )
        // The menopause group is hidden when there is no cached user or the goal is pregnancy
        // tracking. Otherwise it is shown only for users aged at least 35, once
        // onMenopauseSurveyPageCode answers. Missing birth fields are passed as 0.
        if (gLoginInforBeen == null || gLoginInforBeen?.goalStatus == GoalMode.PregnancyTracking.code.toString()) {
            viewBinding.groupModes.visibility = View.GONE
        } else {
            val years = TimeUtil.isAtLeast35YearsOld(
                gLoginInforBeen?.birthYear ?: 0,
                gLoginInforBeen?.birthMonth?.toIntOrNull() ?: 0,
                gLoginInforBeen?.birthDay?.toIntOrNull() ?: 0
            )
            if (years) {
                presenter?.getMenopauseSurveyPageCode()
            } else {
                viewBinding.groupModes.visibility = View.GONE
            }
        }
    }

    private fun setListener() {
        viewBinding.included.back!!.setOnClickListener { finish() }
        viewBinding.tvConfirm.setOnClickListener(View.OnClickListener {
            // A click is dropped when isClickFilter returns false.
            if (!FastClickUtils.isClickFilter()) {
                return@OnClickListener
            }
            try {
                // The old goal comes from the server response, not from the cached user.
                val oldGoal = mGoalScheduleBean?.goalStatus?.let { GoalMode.getByCode(it) }
                val newGoalBean = currentSelectGoalBean
                if (newGoalBean != null) {
                    logEventGoalsChangeClick(newGoalBean.mode)

                    // 判断是否需要展示弹窗
                    if (oldGoal != null && oldGoal == GoalMode.PregnancyTracking && oldGoal != newGoalBean.mode) {
                        // Leaving PregnancyTracking for another mode goes through the exit dialog.
                        // Otherwise FertilityStatus waits for the OFT dialog, whose answer arrives
                        // as OFTExplanationDialogEvent, and other modes save at once with a null
                        // second argument.
                        showExitPregancyModeDialog(newGoalBean.mode)
                    } else {
                        if (newGoalBean.mode == GoalMode.FertilityStatus) {
                            val oFTExplanationDialog =
                                OFTExplanationDialog.newInstance(0)
                            oFTExplanationDialog.show(
                                supportFragmentManager,
                                "OFTExplanationDialog"
                            )
                        } else {
                            // If the map has no entry for the mode, null is passed as the
                            // schedule.
                            presenter?.editGoalSchedule(mGoalScheduleMap[newGoalBean.mode], null)
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        })
        viewBinding.clMenopause.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            gLoginInforBeen?.let {
                if (it.goalStatus != GoalMode.PregnancyTracking.code.toString()) {
                    // The route depends on the label shown. When it reads Off, the edit screen
                    // opens only if the survey flag stored by onMenopauseSurveyPageCode is set,
                    // and the transition screen opens otherwise. When it reads On, the edit screen
                    // always opens.
                    if (viewBinding.onButtonMenopause.text == getString(R.string.my_Off)) {
                        if (MMKV.defaultMMKV().decodeBool("menopause_survey_page", false)) {
                            ARouter.getInstance()
                                .build("/main/MenopauseTransitionsEditActivity")
                                .navigation()
                        } else {
                            ARouter.getInstance().build("/main/MenopauseTransitionActivity").navigation()
                        }
                    } else {
                        ARouter.getInstance()
                            .build("/main/MenopauseTransitionsEditActivity")
                            .navigation()
                    }
                    isRefreshMenopauseModes = true
                }
            }
        }
    }

    private fun logEventGoalsChangeClick(mode: GoalMode) {
        // The analytics label is normally the localized goal description, but TTA and TTC send
        // fixed strings so the value does not depend on language.
        var goalName = getString(mode.descriptionResId)
        when (mode) {
            GoalMode.TTA -> {
                goalName = "TTA"
            }
            GoalMode.TTC -> {
                goalName = "TTC"
            }
            else -> {}
        }
        LogEvent.logEvent2("Health profile change", mapOf(
            "Property1" to "Profile",
            "Property2" to goalName
        ))
    }

    // 展示退出妊娠模式弹窗
    private fun showExitPregancyModeDialog(mode: GoalMode) {
        // Arguments in order: title, content, save-button text, remove-button text.
        val dialog = CommonBottomDialog.newInstance(
            getString(R.string.goals_exiting_pregnancy_title),
            getString(R.string.goals_exiting_pregnancy_content),
            getString(R.string.goals_exiting_pregnancy_btn_save),
            getString(R.string.goals_exiting_pregnancy_btn_remove),
        )
        dialog.setCallBack(object : CommonBottomDialog.CommonBottomDialogCallBack {
            override fun cancelBtnClick() {
                // cancelBtnClick saves with second argument 1. For FertilityStatus it first shows
                // the OFT dialog with its second parameter true, which returns through the event
                // as isFromRemovePregnancy.
                if (mode == GoalMode.FertilityStatus) {
                    val oFTExplanationDialog =
                        OFTExplanationDialog.newInstance(0, true)
                    oFTExplanationDialog.show(supportFragmentManager, "OFTExplanationDialog")
                } else {
                    presenter?.editGoalSchedule(mGoalScheduleMap[mode], 1)
                }
            }

            override fun confirmBtnClick() {
                // confirmBtnClick does not save here. It hands the selected mode's schedule to
                // PregnancyNoLongerActivity under "key_data_2".
                ARouter.getInstance()
                    .build("/main/PregnancyNoLongerActivity")
                    .withSerializable("key_data_2", mGoalScheduleMap[mode] as Serializable?)
                    .navigation()
            }
        })
        dialog.show(supportFragmentManager, "ExitPregnancyBottomDialog")
    }

    private fun registerEvent() {
        // Registered under the class's simple name, the same key onDestroy uses to unregister.
        EventBus.register(
            this.javaClass.simpleName,
            getUI(),
            OFTExplanationDialogEvent::class.java
        ) {
            if (it.isContinue) {
                // Nothing is saved unless the event's isContinue is set. isFromRemovePregnancy
                // maps to 1, matching the direct save in cancelBtnClick.
                presenter?.editGoalSchedule(
                    mGoalScheduleMap[GoalMode.FertilityStatus],
                    if (it.isFromRemovePregnancy) 1 else null
                )
            }
        }
    }

    private fun changeButton(flag: Boolean) {
        viewBinding.tvConfirm.setEnabled(flag)
    }


    private fun hideTestSchedule() {
        viewBinding.groupTestingSchedule.visibility = View.GONE
    }

    override fun onDestroy() {
        EventBus.unregister(this.javaClass.simpleName)
        super.onDestroy()
    }

    override fun onGoalScheduleSuccess(bean: GoalScheduleBean?) {
         // On a null response or empty options only the schedule group is hidden. listData, the
         // map and the selection keep their old contents.
         if (bean == null || bean.options.isNullOrEmpty()){
            hideTestSchedule()
            return
        }
        mGoalScheduleBean = bean
        val currentGoal = bean.goalStatus?.let { GoalMode.getByCode(it) }
        listData.clear()
        mGoalScheduleMap.clear()
        // Options whose goalStatus GoalMode.getByCode does not resolve are left out of both the
        // list and the map.
        bean.options?.forEach { schedule ->
            GoalMode.getByCode(schedule.goalStatus)?.let { mode ->
                if (mode == currentGoal) {
                    // The row for the current goal starts checked and becomes the selection that
                    // confirm will save.
                    SelectGoalBean(mode, true).let {
                        currentSelectGoalBean = it
                        listData.add(it)
                    }
                } else {
                    listData.add(SelectGoalBean(mode))
                }
                mGoalScheduleMap[mode] = schedule
            }
        }
        if (currentGoal != null){
            // The current goal's option entry is replaced by a new Schedule built from the
            // response's top-level max, plus, confirm and ovum. This makes the shown switches
            // reflect those values. If the current goal is not among the options, it still gets a
            // map entry but no row.
            mGoalScheduleMap[currentGoal] = GoalScheduleBean.Schedule().apply {
                goalStatus = bean.goalStatus
                max = bean.max
                plus = bean.plus
                confirm = bean.confirm
                ovum = bean.ovum
            }
        }
        viewBinding.recyclerView.adapter?.notifyDataSetChanged()
        changeSchedule()
        // Confirm is enabled only when a selection exists.
        if (currentSelectGoalBean != null){
            changeButton(true)
        } else {
            changeButton(false)
        }
    }


    override fun onEditGoalScheduleSuccess() {
        ToastUtils.show(getString(R.string.my_Save_Success))
        // "-1" stays as the old goal when no user is cached.
        var oldGoal = "-1"
        val userInfo = MMKV.defaultMMKV()?.decodeParcelable("userInfor",
            GLoginInforBeen::class.java)
        if (userInfo != null) {
            oldGoal = userInfo.goalStatus
            currentSelectGoalBean?.let {
                // The cached user's goalStatus becomes the saved mode's code, written back to MMKV
                // below.
                userInfo.goalStatus = it.mode.code.toString()
            }
            gLoginInforBeen = userInfo
        }
        if (gLoginInforBeen?.goalStatus == GoalMode.PregnancyTracking.code.toString()){
            viewBinding.groupModes.visibility = View.GONE
        }
        MMKV.defaultMMKV()?.encode("userInfor", userInfo)
        EventBus.post(RefreshHomeBannerEvent())
        EventBus.post(RefreshEvent())
        EventBus.post(RefreshChart())

        // New goal code "1" always opens the conditions editor and leaves this screen open. Any
        // other code finishes the screen unless the branch below redirects first.
        if (userInfo?.goalStatus == "1") {
            ARouter.getInstance().build("/personal/EditConditionsActivity").navigation()
        } else {
            // 之前的目标为 "1" 且已选条件包含 7 或 8 时，跳转到条件编辑页
            if (oldGoal == "1"
                && (userInfo?.conditions?.contains(7) == true
                        || userInfo?.conditions?.contains(8) == true)) {
                ARouter.getInstance().build("/personal/EditConditionsActivity").navigation()
                return
            }
            finish()
        }
    }

    /**
     * Locks on the activity instance.
     */
    @Synchronized
    private fun changeSchedule() {
        // The schedule is hidden when nothing is selected, the map is empty, or the selected mode
        // has no entry.
        if (currentSelectGoalBean == null || mGoalScheduleMap.isNullOrEmpty()){
            hideTestSchedule()
           return
        }
        val schedule = mGoalScheduleMap[currentSelectGoalBean!!.mode]
        if (schedule == null){
            hideTestSchedule()
            return
        }
        viewBinding.groupTestingSchedule.visibility = View.VISIBLE
        viewBinding.testSchedule.visibility = View.VISIBLE
        setViewStatus(viewBinding.clMax,viewBinding.tfvMax,viewBinding.onButtonMax,viewBinding.switchMax,schedule.max)
        // With inTestingScheduleExchange, plus and confirm are shown as one combined row driven
        // only by plus. For example, plus=2 shows that row locked on. Without it, they are two
        // separate rows.
        if (mGoalScheduleBean?.inTestingScheduleExchange == true){
            viewBinding.groupPlusConfirm.visibility = View.GONE
            setViewStatus(viewBinding.clPlusConfirm,viewBinding.tfvPlusGroup,viewBinding.onButtonPlusGroup,viewBinding.switchPlusConfirm,schedule.plus)
            setViewStatus(viewBinding.clPlusConfirm,viewBinding.tfvConfirmGroup,viewBinding.onButtonConfirmGroup,viewBinding.switchPlusConfirm,schedule.plus)
        } else {
            viewBinding.clPlusConfirm.visibility = View.GONE
            setViewStatus(viewBinding.clPlus,viewBinding.tfvPlus,viewBinding.onButtonPlus,viewBinding.switchPlus,schedule.plus)
            setViewStatus(viewBinding.clConfirm,viewBinding.tfvConfirm,viewBinding.onButtonConfirm,viewBinding.switchConfirm,schedule.confirm)
        }
        setViewStatus(viewBinding.clOvum,viewBinding.tfvOvum,viewBinding.onButtonOvum,viewBinding.switchOvum,schedule.ovum)
    }


    /**
     * @param status 0 表示可选，1表示开启，2表示禁用开启
     */
    private fun setViewStatus(
        itemView: View,
        tfvLabel: View,
        tfvOnOff: TypefaceView,
        switch: Switch,
        status: Int?
    ) {
        // For example, status 2 shows the switch checked but disabled. Status null or any unlisted
        // value hides the row and unchecks its switch without touching the labels.
        when (status) {
            0 -> {
                tfvLabel.isEnabled = true
                tfvOnOff.isEnabled = true
                tfvOnOff.text = getString(R.string.my_Off)
                switch.isEnabled = true
                // Changing isChecked here fires the listeners from setSwitchListener. They only
                // write when the stored value is 0 or 1, so a locked 2 or a null survives
                // rendering.
                switch.isChecked = false
                itemView.visibility = View.VISIBLE
            }
            1 -> {
                tfvLabel.isEnabled = true
                tfvOnOff.isEnabled = true
                tfvOnOff.text = getString(R.string.my_On)
                switch.isEnabled = true
                switch.isChecked = true
                itemView.visibility = View.VISIBLE
            }
            2 -> {
                tfvLabel.isEnabled = false
                tfvOnOff.isEnabled = false
                tfvOnOff.text = getString(R.string.my_On)
                switch.isEnabled = false
                switch.isChecked = true
                itemView.visibility = View.VISIBLE
            }
            else -> {
                switch.isChecked = false
                itemView.visibility = View.GONE
            }
        }
    }

    private fun setSwitchListener() {
        // Each listener updates its On/Off label and writes 1 or 0 into the selected mode's map
        // entry. Values other than 0 or 1, such as 2, are never overwritten.
        viewBinding.switchMax.setOnCheckedChangeListener { buttonView, isChecked ->
            viewBinding.onButtonMax.text = if (isChecked) getString(R.string.my_On) else getString(
                R.string.my_Off
            )
            mGoalScheduleMap[currentSelectGoalBean?.mode]?.apply {
                if (max == 0 || max == 1) {
                    max = if (isChecked) 1 else 0
                }
            }
            // 当 Max Promise 和 (+Confirm) 的开关都打开的时候，弹出一个选择Max Promise 或者 (+Confirm) 的弹窗。
            wandGroupCheckType = 1
            if (mGoalScheduleBean?.inTestingScheduleExchange == true){
                // Posting delays the Max/combined consistency check until this change has
                // completed. The Max switch runs the check only when the combined row is in use.
                viewBinding.switchMax.post {
                    checkSwitchGroupWand()
                }
            }
        }
        viewBinding.switchPlus.setOnCheckedChangeListener { _, isChecked ->
            viewBinding.onButtonPlus.text = if (isChecked) getString(R.string.my_On) else getString(
                R.string.my_Off
            )
            mGoalScheduleMap[currentSelectGoalBean?.mode]?.apply {
                if (plus == 0 || plus == 1) {
                    plus = if (isChecked) 1 else 0
                }
            }
        }
        viewBinding.switchConfirm.setOnCheckedChangeListener { _, isChecked ->
            viewBinding.onButtonConfirm.text = if (isChecked) getString(R.string.my_On) else getString(
                R.string.my_Off
            )
            mGoalScheduleMap[currentSelectGoalBean?.mode]?.apply {
                if (confirm == 0 || confirm == 1) {
                    confirm = if (isChecked) 1 else 0
                }
            }
        }
        viewBinding.switchPlusConfirm.setOnCheckedChangeListener { _, isChecked ->
            viewBinding.onButtonPlusGroup.text = if (isChecked) getString(R.string.my_On) else getString(
                R.string.my_Off
            )
            viewBinding.onButtonConfirmGroup.text = if (isChecked) getString(R.string.my_On) else getString(
                R.string.my_Off
            )
            mGoalScheduleMap[currentSelectGoalBean?.mode]?.apply {
                if (plus == 0 || plus == 1) {
                    plus = if (isChecked) 1 else 0
                    // In combined mode confirm always mirrors plus.
                    confirm = plus
                }
            }
            // 当 Max Promise 和 (+Confirm) 的开关都打开的时候，弹出一个选择Max Promise 或者 (+Confirm) 的弹窗。
            wandGroupCheckType = 2
            viewBinding.switchPlusConfirm.post {
                checkSwitchGroupWand()
            }
        }
        viewBinding.switchOvum.setOnCheckedChangeListener { buttonView, isChecked ->
            viewBinding.onButtonOvum.text = if (isChecked) getString(R.string.my_On) else getString(
                R.string.my_Off
            )
            mGoalScheduleMap[currentSelectGoalBean?.mode]?.apply {
                if (ovum == 0 || ovum == 1) {
                    ovum = if (isChecked) 1 else 0
                }
            }
        }
    }

    /**
     * When both Max and combined are on, the user is asked to choose. When both are off and the
     * goal is not FertilityStatus, the switch touched last is turned back on and the other kept
     * off, followed by a toast. For example, with type 2 and both off, the result is Max off and
     * combined on. Those setter calls fire the listeners again, but the result has exactly one
     * switch on, so the next check matches neither branch.
     */
    private fun checkSwitchGroupWand() {
        when {
            viewBinding.switchMax.isChecked && viewBinding.switchPlusConfirm.isChecked -> {
                val switchGroupWandDialog = SwitchGroupWandDialog.newInstance()
                switchGroupWandDialog.show(supportFragmentManager, "SwitchGroupWandDialog")
            }
            !viewBinding.switchMax.isChecked && !viewBinding.switchPlusConfirm.isChecked && currentSelectGoalBean?.mode != GoalMode.FertilityStatus -> {
                when(wandGroupCheckType) {
                    1 -> {
                        viewBinding.switchMax.isChecked = true
                        viewBinding.switchPlusConfirm.isChecked = false
                    }
                    2 -> {
                        viewBinding.switchMax.isChecked = false
                        viewBinding.switchPlusConfirm.isChecked = true
                    }
                }
                ToastUtils.show(R.string.testing_schedule_must_select_one)
            }
        }
    }

    /**
     * A true isSwitch keeps the switch touched last on and turns the other off. A false isSwitch
     * turns the switch touched last back off. For example, with type 1 and both on, false turns
     * Max off and leaves combined on.
     */
    override fun switchGroupWandDialogCallBack(isSwitch: Boolean) {
        if (isSwitch){
            when(wandGroupCheckType) {
                1 -> {
                    viewBinding.switchMax.isChecked = true
                    viewBinding.switchPlusConfirm.isChecked = false
                }
                2 -> {
                    viewBinding.switchMax.isChecked = false
                    viewBinding.switchPlusConfirm.isChecked = true
                }
            }
        } else {
            when(wandGroupCheckType) {
                1 -> viewBinding.switchMax.isChecked = false
                2 -> viewBinding.switchPlusConfirm.isChecked = false
            }
        }
    }

    override fun onMenopauseSurveyPageCode(pageCode: Int?) {
        // A page code of -1 stores the survey flag that the menopause row's click reads to choose
        // its screen.
        if (pageCode == -1) {
            MMKV.defaultMMKV().encode("menopause_survey_page", true)
        }
        viewBinding.onButtonMenopause.text =  if (gLoginInforBeen?.trackingMenopause == 1) getString(R.string.my_On) else getString(R.string.my_Off)
        // This is the only place the menopause group is made visible, so it appears only after the
        // age check in checkMenopause passed.
        viewBinding.groupModes.visibility = View.VISIBLE
    }

    override fun onEditEditGoalSuccess() {

    }

    inner class EditGoalAdapter(layoutResId: Int,  data: MutableList<SelectGoalBean>) : BaseQuickAdapter<SelectGoalBean,BaseViewHolder>(
            layoutResId,
            data
        ) {
        override fun convert(helper: BaseViewHolder, item: SelectGoalBean) {
            helper.setText(R.id.cycle_track, item.mode.descriptionResId)
            try {
                helper.setImageResource(R.id.image, item.mode.iconResId)
            } catch (ex: Exception) {}
                val checkBox = helper.getView<CheckBox>(R.id.checkBox)
            // Tapping a row can only check it, never uncheck it, because the checkbox itself is
            // not clickable. Once a goal is chosen, some goal always stays selected.
            helper.getView<View>(R.id.checkL).setOnClickListener {
                if (checkBox.isChecked) {
                    return@setOnClickListener
                }
                checkBox.isChecked = !checkBox.isChecked
                notifyDataSetChanged()
            }
            // The old listener is removed before the stored state is applied, so rebinding a
            // recycled row does not fire selection logic.
            checkBox.setOnCheckedChangeListener(null)
            checkBox!!.isChecked = item.isChecked
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    // The previous selection is unchecked before this item becomes current.
                    // notifyDataSetChanged then redraws the old row unchecked, which keeps the
                    // list single-choice.
                    currentSelectGoalBean?.isChecked = false
                }
                item.isChecked = isChecked
                if (isChecked) {
                    currentSelectGoalBean = item
                    // The switches are redrawn from the newly selected mode's map entry.
                    changeSchedule()
                }
                if (currentSelectGoalBean != null){
                    changeButton(true)
                } else {
                    changeButton(false)
                }
                notifyDataSetChanged()
            }
            checkBox.isClickable = false
        }
    }
}
