/*
 * Shows a congratulations panel anchored to the bottom of the screen, with no dimming and raised
 * by textIconTab_height. It signals a masking background over EventBus: onStart posts "visible",
 * and onDismiss posts whatever isVisible() reports at that moment. The window is not touch-modal
 * and also watches outside touches, so touches beyond the panel reach the screen behind it.
 * Tapping rlLine or confirm dismisses the panel. changeButton touches viewBinding, so it must be
 * called only after the view exists.
 */
package mira.fertilitytracker.android_us.dialog

import android.content.DialogInterface
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.uilib.dialog.BaseDialog
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.databinding.DialogPregnancyCongratulationsBinding
import mira.fertilitytracker.android_us.event.MaskingBackgroundEvent

class PregnancyCongratulationsDialog : BaseDialog<DialogPregnancyCongratulationsBinding>() {
    override fun createViewBinding(): DialogPregnancyCongratulationsBinding {
        return DialogPregnancyCongratulationsBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()
        // Posted on every onStart, before the window setup.
        changeMaskingBackGround(true)

        val dialog1 = dialog
        if (dialog1 != null) {
            val window: Window? = dialog1.getWindow()
            if (window != null) {
                // FLAG_NOT_TOUCH_MODAL passes touches outside the window to the windows behind it,
                // and FLAG_WATCH_OUTSIDE_TOUCH also sends this window an ACTION_OUTSIDE event for
                // them.
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                )
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                )
                val params: WindowManager.LayoutParams = window.getAttributes()
                params.dimAmount = 0.0f
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.gravity = Gravity.BOTTOM
                // With BOTTOM gravity, y offsets the window upward from the bottom edge, so the
                // panel sits that many pixels above it.
                params.y = resources.getDimensionPixelSize(R.dimen.textIconTab_height)
                params.dimAmount = 0.0f
                params.alpha = 1.0f
                window.setAttributes(params)
            }
        }
    }

    override fun initView() {
        viewBinding.rlLine.setOnClickListener{
            dismiss()
        }
        viewBinding.confirm.setOnClickListener{
            dismiss()
        }
    }

    private fun changeMaskingBackGround(isVisible: Boolean) {
        val mbEvent = MaskingBackgroundEvent()
        mbEvent.setVisible(isVisible)
        EventBus.post(mbEvent)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val mbEvent = MaskingBackgroundEvent()
        // Posts the current isVisible() result instead of a fixed false, so the masking state
        // reflects the fragment's visibility at the moment of dismissal.
        mbEvent.setVisible(isVisible())
        EventBus.post(mbEvent)
    }
    /**
     * Enables confirm and gives it a green background when checked; otherwise it is disabled with
     * a gray background.
     */
    fun changeButton(isChecked:Boolean){
        viewBinding.confirm.isEnabled=isChecked
        if (isChecked) viewBinding.confirm.setBackgroundResource(R.drawable.bg_radius16_green)
        else viewBinding.confirm.setBackgroundResource(R.drawable.bg_radius16_graybdbd)
    }
    companion object {

        fun newInstance(): PregnancyCongratulationsDialog {
            val dialog =
                PregnancyCongratulationsDialog()
            return dialog
        }
    }
}
