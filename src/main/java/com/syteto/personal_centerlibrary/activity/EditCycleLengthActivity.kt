/*
 * Lets the user pick an average cycle length on a wheel and set a cycle flag with two checkboxes,
 * then sends both through the presenter. On create it fills the wheel, defaults to 28, and then
 * applies any length and flag cached in MMKV under "userInfor". Checkbox changes write the flag
 * into rAverPeriodBean through changeCycleFlag, and confirm writes the wheel value into the same
 * bean before calling edit_CycleLength. onEditCycleLengthSuccess copies the bean's values into the
 * cache, posts refresh events and closes the screen.
 */
package com.syteto.personal_centerlibrary.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.control.EditCycleLengthControl
import com.syteto.personal_centerlibrary.databinding.ActivityEditCycleLenthBinding
import com.syteto.personal_centerlibrary.event.RefreshChart
import com.syteto.personal_centerlibrary.event.RefreshEvent
import com.syteto.personal_centerlibrary.presenter.EditCycleLengthImpl
import com.syteto.personal_centerlibrary.rbean.RAverPeriodBean
import com.syteto.uilib.bean.GLoginInforBeen
import com.syteto.uilib.widget.ArrayWheelAdapter
import com.syteto.uilib.widget.WheelView
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 修改周期长度
 */
class EditCycleLengthActivity : MvpActivity<ActivityEditCycleLenthBinding, EditCycleLengthControl.View, EditCycleLengthControl.EditCycleLengthPresenter>(), EditCycleLengthControl.View {
    /**
     * Shared by the checkbox listeners, the confirm click and the success callback; it holds the
     * values that are sent and then cached.
     */
    var rAverPeriodBean = RAverPeriodBean()
    /**
     * The wheel's selected index is turned into a length by parsing the string at that index.
     */
    var periodList = ArrayList<String>()
    override fun createViewBinding(): ActivityEditCycleLenthBinding {
        return ActivityEditCycleLenthBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EditCycleLengthControl.EditCycleLengthPresenter {
        return EditCycleLengthImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds one entry per day from 15 to 60 (46 entries) and then five coarser values, so
        // indexes 0 to 45 equal length minus 15 and indexes 46 to 50 hold 70 to 150.
        for (i in 15..60) {
            periodList.add(i.toString())
        }
        periodList.add("70")
        periodList.add("80")
        periodList.add("90")
        periodList.add("120")
        periodList.add("150")
        viewBinding.periodWheel.setTextSize(28f)
        viewBinding.periodWheel.setLineSpacingMultiplier(2.5f)
        viewBinding.periodWheel.setAlphaGradient(true)
        viewBinding.periodWheel.setDividerType(WheelView.DividerType.FILL)
        viewBinding.periodWheel.setItemsVisibleCount(2)
        viewBinding.periodWheel.setDividerColor(com.syteto.personal_centerlibrary.R.color.gray_6)
        viewBinding.periodWheel.setAdapter(ArrayWheelAdapter(periodList))
        // Used when no cached length matches a wheel entry; "28" sits at index 13.
        rAverPeriodBean.avgLenCycle = 28
        viewBinding.periodWheel.setCurrentItem(periodList.indexOf("28"))


        // Setting isChecked in code below also fires these listeners when the state changes, so a
        // restored flag is written into the bean as well.
        viewBinding.check1.setOnCheckedChangeListener { buttonView, isChecked ->
            changeCycleFlag()
        }
        viewBinding.check2.setOnCheckedChangeListener { buttonView, isChecked ->
            changeCycleFlag()
        }

        val userBeen = MMKV.defaultMMKV()!!.decodeParcelable("userInfor", GLoginInforBeen::class.java)
        userBeen?.avgLenCycle?.let {
            // A cached length that is not on the wheel, such as 65, gives -1, so the wheel and the
            // bean stay at 28.
            val index = periodList.indexOf(it.toString())
            if (index != -1) {
                viewBinding.periodWheel.setCurrentItem(index)
                rAverPeriodBean.avgLenCycle = it
            }
        }
        userBeen?.let {
            // A value of 0 hides the checkbox block and 1 shows it and restores the boxes; any
            // other value leaves the layout's visibility unchanged.
            if (userBeen.periodFlagSwitch == 0) {
                viewBinding.contion.visibility = View.GONE
            } else if (userBeen.periodFlagSwitch == 1) {
                viewBinding.contion.visibility = View.VISIBLE
                userBeen.cycleFlag?.let {
                    // This is the reverse of changeCycleFlag: 0 means neither box, -3 means both,
                    // -2 means only check1 and -1 means only check2; any other value, such as 5,
                    // clears both boxes.
                    when (it) {
                        0 -> {
                            viewBinding.check1.isChecked = false
                            viewBinding.check2.isChecked = false
                        }
                        -3 -> {
                            viewBinding.check1.isChecked = true
                            viewBinding.check2.isChecked = true
                        }
                        else -> {
                            viewBinding.check1.isChecked = it == -2
                            viewBinding.check2.isChecked = it == -1
                        }
                    }
                }
            }
        }
        viewBinding.included.tittle.text = getString(com.syteto.personal_centerlibrary.R.string.my_Cycle_Length)
        viewBinding.included.back.setOnClickListener { finish() }
        viewBinding.tvConfirm.setOnClickListener {
            // When the filter returns false, the tap counts as too fast and nothing is sent.
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            showProgressDialog()
            lifecycleScope.launch {
                // The wheel is read after 500 ms inside lifecycleScope, so the request is not sent
                // if the activity is destroyed during the wait.
                delay(500)
                rAverPeriodBean.avgLenCycle = periodList[viewBinding.periodWheel.currentItem].toInt()
                presenter.edit_CycleLength(rAverPeriodBean)
                LogEvent.logEvent2("Mine Profile_Eidt Cycle_Click")
            }
        }
    }

    private fun changeCycleFlag() {
        // When both boxes are checked the flag is -3, and when neither is checked it is 0; after
        // those cases exactly one box is checked, which gives -2 for check1 and -1 for check2.
        if (viewBinding.check1.isChecked && viewBinding.check2.isChecked) {
            rAverPeriodBean.cycleFlag = -3
        } else if (!viewBinding.check1.isChecked && !viewBinding.check2.isChecked) {
            rAverPeriodBean.cycleFlag = 0
        } else if (viewBinding.check1.isChecked) {
            rAverPeriodBean.cycleFlag = -2
        } else if (viewBinding.check2.isChecked) {
            rAverPeriodBean.cycleFlag = -1
        }
    }

    override fun onEditCycleLengthSuccess() {
        // Shows the success message and then updates the cache from the bean, which holds the
        // confirmed wheel value and the last computed flag.
        ToastUtils.show(getString(com.syteto.personal_centerlibrary.R.string.my_Save_Success))
        // Reloads the cached user and writes back the new length and cycle flag, so other screens
        // read the saved values.
        val userBeen = MMKV.defaultMMKV()!!.decodeParcelable("userInfor", GLoginInforBeen::class.java)
        userBeen?.let {
            it.avgLenCycle = rAverPeriodBean.avgLenCycle
            it.cycleFlag = rAverPeriodBean.cycleFlag
        }
        MMKV.defaultMMKV()!!.encode("userInfor", userBeen)
        // Both events are posted before finish so that other screens can reload their data from
        // the updated cache.
        EventBus.post(RefreshChart())
        EventBus.post(RefreshEvent())
        finish()
    }
}
