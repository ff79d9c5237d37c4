/*
 * A bottom sheet with three entry points: BBT, an analyzer test and log data. The icon and the
 * label of each entry share one action, which navigates through ARouter and then dismisses the
 * sheet. The BBT and analyzer icons show connection state. They are set once in initView and
 * redrawn when EventBus delivers BBT events or matching device-connect events. Both subscriptions
 * use the class's simple name as key, and onDestroyView unregisters by that key. The analyzer tap
 * reads isFirmwareUpdate, which only setTakeTestStatus writes, to choose between the firmware
 * upgrade screen and the test screen.
 */
package mira.fertilitytracker.android_us.dialog

import android.graphics.RectF
import android.view.MotionEvent

import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.bbt.BBTControlProvider
import com.syteto.bbt.bean.BBTEventBean
import com.syteto.ble2.BleControlProvider
import com.syteto.ble2.event.DeviceConnectEvent
import com.syteto.commonlib.dialog.BaseBottomDialog
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.eventbus.getUI
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.personal_centerlibrary.constant.AppConstant

import mira.fertilitytracker.android_us.App
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.databinding.DialogTakeTestFlowBinding
import mira.fertilitytracker.android_us.util.LinkJumpUtils

class TakeTestFlowDialog : BaseBottomDialog<DialogTakeTestFlowBinding>() {

    override fun createViewBinding(): DialogTakeTestFlowBinding {
        return DialogTakeTestFlowBinding.inflate(layoutInflater)
    }

    companion object {
        fun newInstance(): TakeTestFlowDialog {
            return TakeTestFlowDialog()
        }
    }

    override fun initView() {
        initClose()
        initBBT()
        initTakeTest()
        initLogData()
    }

    /**
     * A down-touch on frameL outside the sheet's rectangle dismisses the dialog. The listener
     * returns false, so the touch is not consumed and the views inside the sheet still get their
     * clicks.
     */
    private fun initClose() {
        viewBinding.frameL.setOnTouchListener { _, event ->

            if (event.action == MotionEvent.ACTION_DOWN) {
                if (!RectF(viewBinding.bottom.x,
                        viewBinding.bottom.y,
                        viewBinding.bottom.x + viewBinding.bottom.width,
                        viewBinding.bottom.y + viewBinding.bottom.height
                    ).contains(event.x, event.y)) {
                    dismiss()
                }
            }
            false
        }

        viewBinding.rlLine.setOnClickListener {
            dismiss()
        }
    }

    // BBT
    private fun initBBT() {
        // The key here is the same simple-name key used in initTakeTest and in onDestroyView.
        EventBus.register(javaClass.simpleName, getUI(), BBTEventBean::class.java) {
            setBBTStatus()
        }

        setBBTStatus()

        viewBinding.ivBbt.setOnClickListener {
            // When isClickFilter returns false, the tap is dropped, so rapid repeat taps do not
            // open a screen twice.
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener

            actionBbtClickListener()
        }

        viewBinding.tvBbt.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener

            actionBbtClickListener()
        }
    }

    /**
     * A connected device opens the success screen and anything else opens the explanation screen.
     * The sheet is dismissed in both cases.
     */
    private fun actionBbtClickListener() {
        if (BBTControlProvider.get().isConnected()) {
            ARouter.getInstance().build("/personal/BBTConnectSuccessActivity").navigation()
        } else {
            ARouter.getInstance().build("/personal/BBTConnectionExplainActivity").navigation()
        }
        dismiss()
    }

    private fun setBBTStatus() {
        if (BBTControlProvider.get().isConnected()) {
            viewBinding.ivBbt.setImageResource(R.drawable.ic_bbt_connected_new)
        } else {
            viewBinding.ivBbt.setImageResource(R.drawable.ic_bbt_disconnected_new)
        }
    }

    // Take a Test
    private var isFirmwareUpdate = false
    /**
     * Only the three connect types listed below trigger a redraw. Any other type leaves the
     * analyzer icon and isFirmwareUpdate as they were until setTakeTestStatus runs again.
     */
    private fun initTakeTest() {
        EventBus.register(javaClass.simpleName, getUI(), DeviceConnectEvent::class.java) {
            when (it.connectType) {
                "device_Disconnected", "90", "Bluetooth_OFF" -> {
                    setTakeTestStatus()
                }
            }
        }

        setTakeTestStatus()

        viewBinding.ivAnalyzer.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener

            // The upgrade screen opens only when an update is flagged and external_Type is none of
            // 6, 3 or 8. In every other case the test screen opens, even if an update is pending.
            if (isFirmwareUpdate && AppConstant.external_Type != 6
                && AppConstant.external_Type != 3
                && AppConstant.external_Type != 8) {
                goToUpdate()
            } else {
                ARouter.getInstance().build("/main/TakeATestActivity").navigation()
            }
            dismiss()
        }

        viewBinding.tvAnalyzer.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener

            if (isFirmwareUpdate && AppConstant.external_Type != 6
                && AppConstant.external_Type != 3
                && AppConstant.external_Type != 8) {
                goToUpdate()
            } else {
                ARouter.getInstance().build("/main/TakeATestActivity").navigation()
            }
            dismiss()
        }
    }

    private fun goToUpdate() {
        // The version gets a "v" prefix. For example, a bean version of 2.1 is sent as "v2.1".
        val updateUrl = AppConstant.mFirmwareCheckBean?.url
        val updateVersion = "v" + AppConstant.mFirmwareCheckBean?.version
        val updateContext = AppConstant.mFirmwareCheckBean?.firmwareContent

        ARouter.getInstance()
            .build("/personal/FirmwareUpgradeActivity")
            .withString("firmwareUrl", updateUrl)
            .withString("firmwareVersion", updateVersion)
            .withString("firmwareContent", updateContext)
            .navigation()
    }

    private fun setTakeTestStatus() {
        // The flag is reset first so that a disconnected state, or a connected one with no pending
        // update, clears a true value left from an earlier call. This gives three outcomes: update
        // (flag true), connected (flag false) or disconnected (flag false).
        isFirmwareUpdate = false
        if (BleControlProvider.get().isBTConnected()) {
            val app = App.getInstance()
            // If App.getInstance returns null, this is treated the same as no pending update.
            if (app != null && app.isFirmwareUpdate()) {
                isFirmwareUpdate = true
                viewBinding.ivAnalyzer.setImageResource(R.drawable.ic_analyzer_update)
            } else {
                viewBinding.ivAnalyzer.setImageResource(R.drawable.ic_analyzer_connected)
            }
        } else {
            viewBinding.ivAnalyzer.setImageResource(R.drawable.ic_analyzer_disconnected)
        }
    }

    // Log Data
    private fun initLogData() {
        // The icon and the label perform the same action.
        viewBinding.ivLogData.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener

            LinkJumpUtils.jumpToLogAdd()
            dismiss()
        }

        viewBinding.tvLogData.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener

            LinkJumpUtils.jumpToLogAdd()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // This removes the subscriptions registered under this key in initBBT and initTakeTest, so
        // their callbacks stop touching viewBinding after the view is gone.
        EventBus.unregister(javaClass.simpleName)
    }
}
