/*
 * Shows a reminder prompt with scrollable text and two buttons. The left button just closes the
 * dialog. The right button opens "/personal/EditGoalActivity" through ARouter and then closes.
 * Each tap is ignored whenever FastClickUtils.isClickFilter() returns false. A CallBack is
 * resolved on attach, checking the parent fragment first and then the host context.
 */
package mira.fertilitytracker.android_us.dialog

import android.content.Context
import android.text.method.ScrollingMovementMethod
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.uilib.dialog.BaseDialog
import mira.fertilitytracker.android_us.databinding.DialogSetUpReminderBinding

class SetUpReminderDialog : BaseDialog<DialogSetUpReminderBinding>() {
    private var callBack: CallBack? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is SetUpReminderDialog.CallBack) {
            callBack = parentFragment as SetUpReminderDialog.CallBack?
        } else if (context is SetUpReminderDialog.CallBack) {
            callBack = context
        }
    }
    override fun createViewBinding(): DialogSetUpReminderBinding {
        return DialogSetUpReminderBinding.inflate(layoutInflater)
    }
    override fun onStart() {
        super.onStart()
    }
    override fun initView() {

        // Lets long body text scroll inside the TextView instead of being cut off.
        viewBinding.txt.movementMethod = ScrollingMovementMethod()

        viewBinding.leftButton.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            dismiss()
        }
        viewBinding.rightButton.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            // Navigation starts before dismiss, so the route is requested while the dialog is
            // still attached.
            ARouter.getInstance().build("/personal/EditGoalActivity").navigation()
            dismiss()
        }
    }
    interface CallBack {
        fun onSetUpReminderDialogCallBack()
    }
    companion object {
        fun newInstance(): SetUpReminderDialog {
            val dialog =
                SetUpReminderDialog()
            return dialog
        }
    }
}
