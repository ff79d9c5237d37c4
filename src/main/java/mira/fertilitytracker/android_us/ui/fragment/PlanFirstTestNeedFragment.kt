/*
 * Shows which wand the user needs for their first planned test and gates the Next step on a
 * Bluetooth connection. A TestPlanSchedule arrives through newInstance arguments; when it carries
 * no product codes, Next stays disabled and the presenter fetches the next test date. That result
 * comes back in onGetNextTestDateResult, which hands it to the host PlanningTestActivity, keeps a
 * local copy, enables Next and draws the wand. Tapping Next either opens a not-connected bottom
 * dialog or asks the host activity to advance a page.
 */
package mira.fertilitytracker.android_us.ui.fragment

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.ble2.BleControlProvider
import com.syteto.commonlib.mvp.MvpTitleBarFragment
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.TimeUtil
import com.syteto.personal_centerlibrary.constant.WandEnum
import com.syteto.personal_centerlibrary.control.OnboardingControl
import com.syteto.personal_centerlibrary.dialog.CommonBottomDialog2
import com.syteto.personal_centerlibrary.presenter.OnboardingPresenterImpl
import com.syteto.personal_centerlibrary.rbean.TestPlanSchedule
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.databinding.FragmentPlanFirstTestNeedBinding
import mira.fertilitytracker.android_us.ui.activity.PlanningTestActivity

class PlanFirstTestNeedFragment :
    MvpTitleBarFragment<FragmentPlanFirstTestNeedBinding, OnboardingControl.View, OnboardingControl.OnboardingPresenter>(),
    OnboardingControl.View {

    /**
     * Read from the arguments in initViews and replaced by the presenter result; initWandView
     * reads only this field.
     */
    private var testPlanSchedule: TestPlanSchedule? = null

    companion object {
        /**
         * Stores the schedule under "key_data", the key initViews reads back; a null schedule is
         * allowed and sends the page down the fetch path.
         */
        fun newInstance(testPlanSchedule: TestPlanSchedule?): PlanFirstTestNeedFragment {
            val fragment = PlanFirstTestNeedFragment()
            val args = Bundle()
            args.putParcelable("key_data", testPlanSchedule)
            fragment.arguments = args
            return fragment
        }
    }

    override fun createPresenter(): OnboardingControl.OnboardingPresenter {
        return OnboardingPresenterImpl()
    }

    override fun createViewBinding(): FragmentPlanFirstTestNeedBinding {
        return FragmentPlanFirstTestNeedBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        titleBarHelper?.initNewStyle()
        titleBarHelper?.title?.text = ""
        titleBarHelper?.leftBarButton?.visibility = View.VISIBLE
        setListener()
        testPlanSchedule = arguments?.getParcelable("key_data")
        // A null schedule and an empty code list are treated the same way, so Next stays disabled
        // until onGetNextTestDateResult enables it.
        if (testPlanSchedule?.testingProductCodes.isNullOrEmpty()) {
            viewBinding.next.isEnabled = false
            presenter.getNextTestDate()
        } else {
            viewBinding.next.isEnabled = true
            initWandView()
        }
    }

    /**
     * Picks one wand by a fixed priority: Max, then Plus, then Ovum, then Confirm. For example,
     * today's codes holding both the Ovum and Confirm codes give OvumWand. A date that is not
     * today gives Max whatever the codes are, and today's codes matching none of the four also
     * leave Max.
     */
    private fun initWandView() {
        var wandEnum = WandEnum.FertilityMaxWand
        if (!TimeUtil.isToday(testPlanSchedule?.date)) {
            wandEnum = WandEnum.FertilityMaxWand
        } else {
            val testingProductCodes = testPlanSchedule?.testingProductCodes
            if (testingProductCodes != null) {
                if (testingProductCodes.contains(WandEnum.FertilityMaxWand.code)) {
                    wandEnum = WandEnum.FertilityMaxWand
                } else if (testingProductCodes.contains(WandEnum.FertilityPlusWand.code)) {
                    wandEnum = WandEnum.FertilityPlusWand
                } else if (testingProductCodes.contains(WandEnum.OvumWand.code)) {
                    wandEnum = WandEnum.OvumWand
                } else if (testingProductCodes.contains(WandEnum.ConfirmWand.code)) {
                    wandEnum = WandEnum.ConfirmWand
                }
            }
        }
        // The else branch draws the Confirm wand and is reached for ConfirmWand or any other
        // value.
        when (wandEnum) {
            WandEnum.FertilityMaxWand -> {
                viewBinding.ivWand.setImageResource(R.drawable.ic_max_wands_big)
                viewBinding.tvWand.text = getString(R.string.one_max_wand)
            }

            WandEnum.FertilityPlusWand -> {
                viewBinding.ivWand.setImageResource(R.drawable.ic_fertility_plus_wands_big)
                viewBinding.tvWand.text = getString(R.string.one_plus_wand)
            }

            WandEnum.OvumWand -> {
                viewBinding.ivWand.setImageResource(R.drawable.ic_ovum_wands_big)
                viewBinding.tvWand.text = getString(R.string.one_ovum_wand)
            }

            else -> {
                viewBinding.ivWand.setImageResource(R.drawable.ic_fertility_confirm_wands_big)
                viewBinding.tvWand.text = getString(R.string.one_confirm_wand)
            }
        }
    }

    private fun setListener() {
        viewBinding.next.setOnClickListener {
            // Taps rejected by the fast-click filter are dropped, so a quick double tap cannot
            // advance twice.
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            if (!BleControlProvider.get().isBTConnected()) {
                // 打开一个dialog，建议先连接设备再使用
                showNotConnectedDialog()
            } else {
                val activity = activity
                // Advancing only works inside PlanningTestActivity; under any other host a
                // connected tap does nothing.
                if (activity is PlanningTestActivity) {
                    activity.nextPage()
                }
            }
        }
    }

    private fun showNotConnectedDialog() {
        val fragment = CommonBottomDialog2.newInstance(
            getString(R.string.dialog_monitor_not_connected_title),
            null,
            null,
            getString(com.syteto.personal_centerlibrary.R.string.Ok)
        )
        // The confirm callback is left empty, so that button only dismisses the dialog as
        // CommonBottomDialog2 handles it. The cancel callback routes to the Bluetooth connection
        // explanation screen with key_From 3.
        fragment.setCallBack(object : CommonBottomDialog2.CommonBottomDialogCallBack {
            override fun confirmBtnClick() {

            }

            override fun cancelBtnClick() {
                ARouter.getInstance()
                    .build("/personal/BluetoothConnectionExplainActivity")
                    .withInt("key_From", 3)
                    .navigation()
            }
        })
        // Uses childFragmentManager so the dialog belongs to this fragment rather than to the
        // activity.
        fragment.show(childFragmentManager, "MonitorNotConnectedDialog")
    }

    /**
     * isSuccess is not checked, so Next is enabled and the wand is drawn even when bean is null.
     * The host receives the schedule before the local copy is set.
     */
    override fun onGetNextTestDateResult(isSuccess: Boolean, bean: TestPlanSchedule?) {
        val activity = activity
        if (activity is PlanningTestActivity) {
            activity.setTestPlanSchedule(bean)
        }
        this.testPlanSchedule = bean
        viewBinding.next.isEnabled = true
        initWandView()
    }

}
