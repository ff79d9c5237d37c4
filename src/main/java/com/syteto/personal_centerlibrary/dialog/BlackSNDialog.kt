/*
 * Shows a non-cancelable notice in one of two variants, chosen by an integer type in the
 * arguments. Its left button opens a customer-support conversation and its right button calls the
 * listener. newInstance stores the type and the auto-dismiss flag; initView reads them, and
 * setViewContent maps the type to title, body and right-button strings through initContent. Both
 * buttons first pass FastClickUtils.isClickFilter, so rapid repeated taps are dropped. The
 * listener comes only from setCallBack, not from the host.
 */
package com.syteto.personal_centerlibrary.dialog

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.databinding.DialogBlacksnBinding
import com.syteto.personal_centerlibrary.util.CustomerSupportManager
import com.syteto.uilib.dialog.BaseDialog

class BlackSNDialog : BaseDialog<DialogBlacksnBinding>() {

    private var callBack: BlackSNDialogCallBack? = null

    /**
     * Stays TYPE_DATA when there are no arguments or no type key.
     */
    private var type: Int = TYPE_DATA

    /**
     * 当弹窗出现后，点击任意按钮是否自动dismiss，默认点击任意按钮后自动dismiss
     */
    private var isDismissAuto: Boolean = true

    fun setCallBack(callBack: BlackSNDialogCallBack) {
        this.callBack = callBack
    }

    override fun createViewBinding(): DialogBlacksnBinding {
        return DialogBlacksnBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setCancelable(false)
        arguments?.let {
            type = it.getInt(TYPE, TYPE_DATA)
            isDismissAuto = it.getBoolean(ISDISMISSAUTO, true)
        }
        // Lets long body text scroll inside its TextView.
        viewBinding.content.movementMethod = ScrollingMovementMethod()
        setViewContent()
        viewBinding.leftButton.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            CustomerSupportManager.openConversation(requireContext())
            // With isDismissAuto false, the dialog stays open after the support conversation is
            // launched, and the caller has to dismiss it.
            if (isDismissAuto) dismiss()

        }
        viewBinding.rightButton.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            callBack?.onConfirmClick()
            if (isDismissAuto) dismiss()
        }
    }

    private fun setViewContent() {
        // TYPE_BIND puts the retry label on the right button and TYPE_DATA the acknowledge label;
        // any other value leaves the layout's own texts.
        when (type) {
            TYPE_BIND -> {
                initContent(
                    R.string.blacksn_title_bind,
                    R.string.blacksn_content_bind,
                    R.string.my_try_again
                )
            }
            TYPE_DATA -> {
                initContent(
                    R.string.blacksn_title_data,
                    R.string.blacksn_content_data,
                    R.string.my_got_it
                )
            }
            else -> {}
        }
    }

    private fun initContent(titleRes: Int, contentRes: Int, rightRes: Int) {
        // Fragment.getString throws when the fragment is no longer attached; such an exception is
        // swallowed and the texts stay as they were.
        try {
            viewBinding.title.text = getString(titleRes)
            viewBinding.content.text = getString(contentRes)
            // Resets the scroll so the body shows the top of the new text.
            viewBinding.content.scrollTo(0, 0)
            viewBinding.rightButton.text = getString(rightRes)
        } catch (e: Exception) {
        }

    }

    interface BlackSNDialogCallBack {
        /**
         * The empty default body lets an implementer skip this method.
         */
        fun onConfirmClick() {}
    }

    companion object {

        const val TYPE_DATA = 1
        const val TYPE_BIND = 2

        const val TYPE = "type"
        const val ISDISMISSAUTO = "isDismissAuto"

        /**
         * @param type 测量数据or绑定
         * @param isDismissAuto 当弹窗出现后，点击任意按钮是否自动dismiss，默认点击任意按钮后自动dismiss
         */
        fun newInstance(type: Int, isDismissAuto: Boolean? = true) =
            BlackSNDialog().apply {
                arguments = Bundle().apply {
                    putInt(TYPE, type)
                    putBoolean(ISDISMISSAUTO, isDismissAuto ?: true)
                }
            }
    }
}
