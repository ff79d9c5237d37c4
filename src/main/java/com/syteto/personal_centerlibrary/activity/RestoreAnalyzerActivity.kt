/*
 * Asks the user to confirm restoring the current device, then reports the change to the server and
 * clears the local binding. The OK button works only when BleControlProvider has a current device.
 * It shows a confirmation dialog whose action builds an RBind from the cached login info and hands
 * it to the presenter. Both presenter callbacks lead to send96. send96 issues the restore through
 * BleControlProvider, blanks the binding fields in the MMKV "userInfor" record, and posts events
 * to hide the floating Bluetooth indicator and signal the binding change. It then routes to the
 * connection explanation screen and finishes.
 */
package com.syteto.personal_centerlibrary.activity

import android.app.Dialog
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.ble2.BleControlProvider
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.control.BindControl
import com.syteto.personal_centerlibrary.databinding.ActivityRestoreAnalyzerBinding
import com.syteto.personal_centerlibrary.dialog.DialogUtils
import com.syteto.personal_centerlibrary.event.DeviceBindChangeEvent
import com.syteto.personal_centerlibrary.event.FloatingBluetoothEvent
import com.syteto.personal_centerlibrary.presenter.BindPresenterImpl
import com.syteto.personal_centerlibrary.rbean.RBind
import com.syteto.uilib.bean.GLoginInforBeen
import com.tencent.mmkv.MMKV

import java.text.SimpleDateFormat

class RestoreAnalyzerActivity :
    MvpTitleBarActivity<ActivityRestoreAnalyzerBinding, BindControl.View, BindControl.BindControlPresenter>(),
    BindControl.View {

    /**
     * Held in a field so the dialog's own action can dismiss it. The field is assigned when the
     * dialog is created, before that action can run.
     */
    private var restoreDialog: Dialog? = null

    override fun createViewBinding(): ActivityRestoreAnalyzerBinding {
        return ActivityRestoreAnalyzerBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): BindControl.BindControlPresenter {
        return BindPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.welcome_to_mira))
        viewBinding.tvOk.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            // With no current device, the click does nothing after passing the fast-click filter:
            // no dialog and no log event.
            if (BleControlProvider.get().getCurrentDevice() != null) {
                restoreDialog = DialogUtils.restoreDialog(this) {
                    restoreDialog?.dismiss()
                    // The !! throws if defaultMMKV returns null.
                    val mmkv = MMKV.defaultMMKV()!!
                    val userInfor = mmkv.decodeParcelable("userInfor", GLoginInforBeen::class.java)
                    val bind = RBind()
                    // Null when no "userInfor" record is stored, and the request is still sent.
                    bind.bindDevice = userInfor?.bindDevice
                    bind.bindTime = stampToTime()
                    bind.bindVersion = ""
                    bind.type = 2
                    showProgressDialog()
                    presenter.bind(bind)

                    LogEvent.logEvent2(
                        "Connect_ResetAnalyzer_Click",
                        mapOf("Property" to "Restore")
                    )
                }
                // Logged when the dialog is shown; the "Restore" event above fires only when the
                // dialog's action runs.
                LogEvent.logEvent2(
                    "Connect_ResetAnalyzer_Click",
                    mapOf("Property" to "Show RestoreDialog")
                )
            }
        }
        viewBinding.tvCancel.setOnClickListener {
            LogEvent.logEvent2("Connect_CancelResetAnalyzer_Click")
            finish()
        }
    }

    /**
     * Called from both onBindSuccess and onBindError, so the device restore and the local clearing
     * happen whatever the server answers.
     */
    private fun send96() {
        BleControlProvider.get().restoreMira()
        val mmkv = MMKV.defaultMMKV()!!
        val userInfor = mmkv.decodeParcelable("userInfor", GLoginInforBeen::class.java)
        if (userInfor != null) {
            userInfor.bindDevice = ""
            userInfor.bindTime = stampToTime()
            userInfor.bindVersion = ""
            val mmkvUserInfor = MMKV.defaultMMKV()!!
            mmkvUserInfor.encode("userInfor", userInfor)
        }
        val floatingBluetoothEvent = FloatingBluetoothEvent()
        floatingBluetoothEvent.isVisible = false
        floatingBluetoothEvent.type = 0
        EventBus.postSticky(floatingBluetoothEvent)
        EventBus.post(DeviceBindChangeEvent())
        ARouter.getInstance().build("/personal/BluetoothConnectionExplainActivity").navigation()
        finish()
    }

    /**
     * res is not read; success and error take the same path.
     */
    override fun onBindSuccess(res : Int?) {
        send96()
    }

    override fun onBindError() {
        send96()
    }

    /**
     * Formats the current time in the default time zone and locale as yyyy-MM-dd HH:mm:ss with a
     * 24-hour clock, so nine in the evening shows as 21:00:00. Each call reads the clock again, so
     * the bindTime in the request and the one stored by send96 can differ.
     */
    private fun stampToTime(): String {
        val timeMillis = System.currentTimeMillis()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return simpleDateFormat.format(timeMillis)
    }

    /**
     * Leaving with back logs the same event as the cancel button, after super has started closing
     * the screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        LogEvent.logEvent2("Connect_CancelResetAnalyzer_Click")
    }
}
