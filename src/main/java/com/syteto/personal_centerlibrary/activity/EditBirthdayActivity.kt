/*
 * Lets the user pick a birthday on three wheel pickers and saves it through the presenter.
 * onCreate fills the year, month and day fields from the user record stored in MMKV under
 * "userInfor", falling back to today's date, then builds the lists and sets up the wheels. Each
 * wheel selection updates those fields and calls refreshDay, which swaps the day wheel's list when
 * the chosen year and month need a different day count from getDaysCount. The confirm button reads
 * the three wheels in order and sends an EditBirthday to the presenter; onEditBirthdaySuccess then
 * writes the same values into the stored record and closes the screen.
 */
package com.syteto.personal_centerlibrary.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.control.EditBirthdayControl
import com.syteto.personal_centerlibrary.databinding.ActivityEditBirthdayBinding
import com.syteto.personal_centerlibrary.presenter.EditBirthdayPresenterImpl
import com.syteto.personal_centerlibrary.rbean.EditBirthday
import com.syteto.uilib.bean.GLoginInforBeen
import com.syteto.uilib.widget.ArrayWheelAdapter
import com.syteto.uilib.widget.WheelView
import com.tencent.mmkv.MMKV
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as its own MVP view, implementing the onEditBirthdaySuccess callback declared by
 * EditBirthdayControl.View.
 */
class EditBirthdayActivity :
    MvpActivity<ActivityEditBirthdayBinding, EditBirthdayControl.View, EditBirthdayControl.EditBirthdayControlPresenter>(),
    EditBirthdayControl.View {

    /**
     * Loop counter for building yearListData; it stays at maxAge afterwards.
     */
    private var number = 0
    /**
     * Number of years offered: a current year Y gives entries Y down to Y-61.
     */
    private val maxAge = 62
    private var yearListData: ArrayList<String> = ArrayList()
    /**
     * Backing list for the day wheel; refreshDay compares its size with the wanted day count.
     */
    private val dayList = ArrayList<String>()
    private lateinit var monthItems: List<String>
    /**
     * refreshDay uses dayListData1 to dayListData4 for months of 28, 29, 30 and 31 days
     * respectively.
     */
    private lateinit var dayListData1: List<String>
    private lateinit var dayListData2: List<String>
    private lateinit var dayListData3: List<String>
    private lateinit var dayListData4: List<String>

    /**
     * -1 means not set; onCreate replaces any value at or below -1 with that part of today's date.
     */
    var dayTxt = -1
    var yearTxt = -1
    var monthTxt = -1

    override fun createViewBinding(): ActivityEditBirthdayBinding {
        return ActivityEditBirthdayBinding.inflate(layoutInflater);
    }

    override fun createPresenter(): EditBirthdayControl.EditBirthdayControlPresenter {
        return EditBirthdayPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.included.tittle.text = getString(R.string.my_birthday)
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        // Calendar.MONTH is zero-based, so +1 gives the 1..12 form used by the month wheel and
        // getDaysCount.
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]

        val mmkv = MMKV.defaultMMKV()
        val userInfor = mmkv.decodeParcelable("userInfor", GLoginInforBeen::class.java)
        if (userInfor != null){
            if (userInfor.birthYear !=null){
                // A stored year without both month and day takes today's month and day; a record
                // with no year takes all of today's date.
                yearTxt = userInfor.birthYear!!.toInt()
                if (!TextUtils.isEmpty(userInfor.birthDay) && !TextUtils.isEmpty(userInfor.birthMonth)){
                    monthTxt = userInfor.birthMonth!!.toInt()
                    dayTxt = userInfor.birthDay!!.toInt()
                }else{
                    monthTxt = month
                    dayTxt = day
                }

            }else{
                yearTxt = year
                monthTxt = month
                dayTxt = day
            }
        }
        // Covers the case where no user record is stored, which leaves all three fields at -1.
        if (yearTxt <= -1){
            yearTxt = year
        }
        if (monthTxt <= -1){
            monthTxt = month
        }
        if (dayTxt <= -1){
            dayTxt = day
        }

        viewBinding.included.back.setOnClickListener {
            finish()
        }
        viewBinding.tvConfirm.setOnClickListener {

            // When isClickFilter returns false the tap is ignored and nothing is sent.
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            showProgressDialog()
            lifecycleScope.launch {
                // give the wheels time to settle before reading their positions
                delay(800)
                viewBinding.yearV.cancelFuture()
                // The year is read first and refreshDay run, then the month is read and refreshDay
                // run again, so the day list matches both before the day is read. For example, a
                // non-leap year with month 2 switches the wheel to the 28-day list before its item
                // is taken.
                yearTxt = yearListData[viewBinding.yearV.currentItem].toInt()

                refreshDay()
                viewBinding.monthV.cancelFuture()
                monthTxt = viewBinding.monthV.currentItem + 1

                refreshDay()
                viewBinding.dayV.cancelFuture()
                // The day is parsed from the adapter's label rather than taken as index+1, so it
                // equals the number shown.
                dayTxt =
                    viewBinding.dayV.adapter.getItem(viewBinding.dayV.currentItem).toString().toInt()

                val editBirthday = EditBirthday()
                editBirthday.year = yearTxt.toString()
                editBirthday.month = monthTxt.toString()
                editBirthday.day = dayTxt.toString()
                // The fields now hold the values sent, which onEditBirthdaySuccess later copies
                // into the stored record.
                presenter.edit_Birthday(editBirthday)
                LogEvent.logEvent2("Mine Profile_Eidt Birthday_Click")
            }
        }
        // Fills years in descending order, so index 0 is the current year.
        while (number < maxAge) {
            yearListData.add((year - number).toString())
            number++
        }
        monthItems =
            resources.getStringArray(com.syteto.personal_centerlibrary.R.array.month_array).asList()
        dayListData1 =
            resources.getStringArray(com.syteto.personal_centerlibrary.R.array.day1).asList()
        dayListData2 =
            resources.getStringArray(com.syteto.personal_centerlibrary.R.array.day2).asList()
        dayListData3 =
            resources.getStringArray(com.syteto.personal_centerlibrary.R.array.day3).asList()
        dayListData4 =
            resources.getStringArray(com.syteto.personal_centerlibrary.R.array.day4).asList()

        viewBinding.yearV.setTextSize(24f)
        viewBinding.yearV.setLineSpacingMultiplier(2.5f)
        viewBinding.yearV.setAlphaGradient(true)
        viewBinding.yearV.setDividerType(WheelView.DividerType.FILL)
        viewBinding.yearV.setItemsVisibleCount(2)
        // indexOf gives -1 when the stored year falls outside the listed years.
        viewBinding.yearV.setCurrentItem(yearListData.indexOf(yearTxt.toString()))
        viewBinding.yearV.setDividerColor(com.syteto.personal_centerlibrary.R.color.gray_6)
        viewBinding.yearV.adapter = ArrayWheelAdapter(yearListData)
        viewBinding.yearV.setOnItemSelectedListener { index ->
            val item = yearListData[index]
            // Keeps the day wheel in step with the year. For example, moving from a leap year to a
            // non-leap year while the month is 2 changes the day count from 29 to 28.
            yearTxt = item.toInt()
            refreshDay()
        }

        viewBinding.monthV.setTextSize(24f)
        viewBinding.monthV.setLineSpacingMultiplier(2.5f)
        viewBinding.monthV.setAlphaGradient(true)
        viewBinding.monthV.setDividerType(WheelView.DividerType.FILL)
        viewBinding.monthV.setItemsVisibleCount(2)
        viewBinding.monthV.setDividerColor(com.syteto.personal_centerlibrary.R.color.gray_6)
        viewBinding.monthV.setAdapter(ArrayWheelAdapter(monthItems))
        viewBinding.monthV.setOnItemSelectedListener { index ->
            monthTxt = index + 1
            refreshDay()
        }
        // setCurrentItem is only called for a month in 1..monthItems.size.
        if (monthTxt >= 1 && monthTxt <= monthItems.size){
            viewBinding.monthV.setCurrentItem(monthTxt - 1)
        }

        viewBinding.dayV.setTextSize(24f)
        viewBinding.dayV.setLineSpacingMultiplier(2.5f)
        viewBinding.dayV.setAlphaGradient(true)
        viewBinding.dayV.setDividerType(WheelView.DividerType.FILL)
        viewBinding.dayV.setItemsVisibleCount(2)
        viewBinding.dayV.setDividerColor(com.syteto.personal_centerlibrary.R.color.gray_6)
        viewBinding.dayV.setOnItemSelectedListener { index ->
            dayTxt =
                viewBinding.dayV.adapter.getItem(index).toString().toInt()
        }
        dayList.clear()
        // Seeds the day list so that refreshDay has a current size to compare against and replaces
        // it when the count differs.
        dayList.addAll(dayListData2)
        refreshDay()
        // The day position is found by its label, matching how the listener and the confirm button
        // read it back.
        viewBinding.dayV.setCurrentItem(dayList.indexOf(dayTxt.toString()))
        viewBinding.dayV.setAdapter(ArrayWheelAdapter(dayList))
    }

    /**
     * Does nothing until both the year and month are set; otherwise it picks the day list matching
     * getDaysCount and gives the day wheel a new adapter.
     */
    internal fun refreshDay() {
        if (yearTxt != -1 && monthTxt != -1) {
            val daysCount: Int = getDaysCount(yearTxt, monthTxt)
            // An early return when the size already matches avoids replacing the adapter on every
            // selection.
            if (dayList.size == daysCount) {
                return
            }
            when (daysCount) {
                28 -> {
                    dayList.clear()
                    dayList.addAll(dayListData1)
                    viewBinding.dayV.setAdapter(ArrayWheelAdapter(dayList))
                }
                29 -> {
                    dayList.clear()
                    dayList.addAll(dayListData2)
                    viewBinding.dayV.setAdapter(ArrayWheelAdapter(dayList))
                }
                30 -> {
                    dayList.clear()
                    dayList.addAll(dayListData3)
                    viewBinding.dayV.setAdapter(ArrayWheelAdapter(dayList))
                }
                31 -> {
                    dayList.clear()
                    dayList.addAll(dayListData4)
                    viewBinding.dayV.setAdapter(ArrayWheelAdapter(dayList))
                }
            }
        }
    }

    /**
     * Uses the Gregorian leap rule: 2024 gives 29 days for month 2, 1900 gives 28 and 2000 gives
     * 29.
     */
    private fun getDaysCount(year: Int, month: Int): Int {
        val days = intArrayOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
        val isLeapYear = year % 4 == 0 && year % 100 != 0 || year % 400 == 0
        if (month == 2 && isLeapYear) {
            // days is built fresh on each call, so this change does not carry over to later calls.
            days[1] = 29
        }
        // month must be in 1..12, or the index is out of bounds.
        return days[month - 1]
    }

    /**
     * Reads a fresh copy of the stored user record and overwrites its birth fields with the values
     * that were sent.
     */
    override fun onEditBirthdaySuccess() {
        ToastUtils.show(getString(R.string.my_Save_Success))
        val mmkv = MMKV.defaultMMKV()
        var userInfor = mmkv.decodeParcelable("userInfor", GLoginInforBeen::class.java)
        if (userInfor != null) {
            userInfor.birthYear =yearTxt
            userInfor.birthMonth = monthTxt.toString()
            userInfor.birthDay = dayTxt.toString()
        }
        var mmkv2 =MMKV.defaultMMKV()
        // Writes the record back under the same key that onCreate reads, then closes the screen.
        mmkv2.encode("userInfor", userInfor)
        finish()
    }
}
