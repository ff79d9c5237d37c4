/*
 * Shows a bottom dialog that asks the user to rate by picking one of five faces in a radio group,
 * with a title, body text, a cancel button and a rate button. newInstance packs the texts and the
 * auto-dismiss flag into the arguments, and initView applies them, hiding blank texts. The
 * selected face is kept in mStarNum, which also decides whether the rate button is enabled, and it
 * is handed to onRateClick when that button is tapped. Taps outside the bottom panel or on rlLine
 * dismiss without any callback.
 */
package com.syteto.personal_centerlibrary.dialog

import android.graphics.RectF
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.syteto.commonlib.dialog.BaseBottomDialog
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.databinding.DialogCommonRateFaceBinding
import com.syteto.uilib.util.ScreenUtils

class CommonRateFaceDialog : BaseBottomDialog<DialogCommonRateFaceBinding>() {

    companion object {
        private const val TITTLE = "tittle"
        private const val CONTENT = "content"
        private const val BUTTON1TEXT = "button1Text"
        private const val BUTTON2TEXT = "button2Text"
        private const val ISDISMISSAUTO = "isDismissAuto"

        /**
         * rateBtnText ends up on tvBtn2 and cancelBtnText on tvBtn1, through the BUTTON2TEXT and
         * BUTTON1TEXT keys.
         */
        fun newInstance(
            tittle: String?, content: String?, rateBtnText: String?,
            cancelBtnText: String?, isDismissAuto: Boolean = true
        ): CommonRateFaceDialog {
            val fragment = CommonRateFaceDialog()
            val bundle = Bundle()
            bundle.putString(TITTLE, tittle)
            bundle.putString(CONTENT, content)
            bundle.putString(BUTTON1TEXT, cancelBtnText)
            bundle.putString(BUTTON2TEXT, rateBtnText)
            bundle.putBoolean(ISDISMISSAUTO, isDismissAuto)
            fragment.arguments = bundle
            return fragment
        }
    }

    interface CommonRateFaceDialogCallBack {
        fun onRateClick(starNum: Int) {}
        fun onCancelClick() {}
    }

    private var callBack: CommonRateFaceDialogCallBack? = null

    fun setCallBack(callBack: CommonRateFaceDialogCallBack) {
        this.callBack = callBack
    }

    override fun isSkipCollapsed(): Boolean = true

    private var isDismissAuto: Boolean = true
    /**
     * Ranges from 0, meaning no face is chosen, to 5. The rate button is enabled only while the
     * value is above 0.
     */
    private var mStarNum = 0


    override fun createViewBinding(): DialogCommonRateFaceBinding = DialogCommonRateFaceBinding.inflate(layoutInflater)

    override fun initView() {
        // 底部内容最大高度限制为屏幕高度的 80%（仅在 ConstraintLayout 内有效）
        (getViewBinding().bottom.layoutParams as? ConstraintLayout.LayoutParams)?.let { lp ->
            lp.matchConstraintMaxHeight = (0.8f * ScreenUtils.getScreenHeight(requireContext())).toInt()
        }

        arguments?.let { arguments ->
            isDismissAuto = arguments.getBoolean(ISDISMISSAUTO, true)
            setText(getViewBinding().tvTitle, arguments.getString(TITTLE, ""))
            setText(getViewBinding().tvContent, arguments.getString(CONTENT, ""))
            setText(getViewBinding().tvBtn1, arguments.getString(BUTTON1TEXT, ""))
            setText(getViewBinding().tvBtn2, arguments.getString(BUTTON2TEXT, ""))
        }
        // Starts disabled because no face is checked yet; the radio group listener enables it.
        getViewBinding().tvBtn2.isEnabled = false
        initClose()

        setListener()
    }

    private fun setText(view: TextView, text: String?) {
        when {
            text.isNullOrBlank() -> {
                view.visibility = View.GONE
            }

            else -> {
                view.text = text
                view.visibility = View.VISIBLE
            }
        }
    }

    private fun setListener() {
        getViewBinding().radioGroup.setOnCheckedChangeListener { group, checkedId ->
            mStarNum = when (checkedId) {
                R.id.face1 -> 1
                R.id.face2 -> 2
                R.id.face3 -> 3
                R.id.face4 -> 4
                R.id.face5 -> 5
                else -> 0
            }
            getViewBinding().tvBtn2.isEnabled = mStarNum > 0
        }

        getViewBinding().tvBtn1.setOnClickListener {
            // The handler goes on only when FastClickUtils.isClickFilter() returns true. Otherwise
            // the tap is ignored, and neither the callback nor dismiss runs.
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            callBack?.onCancelClick()
            if (isDismissAuto) {
                dismiss()
            }
        }
        getViewBinding().tvBtn2.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            // Passes the current mStarNum, which is between 1 and 5 whenever the button is
            // enabled.
            callBack?.onRateClick(mStarNum)
            if (isDismissAuto) {
                dismiss()
            }
        }
    }
    private fun initClose() {
        // Follows the same outside-touch rule as the other bottom dialogs: ACTION_DOWN outside the
        // bottom panel's bounds dismisses. False is returned so the touch is not consumed.
        getViewBinding().frameL.setOnTouchListener{ view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (RectF(getViewBinding().bottom.x,getViewBinding().bottom.y,getViewBinding().bottom.x+getViewBinding().bottom.width,getViewBinding().bottom.y+getViewBinding().bottom.height).contains(event.x,event.y)){

                }else{
                    dismiss()
                }
            }
            false
        }
        getViewBinding().rlLine.setOnClickListener {
            dismiss()
        }

    }

}
