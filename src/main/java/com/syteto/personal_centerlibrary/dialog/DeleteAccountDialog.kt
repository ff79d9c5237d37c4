/*
 * Walks the user through account deletion as a small state machine held in type, starting from the
 * mode passed to newInstance. Each click changes type and redraws through setViewContent, which
 * passes string resources to initContent. The final screens hand ACTION_REMOVE_LOGOUT or
 * ACTION_KEEP_LOGOUT to a CallBack found in onAttach. Most transitions also send an analytics
 * event through LogEvent.
 */
package com.syteto.personal_centerlibrary.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.databinding.DialogDeleteAccountBinding
import com.syteto.uilib.dialog.BaseDialog

class DeleteAccountDialog : BaseDialog<DialogDeleteAccountBinding>() {
    companion object {
        const val TYPE = "type"
        const val TYPE_DEFAULT = 0 // 基础界面
        const val TYPE_DELETE_MODE = 1 // 删除模式
        const val TYPE_DELETE_MODE_REMOVE = 2 // 删除模式_删除
        const val TYPE_DELETE_MODE_KEEP = 3 // 删除模式_保留

        /**
         * Example: newInstance(TYPE_DELETE_MODE) skips the base screen and opens directly on the
         * choice between removing and keeping data.
         */
        fun newInstance(type: Int): DeleteAccountDialog {
            val dialog = DeleteAccountDialog()
            val bundle = Bundle()
            bundle.putInt(TYPE, type)
            dialog.arguments = bundle
            return dialog
        }

        /**
         * These values are passed to CallBack.callBackDeleteAccountDialog from the final remove
         * and keep screens.
         */
        const val ACTION_REMOVE_LOGOUT = 13
        const val ACTION_KEEP_LOGOUT = 14
    }

    private var callBack: CallBack? = null
    /**
     * Holds the current screen; only the click listeners change it, and each such change is
     * followed by setViewContent.
     */
    private var type: Int = TYPE_DEFAULT

    override fun createViewBinding(): DialogDeleteAccountBinding {
        return DialogDeleteAccountBinding.inflate(layoutInflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parentFragment = parentFragment
        // A parent fragment that implements CallBack takes precedence over the host activity.
        if (parentFragment is CallBack) {
            callBack = parentFragment
        } else if (context is CallBack) {
            callBack = context
        }
    }

//    定义一个 CallBack 接口，用于在 Fragment 或 Activity 中处理对话框的回调事件。
    interface CallBack {
        fun callBackDeleteAccountDialog(action: Int)
    }

    override fun initView() {
        arguments?.let {
            // Without arguments, type stays TYPE_DEFAULT; an unknown value is drawn as the base
            // screen by the else branch in setViewContent.
            type = it.getInt(TYPE, 0)
        }
        setViewContent()

        viewBinding.leftButton.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            // The left button moves the base screen to delete mode and moves delete mode to the
            // remove screen. On the remove and keep screens the button is hidden, so the else
            // branch mainly catches unknown types and dismisses.
            when (type) {
                TYPE_DEFAULT -> {
                    type = TYPE_DELETE_MODE
                    setViewContent()
                    LogEvent.logEvent2("Mine_Delete my Accoun_Click")
                }
                TYPE_DELETE_MODE -> {
                    type = TYPE_DELETE_MODE_REMOVE
                    setViewContent()
                    LogEvent.logEvent2("Mine_Remove my data_Click")
                }
                else -> dismiss()
            }
        }
        viewBinding.rightButton.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            // The right button moves delete mode to the keep screen, and the keep and remove
            // screens report their logout action. Anything else, such as Cancel on the base
            // screen, dismisses the dialog.
            when (type) {
                TYPE_DELETE_MODE -> {
                    type = TYPE_DELETE_MODE_KEEP
                    setViewContent()
                    LogEvent.logEvent2("Mine_Keep My data_Click")
                }
                TYPE_DELETE_MODE_KEEP -> {
                    // This branch does not call dismiss, so the dialog stays open unless the
                    // receiver closes it.
                    callBack?.callBackDeleteAccountDialog(ACTION_KEEP_LOGOUT)
                    LogEvent.logEvent2("Mine_Keep My data Logout_Click")
                }
                TYPE_DELETE_MODE_REMOVE -> {
                    callBack?.callBackDeleteAccountDialog(ACTION_REMOVE_LOGOUT)
                    LogEvent.logEvent2("Mine_Your data was removed_Click")
                }else -> {
                    dismiss()
                    LogEvent.logEvent2("Mine_Delet Account Cancle_Click")
                }
            }
        }
    }

    private fun setViewContent() {
        when (type) {
            TYPE_DELETE_MODE_KEEP -> {
                // 删除模式_保留
                initContent(
                    R.string.delete_account_tittle_keep,
                    R.string.delete_account_content_keep,
                    0,
                    R.string.log_out,
                )
            }
            TYPE_DELETE_MODE_REMOVE -> {
                // 删除模式_删除
                initContent(
                    R.string.delete_account_tittle_remove,
                    R.string.delete_account_content_remove,
                    0,
                    R.string.log_out,
                )
            }
            TYPE_DELETE_MODE -> {
                // 删除模式
                initContent(
                    R.string.delete_account_tittle2,
                    R.string.delete_account_content2,
                    R.string.remove_my_data,
                    R.string.keep_my_data,
                )
            }

            else -> {
                // 基础界面
                initContent(
                    R.string.delete_account_tittle1,
                    R.string.delete_account_content1,
                    R.string.delete_my_account,
                    R.string.Cancel,
                )
            }
        }
    }

    private fun initContent(
        titleId: Int,
        contentId: Int,
        leftButtonId: Int,
        rightButtonId: Int,
    ) {
        try {
            viewBinding.title.text = getString(titleId)
            // Content strings are used as they are, with no format arguments.
            viewBinding.content.text = getString(contentId)
            // A leftButtonId of 0 clears and hides the left button with GONE, so the right button
            // stands alone.
            if (leftButtonId > 0) {
                viewBinding.leftButton.text = getString(leftButtonId)
                viewBinding.leftButton.visibility = View.VISIBLE
            } else {
                viewBinding.leftButton.text = ""
                viewBinding.leftButton.visibility = View.GONE
            }
            viewBinding.rightButton.text = getString(rightButtonId)
        } catch (
            e: Exception,
        ) {
        }
    }
}
