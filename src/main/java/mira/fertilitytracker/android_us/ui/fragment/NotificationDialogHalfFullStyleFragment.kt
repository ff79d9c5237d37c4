/*
 * Shows a notification as a bottom panel that rises over the screen, built from an
 * RMessage.Records stored in the arguments under "key_data". initViews caps the panel height,
 * colours the navigation bar, gives the panel rounded top corners filled with the record's colour,
 * loads the optional icon and second-button text, logs the popup, and wires listeners. Four
 * actions end the popup by finishing the activity. Tapping rlLine or touching outside the panel
 * logs a cancel through NotificationDialogContainersActivity when that is the host. Each of the
 * two buttons opens its link, then its optional extra link, and logs a click event.
 */
package mira.fertilitytracker.android_us.ui.fragment

import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.MotionEvent
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpTitleBarFragment
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.gbean.RMessage
import com.syteto.uilib.util.ScreenUtils
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.databinding.FragmentNotificationHalfFullStyleBinding
import mira.fertilitytracker.android_us.ui.activity.NotificationDialogContainersActivity
import mira.fertilitytracker.android_us.util.LinkJumpUtils
import org.json.JSONObject

class NotificationDialogHalfFullStyleFragment: MvpTitleBarFragment<FragmentNotificationHalfFullStyleBinding, EmptyControl.View, EmptyControl.EmptyPresenter>(),
    EmptyControl.View {

    private var mRecords: RMessage.Records? = null
    private var recordsJSONObject: JSONObject? = null

    override fun createPresenter(): EmptyControl.EmptyPresenter {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }

    override fun createViewBinding(): FragmentNotificationHalfFullStyleBinding {
        return FragmentNotificationHalfFullStyleBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // The panel may grow to at most 80% of the screen height, e.g. 2400 px gives a 1920 px
        // cap. The safe cast makes this a no-op if bottom is not in a ConstraintLayout.
        titleBarHelper?.hideTittleBar()
        (viewBinding.bottom.layoutParams as? ConstraintLayout.LayoutParams)?.matchConstraintMaxHeight = (ScreenUtils.getScreenHeight(requireContext()) * 0.8f).toInt()
        mRecords = arguments?.getParcelable("key_data")
        val bgColor = checkColor(mRecords?.backgroundColor,R.color.white)
        requireActivity().window.navigationBarColor = bgColor
        mRecords?.let {
            val radius = ScreenUtils.dp2px(requireContext(),32f).toFloat()
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.RECTANGLE
            // GradientDrawable takes x/y radius pairs in the order top-left, top-right,
            // bottom-right, bottom-left, so only the top two corners are rounded by 32 dp.
            shape.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
            shape.setColor(bgColor)
            // This drawable is set only when a record exists; otherwise the panel keeps its layout
            // background, though the navigation bar still turns white.
            viewBinding.bottom.background = shape

            // A null or blank URL skips Glide and leaves the icon view as the layout defines it.
            if (it.backgroundImage?.isNotBlank() ?: false) {
                Glide.with(requireContext())
                    .load(it.backgroundImage)
                    .into(viewBinding.icon)
            }
            viewBinding.tvBtn2.text = it.button2 ?: ""
        }
        logEvent()
        initListener()
    }

    private fun initListener() {
        viewBinding.rlLine.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            ((requireActivity()) as? NotificationDialogContainersActivity)?.logCancelEvent()
            requireActivity().finish()
        }
        // A touch outside the bottom panel closes the dialog
        viewBinding.frameL.setOnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                // bottom.x and bottom.y are positions within bottom's parent, while event.x and
                // event.y are relative to frameL.
                val viewRect = RectF(
                    viewBinding.bottom.x,
                    viewBinding.bottom.y,
                    viewBinding.bottom.x + viewBinding.bottom.width,
                    viewBinding.bottom.y + viewBinding.bottom.height
                )
                // Only ACTION_DOWN is tested, so a gesture that starts inside the panel never
                // dismisses, even if it ends outside.
                if (!viewRect.contains(event.x, event.y)) {
                    ((requireActivity()) as? NotificationDialogContainersActivity)?.logCancelEvent()
                    requireActivity().finish()
                }
            }
            // Returning false leaves the event unconsumed, so frameL's own touch handling still
            // runs after this check.
            return@setOnTouchListener false
        }
        viewBinding.tvBtn1.setOnClickListener{
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            // The record goes with the button1Link jump; extra1Link is opened afterwards only when
            // non-blank. The event logged below uses the cancel event name, not the open one.
            LinkJumpUtils.jump(mRecords?.button1Link,requireContext(),mRecords)
            if (mRecords?.extra1Link?.isNotBlank() ?: false){
                LinkJumpUtils.jump(mRecords?.extra1Link,requireContext())
            }
            LogEvent.logEvent2("Mira_APP_OpenNotification_CancleClieck",recordsJSONObject)
            requireActivity().finish()
        }
        viewBinding.tvBtn2.setOnClickListener{
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            // Same sequence as the first button but with button2Link, extra2Link and the
            // open-click event name.
            LinkJumpUtils.jump(mRecords?.button2Link,requireContext(),mRecords)
            if (mRecords?.extra2Link?.isNotBlank() ?: false){
                LinkJumpUtils.jump(mRecords?.extra2Link,requireContext())
            }
            LogEvent.logEvent2("Mira_APP_OpenNotification_OpenClieck",recordsJSONObject)
            requireActivity().finish()
        }
    }

    private fun logEvent(){
        try {
            // Serializes through Gson and reparses, so a failure here leaves recordsJSONObject
            // null for this popup log and for every later click log.
            recordsJSONObject = JSONObject(Gson().toJson(mRecords))
        }catch (e:java.lang.Exception){
            e.printStackTrace()
        }
        LogEvent.logEvent2("APP_Notification_Popup",recordsJSONObject)
    }

    /**
     * Color.parseColor accepts "#RRGGBB" or "#AARRGGBB", so "80FFFFFF" becomes a half-transparent
     * white. A name such as "red" becomes "#red", throws, and falls back to the default resource
     * colour.
     */
    private fun checkColor(color: String?,@ColorRes default:Int): Int {
        val bgColor =  if (color.isNullOrBlank()) ContextCompat.getColor(requireContext(),default) else {
            try {
                if (!color.startsWith("#")) {
                    Color.parseColor("#$color")
                } else {
                    Color.parseColor(color)
                }
            } catch (e: Exception) {
                ContextCompat.getColor(requireContext(),default)
            }
        }
        return bgColor
    }

    companion object{
        /**
         * The record is the only argument; the popup reads it back in initViews under the same
         * "key_data" key.
         */
        fun newInstance(data: RMessage.Records?): NotificationDialogHalfFullStyleFragment {
            val fragment = NotificationDialogHalfFullStyleFragment()
            val bundle = Bundle()
            bundle.putParcelable("key_data",data)
            fragment.arguments = bundle
            return fragment
        }
    }
}
