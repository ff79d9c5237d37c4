/*
 * Shows a full-screen notification popup built from an RMessage.Records passed in the fragment
 * arguments. newInstance stores the record under "key_data", and initViews reads it back.
 * initViews then colours the root layout and the navigation bar, loads the optional background
 * image and second-button text, logs the popup event, and finally wires the listeners. logEvent
 * runs before initListener, so recordsJSONObject already holds the serialized record when either
 * click handler logs with it. Both handlers finish the host activity, which makes the popup
 * single-use.
 */
package mira.fertilitytracker.android_us.ui.fragment

import android.graphics.Color
import android.os.Bundle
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
import mira.fertilitytracker.android_us.databinding.FragmentNotificationFullStyleBinding
import mira.fertilitytracker.android_us.ui.activity.NotificationDialogContainersActivity
import mira.fertilitytracker.android_us.util.LinkJumpUtils
import org.json.JSONObject

class NotificationDialogFullStyleFragment: MvpTitleBarFragment<FragmentNotificationFullStyleBinding, EmptyControl.View, EmptyControl.EmptyPresenter>(),
    EmptyControl.View {

    /**
     * Null when the arguments or the "key_data" entry are missing; initViews then skips the image
     * and button setup, and the colour falls back to white.
     */
    private var mRecords: RMessage.Records? = null
    /**
     * Gson-serialized copy of mRecords, used as the payload of every log event here; it stays null
     * if the conversion throws, and that null is still passed to LogEvent.
     */
    private var recordsJSONObject: JSONObject? = null

    override fun createPresenter(): EmptyControl.EmptyPresenter {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }

    override fun createViewBinding(): FragmentNotificationFullStyleBinding {
        return FragmentNotificationFullStyleBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // The top margin is 11 dp plus the status bar height, so the close icon sits below the
        // status bar; the left margin is 15 dp. The cast is unchecked, so ivClose must be a child
        // of a ConstraintLayout or this throws.
        titleBarHelper?.hideTittleBar()
        (viewBinding.ivClose.layoutParams as ConstraintLayout.LayoutParams).setMargins(
            ScreenUtils.dp2px(
                requireContext(),
                15f
            ),
            ScreenUtils.dp2px(
                requireContext(),
                11f
            ) + ScreenUtils.getStatusBarHeight(requireContext()),
            0,
            0
        )

        mRecords = arguments?.getParcelable("key_data")
        // The same parsed colour paints both the navigation bar and clBg, so the bottom system bar
        // blends with the popup.
        val bgColor = checkColor(mRecords?.backgroundColor,R.color.white)
        requireActivity().window.navigationBarColor = bgColor
        viewBinding.clBg.setBackgroundColor(bgColor)
        mRecords?.let {
            // A null or blank URL skips Glide, leaving the image view as the layout defines it.
            if (it.backgroundImage?.isNotBlank() ?: false) {
                Glide.with(requireContext())
                    .load(it.backgroundImage)
                    .into(viewBinding.image)
            }
            // A null button2 shows empty text rather than the string "null".
            viewBinding.tvBtn2.text = it.button2 ?: ""
        }
        logEvent()
        initListener()
    }

    private fun initListener() {
        viewBinding.ivClose.setOnClickListener {
            // The click is dropped whenever FastClickUtils.isClickFilter() returns false, so the
            // handler body does not run.
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            ((requireActivity()) as? NotificationDialogContainersActivity)?.logCancelEvent()
            requireActivity().finish()
        }
        viewBinding.tvBtn2.setOnClickListener{
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            // The primary jump also receives the whole record, while the optional extra2Link jump
            // below gets only the link and is skipped when blank.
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
            // Serializes through Gson and reparses as a JSONObject, so the field names in the log
            // payload follow Gson's mapping of Records.
            recordsJSONObject = JSONObject(Gson().toJson(mRecords))
        }catch (e:java.lang.Exception){
            e.printStackTrace()
        }
        LogEvent.logEvent2("APP_Notification_Popup",recordsJSONObject)
    }

    /**
     * Accepts hex with or without '#'. For example, "FF5A5F" becomes "#FF5A5F" and parses. "zz"
     * becomes "#zz", makes Color.parseColor throw, and yields the default resource colour, as does
     * a null or blank string.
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
         * A null record is stored as-is; the fragment then shows default white styling and still
         * logs the popup.
         */
        fun newInstance(data:RMessage.Records?):NotificationDialogFullStyleFragment{
            val fragment = NotificationDialogFullStyleFragment()
            val bundle = Bundle()
            bundle.putParcelable("key_data",data)
            fragment.arguments = bundle
            return fragment
        }
    }
}
