/*
 * Shows a score panel anchored to the bottom, with the same window setup as the congratulations
 * dialog: no dimming, not touch-modal, and raised by textIconTab_height. Its lifecycle drives
 * EventBus signals. onStart posts masking "visible", onResume posts a sticky event hiding the
 * floating Bluetooth view, onDismiss posts masking with the current isVisible(), and onDestroy
 * posts the sticky event that shows the Bluetooth view again. The panel closes on a tap on line or
 * buy, or on a touch-down inside frameL that falls outside the bottom view.
 */
package mira.fertilitytracker.android_us.dialog

import android.content.DialogInterface
import android.graphics.RectF
import android.view.Gravity
import android.view.MotionEvent
import android.view.Window
import android.view.WindowManager
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.personal_centerlibrary.event.FloatingBluetoothEvent
import com.syteto.uilib.dialog.BaseDialog
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.databinding.DialogShowScoreBinding
import mira.fertilitytracker.android_us.event.MaskingBackgroundEvent

class ShowScoreDialog : BaseDialog<DialogShowScoreBinding>() {

    override fun createViewBinding(): DialogShowScoreBinding {
        return DialogShowScoreBinding.inflate(layoutInflater)
    }

    /**
     * Posted on every onStart, before the window attributes are changed.
     */
    override fun onStart() {
        super.onStart()
        changeMaskingBackGround(true)

        val dialog1 = dialog
        if (dialog1 != null) {
            val window: Window? = dialog1.window
            if (window != null) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                )
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                )
                val params: WindowManager.LayoutParams = window.attributes
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.gravity = Gravity.BOTTOM
                // With BOTTOM gravity, y lifts the window by this many pixels from the bottom
                // edge.
                params.y = resources.getDimensionPixelSize(R.dimen.textIconTab_height)
                params.dimAmount = 0.0f
                params.alpha = 1.0f
                window.setAttributes(params)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val mbEvent = MaskingBackgroundEvent()
        mbEvent.setVisible(isVisible)
        EventBus.post(mbEvent)
    }

    private fun changeMaskingBackGround(isVisible: Boolean) {
        val mbEvent = MaskingBackgroundEvent()
        mbEvent.setVisible(isVisible)
        EventBus.post(mbEvent)
    }

    /**
     * Runs on every resume, so the sticky hide event is re-posted each time; it is reversed only
     * in onDestroy.
     */
    override fun onResume() {
        super.onResume()
        val bluetoothEvent = FloatingBluetoothEvent()
        bluetoothEvent.setVisible(false)
        bluetoothEvent.setType(-1)
        EventBus.postSticky(bluetoothEvent)
    }



    override fun initView() {
        viewBinding.line.setOnClickListener{
            dismiss()
        }
        // The rectangle uses bottom's x/y, which are relative to bottom's parent, while event.x/y
        // are relative to frameL, so the test holds when bottom is a direct child of frameL. For
        // example, bottom at (0, 600) with size 1080×400 gives the rect 0..1080 × 600..1000: a
        // touch at y=300 dismisses, and one at y=700 does not. Returning false leaves the touch
        // unconsumed.
        viewBinding.frameL.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // 获取bottom的位置和大小
                val northStarRect = RectF(viewBinding.bottom.x, viewBinding.bottom.y, viewBinding.bottom.x + viewBinding.bottom.width, viewBinding.bottom.y + viewBinding.bottom.height)

                // 触摸事件不在bottom区域内，关闭对话框
                if (!northStarRect.contains(event.x, event.y)) {
                    dismiss()
                }
            }
            false
        }
        viewBinding.buy.setOnClickListener{
            dismiss()
        }
    }
    companion object {
        const val Key: String = "HomeTestBean"

        fun newInstance(): ShowScoreDialog {
            return ShowScoreDialog()
        }
    }

    /**
     * The sticky event is posted before super.onDestroy(), so the Bluetooth view is restored even
     * when the dialog is destroyed without a dismiss.
     */
    override fun onDestroy() {
        val bluetoothEvent = FloatingBluetoothEvent()
        bluetoothEvent.setVisible(true)
        bluetoothEvent.setType(-1)
        EventBus.postSticky(bluetoothEvent)
        super.onDestroy()
    }
}
