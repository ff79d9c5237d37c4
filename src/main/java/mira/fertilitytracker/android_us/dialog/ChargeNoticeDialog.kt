/*
 * Shows a notice dialog with scrollable text. Both of its buttons simply dismiss it, and each
 * button ignores rapid repeat taps.
 */
package mira.fertilitytracker.android_us.dialog

import android.text.method.ScrollingMovementMethod
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.uilib.dialog.BaseDialog
import mira.fertilitytracker.android_us.databinding.DialogChargeNoticeBinding

/**
 * 设置重要通知的弹窗
 */
class ChargeNoticeDialog : BaseDialog<DialogChargeNoticeBinding>() {

    companion object {

        fun newInstance(): ChargeNoticeDialog {
            return ChargeNoticeDialog()
        }
    }

    override fun createViewBinding(): DialogChargeNoticeBinding {
        return DialogChargeNoticeBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun initView() {
        // Lets the text view scroll on its own when the notice is taller than the view.
        viewBinding.txt.movementMethod = ScrollingMovementMethod()
        viewBinding.leftButton.setOnClickListener {
            // A false result from isClickFilter drops the tap, so only clicks that pass the filter
            // dismiss the dialog.
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            dismiss()
        }
        // Behaves the same as the left button, and neither button passes a choice back to the
        // caller.
        viewBinding.rightButton.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            dismiss()
        }
    }
}
