/*
 * Shows a bottom-anchored score panel with no arguments. Its window setup and outside-tap
 * dismissal match ShowTipDialog. onStart posts MaskingBackgroundEvent true, and onDismiss posts it
 * again with the fragment's isVisible. Each onResume posts a sticky FloatingBluetoothEvent hiding
 * the floating element, and onDestroy posts one showing it, so the latest sticky value follows the
 * dialog's lifetime.
 */
package mira.fertilitytracker.android_us.dialog

import android.content.DialogInterface
import android.graphics.RectF
import android.view.Gravity
import android.view.MotionEvent
import android.view.WindowManager

import com.syteto.commonlib.eventbus.EventBus
import com.syteto.personal_centerlibrary.event.FloatingBluetoothEvent
import com.syteto.uilib.dialog.BaseDialog

import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.databinding.DialogTtaShowScoreBinding
import mira.fertilitytracker.android_us.event.MaskingBackgroundEvent

class TTAScoreDialog : BaseDialog<DialogTtaShowScoreBinding>() {
    override fun createViewBinding(): DialogTtaShowScoreBinding {
       return DialogTtaShowScoreBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()
        changeMaskingBackGround(true)

        // As in ShowTipDialog, touches outside pass through to the screen behind, and the window
        // is raised by textIconTab_height.
        dialog?.window?.let { window ->
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
            window.setFlags(
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
            )
            val params = window.attributes

            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.BOTTOM or Gravity.START
            params.y =
                resources.getDimensionPixelSize(R.dimen.textIconTab_height)
            params.dimAmount = 0f
            params.alpha = 1f
            window.attributes = params
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        changeMaskingBackGround(isVisible)
    }
    /**
     * 更改蒙版背景
     */
    private fun changeMaskingBackGround(isVisible: Boolean){
        EventBus.post(MaskingBackgroundEvent().apply { this.isVisible = isVisible})
    }

    override fun onResume() {
        super.onResume()
        // Because the event is sticky, subscribers that register later still get the latest
        // visibility. Posting it on every resume hides the element again after the app returns
        // from the background.
        EventBus.postSticky(FloatingBluetoothEvent().apply {
            this.isVisible = false
            this.type = -1
        })
    }

    override fun initView() {

        viewBinding.line.setOnClickListener {
            dismiss()
        }

        // A press in frameL outside bottom's bounds dismisses the dialog. Returning false leaves
        // the touch for other handlers.
        viewBinding.frameL.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val rect = RectF(
                    viewBinding.bottom.x,
                    viewBinding.bottom.y,
                    viewBinding.bottom.x + viewBinding.bottom.width,
                    viewBinding.bottom.y + viewBinding.bottom.height
                )
                if (!rect.contains(event.x, event.y)) {
                    dismiss()
                }
            }

            false
        }
        viewBinding.buy.setOnClickListener {
            dismiss()
        }

    }

    override fun onDestroy() {
        // The show event is posted before super.onDestroy, so the hide event from onResume is
        // always followed by this one.
        EventBus.postSticky(FloatingBluetoothEvent().apply {
            this.isVisible = true
            this.type = -1
        })
        super.onDestroy()
    }

    companion object{
        const val Key="TTAScoreDialog"
        fun newInstance(): TTAScoreDialog {
            return TTAScoreDialog()
        }
    }
}
