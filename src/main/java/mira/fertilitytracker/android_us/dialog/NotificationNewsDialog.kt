/*
 * Shows a notification pop-up built from the RMessage.Records that newInstance stores under KEY.
 * initView reads the record back, fills the image, title, body and two buttons, and turns the
 * record into a JSONObject that is sent with the analytics events. Each button click opens its
 * link and hands the record to the attached CallBack. When no CallBack is attached, the dialog
 * closes the notification itself through MessageControlPresenterImpl, then logs the click and
 * dismisses. onResume and dismiss post opposite EventBus signals for "dialog shown" and for the
 * floating Bluetooth view, so each resume must be matched by a dismiss call to restore them.
 */
package mira.fertilitytracker.android_us.dialog

import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.View
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.syteto.commonlib.base.ActivityStackManager
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.event.FloatingBluetoothEvent
import com.syteto.personal_centerlibrary.gbean.RMessage
import com.syteto.uilib.bean.GLoginInforBeen
import com.syteto.uilib.dialog.BaseDialog
import com.tencent.mmkv.MMKV
import mira.fertilitytracker.android_us.databinding.DialogNotificationNewsBinding
import mira.fertilitytracker.android_us.event.NotificationDialogShowEvent
import mira.fertilitytracker.android_us.presenter.MessageControlPresenterImpl
import mira.fertilitytracker.android_us.ui.activity.MainActivity
import mira.fertilitytracker.android_us.util.LinkJumpUtils
import org.json.JSONObject

class NotificationNewsDialog : BaseDialog<DialogNotificationNewsBinding>() {
    private var callBack: CallBack? = null
    override fun createViewBinding(): DialogNotificationNewsBinding {
        return DialogNotificationNewsBinding.inflate(layoutInflater)
    }

    /**
     * The parent fragment takes precedence over the host context; if neither implements CallBack,
     * callBack stays null and button clicks take the local close path in
     * callBackNotificationNewsDialogFromFirebasePush.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is CallBack) {
            callBack = parentFragment as CallBack?
        } else if (context is CallBack) {
            callBack = context
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog1 = dialog
        if (dialog1 != null) {
            // Returning true for KEYCODE_BACK consumes both its down and up events, so the back
            // key never cancels this dialog and only the buttons close it; every other key returns
            // false and gets default handling.
            dialog1.setOnKeyListener{ dialog, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return@setOnKeyListener true
                }
                    return@setOnKeyListener false
            }
        }
    }


    /**
     * Runs on every resume, not once, so the shown event and the sticky event hiding the floating
     * Bluetooth view are re-posted each time the dialog comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        EventBus.post(NotificationDialogShowEvent(true))
        val bluetoothEvent = FloatingBluetoothEvent()
        bluetoothEvent.setVisible(false)
        bluetoothEvent.setType(-1)
        EventBus.postSticky(bluetoothEvent)
    }

    /**
     * Created lazily, and only on the path where no CallBack is attached.
     */
    private var presenterImpl: MessageControlPresenterImpl? = null

    /**
     * Gson serialization of the record, passed as parameters to all three analytics events; it
     * stays null if serialization throws.
     */
    private var recordsJSONObject: JSONObject? = null

    override fun initView() {
        val bundle = arguments
        // All filling and every button listener depend on this bundle; newInstance always supplies
        // one.
        if (bundle != null) {
            val records = bundle.getParcelable<RMessage.Records>(KEY)

            val pictureUrl = records?.pictureUrl
            // Only a null URL hides the image; any non-null value is shown and handed to Glide.
            if(pictureUrl != null) {
                viewBinding.img.visibility = View.VISIBLE
                Glide.with(requireContext()).load(pictureUrl).into(viewBinding.img);
            } else{
                viewBinding.img.visibility = View.GONE
            }
            viewBinding.title.text = records?.title
                val text = viewBinding.title.text
                // When records or its title is null, the TextView holds empty text, so the title
                // is hidden in that case too.
                if(text.isEmpty()){
                    viewBinding.title.visibility = View.GONE
                } else{
                    viewBinding.title.visibility = View.VISIBLE
                }
            viewBinding.txt.text = records?.content
            viewBinding.txt.movementMethod = ScrollingMovementMethod()
            viewBinding.leftButton.text = records?.button1
            viewBinding.rightButton.text = records?.button2
            // The left button is hidden only when both labels are exactly "Got it" and both links
            // contain "close". For example, labels "Got it"/"Got it" with links "x/close" and
            // "close" leave only the right button. Any other combination, such as matching labels
            // but one link without "close", shows both buttons.
            if (viewBinding.leftButton.text == "Got it" && viewBinding.leftButton.text == viewBinding.rightButton.text) {
                if (records?.button1Link?.contains("close")==true && records.button2Link?.contains("close")==true){
                        viewBinding.leftButton.visibility=View.GONE
                }
                else viewBinding.leftButton.visibility=View.VISIBLE
            }
                else viewBinding.leftButton.visibility=View.VISIBLE
            viewBinding.leftButton.setOnClickListener {
                if (!FastClickUtils.isClickFilter()) {
                    return@setOnClickListener
                }
                // The link jump runs before the callback. Because the callback returns Unit rather
                // than null, the Elvis branch runs only when callBack itself is null.
                LinkJumpUtils.jump(records?.button1Link,requireContext(),records)
                if (records != null) {
                    callBack?.callBackNotificationNewsDialog(records)
                        ?: callBackNotificationNewsDialogFromFirebasePush(records)
                }
                LogEvent.logEvent2("Mira_APP_OpenNotification_CancleClieck", recordsJSONObject)
                dismiss()
            }
            viewBinding.rightButton.setOnClickListener {
                if (!FastClickUtils.isClickFilter()) {
                    return@setOnClickListener
                }
                LinkJumpUtils.jump(records?.button2Link,requireContext(),records)
                if (records != null) {
                    callBack?.callBackNotificationNewsDialog(records)
                        ?: callBackNotificationNewsDialogFromFirebasePush(records)
                }
                LogEvent.logEvent2("Mira_APP_OpenNotification_OpenClieck", recordsJSONObject)
                dismiss()
            }

            // Runs after the listeners are attached but before any click can reach them, so the
            // click handlers read the filled object at click time.
            try {
                val gson = Gson()
                val notificationString = gson.toJson(records)
                recordsJSONObject = JSONObject(notificationString)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            LogEvent.logEvent2("APP_Notification_Popup", recordsJSONObject)
        }

    }

    /**
     * super.dismiss() runs first, then the events are posted. The floating Bluetooth view is
     * re-shown only when the foreground activity is MainActivity, while the "not shown" event is
     * always posted. These events go out only when this method is called.
     */
    override fun dismiss() {
        super.dismiss()

        val activity = ActivityStackManager.currentActivity()
        if (activity != null) {
            if (activity is MainActivity) {
                val bluetoothEvent = FloatingBluetoothEvent()
                bluetoothEvent.setVisible(true)
                bluetoothEvent.setType(-1)
                EventBus.postSticky(bluetoothEvent)
            }
        }
        EventBus.post(NotificationDialogShowEvent(false))
    }

    /**
     * 没有CallBack时,在这里直接关闭推送
     * @param records RMessage.Records
     */
    private fun callBackNotificationNewsDialogFromFirebasePush(records: RMessage.Records) {
        // A showFrom other than -1 closes the record with closeNotification_Record(-1). A showFrom
        // of -1 needs the login info saved in MMKV under "userInfor"; it then closes by defineId
        // and the user id, and sends nothing when no login info is stored.
        if (presenterImpl == null) {
            presenterImpl = MessageControlPresenterImpl()
        }
        if (records.showFrom != -1) {
            presenterImpl?.closeNotification_Record(-1)
        } else {
            val mmkv =
                MMKV.defaultMMKV()
            val loginInforBeen = mmkv
                .decodeParcelable(
                    "userInfor",
                    GLoginInforBeen::class.java
                )
            if (loginInforBeen != null) {
                presenterImpl?.closeNotification_RecordExternal(
                    records.defineId,
                    loginInforBeen.userId.toInt()
                )
            }
        }
    }

    /**
     * Implemented by a parent fragment or the host activity to take over handling of the record
     * after either button is clicked.
     */
    interface CallBack {
        fun callBackNotificationNewsDialog(data: RMessage.Records)
    }

    companion object {
        const val KEY: String = "Records"
        /**
         * The record goes into the arguments bundle, so it is restored with the fragment and read
         * back in initView.
         */
        fun newInstance(data: RMessage.Records): NotificationNewsDialog {
            val dialog =
                NotificationNewsDialog()

            val bundle = Bundle()
            bundle.putParcelable(KEY, data)
            dialog.arguments = bundle
            return dialog
        }
    }
}
