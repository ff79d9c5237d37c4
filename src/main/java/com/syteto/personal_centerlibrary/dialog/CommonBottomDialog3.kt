/*
 * Shows a bottom-sheet dialog with an optional icon, a title, body text and two buttons, all
 * configured through the arguments bundle that newInstance builds. initView reads that bundle
 * once, hides any text view whose text is null or blank, and then wires the buttons and the close
 * gestures. A button tap reports to the CommonBottomDialogCallBack set through setCallBack, then
 * dismisses the dialog unless isDismissAuto was false. Tapping outside the bottom panel or on
 * rlLine also dismisses, without calling the callback.
 */
package com.syteto.personal_centerlibrary.dialog

import android.graphics.RectF
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.syteto.commonlib.dialog.BaseBottomDialog
import com.syteto.personal_centerlibrary.databinding.DialogCommonBottom3Binding
import com.syteto.uilib.util.ScreenUtils

class CommonBottomDialog3 : BaseBottomDialog<DialogCommonBottom3Binding>() {

    companion object {
        private const val TITTLE = "tittle"
        private const val CONTENT = "content"
        private const val BUTTON1TEXT = "button1Text"
        private const val BUTTON2TEXT = "button2Text"
        private const val ISDISMISSAUTO = "isDismissAuto"
        private const val ICONRESID = "iconResId"
        /**
         * The cancel text is stored under BUTTON1TEXT and shown on tvBtn1, and the confirm text
         * under BUTTON2TEXT on tvBtn2, so the parameter order differs from the key order.
         * iconResId is written only when it is non-null.
         */
        fun newInstance(
            iconResId:Int? = null,
            tittle: String?, content: String?, confirmBtnText: String?,
            cancelBtnText: String?, isDismissAuto: Boolean = true
        ): CommonBottomDialog3 {
            val fragment = CommonBottomDialog3()
            val bundle = Bundle()
            iconResId?.let {
                bundle.putInt(ICONRESID,it)
            }
            bundle.putString(TITTLE, tittle)
            bundle.putString(CONTENT, content)
            bundle.putString(BUTTON1TEXT, cancelBtnText)
            bundle.putString(BUTTON2TEXT, confirmBtnText)
            bundle.putBoolean(ISDISMISSAUTO, isDismissAuto)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Both methods have empty default bodies, so a caller can override just the button it cares
     * about.
     */
    interface CommonBottomDialogCallBack {
        fun confirmBtnClick() {}
        fun cancelBtnClick() {}
    }

    private var callBack: CommonBottomDialogCallBack? = null

    fun setCallBack(callBack: CommonBottomDialogCallBack) {
        this.callBack = callBack
    }

    override fun isSkipCollapsed(): Boolean = true

    /**
     * When false, the button handlers only notify the callback, and the caller has to dismiss the
     * dialog itself.
     */
    private var isDismissAuto: Boolean = true
    override fun createViewBinding(): DialogCommonBottom3Binding =
        DialogCommonBottom3Binding.inflate(layoutInflater)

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
            // getInt returns 0 for a missing key, so a dialog built without iconResId takes the
            // GONE branch.
            arguments.getInt(ICONRESID).let {
                if (it>0){
                    getViewBinding().icon.setImageResource(it)
                    getViewBinding().icon.visibility = View.VISIBLE
                }else{
                    getViewBinding().icon.visibility = View.GONE
                }
            }
        }
        initClose()

        setListener()
    }

    /**
     * Null, empty and whitespace-only strings hide the view entirely. For example, a title of "  "
     * collapses tvTitle instead of leaving a blank gap.
     */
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

        getViewBinding().tvBtn1.setOnClickListener {
            callBack?.cancelBtnClick()
            if (isDismissAuto) {
                dismiss()
            }
        }
        getViewBinding().tvBtn2.setOnClickListener {
            callBack?.confirmBtnClick()
            if (isDismissAuto) {
                dismiss()
            }
        }
    }
    private fun initClose() {
        // On ACTION_DOWN the touch point is tested against the bottom panel's rectangle, built
        // from its x, y, width and height. A press inside does nothing and a press outside
        // dismisses. Returning false leaves the event unconsumed, so it still reaches other
        // handlers.
        getViewBinding().frameL.setOnTouchListener{ v, event ->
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
