/*
 * Shows a bottom dialog with a single title and a confirm button. The title comes from the
 * arguments set in newInstance. Tapping confirm passes the text currently shown in tvTitle to
 * callBack and then always dismisses. callBack is either assigned directly or taken in onAttach
 * from a hosting context that implements CallBack. Touches outside the bottom panel and clicks on
 * rlLine dismiss without notifying callBack.
 */
package com.syteto.personal_centerlibrary.dialog

import android.content.Context
import android.graphics.RectF
import android.os.Bundle
import android.view.MotionEvent

import com.syteto.commonlib.dialog.BaseBottomDialog
import com.syteto.personal_centerlibrary.databinding.DialogConnectBluetoothSuccessBinding

class ConnectBluetoothSuccessDialog : BaseBottomDialog<DialogConnectBluetoothSuccessBinding>() {

    var callBack: CallBack? = null

    companion object {
        private const val TITTLE = "tittle"
        fun newInstance(tittle: String): ConnectBluetoothSuccessDialog {
            val fragment = ConnectBluetoothSuccessDialog()
            val bundle = Bundle()
            bundle.putString(TITTLE, tittle)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createViewBinding(): DialogConnectBluetoothSuccessBinding = DialogConnectBluetoothSuccessBinding.inflate(layoutInflater)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements CallBack replaces the field; otherwise a callBack assigned
        // directly stays as it is.
        if (context is CallBack) {
            callBack = context
        }
    }

    override fun initView() {
        arguments?.let { arguments ->
            getViewBinding().tvTitle.text = arguments.getString(TITTLE, "")
        }

        getViewBinding().tvConfirm.setOnClickListener {
            // Reads the title back from tvTitle rather than from the arguments, so the callback
            // receives whatever the view currently shows.
            callBack?.callBack(getViewBinding().tvTitle.text.toString())
            dismiss()
        }
        initClose()
    }

    private fun initClose() {
        getViewBinding().frameL.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // A press inside the bottom panel's rectangle is ignored, and only ACTION_DOWN
                // outside it dismisses. Returning false leaves the touch unconsumed.
                if (RectF(
                        getViewBinding().bottom.x,
                        getViewBinding().bottom.y,
                        getViewBinding().bottom.x + getViewBinding().bottom.width,
                        getViewBinding().bottom.y + getViewBinding().bottom.height
                    ).contains(event.x, event.y)
                ) {

                } else {
                    dismiss()
                }
            }
            false
        }
        getViewBinding().rlLine.setOnClickListener {
            dismiss()
        }

    }
    interface CallBack{
        fun callBack(tittle: String)
    }
}
