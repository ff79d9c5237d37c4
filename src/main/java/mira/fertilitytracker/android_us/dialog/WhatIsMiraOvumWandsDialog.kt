/*
 * A bottom sheet with an OK button and a shop button, capped at 85% of the screen height. Each
 * button reports to an optional callback and then dismisses while isDismissAuto is true. The
 * caller's source value is stored in arguments by newInstance and read back in initView, and
 * sources 1 and 2 hide the shop button. A touch outside the sheet, or a tap on the rlLine row,
 * also dismisses it.
 */
package mira.fertilitytracker.android_us.dialog

import android.graphics.RectF
import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.syteto.commonlib.dialog.BaseBottomDialog
import com.syteto.uilib.util.ScreenUtils

import mira.fertilitytracker.android_us.databinding.DialogWhatOvumWandsBinding

class WhatIsMiraOvumWandsDialog : BaseBottomDialog<DialogWhatOvumWandsBinding>() {

    private var from = 0

    /**
     * While this is true, each button dismisses the sheet after notifying the listener.
     */
    private var isDismissAuto = true

    override fun createViewBinding(): DialogWhatOvumWandsBinding {
        return DialogWhatOvumWandsBinding.inflate(layoutInflater)
    }

    override fun isSkipCollapsed(): Boolean = true

    companion object {
        /**
         * A null from is stored as 0, the same as the default.
         */
        fun newInstance(from: Int? = 0): WhatIsMiraOvumWandsDialog {
            return WhatIsMiraOvumWandsDialog().apply {
                arguments = Bundle().apply {
                    putInt("key_From", from ?: 0)
                }
            }
        }
    }

    override fun initView() {
        // If the params are not ConstraintLayout params, no cap is applied. For example, a 2000 px
        // screen gives a max height of (2000 × 0.85).toInt() = 1700 px.
        val l = viewBinding.bottom.layoutParams as? ConstraintLayout.LayoutParams
        if (null != l) {
            val screenHeight = ScreenUtils.getScreenHeight(requireContext())
            l.matchConstraintMaxHeight = (screenHeight * 0.85f).toInt()
        }
        from = arguments?.getInt("key_From") ?: 0
        if (from == 1 || from == 2) {
            // INVISIBLE keeps the button's space in the layout, so the rest of the sheet does not
            // shift.
            viewBinding.tvShop.visibility = View.INVISIBLE
        }

        initClose()
        setListener()
    }

    private fun setListener() {
        // OK maps to cancelBtnClick and shop maps to confirmBtnClick. With no listener set, the
        // tap only dismisses.
        viewBinding.tvOk.setOnClickListener {
            listener?.cancelBtnClick()
            if (isDismissAuto) {
                dismiss()
            }
        }
        viewBinding.tvShop.setOnClickListener {
            listener?.confirmBtnClick()

            if (isDismissAuto) {
                dismiss()
            }
        }
    }

    private fun initClose() {
        // The touch is not consumed, so the buttons inside the sheet still receive their clicks.
        viewBinding.frameL.setOnTouchListener { _, event ->

            if (event.action == MotionEvent.ACTION_DOWN) {
                if (!RectF(
                        viewBinding.bottom.x,
                        viewBinding.bottom.y,
                        viewBinding.bottom.x + viewBinding.bottom.width,
                        viewBinding.bottom.y + viewBinding.bottom.height
                    ).contains(event.x, event.y)
                ) {
                    dismiss()
                }
            }
            false
        }

        viewBinding.rlLine.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Both methods have empty default bodies, so an implementer overrides only the button it cares
     * about.
     */
    interface CommonBottomDialogCallBack {
        fun confirmBtnClick() {

        }

        fun cancelBtnClick() {

        }
    }

    /**
     * This stays null until setCallBack is called.
     */
    private var listener: CommonBottomDialogCallBack? = null

    fun setCallBack(callBack: CommonBottomDialogCallBack) {
        this.listener = callBack
    }
}
