/*
 * Shows a bottom dialog saying the analyzer is not connected. It closes on a tap outside the
 * bottom content, on rlLine or on the OK button. Whichever way it closes, onDismiss notifies the
 * CallBack found when the dialog was attached, if the host implements one.
 */
package mira.fertilitytracker.android_us.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.RectF
import android.view.MotionEvent
import com.syteto.commonlib.dialog.BaseBottomDialog
import mira.fertilitytracker.android_us.databinding.DialogAnalyzerNotConnectedBinding

class AnalyzerNotConnectedDialog : BaseBottomDialog<DialogAnalyzerNotConnectedBinding>() {

    companion object {

        fun newInstance(): AnalyzerNotConnectedDialog {
            return AnalyzerNotConnectedDialog()
        }
    }

    /**
     * Resolved in onAttach. It stays null when neither the parent fragment nor the context
     * implements CallBack, and then a dismissal notifies no one.
     */
    private var callBack: CallBack? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment is checked first, so when both it and the activity implement
        // CallBack, the fragment receives the notice.
        if (parentFragment is CallBack) {
            callBack = parentFragment as CallBack
        } else if (context is CallBack) {
            callBack = context as CallBack
        }
    }

    override fun createViewBinding(): DialogAnalyzerNotConnectedBinding {
        return DialogAnalyzerNotConnectedBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initListener()
    }

    private fun initListener() {
        // 点击底部内容区域以外时关闭
        viewBinding.frameL.setOnTouchListener { _, event ->
            when (event.action) {
                // On a press, the bounds of the bottom view are built from its x and y plus its
                // width and height. For example, x 0, y 600, width 1080 and height 400 give
                // 0..1080 by 600..1000, so a touch at y 500 falls outside and dismisses the
                // dialog.
                MotionEvent.ACTION_DOWN -> {
                    val rectF = RectF(
                        viewBinding.bottom.x, viewBinding.bottom.y,
                        (viewBinding.bottom.x + viewBinding.bottom.width),
                        (viewBinding.bottom.y + viewBinding.bottom.height)
                    )
                    if (!rectF.contains(event.x, event.y)) {
                        dismiss()
                    }
                }
            }
            // Returning false leaves the touch unconsumed, so the event is not swallowed by this
            // listener.
            false
        }

        viewBinding.rlLine.setOnClickListener {
            dismiss()
        }

        viewBinding.tvOk.setOnClickListener {
            dismiss()
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        callBack?.onAnalyzerNotConnectedDialogDismiss()
    }

    interface CallBack {

        /**
         * 分析仪未连接提示框取消
         */
        fun onAnalyzerNotConnectedDialogDismiss(): Unit
    }

}
