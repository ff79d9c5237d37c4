/*
 * Shows a two-stage dialog about long cycles; type selects which stage's text and buttons setView
 * displays. In the default stage, the left button opens the learn-more screen and the right button
 * switches in place to the adjust-reminders stage. In that stage, the right button calls
 * modifyLongCycle, dismisses the dialog and notifies the CallBack resolved in onAttach. The back
 * key is swallowed, so back does not close the dialog.
 */
package mira.fertilitytracker.android_us.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.personal_centerlibrary.presenter.GlobalPresenterImpl
import com.syteto.uilib.dialog.BaseDialog
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.databinding.DialogLongcycleBinding

class LongCycleDialog : BaseDialog<DialogLongcycleBinding>() {
    /**
     * Current stage. initView reads it from the arguments and only the right button changes it, so
     * a recreated dialog starts again at the stage given in its arguments.
     */
    private var type = TYPE_DEFAULT
    private var callBack: CallBack? = null
    override fun initView() {
        arguments?.let {
            type = it.getInt(TYPE, TYPE_DEFAULT)
        }
        viewBinding!!.txt.movementMethod = ScrollingMovementMethod()
        setView()


        // Each click proceeds only when FastClickUtils.isClickFilter returns true. Navigation
        // happens only in the default stage, but every accepted click dismisses the dialog.
        viewBinding!!.leftButton.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            if (type == TYPE_DEFAULT) {
                ARouter.getInstance()
                    .build("/main/LongCycleLeanMoreActivity")
                    .navigation()
            }
            dismiss()

        }
        viewBinding!!.rightButton.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            when (type) {
                TYPE_DEFAULT -> {
                    type =
                        TYPE_ADJUST_REMINDERS
                    setView()
                }

                // The API call runs before dismiss. The callback fires last even if the call
                // failed, because callApi drops its exceptions.
                TYPE_ADJUST_REMINDERS -> {
                    callApi()
                    dismiss()
                    if (callBack != null) {
                        (callBack as CallBack).onLongCycleDialogDismiss()
                    }
                }
            }


        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements CallBack takes priority over the host context; if
        // neither implements it, callBack stays null and no one is notified.
        if (parentFragment is CallBack) {
            callBack = parentFragment as CallBack
        } else if (context is CallBack) {
            callBack = context
        }
    }

    override fun onStart() {
        super.onStart()
        // Returning true for KEYCODE_BACK consumes it on both key down and key up, so back never
        // closes the dialog; all other keys pass through.
        dialog?.setOnKeyListener { dialogInterface: DialogInterface?, keyCode: Int, keyEvent: KeyEvent? -> keyCode == KeyEvent.KEYCODE_BACK }
    }

    override fun createViewBinding(): DialogLongcycleBinding {
        return DialogLongcycleBinding.inflate(
            layoutInflater
        )
    }

    private fun setView() {
        if (type == TYPE_ADJUST_REMINDERS) {
            viewBinding!!.title.text = getString(R.string.dialog_longcycle_title2)
            viewBinding!!.txt.text = getString(R.string.dialog_longcycle_content2)
            viewBinding!!.leftButton.visibility = View.GONE
            viewBinding!!.rightButton.text = getString(R.string.oky)
        } else {
            viewBinding!!.title.text = getString(R.string.dialog_longcycle_title1)
            viewBinding!!.txt.text = getString(R.string.dialog_longcycle_content1)
            viewBinding!!.leftButton.visibility = View.VISIBLE
            viewBinding!!.leftButton.text = getString(R.string.lean_more)
            viewBinding!!.rightButton.text = getString(R.string.adjust_reminders)
        }

        // The text is scrollable, so each stage change returns it to the top instead of keeping
        // the previous stage's scroll offset.
        viewBinding!!.txt.scrollTo(0, 0)
    }

    private fun callApi() {
        try {
            // Any Exception is caught and dropped, so a failed call never blocks the dismissal
            // that follows.
            GlobalPresenterImpl().modifyLongCycle()
        } catch (e: Exception) {
        }
    }

    interface CallBack {
        fun onLongCycleDialogDismiss()
    }

    companion object {
        const val TYPE: String = "type"
        const val TYPE_DEFAULT: Int = 0
        const val TYPE_ADJUST_REMINDERS: Int = 1

        /**
         * The type defaults to TYPE_DEFAULT; passing TYPE_ADJUST_REMINDERS opens the dialog
         * directly at the second stage.
         */
        fun newInstance(type: Int = TYPE_DEFAULT): LongCycleDialog {
            val args = Bundle()
            args.putInt(TYPE, type)
            val fragment = LongCycleDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
