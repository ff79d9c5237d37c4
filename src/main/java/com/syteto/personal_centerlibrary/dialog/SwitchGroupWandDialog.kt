/*
 * Shows a non-cancelable dialog with scrollable content and two buttons, and reports the user's
 * choice as a boolean through CallBack. On attach, the callback is taken from the parent fragment
 * if it implements CallBack, otherwise from the host context. Each button first passes through a
 * fast-click filter, then reports its choice and dismisses the dialog.
 */
package com.syteto.personal_centerlibrary.dialog

import android.content.Context
import android.text.method.ScrollingMovementMethod
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.personal_centerlibrary.databinding.DialogSwitchgroupwandBinding
import com.syteto.uilib.dialog.BaseDialog

class SwitchGroupWandDialog : BaseDialog<DialogSwitchgroupwandBinding>() {
    companion object {
        fun newInstance(): SwitchGroupWandDialog {
            return SwitchGroupWandDialog()
        }
    }
    /**
     * Public so a caller can set it, though onAttach overwrites it whenever the parent or context
     * implements CallBack.
     */
    var callBack: CallBack? = null

    override fun createViewBinding(): DialogSwitchgroupwandBinding {
        return DialogSwitchgroupwandBinding.inflate(layoutInflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is CallBack) {
            callBack = parentFragment as CallBack?
        } else if (context is CallBack) {
            callBack = context
        }
    }

    override fun initView() {
        // Only the two buttons can close the dialog.
        isCancelable = false
        viewBinding.content.movementMethod = ScrollingMovementMethod()
        viewBinding.leftButton.setOnClickListener {
            // When the filter returns false the tap is ignored, so rapid repeats do not report
            // twice.
            if(!FastClickUtils.isClickFilter()) return@setOnClickListener
            callBack?.switchGroupWandDialogCallBack(true)
            dismiss()
        }
        viewBinding.rightButton.setOnClickListener {
            if(!FastClickUtils.isClickFilter()) return@setOnClickListener
            callBack?.switchGroupWandDialogCallBack(false)
            dismiss()
        }
    }

    /**
     * Receives true from the left button and false from the right.
     */
    interface CallBack {
        fun switchGroupWandDialogCallBack(isSwitch: Boolean)
    }
}
