/*
 * Shows one clinic message, passed in as a parcelable RMessage.Records argument, with its picture,
 * clinic name, title, scrollable content and formatted date. The window layout depends on whether
 * the host is MainActivity. In MainActivity the dialog takes 80% of the screen height, is offset
 * upward by textIconTab_height, is not dimmed, and posts MaskingBackgroundEvent on start and
 * dismiss. With any other host it takes 90% of the height at the bottom with half dim and posts
 * nothing. Because it is not cancelable, the dialog's own close paths are the rlLine and close
 * views.
 */
package mira.fertilitytracker.android_us.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.util.TimeUtil
import com.syteto.personal_centerlibrary.gbean.RMessage
import com.syteto.uilib.dialog.BaseDialog
import com.syteto.uilib.util.ScreenUtils
import java.text.DateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.databinding.DialogClinicMessageBinding
import mira.fertilitytracker.android_us.event.MaskingBackgroundEvent
import mira.fertilitytracker.android_us.ui.activity.MainActivity

/*
* @clinic_message dialog
* */

class ClinicMessageDialog : BaseDialog<DialogClinicMessageBinding>() {
    /**
     * Set in onAttach, before onStart reads it. It selects the height, offset and dim, and decides
     * whether masking events are posted.
     */
    private var isAttachMainActivity = false

    companion object {
        private const val KEY = "Records"

        /**
         * The record is stored under KEY in the arguments so that initView can read it back,
         * including after the fragment is recreated.
         */
        fun newInstance(records: RMessage.Records): ClinicMessageDialog {
            val dialog = ClinicMessageDialog()
            val bundle = Bundle()
            bundle.putParcelable(KEY, records)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun createViewBinding(): DialogClinicMessageBinding {
        return DialogClinicMessageBinding.inflate(layoutInflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        isAttachMainActivity = context is MainActivity
    }

    override fun onStart() {
        super.onStart()
        // Set on every start so that back presses and outside taps do not close the dialog.
        isCancelable = false
        // Posted before the null checks below, so the event goes out even when there is no window
        // to style.
        changeMaskingBackGround(true)

        // Returns early when the dialog or its window does not exist yet, and then all window
        // layout below is skipped.
        val dialog = dialog ?: return
        val window = dialog.window ?: return

        // 窗口外的触摸事件传递给下层窗口，并接收外部触摸通知
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
        )
        // Passing the same value as both flag and mask only adds this flag, so the
        // FLAG_NOT_TOUCH_MODAL set just above stays in place.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        )
        val attributes = window.attributes
        // On a 2000 px tall screen this gives 1600 px inside MainActivity and 1800 px elsewhere.
        attributes.height =
            (ScreenUtils.getScreenHeight(context) * (if (isAttachMainActivity) 0.8 else 0.9)).roundToInt()
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.gravity = Gravity.BOTTOM
        if (isAttachMainActivity) {
            // With bottom gravity, y lifts the window by the textIconTab_height dimension, and a
            // dim of 0 leaves whatever is behind it undimmed.
            attributes.y = resources.getDimensionPixelSize(R.dimen.textIconTab_height)
            attributes.dimAmount = 0f
        } else {
            attributes.y = 0
            attributes.dimAmount = 0.5f
        }
        attributes.alpha = 1.0f
        // Assigning the attributes back is what applies the changes to the window.
        window.attributes = attributes
    }

    override fun initView() {
        viewBinding.content.movementMethod = ScrollingMovementMethod()

        val arguments = arguments
        if (arguments != null) {
            val records = arguments.getParcelable<RMessage.Records>(KEY)
            // pictureUrl is used when it is non-empty, otherwise icon. If both are missing, Glide
            // gets null and shows the placeholder.
            val picUrl: String? = if (records?.pictureUrl.isNullOrEmpty()) {
                records?.icon
            } else {
                records?.pictureUrl
            }
            Glide.with(this)
                .load(picUrl)
                .placeholder(R.drawable.icon_clinic_msg)
                .into(viewBinding.ivIcon)

            // Missing fields become empty text, so the views never display null.
            viewBinding.clinicName.text = records?.clinicName ?: ""
            viewBinding.title.text = records?.title ?: ""
            viewBinding.content.text = records?.content ?: ""
            // createTimeStr is preferred and createTime is the fallback. With neither present, the
            // date view keeps its layout text.
            val date: String? = if (records?.createTimeStr.isNullOrEmpty()) {
                records?.createTime
            } else {
                records?.createTimeStr
            }
            date?.let {
                viewBinding.date.text = TimeUtil.timeZoneToTime3(it)
            }

            val df = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
            df.format(Calendar.getInstance().time)
        }

        // Since isCancelable is false, these two views are the dialog's own ways to close.
        viewBinding.rlLine.setOnClickListener {
            dismiss()
        }

        viewBinding.close.setOnClickListener {
            dismiss()
        }
    }

    private fun changeMaskingBackGround(visible: Boolean) {
        // With any host other than MainActivity nothing is posted, matching the non-masked layout
        // set in onStart.
        if (!isAttachMainActivity) return
        EventBus.post(
            MaskingBackgroundEvent().apply {
                this.isVisible = visible
            },
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posts again on dismiss, carrying the fragment's isVisible value at that moment rather
        // than a fixed flag.
        changeMaskingBackGround(visible = isVisible)
    }
}
