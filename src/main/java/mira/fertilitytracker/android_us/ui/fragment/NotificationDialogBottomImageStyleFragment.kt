/*
 * Shows a notification record as a bottom dialog with a rounded picture, title, text and up to two
 * buttons, and closes its host activity on any choice. newInstance stores the record in arguments;
 * initViews reads it back, fills the views, logs the popup and then attaches the listeners.
 * logEvent fills recordsJSONObject before the listeners are added, so each click handler reuses
 * that JSON for its own event. Tapping the line view or touching outside the bottom panel counts
 * as a cancel, and either button counts as acting on a link.
 */
package mira.fertilitytracker.android_us.ui.fragment

import android.graphics.RectF
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpTitleBarFragment
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.gbean.RMessage
import com.syteto.uilib.util.ScreenUtils
import mira.fertilitytracker.android_us.databinding.FragmentNotificationBottomImageStyleBinding
import mira.fertilitytracker.android_us.ui.activity.NotificationDialogContainersActivity
import mira.fertilitytracker.android_us.util.LinkJumpUtils
import org.json.JSONObject

class NotificationDialogBottomImageStyleFragment :
    MvpTitleBarFragment<FragmentNotificationBottomImageStyleBinding,
            EmptyControl.View, EmptyControl.EmptyPresenter>(), EmptyControl.View {
    companion object {
        /**
         * The record goes under "key_data", the same key initViews reads; a null record is stored
         * as is, and initViews then leaves every view as the layout defines it.
         */
        fun newInstance(data: RMessage.Records?): NotificationDialogBottomImageStyleFragment {
            val fragment = NotificationDialogBottomImageStyleFragment()
            val bundle = Bundle()
            bundle.putParcelable("key_data", data)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createPresenter(): EmptyControl.EmptyPresenter {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }

    override fun createViewBinding(): FragmentNotificationBottomImageStyleBinding {
        return FragmentNotificationBottomImageStyleBinding.inflate(layoutInflater)
    }

    /**
     * Set only in initViews from arguments, and read later by the button handlers for their links.
     */
    private var mRecords: RMessage.Records? = null
    private var recordsJSONObject: JSONObject? = null

    override fun initViews() {
        titleBarHelper?.hideTittleBar()

        // Caps the bottom panel at 80% of screen height, so a 2000 px screen gives 1600 px at most
        // however long the content is.
        val heightMax = (ScreenUtils.getScreenHeight(requireContext()) * 0.8f).toInt()
        (viewBinding.bottom.layoutParams as? ConstraintLayout.LayoutParams)?.matchConstraintMaxHeight =
            heightMax

        mRecords = arguments?.getParcelable("key_data")
        mRecords?.let {
            // Each optional field hides its view when null or blank, so empty values leave no gap.
            if (it.pictureUrl.isNullOrBlank()) {
                viewBinding.icon.visibility = View.GONE
            } else {
                viewBinding.icon.visibility = View.VISIBLE
                // CenterInside fits the image without cropping, and RoundedCorners then rounds it
                // using 16 dp converted to pixels for this screen.
                Glide.with(requireContext())
                    .load(it.pictureUrl)
                    .apply(RequestOptions().transform(CenterInside(), RoundedCorners(ScreenUtils.dp2px(requireContext(), 16f))))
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

            // tvBtn2 is never hidden here; a null label only leaves it with empty text.
            viewBinding.tvBtn2.text = it.button2 ?: ""

            // Button 1 shows only with a label and a link that differ from button 2's, so if both
            // links are the same value, only tvBtn2 remains.
            if (it.button1.isNullOrBlank() || it.button1Link.isNullOrBlank()
                || it.button1Link == it.button2Link
            ) {
                viewBinding.tvBtn1.visibility = View.GONE
            } else {
                viewBinding.tvBtn1.visibility = View.VISIBLE
                viewBinding.tvBtn1.text = it.button1
            }
        }
        // logEvent must run before initListener, because the handlers log with the
        // recordsJSONObject it builds.
        logEvent()
        initListener()
    }

    private fun initListener() {
        viewBinding.rlLine.setOnClickListener {
            // The click goes on only when isClickFilter returns true, otherwise it is dropped.
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            (requireActivity() as? NotificationDialogContainersActivity)?.logCancelEvent()
            requireActivity().finish()
        }
        // A touch down outside the bottom panel's bounds logs a cancel, if the host is the
        // container activity, and closes it; returning false leaves the event unconsumed so the
        // child views still get it.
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

            // The record goes with the main link, and the extra link opens after it only when it
            // is not blank.
            LinkJumpUtils.jump(mRecords?.button1Link, requireContext(), mRecords)
            if (!mRecords?.extra1Link.isNullOrBlank()) {
                LinkJumpUtils.jump(mRecords?.extra1Link, requireContext())
            }
            // Button 1 logs the event named with CancleClieck, while button 2 logs the one named
            // with OpenClieck.
            LogEvent.logEvent2("Mira_APP_OpenNotification_CancleClieck", recordsJSONObject)
            requireActivity().finish()
        }
        viewBinding.tvBtn2.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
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
            // If the Gson to JSONObject step throws, for instance when mRecords is null and Gson
            // writes the text null, recordsJSONObject stays null and all three events log with
            // null.
            val json = Gson().toJson(mRecords)
            recordsJSONObject = JSONObject(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogEvent.logEvent2("APP_Notification_Popup", recordsJSONObject)
    }
}
