/*
 * Lets the user pick a reminder time and switch it on or off, then sends both to the presenter.
 * initViews loads the period labels, seeds three shared time fields with a default and wires the
 * listeners. The picker popup writes back into those same fields, which drive both the on-screen
 * time and the timestamp built when the user submits.
 */
package com.syteto.personal_centerlibrary.fragment

import android.widget.Switch
import com.syteto.commonlib.mvp.MvpTitleBarFragment
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.activity.BBTConnectSuccessActivity
import com.syteto.personal_centerlibrary.control.BBTControl
import com.syteto.personal_centerlibrary.databinding.FragmentBbtConnectSuccessSetnotificationBinding
import com.syteto.personal_centerlibrary.dialog.TimeSelectPop
import com.syteto.personal_centerlibrary.presenter.BBTPresenterImpl
import com.syteto.uilib.view.TypefaceView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class BBTConnectSuccessSetNotificationFragment : MvpTitleBarFragment<FragmentBbtConnectSuccessSetnotificationBinding, BBTControl.View, BBTControl.BBTControlPresenter>(), BBTControl.View {
    private var popTimeBBT: TimeSelectPop? = null
    private lateinit var pmData: List<String>
    /**
     * These three are lateinit and are set by initCurrentTime or the picker callback, so they must
     * not be read before initCurrentTime runs.
     */
    lateinit var currentPmBBT: String
    lateinit var currentHourBBT: String
    lateinit var currentMinuteBBT: String

    override fun createViewBinding() = FragmentBbtConnectSuccessSetnotificationBinding.inflate(layoutInflater)

    override fun createPresenter(): BBTControl.BBTControlPresenter {
        return BBTPresenterImpl() as BBTControl.BBTControlPresenter
    }

    override fun initViews() {
        titleBarHelper?.initNewStyle()
        titleBarHelper?.title?.text = getString(R.string.my_connect)

        // This must run before initCurrentTime, which reads index 1, and getBBTTime, which
        // compares against index 0.
        pmData = resources.getStringArray(R.array.my_pm).asList()

        initCurrentTime()
        setListener()

        presenter.bindBBT(1)
    }

    private fun initCurrentTime() {
        // The default is 7:00 with the second period label, which getBBTTime turns into 07:00.
        currentHourBBT = 7.toString()
        currentMinuteBBT = "00"
        currentPmBBT = pmData[1]
        setBBTRemindTime()
    }

    private fun setListener() {
        setOnCheckedChangeListener(viewBinding.switchBbt, null, null)
        viewBinding.tsvTime.setOnClickListener {
            // The popup is created once and then reused, and its listener keeps writing into this
            // fragment's fields.
            if (null == popTimeBBT) {
                popTimeBBT = TimeSelectPop(requireActivity())
                popTimeBBT!!.setPopListener(object : TimeSelectPop.PopListener {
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
            // Each time the picker opens, it is given the current selection again.
            popTimeBBT?.apply {
                setTime(currentPmBBT, currentHourBBT, currentMinuteBBT)
            }
            popTimeBBT?.showAsDropDown(popTimeBBT!!, viewBinding.tsvTime)
        }

        viewBinding.connect.setOnClickListener {
            // The switch state is sent as 1 or 0, with the time as milliseconds for today.
            presenter.editBBTReminder(if (viewBinding.switchBbt.isChecked) 1 else 0, getBBTTime())
        }
    }


    private fun setOnCheckedChangeListener(s: Switch, textOnOff: TypefaceView?, timeBtn: TypefaceView? = null) {
        // This only enables or disables the time view, and nothing sets that state until the
        // switch is first toggled.
        s.setOnCheckedChangeListener { buttonView, isChecked ->
            viewBinding.tsvTime.setEnabled(isChecked)
        }
    }

    fun setBBTRemindTime() {
        viewBinding.tsvTime.setTime(currentHourBBT, currentMinuteBBT, currentPmBBT)
    }

    // Converts the selected 12-hour time into a timestamp for today
    private fun getBBTTime(): Long {
        var time: Long
        // With pmData[0], 12 is added except at 12, so 3:30 gives "15:30". With pmData[1], 12
        // becomes "24:00", which lenient parsing reads as 00:00.
        if (currentPmBBT == pmData[0]) {
            val hour = currentHourBBT.toInt()
            time = timeToStamp((if (hour == 12) hour else hour + 12).toString() + ":" + currentMinuteBBT)
        } else {
            val hour = currentHourBBT.toInt()
            time = timeToStamp((if (hour == 12) hour + 12 else hour).toString() + ":" + currentMinuteBBT)
        }
        return time
    }

    private fun timeToStamp(myDate: String): Long {
        // Only the hour and minute are copied onto the current Calendar, which keeps today's date
        // and zeroes the seconds and milliseconds.
        val sdf = SimpleDateFormat("HH:mm")
        val date: Date = sdf.parse(myDate)
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, date.hours)
        calendar.set(Calendar.MINUTE, date.minutes)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.getTimeInMillis()
    }


    override fun onBBTBindStatus(status: Int) {

    }

    /**
     * Nothing happens if the host is not BBTConnectSuccessActivity.
     */
    override fun onEditBBTReminderSuccess() {
        (activity as? BBTConnectSuccessActivity)?.nextPage()
    }
}
