/*
 * Runs a firmware update for the connected Bluetooth device: it downloads the firmware from the
 * URL in the launching intent, then uploads the file through the Nordic DFU library. Once a file
 * path reaches downloadFirmwareFinished, the upload starts at once if AppConstant.isUpdateDfu is
 * already true; otherwise a timer checks that flag every 500 ms. starter and controller are kept
 * so onError can abort the transfer and restart the same configuration. dfuProgressListener is
 * registered before each start and unregistered in onDestroy. It shows progress in the view and
 * turns completion, abort or used-up retries into dialogs. On completion the stored bind version
 * is updated and the app restarts at the main screen.
 */
package com.syteto.personal_centerlibrary.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.ble2.BleControlProvider
import com.syteto.commonlib.application.BaseApplication
import com.syteto.commonlib.base.ActivityStackManager
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.commonlib.util.MiraLog
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.constant.AppConstant
import com.syteto.personal_centerlibrary.control.UpdateBindVersionControl
import com.syteto.personal_centerlibrary.databinding.ActivityFirmwareUpgradeingBinding
import com.syteto.personal_centerlibrary.dialog.DialogUtils
import com.syteto.personal_centerlibrary.event.ReconnectBluetoothEvent
import com.syteto.personal_centerlibrary.presenter.UpdateBindVersionPresenterImpl
import com.syteto.personal_centerlibrary.service.DfuService
import com.syteto.personal_centerlibrary.util.CustomerSupportManager
import com.syteto.personal_centerlibrary.util.DownLoadUtils
import com.syteto.uilib.bean.GLoginInforBeen
import com.tencent.mmkv.MMKV
import java.io.File
import java.util.Timer
import java.util.TimerTask
import no.nordicsemi.android.dfu.DfuProgressListener
import no.nordicsemi.android.dfu.DfuServiceController
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper

/**
 * Acts as its own presenter view, and onBindVersionSuccess is empty, so the result of the bind
 * call made after a completed update has no visible effect here.
 */
class FirmwareUpgradeIngActivity : MvpTitleBarActivity<ActivityFirmwareUpgradeingBinding, UpdateBindVersionControl.View,
        UpdateBindVersionControl.UpdateBindVersionControlPresenter>(), View.OnClickListener, UpdateBindVersionControl.View {
    private val tag = "FWUpgradeIngActivity"
    private var mFirmwareUrl: String? = null
    private var mFirmwareVersion: String? = null
    /**
     * Path of the downloaded zip, set in downloadFirmwareFinished before any device check. The
     * failure dialog's retry button uploads from it again and does nothing while it is null.
     */
    private var filePath: String? = null
    /**
     * Built once, on the first onDfuCompleted, and set back to null only after its button is
     * handled. Further completion callbacks while it exists do nothing.
     */
    private var mUpdateCompleteDialog: Dialog? = null
    private var mPromptDialog: Dialog? = null
    /**
     * Created on the first failure. Later failures only show it again if it is hidden, so one
     * instance serves every failure.
     */
    private var mUpdateFailureDialog: Dialog? = null
    /**
     * Counts onError restarts for the whole life of the activity and is never reset. After 30
     * restarts in total, each further error goes straight to the failure dialog.
     */
    private var retryCount = 0
    /**
     * Configuration from the last startUpload call (address, name, zip). onError restarts from it
     * without rebuilding it.
     */
    var starter: DfuServiceInitiator? = null
    /**
     * Handle to the running DFU service. onError uses it to abort the transfer before restarting.
     */
    var controller: DfuServiceController? = null
    /**
     * Polling timer. The task cancels it once DFU mode is reached, and onDestroy cancels it again.
     */
    internal var timer: Timer? = null


    override fun onBindVersionSuccess() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBarHelper?.initNewStyle()
        mFirmwareUrl = intent.getStringExtra("firmwareUrl")
        mFirmwareVersion = intent.getStringExtra("firmwareVersion")
        val text = getString(R.string.my_download_error)
        // Downloads to a file named firmware.zip. With no URL nothing is downloaded and only the
        // error toast appears, so the screen stays on its initial state.
        val download = DownLoadUtils(this, "firmware.zip", null, 0)
        if (mFirmwareUrl != null) {
            download.execute(mFirmwareUrl)
        } else {
            ToastUtils.show(text)
        }

        setTitle(getString(R.string.UpdateSoftware));
        // Logs the intent extras as given, so a missing extra appears as the text "null".
        LogEvent.logEvent2(
            "Analyzer Firmware Updating",
            mapOf(
                "Property1" to "firmwareUrl=${mFirmwareUrl}",
                "Property2" to "firmwareVersion=${mFirmwareVersion}"
            )
        )

    }

    override fun createViewBinding(): ActivityFirmwareUpgradeingBinding {

        return ActivityFirmwareUpgradeingBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): UpdateBindVersionControl.UpdateBindVersionControlPresenter {

        return UpdateBindVersionPresenterImpl()
    }

    override fun onClick(v: View?) {

    }

    /**
     * First call only builds the dialog through DialogUtils. Later calls show it again if it is
     * hidden. Any exception ends in a failure toast instead of escaping.
     */
    private fun setUpdateFailure() {
        try {
            if (mUpdateFailureDialog == null) {
                mUpdateFailureDialog = DialogUtils.updateFailureDialog(this) {
                    // A tap is handled only when FastClickUtils.isClickFilter returns true, which
                    // throttles repeated taps on either button.
                    if (!FastClickUtils.isClickFilter()) {
                        return@updateFailureDialog
                    }

                    when (it.id) {
                        R.id.tv_cancel -> {
                            if (mUpdateFailureDialog != null) {
                                mUpdateFailureDialog?.dismiss()
                            }

                            CustomerSupportManager.openConversation(this@FirmwareUpgradeIngActivity)

                            LogEvent.logEvent2("Firmware_Update_failed_Contact_Us_Click")

                        }
                        R.id.tv_up -> {
                            if (mUpdateFailureDialog != null) {
                                mUpdateFailureDialog?.dismiss()
                            }

                            //发送固件:
                            LogEvent.logEvent2("Firmware_Update_failed_Try_Again_Click")
                            // Retry calls startUpload directly and skips the DFU-mode polling,
                            // because that flag was already true when the failed upload began.
                            if (null != filePath) {
                                startUpload(filePath!!)
                            }
                        }
                    }
                }
            } else if (mUpdateFailureDialog != null && !mUpdateFailureDialog!!.isShowing) {
                mUpdateFailureDialog?.show()
            }
        } catch (e: Exception) {
            // Nested try so that a failing toast does not throw out of the handler.
            try {
                ToastUtils.show(R.string.UpdateFailed2)
            } catch (e: Exception) {

            }
            e.printStackTrace()
        }
    }

    /**
     * Blocks the calling thread for 5 s and swallows an interrupt. It is only called from the
     * worker thread that onError starts, so the UI thread does not stall.
     */
    private fun sleepForAWhile() {
        try {
            Thread.sleep(5000)
        } catch (e: Exception) {

        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Takes the local path of the finished download. It logs the size, stores the path, and starts
     * the upload now or once the device reports DFU mode.
     */
    fun downloadFirmwareFinished(path: String) {


        try {
            // File.length returns 0 for a missing file, so a bad path logs fileSize=0 rather than
            // reaching the catch.
            val file = File(path)
            LogEvent.logEvent2(
                "DownloadFirmwareFinished",
                mapOf(
                    "Property" to "fileSize=${file.length()}",
                    "isUpdateDfu" to "${AppConstant.isUpdateDfu}"
                )
            )

        } catch (e: Exception) {
            LogEvent.logEvent2(
                "DownloadFirmwareFinished",
                mapOf("Property" to "File Exception")
            )

        }

        this.filePath = path

        // Device already in DFU mode: upload immediately with no polling.
        if (AppConstant.isUpdateDfu) {
            startUpload(path)
        } else {
            // With no connected device, the method stops after a toast. filePath is already
            // stored, so a later retry can still use it.
            if (null == BleControlProvider.get().getCurrentDevice()) {
                ToastUtils.show(R.string.checkConnected)
                LogEvent.logEvent2(
                    "Firmware timerTask start fail"
                )
                return
            }
            // After this call the timer waits for AppConstant.isUpdateDfu to become true. The wait
            // has no limit of its own and ends only when the flag turns true or in onDestroy.
            BleControlProvider.get().checkSendCmd()
            LogEvent.logEvent2(
                "Firmware timerTask start"
            )

            // Captured by the timer task and changed only on the timer thread.
            var timerCount = 0
            if (null == timer) {
                timer = Timer()
            }

            // Poll until the device has switched into DFU mode, then start the upload
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    if (timerCount == 0) {
                        LogEvent.logEvent2(
                            "Firmware timerTask schedule",
                            mapOf("isUpdateDfu" to "${AppConstant.isUpdateDfu}")
                        )
                    }

                    timerCount += 1
                    // Logs every 11th tick (11, 22, 33…), which is once per 5.5 s at the 500 ms
                    // period.
                    if (timerCount % 11 == 0) {
                        LogEvent.logEvent2(
                            "Firmware timerTask",
                            mapOf(
                                "isUpdateDfu" to "${AppConstant.isUpdateDfu}",
                                "timerCount" to "${timerCount}"
                            )
                        )
                    }

                    // Cancelling from inside the task stops later ticks, so startUpload is posted
                    // to the UI thread only once.
                    if (AppConstant.isUpdateDfu) {
                        timer?.cancel()
                        runOnUiThread { startUpload(path) }
                    }
                }
            }, 0, 500)
        }
    }

    /**
     * Builds a DFU request for the current device and starts DfuService with it. Any exception
     * along the way shows the failure dialog.
     */
    internal fun startUpload(filePath: String) {
        val currentDevice = BleControlProvider.get().getCurrentDevice()
        if (null == currentDevice) {
            ToastUtils.show(R.string.checkConnected)
            LogEvent.logEvent2(
                "Dfu Start Service",
                mapOf("Property" to "${R.string.checkConnected}")
            )
            return
        }

        LogEvent.logEvent2(
            "Dfu Start Service"
        )

        try {
            currentDevice.bondState
            val address = currentDevice.address
            val name = currentDevice.name
            // Keeps the bond after the update and runs the service without foreground mode.
            starter = DfuServiceInitiator(address).setDeviceName(name).setKeepBond(true).setForeground(false)

            starter?.setZip(filePath)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The library needs its notification channel on Android 8.0 and above.
                DfuServiceInitiator.createDfuNotificationChannel(this)
            }
            // Adds a 300 ms pause before each data object is prepared on the device.
            starter?.setPrepareDataObjectDelay(300)

            // Registered before start so the earliest progress events reach the listener. Each
            // call registers the same listener again.
            DfuServiceListenerHelper.registerProgressListener(this, dfuProgressListener)
            controller = starter?.start(this, DfuService::class.java)

            LogEvent.logEvent2(
                "Dfu Start Service - start"
            )
        } catch (e: Exception) {
            LogEvent.logEvent2(
                "Dfu Start Service Failure",
                mapOf("Property" to "Exception")
            )

            setUpdateFailure()
            ToastUtils.show(R.string.checkConnected)
        }
    }

    /**
     * Receives the DFU service's events. Most events only log, while progress, completion, abort
     * and error change the screen or the flow.
     */
    private val dfuProgressListener = object : DfuProgressListener {
        override fun onDeviceConnecting(deviceAddress: String) {
            MiraLog.e(tag, "onDeviceConnecting")
            LogEvent.logEvent2("Dfu onDeviceConnecting")
        }

        override fun onDeviceConnected(deviceAddress: String) {
            MiraLog.e(tag, "DeviceConnected")
            LogEvent.logEvent2("Dfu onDeviceConnected")
        }

        override fun onDfuProcessStarting(deviceAddress: String) {
            MiraLog.e(tag, "onDfuProcessStarting")
            LogEvent.logEvent2("Dfu onDfuProcessStarting")
        }

        override fun onDfuProcessStarted(deviceAddress: String) {
            MiraLog.e(tag, "onDfuProcessStarted")
            LogEvent.logEvent2("Dfu onDfuProcessStarted")

        }

        override fun onEnablingDfuMode(deviceAddress: String) {
            MiraLog.e(tag, "onEnablingDfuMode")
            LogEvent.logEvent2("Dfu onEnablingDfuMode")

        }

        override fun onProgressChanged(deviceAddress: String, percent: Int, speed: Float, avgSpeed: Float, currentPart: Int, partsTotal: Int) {
            // Posted to the UI thread before touching views. percent runs from 0 to 100 and feeds
            // both the label and the progress bar.
            runOnUiThread {
                viewBinding.tvHint.text = "$percent%"
                viewBinding.pbUp.progress = percent
            }
        }

        override fun onFirmwareValidating(deviceAddress: String) {
            MiraLog.e(tag, "onFirmwareValidating")
            LogEvent.logEvent2("Dfu onFirmwareValidating")

        }

        override fun onDeviceDisconnecting(deviceAddress: String) {
            MiraLog.e(tag, "onDeviceDisconnecting")
            LogEvent.logEvent2("Dfu onDeviceDisconnecting")

        }

        override fun onDeviceDisconnected(deviceAddress: String) {
            MiraLog.e(tag, "onDeviceDisconnected")
            LogEvent.logEvent2("Dfu onDeviceDisconnected")

        }

        override fun onDfuCompleted(deviceAddress: String) {
            MiraLog.e(tag, "onDfuCompleted: $deviceAddress")

            LogEvent.logEvent2("Dfu onDfuCompleted")

            // Marks the result as success for whoever launched this screen.
            setResult(Activity.RESULT_OK, Intent())
            if (mUpdateCompleteDialog == null) {
                viewBinding.tvUpdating.text = getString(R.string.upgrade_completed);
                mUpdateCompleteDialog = DialogUtils.updateCompleteDialog(this@FirmwareUpgradeIngActivity, View.OnClickListener {
                    if (mFirmwareVersion != null) {
                        val kv = MMKV.defaultMMKV()!!
                        val userInforBean = kv.decodeParcelable<GLoginInforBeen>("userInfor", GLoginInforBeen::class.java)
                        // Strips every "v" and "." character, so "v1.2.3" becomes "123", the form
                        // stored as bindVersion.
                        val replace = mFirmwareVersion!!.replace("v", "").replace(".", "")
                        if (userInforBean != null) {
                            (presenter as UpdateBindVersionPresenterImpl).bind(replace, userInforBean.bindVersion, userInforBean.bindDevice)
                            userInforBean.bindVersion = replace
                            MMKV.defaultMMKV()!!.encode("userInfor", userInforBean)
                        }
                    }

                    LogEvent.logEvent2(
                        "Analyzer Firmware Updating OK",
                        mapOf(
                            "Property1" to "${getString(R.string.YourMira)}",
                            "Property2" to "FirmwareVersion=${mFirmwareVersion}"
                        )
                    )

                    // Order matters here: clear the update flag, close the dialog, finish every
                    // activity, stop the device, then open the main screen as a fresh start.
                    BaseApplication.isFirmwareUpdate = false
                    mUpdateCompleteDialog!!.dismiss()
                    mUpdateCompleteDialog = null
                    ActivityStackManager.finishAllActivity()
                    BleControlProvider.get().stopMira()
                    ARouter.getInstance().build("/main/MainActivity").navigation()
                }, mFirmwareVersion);
            }
        }

        override fun onDfuAborted(deviceAddress: String) {
            LogEvent.logEvent2(
                "Dfu onDfuAborted"
            )

            MiraLog.e(tag, "onDfuAborted: $deviceAddress")
            // Posts a reconnect event so other components can restore the Bluetooth link, then
            // offers retry or support.
            EventBus.post(ReconnectBluetoothEvent())
            setUpdateFailure()
        }

        override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String) {
            MiraLog.e(tag, "onError: $message")

            LogEvent.logEvent2(
                "Dfu onError",
                mapOf(
                    "Property1" to "error=$error",
                    "Property2" to "errorType=$errorType",
                    "Property3" to "message=$message"
                )
            )

            // Aborts the current run, waits 5 s on a new thread, then restarts from starter on the
            // UI thread. With 30 retries that adds at least 150 s of waiting before the failure
            // dialog. applicationContext is used so the restart does not depend on this activity.
            if (retryCount < 30) {
                retryCount += 1
                controller?.abort()
                Thread {
                    sleepForAWhile()
                    runOnUiThread {
                        starter?.let {
                            controller = it.start(applicationContext, DfuService::class.java)
                        } ?: run {
                            setUpdateFailure()
                        }
                    }
                }.start()
            } else {
                setUpdateFailure()
            }
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Consumes only the first back key event, showing the Bluetooth prompt instead of leaving.
        // Key repeats from a held key go to the default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            // Any open prompt is closed first, so only one prompt is visible at a time.
            if (mPromptDialog != null) {
                mPromptDialog?.dismiss()
                mPromptDialog = null
            }

            mPromptDialog = DialogUtils.promptDialog(this@FirmwareUpgradeIngActivity, getString(R.string.Mira), getString(R.string.PleaseBluetooth), View.OnClickListener {
                mPromptDialog!!.dismiss()
                mPromptDialog = null
            });
            true
        } else super.onKeyDown(keyCode, event)

    }

    override fun onBackPressed() {
        // The same prompt as in onKeyDown, throttled by the fast-click filter. Back never finishes
        // the activity from here.
        if (!FastClickUtils.isClickFilter()) {
            return
        }

        if (mPromptDialog != null) {
            mPromptDialog!!.dismiss()
            mPromptDialog = null
        }

        mPromptDialog =
            DialogUtils.promptDialog(this, getString(R.string.Mira), getString(R.string.PleaseBluetooth), View.OnClickListener {
                mPromptDialog!!.dismiss()
                mPromptDialog = null
            })


    }

    override fun onDestroy() {
        // Stops listener callbacks, which touch this activity's views, and stops the polling timer
        // so it cannot start an upload after the screen is gone.
        DfuServiceListenerHelper.unregisterProgressListener(this, dfuProgressListener)
        timer?.cancel()
        super.onDestroy()
    }
}
