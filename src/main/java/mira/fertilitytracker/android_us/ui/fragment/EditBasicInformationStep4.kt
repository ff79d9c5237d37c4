/*
 * Lets the user pick an average cycle length on a wheel and tick up to two checkboxes, keeping the
 * answers in one RAverPeriodBean. The wheel offers 15 through 60, then 70, 80, 90, 120 and 150,
 * and starts at 28. An EditBasicStepEvent1 moves the wheel to avgSysLenCycle when that value is in
 * the list. The checkbox listeners recompute cycleFlag, and getData returns the bean itself.
 */
package mira.fertilitytracker.android_us.ui.fragment

import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.eventbus.UI
import com.syteto.commonlib.mvp.MvpFragment
import com.syteto.uilib.R
import com.syteto.uilib.widget.ArrayWheelAdapter
import com.syteto.uilib.widget.WheelView
import mira.fertilitytracker.android_us.control.EditBasicInformationControl
import mira.fertilitytracker.android_us.databinding.FragmentEditbasicStep4Binding
import mira.fertilitytracker.android_us.event.EditBasicStepEvent1
import mira.fertilitytracker.android_us.presenter.EditBasicInformationPresenterImpl
import mira.fertilitytracker.android_us.requestbean.RAverPeriodBean
import mira.fertilitytracker.android_us.ui.activity.EditBasicInformationActivity
import mira.fertilitytracker.android_us.ui.port.IChangeButton

class EditBasicInformationStep4 :
    MvpFragment<FragmentEditbasicStep4Binding, EditBasicInformationControl.View, EditBasicInformationControl.EditBasicInformationPresenter>(),
    EditBasicInformationActivity.FragmentData<RAverPeriodBean> {

    /**
     * Written by the wheel listener, the event handler and changeCycleFlag. getData returns this
     * same instance, not a copy.
     */
    private var rAverPeriodBean = RAverPeriodBean()

    override fun createPresenter(): EditBasicInformationControl.EditBasicInformationPresenter = EditBasicInformationPresenterImpl()

    private val periodList = ArrayList<String>()

    override fun createViewBinding(): FragmentEditbasicStep4Binding = FragmentEditbasicStep4Binding.inflate(layoutInflater)

    override fun initViews() {
        // Clearing first keeps a recreated view from doubling the list. Afterwards the list holds
        // 46 + 5 = 51 entries.
        periodList.clear()
        ((15..60).forEach {
            periodList.add(it.toString())
        })
        periodList.add("70")
        periodList.add("80")
        periodList.add("90")
        periodList.add("120")
        periodList.add("150")
        viewBinding.fullCircle.setTextSize(19f)
        viewBinding.fullCircle.setLineSpacingMultiplier(3.0f)
        viewBinding.fullCircle.setAlphaGradient(true)
        viewBinding.fullCircle.setDividerType(WheelView.DividerType.FILL)
        viewBinding.fullCircle.setItemsVisibleCount(2)
        viewBinding.fullCircle.setDividerWidth(resources.getDimensionPixelSize(R.dimen.dp_1))
        viewBinding.fullCircle.adapter = ArrayWheelAdapter(periodList)
        viewBinding.fullCircle.setOnItemSelectedListener {
            // The wheel index maps back to the value, for example index 0 gives 15 and index 46
            // gives 70.
            rAverPeriodBean.avgLenCycle = periodList[it].toInt()
        }
        // The bean and the wheel both start at 28, which is index 13.
        rAverPeriodBean.avgLenCycle = 28
        viewBinding.fullCircle.currentItem = periodList.indexOf("28")
        EventBus.register(javaClass.simpleName, UI, EditBasicStepEvent1::class.java) {
            val cycleDays = it.gEditBasicInformation.avgSysLenCycle
            // A length missing from the list, such as 65, gives -1 and leaves the current wheel
            // position and bean value unchanged.
            val lengthCheck = periodList.indexOf(cycleDays.toString())
            if (lengthCheck != -1) {
                viewBinding.fullCircle.currentItem = lengthCheck
                rAverPeriodBean.avgLenCycle = cycleDays
            }
        }
        viewBinding.check1.setOnCheckedChangeListener { _, isChecked -> changeCycleFlag() }
        viewBinding.check2.setOnCheckedChangeListener { _, isChecked -> changeCycleFlag() }
    }

    private fun changeCycleFlag() {
        // Both boxes checked gives -3, neither gives 0, only check1 gives -2, and only check2
        // gives -1.
        if (viewBinding.check1.isChecked && viewBinding.check2.isChecked) rAverPeriodBean.cycleFlag = -3 else if (
            !viewBinding.check1.isChecked && !viewBinding.check2.isChecked) rAverPeriodBean.cycleFlag = 0 else if (
            viewBinding.check1.isChecked) rAverPeriodBean.cycleFlag = -2 else if (viewBinding.check2.isChecked) rAverPeriodBean.cycleFlag =
            -1
    }

    override fun onDestroyView() {
        EventBus.unregister(javaClass.simpleName)
        super.onDestroyView()
    }

    override fun getData(): RAverPeriodBean = rAverPeriodBean

    /**
     * The button is always enabled, because the bean already holds a default length of 28.
     */
    override fun onResume() {
        super.onResume()
        (activity as? IChangeButton)?.changeButton(true)
    }
}
