/*
 * Shows a popup with three wheel pickers for a 12-hour time: a half-day label, an hour and a
 * minute, each filled from a string array resource. Construction inflates the layout, seeds the
 * current values from the device clock and then sets up the wheels, which find their start
 * positions by looking up those values. Each wheel's selection overwrites its own field and
 * reports all three current strings to the listener. The millisecond setTime turns a timestamp
 * into the same three strings and hands them to the string overload, which moves the wheels.
 */
package com.syteto.personal_centerlibrary.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.syteto.personal_centerlibrary.R
import com.syteto.uilib.widget.ArrayWheelAdapter
import com.syteto.uilib.widget.WheelView
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Date

class TimeSelectPop(private val mActivity: Activity) : PopupWindow(mActivity) {
    private var popListener: PopListener? = null
    fun setPopListener(listener: PopListener) {
        this.popListener = listener
    }

    private var pm: WheelView? = null
    private var hour: WheelView? = null
    private var minute: WheelView? = null
    private lateinit var pmData: List<String>
    private lateinit var hourData: List<String>
    private lateinit var minuteData: List<String>

    private lateinit var currentPm: String
    private lateinit var currentHour: String
    private lateinit var currentMinute: String

    init {
        initPopuWindow(mActivity)
    }

    /**
     * Acts on the popup passed in, not on this one. Below Android N it drops down under the
     * anchor. Otherwise it places the popup at x 0 and at the anchor's screen top plus its height
     * plus 10 pixels; an anchor at y 200 with height 48 gives y 258.
     */
    fun showAsDropDown(
        popupWindow: PopupWindow,
        anchor: View,
    ) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            popupWindow.showAsDropDown(anchor)
        } else {
            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            popupWindow.showAtLocation(
                anchor,
                Gravity.NO_GRAVITY,
                0,
                location[1] + anchor.height + 10
            )
        }
    }

    private fun initPopuWindow(activity: Activity) {
        val inflater = LayoutInflater.from(activity)
        val contentView: View = inflater.inflate(R.layout.pop_time_select, null)
        pm = contentView.findViewById(R.id.pm)
        hour = contentView.findViewById(R.id.hour)
        minute = contentView.findViewById(R.id.minute)
        setContentView(contentView)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        // An empty background goes with the focusable and outside-touchable flags so that a tap
        // outside the popup closes it.
        setBackgroundDrawable(ColorDrawable())
        isClippingEnabled = true
        // initTime must run first, because initWheelView reads the current strings to pick each
        // wheel's start item.
        initTime()
        initWheelView()
    }

    /**
     * The listener hears about the dismissal before the window closes.
     */
    override fun dismiss() {
        popListener?.dismiss()
        super.dismiss()
    }

    private fun initTime() {
        pmData = Arrays.asList(*mActivity.resources.getStringArray(R.array.my_pm))
        val calendar = Calendar.getInstance()
        val h = calendar[Calendar.HOUR_OF_DAY]
        val m = calendar[Calendar.MINUTE]
        // Converts 24-hour to 12-hour with no leading zero: 0 gives "12", 12 gives "12", 13 gives
        // "1", 9 gives "9".
        currentHour = (if (h > 12) h - 12 else if (h == 0) 12 else h).toString()
        // Rounds down to the half hour, so 14:47 gives "30" and 14:05 gives "00".
        currentMinute = if (m >= 30) "30" else "00"
        // Hours 12 and later take the first entry of the label array, and earlier hours take the
        // second.
        currentPm = if (h >= 12) pmData[0] else pmData[1]
        if (currentMinute.length <= 1) {
            currentMinute = "0" + currentMinute
        }
    }

    private fun initWheelView() {
        pm?.setTextSize(24f)
        pm?.setCyclic(false)
        pm?.setLineSpacingMultiplier(2.5f)
        pm?.setAlphaGradient(true)
        pm?.setDividerType(WheelView.DividerType.FILL)
        pm?.setItemsVisibleCount(2)
        pm?.setDividerColor(R.color.gray_6)
        pm?.setAdapter(ArrayWheelAdapter(pmData))

        // Each wheel reports the full time, using the last stored values of the other two wheels.
        pm?.setOnItemSelectedListener { index ->
            currentPm = pmData[index]
            popListener?.select(currentPm, currentHour, currentMinute);
        }
        // indexOf returns -1 when the string is not an entry in the resource array, so the current
        // strings must match the array text exactly.
        pm?.setCurrentItem(pmData.indexOf(currentPm))
        hourData = Arrays.asList(*mActivity.resources.getStringArray(R.array.my_hour))
        hour?.setTextSize(24f)

        hour?.setLineSpacingMultiplier(2.5f)
        hour?.setAlphaGradient(true)
        hour?.setDividerType(WheelView.DividerType.FILL)
        hour?.setItemsVisibleCount(2)
        hour?.setCurrentItem(hourData.indexOf(currentHour))
        hour?.setDividerColor(R.color.gray_6)
        hour?.setAdapter(ArrayWheelAdapter(hourData))
        hour?.setOnItemSelectedListener { index ->
            currentHour = hourData.get(index)
            popListener?.select(currentPm, currentHour, currentMinute)
        }
        minuteData = Arrays.asList(*mActivity.resources.getStringArray(R.array.my_minute))
        minute?.setTextSize(24f)
        minute?.setLineSpacingMultiplier(2.5f)
        minute?.setAlphaGradient(true)
        minute?.setDividerType(WheelView.DividerType.FILL)
        minute?.setItemsVisibleCount(2)
        minute?.setDividerColor(R.color.gray_6)
        minute?.setAdapter(ArrayWheelAdapter(minuteData))
        minute?.setCurrentItem(minuteData.indexOf(currentMinute))
        minute?.setOnItemSelectedListener { index ->
            currentMinute = minuteData.get(index)
            popListener?.select(currentPm, currentHour, currentMinute)
        }
    }

    /**
     * Stores the given strings and moves each wheel to the matching entry; it does not call the
     * listener itself.
     */
    fun setTime(dataPm: String, dataHour: String, dataMinute: String) {
        currentPm = dataPm
        currentHour = dataHour
        currentMinute = dataMinute
        pm?.setCurrentItem(pmData.indexOf(dataPm))
        hour?.setCurrentItem(hourData.indexOf(dataHour))
        minute?.setCurrentItem(minuteData.indexOf(currentMinute))
    }

    /**
     * The timestamp is read as epoch milliseconds. For example, 15:30 gives hour "3", minute "30"
     * and the first label, and 00:05 gives "12", "05" and the second label. The minute is not
     * rounded to a half hour, so it has to exist in the minute array for the wheel to find it.
     */
    fun setTime(remindTime: Long) {
        try {
            val mydate = Date(remindTime)
            val timeSplits: List<String> = timeToStamp(mydate).split(":")
            val hour = Integer.parseInt(timeSplits[0])
            currentHour = (if (hour > 12) hour - 12 else if (hour == 0) 12 else hour).toString()
            if (Integer.parseInt(currentHour) < 10) {
                if (currentHour.length > 1) {
                    currentHour = currentHour.substring(1)
                }
            }
            currentMinute = timeSplits[1]
            currentPm = if (hour >= 12) pmData[0] else pmData[1]
            setTime(currentPm, currentHour, currentMinute)
        } catch (e: java.lang.Exception) {
            // Malformed time is ignored
        }
    }

    private fun timeToStamp(myDate: Date): String {
        // Uses the default time zone and a 24-hour, zero-padded pattern, so the split always
        // yields an hour and a minute part.
        val sdf = SimpleDateFormat("HH:mm")
        return sdf.format(myDate)
    }

    /**
     * Callers get selection changes as the three display strings, plus a call when the popup is
     * dismissed.
     */
    interface PopListener {
        fun select(currentPm: String, currentHour: String, currentMinute: String)
        fun dismiss()

    }
}
