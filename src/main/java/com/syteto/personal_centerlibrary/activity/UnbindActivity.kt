/*
 * Lets the user unbind their analyzer, and also opens the shop page. A tap on the unpair button
 * shows one of two confirm dialogs, depending on whether the BLE layer has a current device.
 * Confirming reads the stored "userInfor" record from MMKV, builds an RBind with type 2 or 3, and
 * sends it through the presenter. Whether the request succeeds or fails, the presenter's callback
 * runs unBindMira. That method clears the local binding, posts the bind-change events and closes
 * the screen.
 */
package com.syteto.personal_centerlibrary.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.ble2.BleControlProvider
import com.syteto.commonlib.application.BaseApplication
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.constant.PerSonalRouterTable
import com.syteto.personal_centerlibrary.control.BindControl
import com.syteto.personal_centerlibrary.databinding.ActivityUnbindBinding
import com.syteto.personal_centerlibrary.dialog.DialogUtils
import com.syteto.personal_centerlibrary.event.DeviceBindChangeEvent
import com.syteto.personal_centerlibrary.event.FloatingBluetoothEvent
import com.syteto.personal_centerlibrary.presenter.BindPresenterImpl
import com.syteto.personal_centerlibrary.rbean.RBind
import com.syteto.uilib.bean.GLoginInforBeen
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat

/**
 * Registered under the UNBINDACTIVITY path, so ARouter can open this screen by that string.
 */
@Route(path = PerSonalRouterTable.UNBINDACTIVITY)
class UnbindActivity : MvpTitleBarActivity<ActivityUnbindBinding, BindControl.View, BindControl.BindControlPresenter>(),
    BindControl.View {
    /**
     * Kept in fields so the confirm lambdas can dismiss the dialog they belong to.
     */
    private var unBindDialog: Dialog? = null
    private var onLineUnBindDialog: Dialog? = null
    override fun createViewBinding(): ActivityUnbindBinding {
        return ActivityUnbindBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): BindControl.BindControlPresenter {
        return BindPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.welcome_to_mira))
        viewBinding.tvUnPair.setOnClickListener {
            // Taps that isClickFilter rejects return here, before any dialog is built.
            if(!FastClickUtils.isClickFilter())return@setOnClickListener
            // A connected analyzer is unbound normally, otherwise only the account binding is removed
            if (BleControlProvider.get().getCurrentDevice() != null) {
                unBindDialog = DialogUtils.unBindDialog(this) {
                    // A delay of 0 still posts the work to the main message queue, so it runs
                    // after the dialog callback has returned rather than inside it.
                    viewBinding.tvUnPair.postDelayed({
                        unBindDialog?.dismiss()
                        // If no user record is stored, decodeParcelable gives null and bindDevice
                        // is sent as null.
                        val loginInforBeen = MMKV.defaultMMKV()!!.decodeParcelable(
                            "userInfor",
                            GLoginInforBeen::class.java
                        )
                        val rBind = RBind()
                        rBind.bindDevice = loginInforBeen?.bindDevice
                        rBind.bindTime = stampToTime()
                        rBind.bindVersion = ""
                        // Type 2 is sent only on this branch, where a current device exists; the
                        // other branch sends 3.
                        rBind.type = 2
                        presenter.bind(rBind)
                    }, 0)
                }
                // Logged when the dialog is shown, not when the user confirms, so a cancelled
                // dialog still produces the event.
                LogEvent.logEvent2("unbind", mapOf("content" to "The normal solution to"))
            } else {
                onLineUnBindDialog = DialogUtils.onLineUnBindDialog(this) {
                    onLineUnBindDialog?.dismiss()
                    val loginInforBeen = MMKV.defaultMMKV()!!.decodeParcelable(
                        "userInfor",
                        GLoginInforBeen::class.java
                    )
                    val rBind = RBind()
                    rBind.bindDevice = loginInforBeen?.bindDevice
                    rBind.bindTime = stampToTime()
                    rBind.bindVersion = ""
                    rBind.type = 3
                    presenter.bind(rBind)
                }
                LogEvent.logEvent2("unbind", mapOf("content" to "Soft unbundling"))
            }
        }

        viewBinding.tvBuy.setOnClickListener {
            // For a language flag of "en", the URL becomes shop.example/en/shop.html?token=<stored
            // TOKEN>&miraProductIndex=kit12.
            val languageFlag = BaseApplication.getCurrentLanguageFlag()
            val jumpUrl = "https://shop.example/" + languageFlag + "/shop.html?token=" +
                MMKV.defaultMMKV()!!.decodeString("TOKEN") + "&miraProductIndex=kit12"
            ARouter.getInstance().build("/main/WebViewActivity").withString("tittle", "")
                .withString("url", jumpUrl).navigation()
        }
    }

    /**
     * The result code is ignored, and success and error both lead to the same local unbind.
     */
    override fun onBindSuccess(res: Int?) {
        unBindMira()
    }

    override fun onBindError() {
        unBindMira()
    }

    /**
     * Runs after every bind request sent from this screen, so local state is cleared even when the
     * server call fails.
     */
    private fun unBindMira() {
        BleControlProvider.get().unBindMira()
        val loginInforBeen = MMKV.defaultMMKV()!!.decodeParcelable(
            "userInfor",
            GLoginInforBeen::class.java
        )
        // The stored record is rewritten only if it exists: the device and version become empty
        // and the time is refreshed.
        if (loginInforBeen != null) {
            loginInforBeen.bindDevice = ""
            loginInforBeen.bindTime = stampToTime()
            loginInforBeen.bindVersion = ""
            MMKV.defaultMMKV()!!.encode("userInfor", loginInforBeen)
        }
        // Posted sticky, so subscribers that register later still receive the hidden state with
        // type 0.
        FloatingBluetoothEvent().run {
            visible = false
            type = 0
            EventBus.postSticky(this)
        }

        EventBus.post(
            DeviceBindChangeEvent()
        )
        // The battery-low flag is removed together with the binding, before the screen finishes.
        MMKV.defaultMMKV().removeValueForKey("key_has_show_battery_low_notification")
        finish()
    }

    /**
     * Formats the current time in the default time zone and locale with a 24-hour pattern, for
     * example "yyyy-MM-dd HH:mm:ss" gives seconds precision.
     */
    private fun stampToTime(): String {
        val lcc = System.currentTimeMillis()
        @SuppressLint("SimpleDateFormat") val sdr =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return sdr.format(lcc)
    }

}
