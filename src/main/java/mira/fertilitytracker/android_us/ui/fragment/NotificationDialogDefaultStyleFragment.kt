/*
 * Shows a notification record as a bottom dialog whose picture sits in a card, with a title, text
 * and up to two buttons. The flow matches the bottom-image style: newInstance packs the record,
 * initViews unpacks it, fills and hides views, logs the popup, then wires listeners. The JSON
 * built once by logEvent is shared by both button handlers. Any button, the line view, or a touch
 * outside the panel finishes the host activity.
 */
package mira.fertilitytracker.android_us.ui.fragment

import android.graphics.RectF
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpTitleBarFragment
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.gbean.RMessage
import com.syteto.uilib.util.ScreenUtils
import mira.fertilitytracker.android_us.databinding.FragmentNotificationDefaultStyleBinding
import mira.fertilitytracker.android_us.ui.activity.NotificationDialogContainersActivity
import mira.fertilitytracker.android_us.util.LinkJumpUtils
import org.json.JSONObject

class NotificationDialogDefaultStyleFragment :
    MvpTitleBarFragment<FragmentNotificationDefaultStyleBinding,
            EmptyControl.View, EmptyControl.EmptyPresenter>(), EmptyControl.View {
    companion object {
        /**
         * Packs the record under "key_data"; initViews reads that key, so the two must stay the
         * same.
         */
        fun newInstance(data: RMessage.Records?): NotificationDialogDefaultStyleFragment {
            val fragment = NotificationDialogDefaultStyleFragment()
            val bundle = Bundle()
            bundle.putParcelable("key_data", data)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createPresenter(): EmptyControl.EmptyPresenter {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }

    override fun createViewBinding(): FragmentNotificationDefaultStyleBinding {
        return FragmentNotificationDefaultStyleBinding.inflate(layoutInflater)
    }

    private var mRecords: RMessage.Records? = null
    /**
     * Stays null until logEvent runs, and stays null if the conversion fails.
     */
    private var recordsJSONObject: JSONObject? = null

    override fun initViews() {
        titleBarHelper?.hideTittleBar()

        // The bottom panel may grow to 80% of screen height, so 1600 px on a 2000 px tall screen.
        val heightMax = (ScreenUtils.getScreenHeight(requireContext()) * 0.8f).toInt()
        (viewBinding.bottom.layoutParams as? ConstraintLayout.LayoutParams)?.matchConstraintMaxHeight =
            heightMax

        mRecords = arguments?.getParcelable("key_data")
        mRecords?.let {
            // The whole card hides without a picture URL; the image loads unchanged, with no
            // transform applied.
            if (it.pictureUrl.isNullOrBlank()) {
                viewBinding.cardView.visibility = View.GONE
            } else {
                viewBinding.cardView.visibility = View.VISIBLE
                Glide.with(requireContext())
                    .load(it.pictureUrl)
                    .into(viewBinding.icon)
            }
            if (it.title.isNullOrBlank()) {
                viewBinding.tvTitle.visibility = View.GONE
            } else {
                viewBinding.tvTitle.visibility = View.VISIBLE
                viewBinding.tvTitle.text = it.title
            }
            if (it.content.isNullOrBlank()) {
                viewBinding.tvContent.visibility = View.GONE
            } else {
                viewBinding.tvContent.visibility = View.VISIBLE
                viewBinding.tvContent.text = it.content
            }

            // A null button 2 label becomes empty text, but the view keeps its visibility.
            viewBinding.tvBtn2.text = it.button2 ?: ""

            // Button 1 hides if its label or link is blank, or if its link equals button 2's,
            // which avoids two buttons going to the same place.
            if (it.button1.isNullOrBlank() || it.button1Link.isNullOrBlank()
                || it.button1Link == it.button2Link
            ) {
                viewBinding.tvBtn1.visibility = View.GONE
            } else {
                viewBinding.tvBtn1.visibility = View.VISIBLE
                viewBinding.tvBtn1.text = it.button1
            }
        }
        // The popup is logged first so the JSON exists before any click can use it.
        logEvent()
        initListener()
    }

    private fun initListener() {
        viewBinding.rlLine.setOnClickListener {
            // The handler returns early whenever isClickFilter returns false.
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            (requireActivity() as? NotificationDialogContainersActivity)?.logCancelEvent()
            requireActivity().finish()
        }
        // Only ACTION_DOWN is tested against the panel bounds; false is returned so the touch
        // still reaches the children.
        viewBinding.frameL.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val rect = RectF(
                    viewBinding.bottom.x,
                    viewBinding.bottom.y,
                    viewBinding.bottom.x + viewBinding.bottom.width,
                    viewBinding.bottom.y + viewBinding.bottom.height
                )
                if (!rect.contains(event.x, event.y)) {
                    (requireActivity() as? NotificationDialogContainersActivity)?.logCancelEvent()
                    requireActivity().finish()
                }
            }
            false
        }
        viewBinding.tvBtn1.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }

            // The main link gets the record as well, while the extra link is opened without it.
            LinkJumpUtils.jump(mRecords?.button1Link, requireContext(), mRecords)
            if (!mRecords?.extra1Link.isNullOrBlank()) {
                LinkJumpUtils.jump(mRecords?.extra1Link, requireContext())
            }
            LogEvent.logEvent2("Mira_APP_OpenNotification_CancleClieck", recordsJSONObject)
            requireActivity().finish()
        }
        viewBinding.tvBtn2.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            // Button 2 follows the same sequence as button 1 with the link 2 fields and the
            // OpenClieck event.
            LinkJumpUtils.jump(mRecords?.button2Link, requireContext(), mRecords)
            if (!mRecords?.extra2Link.isNullOrBlank()) {
                LinkJumpUtils.jump(mRecords?.extra2Link, requireContext())
            }
            LogEvent.logEvent2("Mira_APP_OpenNotification_OpenClieck", recordsJSONObject)
            requireActivity().finish()
        }
    }

    private fun logEvent() {
        try {
            // Failure to build the JSON is only printed, and the popup is still logged, with null.
            val json = Gson().toJson(mRecords)
            recordsJSONObject = JSONObject(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogEvent.logEvent2("APP_Notification_Popup", recordsJSONObject)
    }
}
