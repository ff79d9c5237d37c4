/*
 * A bottom sheet that offers actions on one message record. In normal mode it shows mark read or
 * unread and remove; in read-all mode it shows only a "read all" row. newInstance stores the
 * record and the mode in the fragment arguments. onAttach finds the receiver for results, and
 * initView reads the arguments, picks which rows are visible, then wires dismissal and the clicks.
 * Each action hands mRecords to the callback and then dismisses the sheet.
 */
package mira.fertilitytracker.android_us.dialog

import android.content.Context
import android.graphics.RectF
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.syteto.commonlib.dialog.BaseBottomDialog
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.personal_centerlibrary.gbean.RMessage
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.databinding.DialogMessageMoreBinding

class MessageMoreDialog: BaseBottomDialog<DialogMessageMoreBinding>() {

    companion object {
        const val KEY = "Records"
        const val KEY_READ_ALL = "read_all_type"

        /**
         * Passing data through arguments rather than fields lets the record and mode be restored
         * when the fragment is recreated; isReadAllType defaults to false, which gives the
         * per-message menu.
         */
        fun newInstance(data: RMessage.Records, isReadAllType: Boolean = false): MessageMoreDialog {
            val dialog = MessageMoreDialog()
            val bundle = Bundle()
            bundle.putParcelable(KEY, data)
            bundle.putBoolean(KEY_READ_ALL, isReadAllType)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun createViewBinding(): DialogMessageMoreBinding {
        return DialogMessageMoreBinding.inflate(layoutInflater)
    }

    /**
     * Stays null when neither the parent fragment nor the host context implements CallBack; the
     * action rows then only dismiss.
     */
    private var callBack: CallBack? = null

    private var mRecords: RMessage.Records? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked first, so a hosting fragment takes results even when the
        // activity also implements CallBack.
        when {
            parentFragment is CallBack -> callBack = parentFragment as CallBack
            context is CallBack -> callBack = context
        }
    }

    override fun initView() {
        mRecords = arguments?.getParcelable(KEY)
        if (arguments?.getBoolean(KEY_READ_ALL, false) == true) {
            viewBinding.group.visibility = View.GONE
            viewBinding.llReadAll.visibility = View.VISIBLE
        } else {
            viewBinding.group.visibility = View.VISIBLE
            viewBinding.llReadAll.visibility = View.GONE
            // read == 1 means already read, so the label offers the reverse action; any other
            // value, or a null record, shows "mark as read".
            if (mRecords?.read == 1) {
                viewBinding.tvReadUnread.text = resources.getString(R.string.mark_as_unread)
            } else {
                viewBinding.tvReadUnread.text = resources.getString(R.string.mark_as_read)
            }
        }
        initClose()
        initListener()
    }

    private fun initClose() {
        // Dismiss when a touch starts outside the bottom panel
        viewBinding.frameL.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // The panel bounds come from its position in its parent plus its size. For
                // example, x=0, y=600, width=1080 and height=800 give 0,600 to 1080,1400, so a
                // press at y=300 dismisses.
                val rectF = RectF(
                    viewBinding.bottom.x,
                    viewBinding.bottom.y,
                    viewBinding.bottom.x + viewBinding.bottom.width,
                    viewBinding.bottom.y + viewBinding.bottom.height
                )
                if (!rectF.contains(event.x, event.y)) {
                    dismiss()
                }
            }
            // Returning false leaves the touch unconsumed, so frameL's normal touch handling still
            // runs.
            return@setOnTouchListener false
        }

        viewBinding.rlLine.setOnClickListener { dismiss() }
    }

    private fun initListener() {
        viewBinding.llRead.setOnClickListener {
            // A click goes on only when FastClickUtils.isClickFilter() returns true; otherwise it
            // is ignored and the sheet stays open.
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            // This uses the same read == 1 test as the label, so the callback matches the text the
            // user saw.
            if (mRecords?.read == 1) {
                callBack?.callBackMessageMoreDialogUnRead(mRecords)
            } else {
                callBack?.callBackMessageMoreDialogRead(mRecords)
            }
            dismiss()
        }

        viewBinding.llRemove.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            callBack?.callBackMessageMoreDialogRemove(mRecords)
            dismiss()
        }

        viewBinding.llReadAll.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            // mRecords is passed here too, although read-all mode does not show it.
            callBack?.callBackMessageMoreDialogReadAll(mRecords)
            dismiss()
        }
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the actions it
     * handles.
     */
    interface CallBack {
        fun callBackMessageMoreDialogRead(data: RMessage.Records?) {}

        fun callBackMessageMoreDialogUnRead(data: RMessage.Records?) {}

        fun callBackMessageMoreDialogRemove(data: RMessage.Records?) {}

        fun callBackMessageMoreDialogReadAll(data: RMessage.Records?) {}

    }
}
