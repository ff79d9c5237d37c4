/*
 * Shows an error message with title and content taken from the arguments that newInstance writes,
 * hiding each view when its text is empty. Confirm dismisses the dialog, opens a support
 * conversation through CustomerSupportManager and then notifies the host activity's CallBack.
 * Cancel only dismisses.
 */
package com.syteto.personal_centerlibrary.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.personal_centerlibrary.databinding.DialogErrorContactBinding
import com.syteto.personal_centerlibrary.util.CustomerSupportManager
import com.syteto.uilib.dialog.BaseDialog

class ErrorContactDialog : BaseDialog<DialogErrorContactBinding>() {
    /**
     * These keys must equal the literals "tittle" and "content" that newInstance writes, because
     * initView reads the arguments through these fields.
     */
    private val TITTLE = "tittle"
    private val CONTENT = "content"

    companion object {
        fun newInstance(
            tittle: String,
            content: String,
        ): ErrorContactDialog {
            val dialog = ErrorContactDialog()
            val bundle = Bundle()
            bundle.putString("tittle", tittle)
            bundle.putString("content", content)

            dialog.arguments = bundle
            return dialog
        }
    }

    override fun createViewBinding(): DialogErrorContactBinding {
        return DialogErrorContactBinding.inflate(layoutInflater)
    }

    var callBack: CallBack? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the host activity is checked here, so a parent fragment that implements CallBack
        // receives nothing.
        if (context is CallBack) {
            callBack = context
        }
    }

    override fun initView() {
        arguments?.apply {
            // A missing key reads as "", which hides the view rather than showing a blank line.
            getString(TITTLE, "")?.let {
                viewBinding.tvTitle.text = it
                if (it.isEmpty()) {
                    viewBinding.tvTitle.visibility = View.GONE
                } else {
                    viewBinding.tvTitle.visibility = View.VISIBLE
                }
            }
            getString(CONTENT, "")?.let {
                viewBinding.tvContent.text = it
                if (it.isEmpty()) {
                    viewBinding.tvContent.visibility = View.GONE
                } else {
                    viewBinding.tvContent.visibility = View.VISIBLE
                }
            }
        }
        viewBinding.tvConfirm.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            this.dismiss()
            // Opening the conversation needs a context, so it happens only while the fragment is
            // still attached to an activity.
            if (activity != null) {
                CustomerSupportManager.openConversation(requireContext())
            }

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
