/*
 * Lets the user pick an average period length from a wheel of 2 to 14 and an optional flag
 * checkbox, sends both as an RPeriodBean, and on success stores them in the cached user info.
 * periodData and isChecked carry the chosen values from the confirm click to
 * onEditPeriodLenthSuccess, so the success callback relies on the values set by the last click on
 * this instance. Initial values come from the MMKV "userInfor" entry, and the checkbox section is
 * shown only when periodFlagSwitch is 1.
 */
package com.syteto.personal_centerlibrary.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.control.EditPeriodLenthControl
import com.syteto.personal_centerlibrary.databinding.ActivityEditPeriodLenthBinding
import com.syteto.personal_centerlibrary.presenter.EditPeriodImpl
import com.syteto.personal_centerlibrary.rbean.RPeriodBean
import com.syteto.uilib.bean.GLoginInforBeen
import com.syteto.uilib.widget.ArrayWheelAdapter
import com.syteto.uilib.widget.WheelView
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EditPeriodLenthActivity :
    MvpActivity<ActivityEditPeriodLenthBinding, EditPeriodLenthControl.View, EditPeriodLenthControl.EditPeriodLenthPresenter>(),
    EditPeriodLenthControl.View {
    /**
     * Mirrors the rememberMe checkbox and is sent as periodFlag -1 when true, 0 when false.
     */
    private var isChecked: Boolean = false
    private val periodList = arrayListOf<String>()
    /**
     * Default of 6, used when nothing usable is cached; "6" sits at index 4 of periodList.
     */
    private var periodData: Int = 6
    override fun createViewBinding(): ActivityEditPeriodLenthBinding {
        return ActivityEditPeriodLenthBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EditPeriodLenthControl.EditPeriodLenthPresenter {
        return EditPeriodImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list holds the strings "2" through "14", 13 entries, so an index equals the value
        // minus 2.
        for (i in 2..14) {
            periodList.add(i.toString())
        }
        //设置WheelView的一些属性
        viewBinding.periodWheel.setTextSize(28f)
        viewBinding.periodWheel.setLineSpacingMultiplier(2.5f) //行间距
        viewBinding.periodWheel.setAlphaGradient(true)
        viewBinding.periodWheel.setDividerType(WheelView.DividerType.FILL)
        viewBinding.periodWheel.setItemsVisibleCount(2)
        viewBinding.periodWheel.dividerColor = R.color.gray_6

        viewBinding.periodWheel.adapter = ArrayWheelAdapter(periodList)
        // The default is selected before the cache is read, so the wheel shows 6 unless a cached
        // value replaces it.
        viewBinding.periodWheel.currentItem = periodList.indexOf(periodData.toString())


        viewBinding.rememberMe.setOnCheckedChangeListener { _, isChecked ->
            this.isChecked = isChecked
        }
        val defaultMMKV = MMKV.defaultMMKV()!!
        val gLoginBeen = defaultMMKV.decodeParcelable("userInfor", GLoginInforBeen::class.java)
        gLoginBeen?.let {
            gLoginBeen.avgLenPeriod?.let {
                // A cached 5 gives index 3 and is adopted. A cached 20 gives -1, so both the wheel
                // and periodData stay at 6.
                val index = periodList.indexOf(it.toString())
                if (index != -1) {
                    periodData = it
                    viewBinding.periodWheel.currentItem = index
                }
            } ?: let {
                viewBinding.periodWheel.currentItem = periodList.indexOf(periodData.toString())
            }
            // Any value other than 0 or 1 leaves the section's visibility as the layout set it.
            when (gLoginBeen.periodFlagSwitch) {
                0 ->
                    viewBinding.contion.visibility = View.GONE

                1 -> {
                    viewBinding.contion.visibility = View.VISIBLE
                    gLoginBeen.periodFlag?.let {
                        // The box is checked only for a cached periodFlag of -1. Setting isChecked
                        // fires the listener registered above, which is why that listener has to
                        // be attached first to keep this.isChecked in step.
                        viewBinding.rememberMe.isChecked = it == -1
                    }
                }
            }
        }
        viewBinding.included.tittle.text = getString(R.string.my_period_length)
        viewBinding.included.back.setOnClickListener {
            finish()
        }
        viewBinding.tvConfirm.setOnClickListener {
            // Clicks that the filter rejects are ignored.
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            showProgressDialog()
            // The coroutine runs in lifecycleScope and is cancelled if the activity is destroyed.
            // The wheel position is read only after the 500 ms delay.
            lifecycleScope.launch {
                delay(500)
                // Maps the wheel index to the value, e.g. index 4 gives "6" and then 6.
                periodData = periodList[viewBinding.periodWheel.currentItem].toInt()
                val rPeriodBean = RPeriodBean()
                rPeriodBean.periodFlag = if (isChecked) -1 else 0
                rPeriodBean.avgLenPeriod = periodData
                presenter.edit_Period(rPeriodBean)
                LogEvent.logEvent2("Mine Profile_Edit Period_Click")
            }
        }

    }

    override fun onEditPeriodLenthSuccess() {
        ToastUtils.show(getString(R.string.my_Save_Success))
        val defaultMMKV = MMKV.defaultMMKV()!!
        val gLoginBeen = defaultMMKV.decodeParcelable("userInfor", GLoginInforBeen::class.java)
        gLoginBeen?.let {
            // avgLenPeriod and periodFlag are updated in the cache with the values that were sent.
            gLoginBeen.avgLenPeriod = periodData
            gLoginBeen.periodFlag = if (isChecked) -1 else 0
        }
        val edit = MMKV.defaultMMKV()!!
        // Encoding under the same key replaces the previous cached entry.
        edit.encode("userInfor", gLoginBeen)
        finish()
    }
}
