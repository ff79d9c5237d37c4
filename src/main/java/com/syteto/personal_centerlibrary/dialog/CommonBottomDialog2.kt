/*
 * Presents a bottom sheet built from a second layout binding. Its title, body and two buttons are
 * each hidden when the text is null or blank, and button taps go to a listener given through
 * setCallBack. newInstance writes the texts and the auto-dismiss flag into arguments. initView
 * limits the panel height, applies the texts, and then installs the close and button handlers. The
 * sheet closes on a touch outside the bottom panel, on a click of rlLine, or after a button press
 * when isDismissAuto holds.
 */
package com.syteto.personal_centerlibrary.dialog

import android.graphics.RectF
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.syteto.commonlib.dialog.BaseBottomDialog
import com.syteto.personal_centerlibrary.databinding.DialogCommonBottom2Binding
import com.syteto.uilib.util.ScreenUtils

class CommonBottomDialog2 : BaseBottomDialog<DialogCommonBottom2Binding>() {

    private var callBack: CommonBottomDialogCallBack? = null

    /**
     * 是否点击任意按钮，dialog自动dismiss
     */
    private var isDismissAuto: Boolean = true

    fun setCallBack(callBack: CommonBottomDialogCallBack) {
        this.callBack = callBack
    }

    override fun createViewBinding(): DialogCommonBottom2Binding {
        return DialogCommonBottom2Binding.inflate(layoutInflater)
    }

    override fun initView() {
        //设置最大高度
        (viewBinding.bottom.layoutParams as? ConstraintLayout.LayoutParams)?.matchConstraintMaxHeight =
            (ScreenUtils.getScreenHeight(requireContext()) * 0.8f).toInt()

        arguments?.let {
            // Defaults to true when the key is absent, so buttons close the sheet unless the
            // caller turned that off.
            isDismissAuto = it.getBoolean(ISDISMISSAUTO, true)
            setText(viewBinding.tvTitle, it.getString(TITTLE, ""))
            setText(viewBinding.tvContent, it.getString(CONTENT, ""))
            // tvBtn1 receives the cancel label and tvBtn2 the confirm label.
            setText(viewBinding.tvBtn1, it.getString(BUTTON1TEXT, ""))
            setText(viewBinding.tvBtn2, it.getString(BUTTON2TEXT, ""))
        }
        initClose()
        setListener()
    }

    private fun setText(view: TextView, text: String?) {
        // Null, empty and whitespace-only texts all hide their view, so a caller can omit any of
        // the four.
        if (text.isNullOrBlank()) {
            view.visibility = View.GONE
        } else {
            view.text = text
            view.visibility= View.VISIBLE
        }
    }

    private fun setListener() {
        viewBinding.tvBtn1.setOnClickListener {
            // The listener is called first and the sheet is dismissed afterward, only when
            // isDismissAuto is true.
            callBack?.cancelBtnClick()
            if (isDismissAuto) dismiss()
        }
        viewBinding.tvBtn2.setOnClickListener {
            callBack?.confirmBtnClick()
            if (isDismissAuto) dismiss()
        }
    }

    private fun initClose() {
        viewBinding.frameL.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                viewBinding.let {
                    // Only ACTION_DOWN events are checked: a press whose point lies outside the
                    // panel's rectangle (x, y, x + width, y + height) closes the sheet.
                    if (!RectF(
                            it.bottom.x, it.bottom.y, it.bottom.x + it.bottom.width, it.bottom.y + it.bottom.height
                        ).contains(event.x, event.y)
                    ) {
                        dismiss()
                    }
                }
            }
            // Returning false means this listener never consumes the event.
            false
        }
        viewBinding.rlLine.setOnClickListener {
            dismiss()
        }
    }

    override fun isSkipCollapsed(): Boolean {
        return true
    }

    interface CommonBottomDialogCallBack {
        /**
         * Both methods default to doing nothing, so a listener implements only what it uses.
         */
        fun cancelBtnClick() {}
        fun confirmBtnClick() {}
    }

    companion object {
        private const val TITTLE = "tittle"
        private const val CONTENT = "content"
        private const val BUTTON1TEXT = "button1Text"
        private const val BUTTON2TEXT = "button2Text"
        private const val ISDISMISSAUTO = "isDismissAuto"



        /**
         * @param confirmBtnText 按钮文本2
         * @param cancelBtnText 按钮文本1
         */
        fun newInstance(
            tittle: String?,
            content: String?,
            confirmBtnText: String?,
            cancelBtnText: String?,
            isDismissAuto: Boolean = true
        ) = CommonBottomDialog2().apply {
            // cancelBtnText goes under the first button's key and confirmBtnText under the
            // second's, opposite to their order in the parameter list.
            arguments = Bundle().apply {
                putString(TITTLE, tittle)
                putString(CONTENT, content)
                putString(BUTTON1TEXT, cancelBtnText)
                putString(BUTTON2TEXT, confirmBtnText)
                putBoolean(ISDISMISSAUTO, isDismissAuto)
            }
        }
    }
}
