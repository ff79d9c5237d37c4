/*
 * Collects a birth date through three wheel pickers for year, month and day, and hands it to the
 * hosting activity as an RBirthdayBeen through getData. initViews builds a year list from the
 * current year back through the 61 years before it and loads the month and day labels from string
 * arrays. It starts all three wheels on today's date. Choosing a year or month calls refreshDay,
 * which swaps the day wheel's list to fit the month's length and pulls the stored day back if it
 * no longer exists. An EditBasicStepEvent1 from the event bus moves the year wheel to the year it
 * carries, and onDestroyView removes that registration.
 */
package mira.fertilitytracker.android_us.ui.fragment

import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.eventbus.getUI
import com.syteto.commonlib.mvp.MvpFragment
import com.syteto.commonlib.util.TimeUtil
import com.syteto.uilib.widget.ArrayWheelAdapter
import com.syteto.uilib.widget.WheelView

import java.util.Calendar

import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.control.EditBasicInformationControl
import mira.fertilitytracker.android_us.databinding.FragmentEditbasicStep1Binding
import mira.fertilitytracker.android_us.event.EditBasicStepEvent1
import mira.fertilitytracker.android_us.presenter.EditBasicInformationPresenterImpl
import mira.fertilitytracker.android_us.requestbean.RBirthdayBeen
import mira.fertilitytracker.android_us.ui.activity.EditBasicInformationActivity
import mira.fertilitytracker.android_us.ui.port.IChangeButton

class EditBasicInformationStep1 : MvpFragment<FragmentEditbasicStep1Binding, EditBasicInformationControl.View, EditBasicInformationControl.EditBasicInformationPresenter>(),EditBasicInformationActivity.FragmentData<RBirthdayBeen>{

    override fun createViewBinding(): FragmentEditbasicStep1Binding {
        return FragmentEditbasicStep1Binding.inflate(layoutInflater)
    }

    override fun createPresenter(): EditBasicInformationControl.EditBasicInformationPresenter {
        return EditBasicInformationPresenterImpl()
    }

    /**
     * Loop counter for filling yearListData in initViews; it is a field, so it keeps the value
     * MAX_AGE after that loop.
     */
    private var number: Int = 0

    /**
     * Number of years offered on the year wheel; if the current year is Y, the list runs from Y
     * down to Y - 61.
     */
    private val MAX_AGE = 62

    private val yearListData by lazy {
        ArrayList<String>()
    }

    /**
     * refreshDay picks dayListData1 for 28-day months, 2 for 29, 3 for 30 and 4 for 31.
     */
    private  var dayListData1: List<String>? = null

    private  var dayListData2: List<String>? = null

    private  var dayListData3: List<String>? = null

    private  var dayListData4: List<String>? = null

    /**
     * Backs the day wheel; refreshDay compares its size with the month's day count to decide
     * whether to rebuild it.
     */
    private val dayList = ArrayList<String>()

    private lateinit var monthItems:List<String>

    /**
     * The selected day, year and month; -1 means not set yet, which refreshDay and getData both
     * check for. The month is 1-based.
     */
    private var dayTxt = -1

    private var yearTxt = -1

    private var monthTxt = -1

    override fun initViews() {
        val calendar = Calendar.getInstance()
        val curYear = calendar.get(Calendar.YEAR)
        yearTxt = curYear
        // Calendar.MONTH is zero-based, so 1 is added to get 1 to 12; the month wheel converts
        // back with monthTxt - 1.
        monthTxt = calendar.get(Calendar.MONTH) + 1
        val curDay = calendar.get(Calendar.DAY_OF_MONTH)
        dayTxt = curDay
        while (number < MAX_AGE) {
            yearListData.add((curYear - number).toString())
            number++
        }

        monthItems =  resources.getStringArray(R.array.month_array).asList()
        dayListData1  = resources.getStringArray(R.array.day1).asList()
        dayListData2  = resources.getStringArray(R.array.day2).asList()
        dayListData3  = resources.getStringArray(R.array.day3).asList()
        dayListData4  = resources.getStringArray(R.array.day4).asList()

        viewBinding.yearV.apply {
            setTextSize(19f)
            setLineSpacingMultiplier(3f)
            setAlphaGradient(true)
            setDividerType(WheelView.DividerType.FILL)
            setItemsVisibleCount(2)
            // The list starts at the current year, so this index is 0.
            setCurrentItem(yearListData.indexOf(curYear.toString()))
            setDividerWidth(resources.getDimensionPixelSize(com.syteto.uilib.R.dimen.dp_1))
            adapter = ArrayWheelAdapter(yearListData)
            setOnItemSelectedListener{
                // The wheel reports a position, which is turned back into the year value it shows.
                this@EditBasicInformationStep1.yearTxt =  yearListData[it].toInt()
                refreshDay()
            }
        }
        viewBinding.monthV.apply {
            setTextSize(19f)
            setLineSpacingMultiplier(3f)
            setAlphaGradient(true)
            setDividerType(WheelView.DividerType.FILL)
            setItemsVisibleCount(2)
            setDividerWidth(resources.getDimensionPixelSize(com.syteto.uilib.R.dimen.dp_1))
            setCurrentItem(monthTxt - 1)
            adapter = ArrayWheelAdapter(monthItems)
            setOnItemSelectedListener{
                this@EditBasicInformationStep1.monthTxt = it + 1
                refreshDay()
            }
        }
        viewBinding.dayV.apply {
            setTextSize(19f)
            setLineSpacingMultiplier(3f)
            setAlphaGradient(true)
            setDividerType(WheelView.DividerType.FILL)
            setItemsVisibleCount(2)
            setDividerWidth(resources.getDimensionPixelSize(com.syteto.uilib.R.dimen.dp_1))
            setOnItemSelectedListener{
                // The day value is read from the adapter in place now, because refreshDay replaces
                // that adapter when the month length changes.
                dayTxt = (viewBinding.dayV.adapter.getItem(it).toString()).toInt()
            }
        }
        dayList.clear()
        // Seeds the day list with the 29-day labels; refreshDay below replaces it unless its size
        // already equals the current month's day count.
        dayListData2?.let { dayList.addAll(it)}

        refreshDay()
        viewBinding.dayV.setCurrentItem(dayList.indexOf(curDay.toString()))
        // Reattaches dayList to the wheel after the starting position is set.
        viewBinding.dayV.adapter = ArrayWheelAdapter(dayList)

        rigisterEventBus()

    }

    private fun rigisterEventBus(){
        // The registration key is the class's simple name, the same key onDestroyView unregisters.
        EventBus.register(javaClass.simpleName, getUI(), EditBasicStepEvent1::class.java){
            val y = it.getgEditBasicInformation().avgSysBirthYear.toString()
            val index = yearListData.indexOf(y)
            // Years outside the 62-year list are ignored, and the wheel stays where it is.
            if(index != -1){
                yearTxt = y.toInt()
                viewBinding.yearV.setCurrentItem(index)
            }
        }
    }

    private fun refreshDay(){
        if(yearTxt == -1 || monthTxt == -1) return
        // Only results of 28 to 31 change the list below; any other value leaves dayList
        // unchanged.
        val day = TimeUtil.GetDaysCount(yearTxt, monthTxt )
        // If the list already has the right length, there is no rebuild and no clamping.
        if(dayList.size == day) return

        when (day) {
            28 ->{
                dayList.clear()
                dayListData1?.let { dayList.addAll(it) }
                viewBinding.dayV.adapter = ArrayWheelAdapter<String>(dayList)
            }
            29 ->{
                dayList.clear()
                dayListData2?.let { dayList.addAll(it) }
                viewBinding.dayV.adapter = ArrayWheelAdapter<String>(dayList)
            }
            30 ->{
                dayList.clear()
                dayListData3?.let {dayList.addAll(it)}
                viewBinding.dayV.adapter = ArrayWheelAdapter<String>(dayList)
            }
            31 ->{
                dayList.clear()
                dayListData4?.let { dayList.addAll(it) }
                viewBinding.dayV.adapter = ArrayWheelAdapter<String>(dayList)
            }
        }
        // Example: day 31 is selected and the month changes to one with 30 days, so dayTxt becomes
        // 30 and the wheel moves to index 29.
        if(dayTxt > day){
            dayTxt = day
            viewBinding.dayV.setCurrentItem(day - 1)
        }
    }

    /**
     * Removes the bus handler so it stops touching this view's binding after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.unregister(javaClass.simpleName)
    }

    /**
     * Each time this step becomes visible, it tells the activity to set its button state to true,
     * if the activity supports that.
     */
    override fun onResume() {
        super.onResume()
        (activity as? IChangeButton)?.changeButton(true)
    }

    override fun getData(): RBirthdayBeen {
        // If any one field is still unset, all three are reset to today's date.
        if(yearTxt == -1 || monthTxt == -1 || dayTxt == -1 ){
            val calendar = Calendar.getInstance()
            yearTxt = calendar.get(Calendar.YEAR)
            monthTxt = calendar.get(Calendar.MONTH) + 1
            dayTxt = calendar.get(Calendar.DAY_OF_MONTH)
        }
        return  RBirthdayBeen().apply {
            day =  dayTxt
            month = monthTxt
            year = yearTxt
        }
    }

}
