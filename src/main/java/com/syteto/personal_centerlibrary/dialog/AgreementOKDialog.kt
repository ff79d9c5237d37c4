/*
 * Shows a confirmation dialog whose title and optional cancel button come from its arguments
 * bundle, and reports the user's choice through CallBack together with the title text. newInstance
 * packs the title and cancel flag, and initView reads them back once the view binding exists.
 * onAttach resolves the listener, preferring a parent fragment that implements CallBack, then the
 * host context, and otherwise keeping whatever was assigned to callBack directly. Both buttons
 * dismiss the dialog before they notify the listener.
 */
package com.syteto.personal_centerlibrary.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.syteto.personal_centerlibrary.databinding.DialogAgreementOkBinding
import com.syteto.uilib.dialog.BaseDialog

class AgreementOKDialog(
) : BaseDialog<DialogAgreementOkBinding>() {
    /**获取是否同意回调*/
    var callBack: CallBack? = null

    override fun createViewBinding(): DialogAgreementOkBinding {
        return DialogAgreementOkBinding.inflate(layoutInflater)
    }

    /**防止双实例：同tag的弹窗已存在时，直接显示已有的弹窗*/
    override fun show(
        manager: FragmentManager,
        tag: String?,
    ) {
        // Any exception from the lookup or from showing is caught and printed, so a failed show
        // leaves no dialog instead of crashing.
        try {
            manager.findFragmentByTag(tag)?.let { fragment ->
                if (fragment is DialogFragment) {
                    // A DialogFragment already registered under this tag is reused: its Dialog is
                    // shown again if it is hidden, and if it has no Dialog yet a normal show runs.
                    fragment.dialog?.apply {
                        if (!isShowing) show()
                    } ?: super.show(manager, tag)
                }
            } ?: super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs on every attach, so a parent fragment or context that implements CallBack replaces
        // a callBack that was assigned before showing.
        when {
            parentFragment is CallBack -> {
                callBack = parentFragment as CallBack
            }
            context is CallBack -> {
                callBack = context
            }
        }
    }

    override fun initView() {
        arguments?.apply {
            viewBinding.apply {
                /**标题*/
                tvTitle.text = getString(TITTLE, "")

                /**设置是否显示取消按钮*/
                if (getBoolean(ISSHOWCANCEL, false)) {
                    // When a cancel button is offered, back press and outside taps no longer close
                    // the dialog, so the user has to pick one of the two buttons.
                    setCancelable(false)
                    tvCancel.visibility = View.VISIBLE
                    vLine.visibility = View.VISIBLE
                } else {
                    tvCancel.visibility = View.GONE
                    vLine.visibility = View.GONE
                }
            }
        }
        viewBinding.apply {
            tvConfirm.setOnClickListener {
                dismiss()
                // The title text is passed back so that one listener can tell several of these
                // dialogs apart.
                callBack?.agreementOKDialogCallBack(tvTitle.text.toString(), true)
            }
            tvCancel.setOnClickListener {
                dismiss()
                callBack?.agreementOKDialogCallBack(tvTitle.text.toString(), false)
            }
        }
    }

    interface CallBack {
        fun agreementOKDialogCallBack(tittle: String, isOk: Boolean)
    }

    companion object {
        /**设置标题*/
        private const val TITTLE = "tittle"

        /**设置取消按钮是否显示*/
        private const val ISSHOWCANCEL = "isShowCancelButton"
        fun newInstance(
            tittle: String,
            isShowCancelBtn: Boolean = false,

        ): AgreementOKDialog {
            return AgreementOKDialog().apply {
                arguments = Bundle().apply {
                    putString(TITTLE, tittle)
                    putBoolean(ISSHOWCANCEL, isShowCancelBtn)
                }
            }
        }
    }
}
