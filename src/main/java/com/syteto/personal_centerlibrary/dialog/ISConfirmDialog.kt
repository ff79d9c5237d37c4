/*
 * Shows a generic confirm dialog whose title, content and optional button labels come from the
 * arguments that newInstance builds. Confirm dismisses the dialog and then calls the host
 * activity's CallBack; cancel just dismisses.
 */
package com.syteto.personal_centerlibrary.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.syteto.personal_centerlibrary.databinding.DialogIsConfirmBinding
import com.syteto.uilib.dialog.BaseDialog

class ISConfirmDialog : BaseDialog<DialogIsConfirmBinding>() {
    private val TITTLE = "tittle"
    private val CONTENT = "content"
    private val CANCEL_BUTTON = "cancel"
    private val OK_BUTTON = "ok"

    companion object {
        /**
         * Null or empty button labels are stored as "", which initView treats as a signal to keep
         * the layout's own label.
         */
        fun newInstance(
            tittle: String,
            content: String,
            okButton: String? = "",
            cancelButton: String? = "",
        ): ISConfirmDialog {
            val dialog = ISConfirmDialog()
            val bundle = Bundle()
            bundle.putString("tittle", tittle)
            bundle.putString("content", content)
            bundle.putString("cancel", cancelButton ?: "")
            bundle.putString("ok", okButton ?: "")
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun createViewBinding(): DialogIsConfirmBinding {
        return DialogIsConfirmBinding.inflate(layoutInflater)
    }

    var callBack: CallBack? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the host activity can receive the confirm callback; a parent fragment is not
        // checked.
        if (context is CallBack) {
            callBack = context
        }
    }

    override fun initView() {
        arguments?.apply {
            val tittle = getString(TITTLE, "")
            val content = getString(CONTENT, "")
            val cancel = getString(CANCEL_BUTTON, "")
            val ok = getString(OK_BUTTON, "")

            viewBinding.tvTitle.text = tittle
            viewBinding.tvContent.text = content

            // An empty title or content is hidden with GONE. Nothing here sets the views back to
            // VISIBLE, so otherwise they keep the layout's own visibility.
            if (tittle.isEmpty()) {
                viewBinding.tvTitle.visibility = View.GONE
            }
            if (content.isEmpty()) {
                viewBinding.tvContent.visibility = View.GONE
            }
            // Example: newInstance("T", "C", okButton = "Delete") relabels only the confirm button
            // and leaves cancel with its default text.
            if (cancel.isNotEmpty()) {
                viewBinding.cancle.text = cancel
            }
            if (ok.isNotEmpty()) {
                viewBinding.tvConfirm.text = ok
            }
        }
        viewBinding.tvConfirm.setOnClickListener {
            // dismiss is called before the callback, so the receiver runs after the dialog has
            // started closing.
            this.dismiss()
            callBack?.callBack()
        }

        viewBinding.cancle.setOnClickListener {
            this.dismiss()
        }
    }

//    定义一个 CallBack 接口，用于在 Fragment 或 Activity 中处理对话框的回调事件。
    interface CallBack {
        fun callBack()
    }
}
