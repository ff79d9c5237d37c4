/*
 * Shows a non-cancelable dialog about a clinic connection, built from a ClinicBean that
 * newInstance puts in the arguments. initView maps the clinic's actionStatus to one of the TYPE_
 * modes and loads the clinic icon with Glide. setViewContent and initContent then fill in the
 * title, content and buttons for that mode. Button clicks report the mode to a CallBack found in
 * onAttach, which prefers a parent fragment over the host activity, and then dismiss the dialog.
 */
package com.syteto.personal_centerlibrary.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.databinding.DialogConnectedClinicBinding
import com.syteto.personal_centerlibrary.gbean.ClinicBean
import com.syteto.uilib.dialog.BaseDialog
import android.text.method.ScrollingMovementMethod

class ConnectedClinicDialog : BaseDialog<DialogConnectedClinicBinding>() {
    companion object {
        const val TYPE = "type"
        const val TYPE_CONNECTION_SUCCESS = 0
        const val TYPE_DECLINE = 1
        const val TYPE_DISCONNECT = 2

        fun newInstance(clinic: ClinicBean): ConnectedClinicDialog {
            val dialog = ConnectedClinicDialog()
            val bundle = Bundle()
            // The clinic is stored under the TYPE key, and initView reads it back as a ClinicBean
            // rather than as an int.
            bundle.putParcelable(TYPE, clinic)
            dialog.arguments = bundle
            return dialog
        }
    }

    private var callBack: CallBack? = null
    /**
     * The mode is chosen in initView; both click listeners branch on it after setViewContent has
     * drawn it.
     */
    private var type: Int = TYPE_CONNECTION_SUCCESS
    /**
     * This stays null when no clinic was passed, so initContent falls back to the generic clinic
     * string.
     */
    private var clinicName: String? = null

    override fun createViewBinding(): DialogConnectedClinicBinding {
        return DialogConnectedClinicBinding.inflate(layoutInflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parentFragment = parentFragment
        // A parent fragment that implements CallBack wins over the activity, so a dialog shown
        // from a fragment reports to that fragment.
        if (parentFragment is CallBack) {
            callBack = parentFragment
        } else if (context is CallBack) {
            callBack = context
        }
    }

//    定义一个 CallBack 接口，用于在 Fragment 或 Activity 中处理对话框的回调事件。
    interface CallBack {
        fun callBackDisconnect(type: Int)
    }

    override fun initView() {
        isCancelable = false
        val clinic = arguments?.getParcelable<ClinicBean>(TYPE)
        type = TYPE_CONNECTION_SUCCESS
        if (clinic != null) {
            // Example: actionStatus 2 gives TYPE_DISCONNECT, and any value other than 1 or 2 gives
            // TYPE_CONNECTION_SUCCESS.
            if (clinic.actionStatus == 1) {
                type = TYPE_DECLINE
            } else if (clinic.actionStatus == 2) {
                type = TYPE_DISCONNECT
            } else type = TYPE_CONNECTION_SUCCESS
            Glide.with(requireContext())
                .load(clinic.icon)
                .into(viewBinding.img)
            clinicName = clinic.name
        }
        setViewContent()

        viewBinding.leftButton.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            when (type) {
                // The left button reports only in the decline and disconnect modes; in the success
                // mode initContent hides it.
                TYPE_DECLINE -> callBack?.callBackDisconnect(type)
                TYPE_DISCONNECT -> callBack?.callBackDisconnect(type)
            }
            dismiss()
        }
        viewBinding.rightButton.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            when (type) {
                // In the success mode the right button still reports through callBackDisconnect,
                // but it passes TYPE_CONNECTION_SUCCESS so the receiver can tell the cases apart.
                TYPE_CONNECTION_SUCCESS -> callBack?.callBackDisconnect(type)
            }
            dismiss()
        }
    }

    private fun setViewContent() {
        when (type) {
            TYPE_CONNECTION_SUCCESS -> {
                initContent(
                    R.string.dialog_clinic_title_connected,
                    R.string.dialog_clinic_content_connected,
                    0,
                    R.string.Ok,
                )
            }
            TYPE_DISCONNECT -> {
                initContent(
                    R.string.dialog_clinic_title_disconnect,
                    R.string.dialog_clinic_content_disconnect,
                    R.string.disconnect,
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
            // The content resource is a format string whose argument is the clinic name, or the
            // localized clinic fallback when the name is null.
            viewBinding.content.text = getString(contentId, clinicName ?: getString(R.string.clinic))
            val movementMethod = ScrollingMovementMethod()
            // This lets long content scroll inside the TextView instead of being cut off.
            viewBinding.content.movementMethod = movementMethod
            // A leftButtonId of 0 means there is no left button, so its text is cleared and it is
            // removed from the layout with GONE.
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
