/*
 * Shows one notification popup record, read from the key_data extra, in a full-screen window by
 * adding a single fragment into the container. onCreate posts a show event on EventBus (onDestroy
 * posts the matching hide event), marks the record as read or closed through the presenter, and
 * then chooses the fragment: rate style for defineId 26, 27 or 28, otherwise by styleType.
 * isBackPressedAble lets callers block back presses; when back is allowed, a cancel event carrying
 * the record as JSON is logged before the activity closes. finish swaps in a slide-out exit
 * animation.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.os.Bundle
import android.view.ViewGroup

import com.google.gson.Gson
import com.syteto.commonlib.R
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.gbean.RMessage
import com.syteto.uilib.bean.GLoginInforBeen
import com.tencent.mmkv.MMKV

import mira.fertilitytracker.android_us.control.MessageControl
import mira.fertilitytracker.android_us.databinding.ActivityNotificationContainersDialogBinding
import mira.fertilitytracker.android_us.event.NotificationDialogShowEvent
import mira.fertilitytracker.android_us.presenter.MessageControlPresenterImpl
import mira.fertilitytracker.android_us.ui.fragment.NotificationDialogBottomImageStyleFragment
import mira.fertilitytracker.android_us.ui.fragment.NotificationDialogDefaultStyleFragment
import mira.fertilitytracker.android_us.ui.fragment.NotificationDialogFullStyleFragment
import mira.fertilitytracker.android_us.ui.fragment.NotificationDialogHalfFullStyleFragment
import mira.fertilitytracker.android_us.ui.fragment.NotificationDialogRateStyleFragment

import org.json.JSONObject

class NotificationDialogContainersActivity : MvpActivity<ActivityNotificationContainersDialogBinding, MessageControl.View, MessageControl.MessageControlPresenter>(), MessageControl.View {
    /**
     * Valid styleType values; any other value makes onCreate finish without adding a fragment.
     */
    companion object {
        const val STYLETYPE_DEFAULT = 0
        const val STYLETYPE_FULLSCREEN_IMAGE = 1
        const val STYLETYPE_BOTTOM_IMAGE = 2
        const val STYLETYPE_HALF_FULLSCREEN_IMAGE = 3
    }

    /**
     * Null when the intent has no key_data; the chosen fragment then receives null.
     */
    private var mRecords: RMessage.Records? = null
    private var mStyleType = 0
    private var isBackPressedAble = true
    override fun createViewBinding(): ActivityNotificationContainersDialogBinding = ActivityNotificationContainersDialogBinding.inflate(layoutInflater)
    override fun createPresenter(): MessageControl.MessageControlPresenter = MessageControlPresenterImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the slide-in enter animation applies to this activity.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
        super.onCreate(savedInstanceState)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Paired with the false event in onDestroy, which also runs when an unknown style makes
        // onCreate finish early.
        EventBus.post(NotificationDialogShowEvent(true))
        mRecords = intent?.getParcelableExtra("key_data")
        // Runs on every creation, including recreation, because it comes before the
        // savedInstanceState check.
        mRecords?.let { callCloseNotificationApi(it) }
        // A missing record gives style 0, so the default fragment is shown with a null record.
        mStyleType = mRecords?.styleType ?: 0
        // After recreation the FragmentManager has restored the fragment already.
        if (savedInstanceState != null) return
        // These define ids override styleType: defineId 27 with styleType 1 still gets the rate
        // fragment.
        if (mRecords?.defineId == 26L || mRecords?.defineId == 27L || mRecords?.defineId == 28L) {
            // commitAllowingStateLoss keeps the add from throwing if the state has already been
            // saved.
            supportFragmentManager.beginTransaction().add(com.syteto.personal_centerlibrary.R.id.container, NotificationDialogRateStyleFragment.newInstance(mRecords)).commitAllowingStateLoss()
            return
        }
        when (mStyleType) {
            STYLETYPE_DEFAULT -> {
                supportFragmentManager.beginTransaction().add(com.syteto.personal_centerlibrary.R.id.container, NotificationDialogDefaultStyleFragment.newInstance(mRecords)).commitAllowingStateLoss()
            }

            STYLETYPE_FULLSCREEN_IMAGE -> {
                supportFragmentManager.beginTransaction().add(com.syteto.personal_centerlibrary.R.id.container, NotificationDialogFullStyleFragment.newInstance(mRecords)).commitAllowingStateLoss()
            }

            STYLETYPE_BOTTOM_IMAGE -> {
                supportFragmentManager.beginTransaction().add(com.syteto.personal_centerlibrary.R.id.container, NotificationDialogBottomImageStyleFragment.newInstance(mRecords)).commitAllowingStateLoss()
            }
            STYLETYPE_HALF_FULLSCREEN_IMAGE -> {
                supportFragmentManager.beginTransaction().add(com.syteto.personal_centerlibrary.R.id.container, NotificationDialogHalfFullStyleFragment.newInstance(mRecords)).commitAllowingStateLoss()
            }

            else -> {
                finish()
                return
            }
        }
    }

    /**
     * While this is set to false, onBackPressed ignores the press entirely, with no log and no
     * close.
     */
    fun isBackPressedAble(isBackPressedAble: Boolean) {
        this.isBackPressedAble = isBackPressedAble
    }

    override fun onBackPressed() {
        if (isBackPressedAble) {
            logCancelEvent()
            super.onBackPressed()
        }
    }

    /**
     * The exit animation is set after super.finish; the enter animation is 0, so nothing animates
     * in behind.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.slide_out_bottom)
    }

    override fun onDestroy() {
        EventBus.post(NotificationDialogShowEvent(false))
        super.onDestroy()
    }

    /**
     * Turns the record into a JSONObject by serializing it with Gson and parsing the result; a
     * null record serializes to "null", which JSONObject rejects, so the event is logged with a
     * null extra.
     */
    fun logCancelEvent() {
        val extra = try {
            val s = Gson().toJson(mRecords)
            JSONObject(s)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        LogEvent.logEvent2("APP_Notification_Popup_Cancel", extra)
    }

    /**
     * Does nothing when the popup came from showFrom 1 or is already read. Otherwise a positive
     * recordId marks that record read; a record without one is closed by defineId for the user id
     * stored under userInfor, and is skipped when no user info is stored.
     */
    private fun callCloseNotificationApi(data: RMessage.Records) {
        //区分recordExternal
        if (data.showFrom == 1 || data.read == 1) {
            return
        }
        if (data.recordId > 0) {
            presenter?.readNotificationRecord(data)
        } else {
            val mmkv = MMKV.defaultMMKV()!!
            val userInfor = mmkv.decodeParcelable("userInfor", GLoginInforBeen::class.java)
            if (userInfor != null) {
                presenter?.closeNotification_RecordExternal(data.defineId, userInfor.userId)
            }
        }
    }
}
