/*
 * Lets the user pick a daily reminder time on three wheels (a day-half marker, hour and minute)
 * and mirrors the system notification permission in a checkbox. The starting values come from the
 * login info cached in MMKV under "userInfor"; without a cached time they come from the current
 * clock, rounded down to the half hour. Confirm turns the 12-hour choice into an "H:mm" string,
 * then into epoch millis for today, and saves it through the presenter with 1. onResume saves with
 * 0 whenever the permission differs from lastNotifications. A successful save shows a toast and
 * finishes the activity, and destroying the view posts RefreshEvent.
 */
package com.syteto.personal_centerlibrary.fragment

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.core.app.NotificationManagerCompat
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.mvp.MvpFragment
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.control.SettingNotificationControl
import com.syteto.personal_centerlibrary.databinding.FragmentSettingNotificationPartnerBinding
import com.syteto.personal_centerlibrary.event.RefreshEvent
import com.syteto.personal_centerlibrary.gbean.ReminderBean
import com.syteto.personal_centerlibrary.presenter.SettingNotificationPresenterImpl
import com.syteto.personal_centerlibrary.rbean.RRemindInfoBean
import com.syteto.personal_centerlibrary.rbean.RRemindTimeBean
import com.syteto.personal_centerlibrary.util.ActivitySkipUtil
import com.syteto.uilib.bean.GLoginInforBeen
import com.syteto.uilib.widget.ArrayWheelAdapter
import com.syteto.uilib.widget.WheelAdapter
import com.syteto.uilib.widget.WheelView
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class SettingNotificationPartnerFragment : MvpFragment<FragmentSettingNotificationPartnerBinding, SettingNotificationControl.View, SettingNotificationControl.SettingNotificationControlPresenter>(), SettingNotificationControl.View {

    /**
     * Labels for the day-half wheel; index 1 is chosen for hours below 12 and index 0 for the
     * others.
     */
    private lateinit var pmData: List<String>
    private lateinit var hourData: List<String>
    /**
     * The current* strings are the wheels' selections, written by their listeners and read when
     * saving, so they must be set before initWheelView runs.
     */
    private lateinit var currentPm: String
    private lateinit var minuteData: List<String>
    private lateinit var currentHour: String
    private lateinit var currentMinute: String
    private var rRemindTimeBean: RRemindTimeBean? = null
    /**
     * Last known notification state; onResume compares against it to decide whether to save again.
     */
    private var lastNotifications: Boolean = false

    override fun createViewBinding() = FragmentSettingNotificationPartnerBinding.inflate(layoutInflater)

    override fun createPresenter() = SettingNotificationPresenterImpl() as SettingNotificationControl.SettingNotificationControlPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.included.back.setOnClickListener {
            requireActivity().finish()
        }

        pmData = requireContext().resources.getStringArray(R.array.my_pm).asList()
        val calendar = Calendar.getInstance()
        val currentHourTime = calendar.get(Calendar.HOUR_OF_DAY)
        val currentMinuteTime = calendar.get(Calendar.MINUTE)
        val mmkv = MMKV.defaultMMKV()
        val gLoginInforBeen = mmkv!!.decodeParcelable("userInfor", GLoginInforBeen::class.java)
        val remindFlag = gLoginInforBeen?.remindFlag
        // A cached remindFlag wins and only 1 counts as on; without one the system permission is
        // the starting value.
        lastNotifications = if (gLoginInforBeen != null && remindFlag != null) {
            remindFlag.toInt() == 1
        } else {
            NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        }
        if (gLoginInforBeen != null && gLoginInforBeen.remindTime != null) {
            initRemindTime(gLoginInforBeen.remindTime.toLong())
        } else {
            // Example: 15:47 gives hour "3", minute "30" and pmData[0]; 00:10 gives hour "12",
            // minute "00" and pmData[1].
            currentHour = if (currentHourTime > 12) "${currentHourTime - 12}" else if (currentHourTime == 0) "12" else "$currentHourTime"
            currentMinute = if (currentMinuteTime < 30) "00" else "30"
            currentPm = if (currentHourTime < 12) pmData[1] else pmData[0]
            if (currentMinute.length <= 1) {
                currentMinute = "0$currentMinute"
            }
        }
        viewBinding.tvConfirm.setOnClickListener {
            // The click goes on only when isClickFilter returns true, which drops rapid repeat
            // taps.
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            rRemindTimeBean = RRemindTimeBean()
            rRemindTimeBean!!.setRemindFlag(if (viewBinding.checkBox.isChecked) 1 else 0)
            if (currentPm == pmData[0]) {
                // In the pmData[0] half, 12 stays 12 and 3 becomes 15, so "3" and "30" send
                // "15:30".
                val hourTime = (if (currentHour.toInt() == 12) 0 else 12) + currentHour.toInt()
                rRemindTimeBean!!.setRemindTime(timeToStamp("$hourTime:$currentMinute"))
            } else {
                // In the pmData[1] half, 12 becomes 24; lenient SimpleDateFormat parsing rolls
                // "24:30" over to 00:30, so the stored hour is 0.
                val hourTime = (if (currentHour.toInt() == 12) 12 else 0) + currentHour.toInt()
                rRemindTimeBean!!.setRemindTime(timeToStamp("$hourTime:$currentMinute"))
            }
            presenter.saveRemindInfoForPartner(rRemindTimeBean!!, 1, mAccountType)
        }
        viewBinding.included.tittle.text = getString(R.string.my_Reminders)
        initWheelView()
    }

    private fun initWheelView() {
        viewBinding.pm.setTextSize(24f)
        viewBinding.pm.setCyclic(false)
        viewBinding.pm.setLineSpacingMultiplier(2.5f)
        viewBinding.pm.setAlphaGradient(true)
        viewBinding.pm.setDividerType(WheelView.DividerType.FILL)
        viewBinding.pm.setItemsVisibleCount(2)
        viewBinding.pm.setDividerColor(R.color.gray_6)
        // The cast makes the adapter's type match the type the wheel's adapter property declares.
        viewBinding.pm.adapter = ArrayWheelAdapter(pmData) as WheelAdapter<ArrayWheelAdapter<String>>
        viewBinding.pm.setOnItemSelectedListener { index -> currentPm = pmData[index] }
        // The initial index is looked up by the label text, so currentPm must match an entry of
        // pmData exactly.
        viewBinding.pm.currentItem = pmData.indexOf(currentPm)

        hourData = requireContext().resources.getStringArray(R.array.my_hour).asList()
        viewBinding.hour.setTextSize(24f)
        viewBinding.hour.setLineSpacingMultiplier(2.5f)
        viewBinding.hour.setAlphaGradient(true)
        viewBinding.hour.setDividerType(WheelView.DividerType.FILL)
        viewBinding.hour.setItemsVisibleCount(2)
        // As on the other wheels, currentHour must equal an entry of R.array.my_hour exactly, or
        // indexOf returns -1.
        viewBinding.hour.currentItem = hourData.indexOf(currentHour)
        viewBinding.hour.setDividerColor(R.color.gray_6)
        viewBinding.hour.adapter = ArrayWheelAdapter(hourData) as WheelAdapter<ArrayWheelAdapter<String>>
        viewBinding.hour.setOnItemSelectedListener { index -> currentHour = hourData[index] }
        minuteData = requireContext().resources.getStringArray(R.array.my_minute).asList()

        viewBinding.minute.setTextSize(24f)
        viewBinding.minute.setLineSpacingMultiplier(2.5f)
        viewBinding.minute.setAlphaGradient(true)
        viewBinding.minute.setDividerType(WheelView.DividerType.FILL)
        viewBinding.minute.setItemsVisibleCount(2)
        viewBinding.minute.setDividerColor(R.color.gray_6)
        viewBinding.minute.adapter = ArrayWheelAdapter(minuteData) as WheelAdapter<ArrayWheelAdapter<String>>
        // currentMinute keeps two digits ("00", "30" or a formatted "05"), so it must be written
        // that way in R.array.my_minute to be found.
        viewBinding.minute.currentItem = minuteData.indexOf(currentMinute)
        viewBinding.minute.setOnItemSelectedListener { index -> currentMinute = minuteData[index] }
    }

    /**
     * Splits the stored epoch millis into wheel values through an "HH:mm" string in the default
     * time zone; for example "09:05" gives hour "9", minute "05" and pmData[1]. Any exception is
     * swallowed and leaves the fields as they were.
     */
    private fun initRemindTime(remindTime: Long) {
        try {
            val subDataList = timeToStamp(Date(remindTime)).split(":")
            val hourTime = subDataList[0].toInt()
            currentHour = if (hourTime > 12) "${hourTime - 12}" else if (hourTime == 0) "12" else "$hourTime"
            if (currentHour.toInt() < 10) {
                if (currentHour.length > 1) {
                    currentHour = currentHour.substring(1)
                }
            }
            currentMinute = subDataList[1]
            currentPm = if (hourTime < 12) pmData[1] else pmData[0]
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // The listener is removed first so the assignment below does not open the notification
        // settings.
        viewBinding.checkBox.setOnCheckedChangeListener(null)
        viewBinding.checkBox.isChecked = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        if (viewBinding.checkBox.isChecked) {
            viewBinding.onButton.text = getString(R.string.my_On)
            viewBinding.redText.visibility = View.VISIBLE
            viewBinding.RedL.visibility = View.VISIBLE
        } else {
            viewBinding.onButton.text = getString(R.string.my_Off)
            viewBinding.redText.visibility = View.GONE
            viewBinding.RedL.visibility = View.GONE
        }

        // Any tap by the user only opens the system notification settings; the box is synced to
        // the real permission on the next onResume.
        viewBinding.checkBox.setOnCheckedChangeListener { _: CompoundButton, _: Boolean ->
            ActivitySkipUtil.openNotify(requireActivity())
        }
        // Runs when the user returns, for example from the settings screen, with a permission that
        // differs from the last known state, and saves only that change.
        if (viewBinding.checkBox.isChecked != lastNotifications) {
            lastNotifications = viewBinding.checkBox.isChecked
            saveNitificationChange()
        }
    }

    //保存通知权限是否改变
    private fun saveNitificationChange() {

        // Sends the new flag with the cached reminder time when there is one, and otherwise with
        // the time on the wheels, converted as in the confirm handler.
        rRemindTimeBean = RRemindTimeBean()
        rRemindTimeBean!!.setRemindFlag(if (viewBinding.checkBox.isChecked) 1 else 0)
        val mmkv = MMKV.defaultMMKV()
        val gLoginInforBeen = mmkv!!.decodeParcelable("userInfor", GLoginInforBeen::class.java)
        val remindTime = gLoginInforBeen?.remindTime
        if (gLoginInforBeen != null && remindTime != null) {
            rRemindTimeBean!!.setRemindTime(remindTime.toLong())
        } else {
            if (currentPm == pmData[0]) {
                val hourTime = (if (currentHour.toInt() == 12) 0 else 12) + currentHour.toInt()
                rRemindTimeBean!!.setRemindTime(timeToStamp("$hourTime:$currentMinute"))
            } else {
                val hourTime = (if (currentHour.toInt() == 12) 12 else 0) + currentHour.toInt()
                rRemindTimeBean!!.setRemindTime(timeToStamp("$hourTime:$currentMinute"))
            }
        }
        // Unlike the confirm button, this save passes 0 as the second argument.
        presenter.saveRemindInfoForPartner(rRemindTimeBean!!, 0, mAccountType)
    }

    /**
     * The finish here runs after the presenter reports a successful save.
     */
    override fun onSaveRemindInfoSuccess() {
        ToastUtils.show(getString(R.string.my_Save_Success))
        requireActivity().finish()
    }

    override fun onRemindInfoSuccess(infoBean: RRemindInfoBean?) {}
    override fun onRemindInfoNewSuccess(bean: ReminderBean?) {}

    /**
     * Parses "H:mm" and copies only its hour and minute onto the current moment, so the date,
     * seconds and milliseconds stay those of now; "15:30" gives today at 15:30.
     */
    private fun timeToStamp(mydate: String): Long {
        val simpleDateFormat = SimpleDateFormat("HH:mm")
        val date1 = simpleDateFormat.parse(mydate)
        val c = Calendar.getInstance()
        c.set(Calendar.HOUR_OF_DAY, date1.hours)
        c.set(Calendar.MINUTE, date1.minutes)
        return c.timeInMillis
    }

    /**
     * Works in the other direction from the overload above: turns a Date into "HH:mm" with
     * zero-padded hour and minute.
     */
    private fun timeToStamp(myDate: Date): String {
        val format = SimpleDateFormat("HH:mm")
        return format.format(myDate)
    }

    override fun onDestroyView() {
        // The event is posted before the view is torn down so that other screens can refresh.
        EventBus.post(RefreshEvent())
        super.onDestroyView()
    }
}
