/*
 * Shows a bottom sheet with an optional title, body and up to two buttons, each hidden when its
 * text is null or blank, and reports button taps to a listener set through setCallBack.
 * newInstance stores the texts and the auto-dismiss flag in arguments. initView caps the panel
 * height, fills the views through setText, and then wires the closing and button handlers. The
 * sheet closes on a touch outside the bottom panel, on a click of rlLine, or after either button
 * when isDismissAuto is true.
 */
package com.syteto.personal_centerlibrary.dialog

import android.graphics.RectF
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.syteto.commonlib.dialog.BaseBottomDialog
import com.syteto.personal_centerlibrary.databinding.DialogCommonBottomBinding
import com.syteto.uilib.util.ScreenUtils

class CommonBottomDialog : BaseBottomDialog<DialogCommonBottomBinding>() {

    private var callBack: CommonBottomDialogCallBack? = null

    /**
     * 是否点击任意按钮，dialog自动dismiss
     */
    private var isDismissAuto: Boolean = true

    fun setCallBack(callBack: CommonBottomDialogCallBack) {
        this.callBack = callBack
    }

    override fun createViewBinding(): DialogCommonBottomBinding {
        return DialogCommonBottomBinding.inflate(layoutInflater)
    }

    override fun initView() {
        //设置最大高度
        (viewBinding.bottom.layoutParams as? ConstraintLayout.LayoutParams)?.matchConstraintMaxHeight =
            (ScreenUtils.getScreenHeight(requireContext()) * 0.8f).toInt()

        arguments?.let {
            isDismissAuto = it.getBoolean(ISDISMISSAUTO, true)
            setText(viewBinding.tvTitle, it.getString(TITTLE, ""))
            setText(viewBinding.tvContent, it.getString(CONTENT, ""))
            // Button 1 shows the cancel text and button 2 the confirm text, following the key
            // mapping in newInstance.
            setText(viewBinding.tvBtn1, it.getString(BUTTON1TEXT, ""))
            setText(viewBinding.tvBtn2, it.getString(BUTTON2TEXT, ""))
        }
        initClose()
        setListener()
    }

    private fun setText(view: TextView, text: String?) {
        // Hiding blank text lets a caller drop the title, the body or a button by passing null or
        // an empty string.
        if (text.isNullOrBlank()) {
            view.visibility = View.GONE
        } else {
            view.text = text
            view.visibility = View.VISIBLE
        }
    }

    private fun setListener() {
        viewBinding.tvBtn1.setOnClickListener {
            // The listener runs before dismissal, while the dialog is still attached.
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
                    // The rectangle is built from the panel's x, y, width and height and is tested
                    // against the touch point reported to frameL.
                    if (!RectF(
                            it.bottom.x, it.bottom.y, it.bottom.x + it.bottom.width, it.bottom.y + it.bottom.height
                        ).contains(event.x, event.y)
                    ) {
                        dismiss()
                    }
                }
            }
            // Returning false leaves the touch unconsumed, so it still reaches other handlers.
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
         * Both methods have empty defaults, so an implementer overrides only the one it needs.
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
        ) = CommonBottomDialog().apply {
            // confirmBtnText is stored for the second button and cancelBtnText for the first,
            // which is the reverse of their parameter order.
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
