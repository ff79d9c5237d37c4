package com.syteto.personal_centerlibrary.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.databinding.DialogOffLineUnbindBinding
import com.syteto.personal_centerlibrary.databinding.DialogOnLineUnbindBinding
import com.syteto.personal_centerlibrary.databinding.DialogPromptBinding
import com.syteto.personal_centerlibrary.databinding.DialogPromptVerticalBinding
import com.syteto.personal_centerlibrary.databinding.DialogPromptWithIconBinding
import com.syteto.personal_centerlibrary.databinding.DialogRestoreBinding
import com.syteto.personal_centerlibrary.databinding.DialogSendFailureBinding
import com.syteto.personal_centerlibrary.databinding.DialogUpdateBinding
import com.syteto.personal_centerlibrary.databinding.DialogUpdateCompleteBinding
import com.syteto.personal_centerlibrary.databinding.DialogUpdateDataBinding
import com.syteto.personal_centerlibrary.databinding.DialogUpdateFailureBinding

/**
 * Builds and shows the app's centred prompt dialogs. Each dialog is shown at once, cannot be
 * cancelled by Back or an outside touch, and hands its button clicks to the caller's listener
 * (which dismisses it); buttons the caller does not handle just close the dialog.
 */
object DialogUtils {

    private fun <VB : ViewBinding> show(context: Context, binding: VB): Dialog {
        val dialog = Dialog(context, R.style.pauseDialog)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(binding.root)
        dialog.window?.let { window ->
            window.setGravity(Gravity.CENTER)
            val lp = window.attributes
            lp.width = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
            window.attributes = lp
        }
        if (context !is Activity || !context.isFinishing) {
            dialog.show()
        }
        return dialog
    }

    private fun TextView.setTextOrHide(text: CharSequence?) {
        if (text.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            this.text = text
        }
    }

    private fun clickOrDismiss(dialog: Dialog, listener: View.OnClickListener?) =
        View.OnClickListener { v -> listener?.onClick(v) ?: dialog.dismiss() }

    /** Title, message and one confirm button. */
    fun promptDialog(
        context: Context,
        title: String?,
        content: String?,
        listener: View.OnClickListener?
    ): Dialog {
        val binding = DialogPromptBinding.inflate(LayoutInflater.from(context))
        binding.tvTitle.setTextOrHide(title)
        binding.tvContent.text = content
        val dialog = show(context, binding)
        binding.tvConfirm.setOnClickListener(clickOrDismiss(dialog, listener))
        return dialog
    }

    /** Title, message and one button labelled [negativeContent], with the dialog's icon. */
    fun promptDialog2(
        context: Context,
        title: String? = null,
        content: String? = null,
        negativeContent: String? = null,
        negativeListener: View.OnClickListener? = null
    ): Dialog {
        val binding = DialogPromptWithIconBinding.inflate(LayoutInflater.from(context))
        binding.tvTitle.setTextOrHide(title)
        binding.tvContent.text = content
        if (negativeContent != null) binding.tvConfirm.text = negativeContent
        val dialog = show(context, binding)
        binding.tvConfirm.setOnClickListener(clickOrDismiss(dialog, negativeListener))
        return dialog
    }

    /**
     * Title, message and up to two stacked buttons: tv_confirm labelled [positiveContent] and
     * tv_confirm2 labelled [negativeContent]; a button without a label is hidden. Both buttons
     * report to [positiveListener], which tells them apart by id.
     */
    fun promptDialogVertical(
        context: Context,
        title: String? = null,
        content: String? = null,
        positiveContent: String? = null,
        negativeContent: String? = null,
        positiveListener: View.OnClickListener? = null
    ): Dialog {
        val binding = DialogPromptVerticalBinding.inflate(LayoutInflater.from(context))
        binding.tvTitle.setTextOrHide(title)
        binding.tvContent.setTextOrHide(content)
        binding.tvConfirm.setTextOrHide(positiveContent)
        binding.line.visibility = binding.tvConfirm.visibility
        binding.tvConfirm2.setTextOrHide(negativeContent)
        binding.line2.visibility = binding.tvConfirm2.visibility
        val dialog = show(context, binding)
        val click = clickOrDismiss(dialog, positiveListener)
        binding.tvConfirm.setOnClickListener(click)
        binding.tvConfirm2.setOnClickListener(click)
        return dialog
    }

    /** Asks whether to unpair the connected analyzer; tv_UnPair goes to [listener]. */
    fun unBindDialog(context: Context, listener: View.OnClickListener): Dialog {
        val binding = DialogOffLineUnbindBinding.inflate(LayoutInflater.from(context))
        val dialog = show(context, binding)
        binding.tvUnPair.setOnClickListener(listener)
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        return dialog
    }

    /** Asks whether to remove the account's analyzer binding; tv_UnPair goes to [listener]. */
    fun onLineUnBindDialog(context: Context, listener: View.OnClickListener): Dialog {
        val binding = DialogOnLineUnbindBinding.inflate(LayoutInflater.from(context))
        val dialog = show(context, binding)
        binding.tvUnPair.setOnClickListener(listener)
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        return dialog
    }

    /** Asks whether to restore the analyzer; the restore button goes to [listener]. */
    fun restoreDialog(context: Context, listener: View.OnClickListener): Dialog {
        val binding = DialogRestoreBinding.inflate(LayoutInflater.from(context))
        val dialog = show(context, binding)
        binding.tvUnPair.setOnClickListener(listener)
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        return dialog
    }

    /** Firmware update offer; tv_cancel and tv_update go to [listener], the close icon dismisses. */
    fun updateDialog(context: Context, listener: View.OnClickListener): Dialog {
        val binding = DialogUpdateBinding.inflate(LayoutInflater.from(context))
        val dialog = show(context, binding)
        binding.tvCancel.setOnClickListener(listener)
        binding.tvUpdate.setOnClickListener(listener)
        binding.imCancel.setOnClickListener { dialog.dismiss() }
        return dialog
    }

    /** Firmware update finished, showing the new [version]; tv_confirm goes to [listener]. */
    fun updateCompleteDialog(context: Context, listener: View.OnClickListener, version: String?): Dialog {
        val binding = DialogUpdateCompleteBinding.inflate(LayoutInflater.from(context))
        binding.tvVersion.setTextOrHide(version)
        val dialog = show(context, binding)
        binding.tvConfirm.setOnClickListener(listener)
        return dialog
    }

    /** Firmware update failed; tv_cancel (contact us) and tv_up (try again) go to [listener]. */
    fun updateFailureDialog(context: Context, listener: View.OnClickListener): Dialog {
        val binding = DialogUpdateFailureBinding.inflate(LayoutInflater.from(context))
        val dialog = show(context, binding)
        binding.tvCancel.setOnClickListener(listener)
        binding.tvUp.setOnClickListener(listener)
        return dialog
    }

    /** The verification email could not be sent; tv_resend and tv_contact go to [listener]. */
    fun sendFailureDialog(context: Context, listener: View.OnClickListener): Dialog {
        val binding = DialogSendFailureBinding.inflate(LayoutInflater.from(context))
        val dialog = show(context, binding)
        binding.tvResend.setOnClickListener(listener)
        binding.tvContact.setOnClickListener(listener)
        return dialog
    }

    /** Old test data found on the analyzer; tv_erase and tv_SyncNow go to [listener]. */
    fun updateDataDialog(context: Context, listener: View.OnClickListener): Dialog {
        val binding = DialogUpdateDataBinding.inflate(LayoutInflater.from(context))
        val dialog = show(context, binding)
        binding.tvErase.setOnClickListener(listener)
        binding.tvSyncNow.setOnClickListener(listener)
        return dialog
    }
}
