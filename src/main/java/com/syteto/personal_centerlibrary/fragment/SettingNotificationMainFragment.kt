/*
 * Shows and edits the user's reminder settings: a system notification switch, several reminder
 * switches, and two time pickers, one for test wands and one for BBT. onViewCreated hides the
 * content, sets default times and asks the presenter for the saved settings.
 * onRemindInfoNewSuccess stores the returned ReminderBean, turns its stored timestamps into
 * 12-hour picker state and reveals the rows the bean enables. Tapping confirm builds a new
 * ReminderBean from the switches and the picker state and saves it. onResume keeps the
 * notification switch in step with the OS permission and saves the flag whenever it differs from
 * lastNotifications.
 */
package com.syteto.personal_centerlibrary.fragment

import android.os.Bundle
import android.view.View
import android.widget.Switch

import androidx.core.app.NotificationManagerCompat

import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.mvp.MvpFragment
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.control.SettingNotificationControl
import com.syteto.personal_centerlibrary.databinding.FragmentSettingNotificationMainBinding
import com.syteto.personal_centerlibrary.dialog.TimeSelectPop
import com.syteto.personal_centerlibrary.event.RefreshEvent
import com.syteto.personal_centerlibrary.gbean.ReminderBean
import com.syteto.personal_centerlibrary.presenter.SettingNotificationPresenterImpl
import com.syteto.personal_centerlibrary.rbean.RRemindInfoBean
import com.syteto.personal_centerlibrary.util.ActivitySkipUtil
import com.syteto.personal_centerlibrary.view.TimeSelectorView
import com.syteto.uilib.bean.GLoginInforBeen
import com.syteto.uilib.view.TypefaceView
import com.tencent.mmkv.MMKV

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class SettingNotificationMainFragment : MvpFragment<FragmentSettingNotificationMainBinding, SettingNotificationControl.View, SettingNotificationControl.SettingNotificationControlPresenter>(),
        SettingNotificationControl.View {
    /**
     * Test-wand reminder time as 12-hour parts. currentPm holds an entry of pmData, and the
     * conversions treat pmData[0] as the label for hours 12 to 23.
     */
    private lateinit var currentPm: String
    private lateinit var currentHour: String
    private lateinit var currentMinute: String
    /**
     * Built on the first tap of timeTestWands and reused after that.
     */
    private var popTime: TimeSelectPop? = null
    private lateinit var pmData: List<String>
    /**
     * Last known notification on/off state. It is compared with the OS state in onResume and with
     * the server's remindFlag after loading, to decide whether saveNotificationChange must run.
     */
    private var lastNotifications: Boolean = false

    /**
     * BBT counterparts of the test-wand time fields, kept and converted the same way.
     */
    private lateinit var currentPmBBT: String
    private lateinit var currentHourBBT: String
    private lateinit var currentMinuteBBT: String
    private var popTimeBBT: TimeSelectPop? = null

    /**
     * Stays null until the server answers. While it is null, confirm sends nothing and
     * showOrHideRemindView hides the whole group.
     */
    private var mRemindInfoBean: ReminderBean? = null

    override fun createViewBinding(): FragmentSettingNotificationMainBinding = FragmentSettingNotificationMainBinding.inflate(layoutInflater)

    override fun createPresenter(): SettingNotificationControl.SettingNotificationControlPresenter = SettingNotificationPresenterImpl()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.headerbar.tittle.text = getString(R.string.my_Reminders)
        initHeaderTitleNewStyle(viewBinding.headerbar.tittle)

        // Must be loaded before initCurrentTime, which reads pmData[1]. The array needs at least
        // two entries.
        pmData = resources.getStringArray(R.array.my_pm).asList()

        // Content stays hidden until onRemindInfoNewSuccess receives a non-null bean.
        viewBinding.scrollView.visibility = View.GONE
        viewBinding.tvConfirm.visibility = View.GONE

        initCurrentTime()
        setListener()

        // The answer arrives through onRemindInfoNewSuccess.
        presenter.getRemindInfoNew()
    }


    /**
     * 初始化时间
     */
    private fun initCurrentTime() {
        // time
        val mmkv = MMKV.defaultMMKV()!!
        // A cached remindFlag of 1 means notifications are on. Without cached login info, the OS
        // permission state is used instead.
        val userInfo = mmkv.decodeParcelable("userInfor",GLoginInforBeen::class.java)
        val remindFlag = userInfo?.remindFlag
        if(remindFlag != null){
            lastNotifications = remindFlag ==1
        } else {
            lastNotifications = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        }

        // Default times are 6:00 and 7:00 with the pmData[1] label, which the conversions treat as
        // hours 0 to 11. They are replaced once the server times arrive.
        currentPm = pmData[1]
        currentHour = "6"
        currentMinute = "00"

        currentPmBBT = pmData[1]
        currentHourBBT = "7"
        currentMinuteBBT = "00"
    }

    private fun setListener() {
        viewBinding.headerbar.back.setOnClickListener {
            requireActivity().finish()
        }

        // 时间提醒
        setOnCheckedChangeListener(viewBinding.switchHidePushContent, viewBinding.onButtonHidePushContent)
        setOnCheckedChangeListener(viewBinding.switchTestWands, viewBinding.onButtonTestWands, viewBinding.timeTestWands)
        setOnCheckedChangeListener(viewBinding.switchBbt, viewBinding.onButtonBbt, viewBinding.timeBbt)
        setOnCheckedChangeListener(viewBinding.switchCycle, viewBinding.onButtonCycle)

        // The picker's select callback writes back the test-wand state and refreshes the label.
        // setTime runs before every show, so the picker opens at the current value.
        viewBinding.timeTestWands.setOnClickListener {
            if (popTime == null) {
                popTime = TimeSelectPop(requireActivity()).apply {
                    setPopListener(object : TimeSelectPop.PopListener {
                        override fun select(selectPm: String, selectHour: String, selectMinute: String) {
                            currentHour = selectHour
                            currentPm = selectPm
                            currentMinute = selectMinute
                            setTestWandsRemindTime()
                        }

                        override fun dismiss() {
                        }
                    })
                }
            }
            popTime?.setTime(currentPm, currentHour, currentMinute)
            popTime?.showAsDropDown(popTime!!, viewBinding.timeTestWands)
        }
        // Same flow as the test-wand picker, but for the BBT fields.
        viewBinding.timeBbt.setOnClickListener {
            if (popTimeBBT == null) {
                popTimeBBT = TimeSelectPop(requireActivity()).apply {
                    setPopListener(object : TimeSelectPop.PopListener {
                        override fun select(selectPm: String, selectHour: String, selectMinute: String) {
                            currentHourBBT = selectHour
                            currentPmBBT = selectPm
                            currentMinuteBBT = selectMinute
                            setBBTRemindTime()
                        }

                        override fun dismiss() {
                        }
                    })
                }
            }
            popTimeBBT?.setTime(currentPmBBT, currentHourBBT, currentMinuteBBT)
            popTimeBBT?.showAsDropDown(popTimeBBT!!, viewBinding.timeBbt)
        }

        viewBinding.tvConfirm.setOnClickListener {
            // When FastClickUtils.isClickFilter() reports false, the tap is dropped and nothing is
            // sent.
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener

            // Only runs once server data is loaded. hideBbtFlag, purchaseFlag and hidePurchaseFlag
            // are copied unchanged from the loaded bean; the remaining values come from the
            // switches and pickers.
            mRemindInfoBean?.let{
                val requestBody = ReminderBean().apply {
                    remindFlag = if (viewBinding.switchNotification.isChecked) 1 else 0
                    bbtTestingRemindTime = getBBTTime()
                    bbtTestingFlag = if (viewBinding.switchBbt.isChecked) 1 else 0
                    hideBbtFlag = it.hideBbtFlag
                    testingScheduleFlag = if (viewBinding.switchTestWands.isChecked) 1 else 0
                    testingScheduleRemindTime = getTestWandsTime()
                    cyclePhaseFlag = if (viewBinding.switchCycle.isChecked) 1 else 0
                    hideContentFlag = if (viewBinding.switchHidePushContent.isChecked) 1 else 0
                    purchaseFlag = it.purchaseFlag
                    hidePurchaseFlag = it.hidePurchaseFlag
                }
                presenter.saveRemindInfoNew(requestBody)
            }

        }
    }

    /**
     * 时间戳
     */
    private fun getTestWandsTime(): Long {
        // Converts 12-hour to 24-hour time. With pmData[0], 6 becomes 18 and 12 stays 12. With the
        // other label, 12 becomes 24, and the default lenient parse rolls "24:00" over to hour 0.
        // The result is today's date at that time.
        return if (currentPm == pmData[0]) {
            var hour = currentHour.toInt()
            if (hour != 12) {
                hour += 12
            }
            timeToStamp("${hour}:${currentMinute}")
        } else {
            var hour = currentHour.toInt()
            if (hour == 12) {
                hour += 12
            }
            timeToStamp("${hour}:${currentMinute}")
        }
    }

    /**
     * Same conversion as getTestWandsTime, applied to the BBT fields.
     */
    private fun getBBTTime(): Long {
        return if (currentPmBBT == pmData[0]) {
            var hour = currentHourBBT.toInt()
            if (hour != 12) {
                hour += 12
            }
            timeToStamp("${hour}:${currentMinuteBBT}")
        } else {
            var hour = currentHourBBT.toInt()
            if (hour == 12) {
                hour += 12
            }
            timeToStamp("${hour}:${currentMinuteBBT}")
        }

    }

    /**
     * The on/off label follows the switch. The optional time picker is enabled only while its
     * switch is on.
     */
    private fun setOnCheckedChangeListener(s: Switch, textOnOff: TypefaceView, timeBtn: TimeSelectorView? = null) {
        s.setOnCheckedChangeListener { buttonView, isChecked ->
            textOnOff.text = getString(if (isChecked) R.string.my_On else R.string.my_Off)
            timeBtn?.isEnabled = isChecked
        }
    }

    private fun initRemindTime(remindTime: Long?, isBBT: Boolean? = false) {
        try {
            // A null time falls back to the current time. The timestamp is formatted as HH:mm in
            // the default time zone.
            val data = timeToStamp(Date(remindTime ?: System.currentTimeMillis())).split(":")
            val h = data[0].toInt()
            // Maps 24-hour to 12-hour time. For example, 18:45 gives hour "6", minute "30" and
            // pmData[0]. 00:10 gives "12", "00" and pmData[1].
            var hour = when {
                h > 12 -> (h - 12).toString()
                h == 0 -> "12"
                else -> h.toString()
            }
            if (hour.toInt() < 10 && hour.length > 1) {
                hour = hour.substring(1)
            }
            // Minutes are snapped down to 00 or 30.
            val minute = if (data[1].toInt() >= 30) "30" else "00"
            val pm = if (h >= 12) pmData[0] else pmData[1]
            if (isBBT == true) {
                currentPmBBT = pm
                currentHourBBT = hour
                currentMinuteBBT = minute
                setBBTRemindTime()
            } else {
                currentPm = pm
                currentHour = hour
                currentMinute = minute
                setTestWandsRemindTime()
            }
        } catch (e: Exception) {
            // On a parse failure the error is only printed, and the current picker state is kept.
            e.printStackTrace()
        }
    }

    private fun setTestWandsRemindTime() {
        viewBinding.timeTestWands.setTime(currentHour, currentMinute, currentPm)
    }

    private fun setBBTRemindTime() {
        viewBinding.timeBbt.setTime(currentHourBBT, currentMinuteBBT, currentPmBBT)
    }


    override fun onResume() {
        super.onResume()

        // 系统通知
        viewBinding.switchNotification.setOnCheckedChangeListener(null)
        viewBinding.switchNotification.setChecked( NotificationManagerCompat.from(requireContext()).areNotificationsEnabled())

        if (viewBinding.switchNotification.isChecked) {
            viewBinding.onButton.text = getString(R.string.my_On)
        } else {
            viewBinding.onButton.text = getString(R.string.my_Off)
        }
        // After that, any user toggle opens the notification settings instead of changing the
        // state here. Returning from there calls onResume again, which rereads the permission.
        viewBinding.switchNotification.setOnCheckedChangeListener { _, _ ->
            ActivitySkipUtil.openNotify(requireActivity())
        }

        // Saves only when the OS state differs from the last known one, then records the new
        // state.
        if (viewBinding.switchNotification.isChecked != lastNotifications) {
            lastNotifications = viewBinding.switchNotification.isChecked
            saveNotificationChange()
        }

        // 根据后台配置显示相关项目
        showOrHideRemindView()
    }

    /**
     * 根据api配置显示或隐藏指定开关
     */
    private fun showOrHideRemindView() {
        // Applies the server flags to each row. A hideBbtFlag of 1 shows the BBT row, and a
        // hidePurchaseFlag of 1 shows the purchase rows. The cycle rows are always set GONE, but
        // their switch still gets its value.
        mRemindInfoBean?.let {
            with(viewBinding) {
                // 隐藏推送内容
                clHidePushContent.setVisibility(View.VISIBLE)
                switchHidePushContent.setChecked(it.hideContentFlag == 1)
                onButtonHidePushContent.text = getString(if (it.hideContentFlag == 1) R.string.my_On else R.string.my_Off)

                testReminders.setVisibility(View.VISIBLE)
                clTestWands.setVisibility(View.VISIBLE)
                switchTestWands.setChecked( it.testingScheduleFlag == 1)
                timeTestWands.setEnabled( it.testingScheduleFlag == 1)
                onButtonTestWands.text = getString(if (it.testingScheduleFlag == 1) R.string.my_On else R.string.my_Off)

                if (it.hideBbtFlag == 1) {
                    clBbt.setVisibility(View.VISIBLE)
                } else clBbt.setVisibility(View.GONE)
                switchBbt.setChecked( it.bbtTestingFlag == 1)
                timeBbt.setEnabled( it.bbtTestingFlag == 1)
                onButtonBbt.text = getString(if (it.bbtTestingFlag == 1) R.string.my_On else R.string.my_Off)
                cyclePhase.setVisibility(View.GONE)
                clCycle.setVisibility(View.GONE)
                switchCycle.setChecked( it.cyclePhaseFlag==1)
                onButtonCycle.text = getString(if (it.cyclePhaseFlag == 1) R.string.my_On else R.string.my_Off)

                if (it.hidePurchaseFlag == 1) {
                    purchaseWands.setVisibility(View.VISIBLE)
                    clPurchaseWands.setVisibility(View.VISIBLE)
                }else{
                    purchaseWands.setVisibility(View.GONE)
                    clPurchaseWands.setVisibility(View.GONE)
                }
                switchPurchaseWands.setChecked( it.purchaseFlag==1)
                onButtonPurchaseWands.text = getString(if (it.purchaseFlag == 1) R.string.my_On else R.string.my_Off)
            }
        }?: hideAllRemindView()
    }

    private fun hideAllRemindView() {
        // Runs when no settings are loaded. It hides the reminder group.
        viewBinding.group.setVisibility(View.GONE)
    }

    /**
     * 保存系统通知
     */
    private fun saveNotificationChange() {
        // Sends 1 when the notification switch is on and 0 when it is off.
        presenter.saveRemindFlag(flag = if (viewBinding.switchNotification.isChecked) 1 else 0)
    }

    /**
     * A successful save shows a toast and closes the hosting activity.
     */
    override fun onSaveRemindInfoSuccess() {
        ToastUtils.show(getString(R.string.my_Save_Success))
        requireActivity().finish()
    }

    override fun onRemindInfoSuccess(infoBean: RRemindInfoBean?) {
    }

    override fun onRemindInfoNewSuccess(bean: ReminderBean?) {
        // Stored before showOrHideRemindView, because that method reads the field.
        mRemindInfoBean = bean
        bean?.let {
            initRemindTime(it.testingScheduleRemindTime)
            initRemindTime(it.bbtTestingRemindTime, true)

            showOrHideRemindView()

            viewBinding.scrollView.visibility = View.VISIBLE
            viewBinding.tvConfirm.visibility = View.VISIBLE

            // Compares the locally known notification state with the server's remindFlag. On a
            // mismatch, the local state is saved.
            if ((if (lastNotifications) 1 else 0) != it.remindFlag) {
                saveNotificationChange()
            }
        }
    }

    /**
     * 转时间戳
     */
    private fun timeToStamp(mydate: String): Long {
        // Parses "HH:mm" and copies only the hour and minute onto today's Calendar. Seconds and
        // milliseconds are zeroed, so the same time always gives the same timestamp within a day.
        val d = SimpleDateFormat("HH:mm").parse(mydate)
        val cal = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, d.hours)
        cal.set(Calendar.MINUTE, d.minutes)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.timeInMillis
    }

    /**
     * Formats a Date as a 24-hour "HH:mm" string in the default time zone. initRemindTime splits
     * this string at the colon.
     */
    private fun timeToStamp(mydate: Date): String {
        return SimpleDateFormat("HH:mm").format(mydate)
    }

    override fun onDestroyView() {
        // Posts a RefreshEvent before the view is torn down, so any subscriber is told the
        // settings screen is closing.
        EventBus.post(RefreshEvent())

        super.onDestroyView()
    }

}
