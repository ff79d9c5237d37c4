/*
 * Lets the user pick an average period length from a wheel of 2 to 14 days, starting at 6, plus a
 * remember-me check box. It returns both to the hosting activity as an RPeriodBean through
 * getData. An EditBasicStepEvent1 from the event bus can move the wheel to the length it carries,
 * but only when that length is in the list. The bus registration made in initViews is removed in
 * onDestroyView.
 */
package mira.fertilitytracker.android_us.ui.fragment

import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.eventbus.getUI
import com.syteto.commonlib.mvp.MvpFragment
import com.syteto.uilib.widget.ArrayWheelAdapter
import com.syteto.uilib.widget.WheelView

import mira.fertilitytracker.android_us.control.EditBasicInformationControl
import mira.fertilitytracker.android_us.databinding.FragmentEditbasicStep2Binding
import mira.fertilitytracker.android_us.event.EditBasicStepEvent1
import mira.fertilitytracker.android_us.presenter.EditBasicInformationPresenterImpl
import mira.fertilitytracker.android_us.requestbean.RPeriodBean
import mira.fertilitytracker.android_us.ui.activity.EditBasicInformationActivity
import mira.fertilitytracker.android_us.ui.port.IChangeButton

class EditBasicInformationStep2 : MvpFragment<FragmentEditbasicStep2Binding, EditBasicInformationControl.View, EditBasicInformationControl.EditBasicInformationPresenter>(), EditBasicInformationActivity.FragmentData<RPeriodBean> {
    override fun createViewBinding(): FragmentEditbasicStep2Binding {
        return FragmentEditbasicStep2Binding.inflate(layoutInflater)
    }

    override fun createPresenter(): EditBasicInformationControl.EditBasicInformationPresenter {
        return EditBasicInformationPresenterImpl()
    }

    private val periodList by lazy {
        ArrayList<String>()
    }

    /**
     * The selected period length in days; 6 is both the default and the wheel's starting position.
     */
    private var periodData = 6

    /**
     * Mirrors the rememberMe check box and feeds periodFlag in getData.
     */
    private var isChecked = false

    override fun initViews() {

        val start = 2
        val stop = 15
        periodList.clear()
        // until excludes stop, so the list holds 2 through 14, which is 13 entries.
        for (i in start until stop) {
            periodList.add(i.toString())
        }

        viewBinding.periodWheel.apply {
            setTextSize(19f)
            setLineSpacingMultiplier(3f)
            setAlphaGradient(true)
            setDividerType(WheelView.DividerType.FILL)
            setItemsVisibleCount(2)
            setDividerWidth(resources.getDimensionPixelSize(com.syteto.uilib.R.dimen.dp_1))
            adapter = ArrayWheelAdapter(periodList)
            setOnItemSelectedListener {
                periodData = periodList[it].toInt()
            }
            // With the default of 6, this is index 4.
            setCurrentItem(periodList.indexOf(periodData.toString()))
        }

        // The registration key is the class's simple name, the same key onDestroyView unregisters.
        EventBus.register(javaClass.simpleName, getUI(), EditBasicStepEvent1::class.java){
            val y = it.getgEditBasicInformation().avgSysLenPeriod
            val index = periodList.indexOf(y.toString())
            if(index != -1){
                viewBinding.periodWheel.setCurrentItem(index)
                // The stored value is updated along with the wheel so that getData returns the
                // length from the event.
                periodData = y
            }
        }

        viewBinding.rememberMe.setOnCheckedChangeListener { _, isChecked ->
            this.isChecked = isChecked
        }

    }



    override fun getData(): RPeriodBean {
        return RPeriodBean().apply {
            // A checked box is sent as -1, an unchecked one as 0.
            periodFlag = if(isChecked) -1 else 0
            avgLenPeriod = periodData
        }
    }

    override fun onDestroyView() {
        // Unregisters before the superclass tears down the view.
        EventBus.unregister(javaClass.simpleName)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        (activity as? IChangeButton)?.changeButton(true)
    }

}
