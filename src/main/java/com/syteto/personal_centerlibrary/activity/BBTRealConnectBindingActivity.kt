/*
 * Runs a device search screen. Each resume checks readiness: Bluetooth permissions on Android 12
 * and later, otherwise location permission and the location service, and then Bluetooth being on.
 * Only when all are met does it start a repeating BLE scan. Refusals open an AgreementOKDialog,
 * and its callback picks the next action by matching the dialog title. An event with code 102
 * leads to the success screen. If no such event arrives, the fourth scheduler tick stops scanning
 * and opens the error screen.
 */
package com.syteto.personal_centerlibrary.activity

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.syteto.bbt.BBTControlProvider
import com.syteto.bbt.bean.BBTEventBean
import com.syteto.ble2.BleControlProvider
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.eventbus.getUI
import com.syteto.commonlib.helper.MPermissionHelper
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.commonlib.util.ExcutorPoolThreadUtils
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.databinding.ActivityRealConnectBindingBinding
import com.syteto.personal_centerlibrary.dialog.AgreementOKDialog
import com.syteto.personal_centerlibrary.util.ActivitySkipUtil
import com.syteto.uilib.util.PackageUtils
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class BBTRealConnectBindingActivity : MvpTitleBarActivity<ActivityRealConnectBindingBinding, EmptyControl.View, EmptyControl.EmptyPresenter>(), AgreementOKDialog.CallBack {
    // 搜索任务, 权限弹窗状态, 弹窗对象
    private var btSearchTask: ScheduledThreadPoolExecutor? = null
    /**
     * Counts scheduler ticks. It is not reset anywhere in this class.
     */
    private var searchCount = 0
    private var isPermissionShow: Boolean = false
    /**
     * Set when a refusal dialog is shown from a result callback. startMira clears it and skips
     * that one check, so the resume after the result does not prompt again.
     */
    private var isShowPermissionDialog: Boolean = false
    /**
     * Holds the most recently shown dialog. startMira also skips its checks while this dialog is
     * visible.
     */
    private var agreementOKDialog: AgreementOKDialog? = null

    //  定位权限申请并同时申请
    private val requestLocationPermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions[MPermissionHelper.getPermissionLocation()[0]] == true && permissions[MPermissionHelper.getPermissionLocation()[1]] == true) startMira()
            else {
                // 请打开APP位置权限
                isShowPermissionDialog = true
                // Both entries of getPermissionLocation() must map to true, and a missing entry
                // counts as denied. The title string is also the key that
                // agreementOKDialogCallBack matches, so both places must use the same resource.
                agreementOKDialog = AgreementOKDialog.newInstance(getString(R.string.my_has_locationpermission)).also {
                    it?.show(supportFragmentManager, "my_has_location_permission")
                }
            }
        }

    //    蓝牙连接和扫描权限同时申请
    private val requestBleConnectAndScanPermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions[MPermissionHelper.getPermissionBluetooth()[0]] == true && permissions[MPermissionHelper.getPermissionBluetooth()[1]] == true) openBluetooth()
            else {
                isShowPermissionDialog = true
                // Confirming this dialog opens the app settings page, where the Bluetooth
                // permissions can be granted.
                agreementOKDialog = AgreementOKDialog.newInstance(getString(R.string.my_has_buletoothpermission)).also {
                    it?.show(supportFragmentManager, "my_bluetooth_permission")
                }
            }
        }

    // 打开蓝牙
    private val enableBluetooth =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // On RESULT_OK the whole check runs again, and it reaches startConnectBBT once
            // Bluetooth reports as enabled.
            if (it.resultCode == Activity.RESULT_OK) startMira()
            else {
                isShowPermissionDialog = true
                // Confirming this dialog calls openBluetooth, which shows the system enable prompt
                // again.
                agreementOKDialog = AgreementOKDialog.newInstance(getString(R.string.my_has_buletooth)).also {
                    it?.show(supportFragmentManager, "my_bluetooth")
                }
            }
        }

    // 创建 viewBinding
    override fun createViewBinding(): ActivityRealConnectBindingBinding {
        return ActivityRealConnectBindingBinding.inflate(layoutInflater)
    }

    // 创建presenter
    override fun createPresenter(): EmptyControl.EmptyPresenter {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBarHelper?.initNewStyle()
        setTitle(getString(R.string.my_connect))
        Glide.with(this).asGif().load(R.drawable.bbt_search).into(viewBinding.ivGif)

        // 注册搜索设备通知
        EventBus.register(javaClass.simpleName, getUI(), BBTEventBean::class.java) {
            // Only code 102 is acted on. It opens the success screen with isFromSearching set to
            // true, and this screen closes.
            if (it.code == 102) {
                ARouter.getInstance().build("/personal/BBTConnectSuccessActivity").withBoolean("isFromSearching", true).navigation()
                finish()
            }
        }
        // Stops any scan that is already running. Scanning starts again only from the scheduled
        // task.
        BBTControlProvider.get().scanLeDevice(false)
    }

    override fun onDestroy() {
        // The scheduler may already be null after the fourth tick. Clearing the queue drops the
        // pending periodic run before shutdown.
        if (btSearchTask != null && btSearchTask?.isShutdown == false) {
            btSearchTask?.queue?.clear()
            btSearchTask?.shutdown()
        }
        BBTControlProvider.get().scanLeDevice(false)
        // Uses the same class-name key that was registered in onCreate.
        EventBus.unregister(javaClass.simpleName)
        super.onDestroy()
    }

    override fun agreementOKDialogCallBack(tittle: String, isOk: Boolean) {
        // Only a confirmation does anything. A cancel, or a title not listed here, falls through
        // without action.
        if (isOk) when (tittle) {
            getString(R.string.my_has_locationpermission) -> ActivitySkipUtil.openAppSetting(this)//打开APP详情页
            getString(R.string.my_has_lPositioning_button) -> ActivitySkipUtil.openAppLocation(this)
            getString(R.string.my_has_buletooth) -> {
                openBluetooth()
            }

            getString(R.string.my_has_buletoothpermission) -> {
                ActivitySkipUtil.openAppSetting(this)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // 检测权限并开始搜索
        startMira()
    }

    // 开启连接 BBT 任务
    private fun startConnectBBT() {
        // If an executor already exists, its repeating scan keeps running and nothing more is
        // scheduled; only when none exists is a single-thread pool created. The first run starts
        // immediately, then one every 10 seconds.
        if (btSearchTask == null) btSearchTask = ExcutorPoolThreadUtils.newScheduledThreadPool(1)?.apply {
            // With a fixed delay, each run starts 10 s after the previous one ends. runnable only
            // posts work to the UI thread, so it returns quickly.
            scheduleWithFixedDelay({ runnable() }, 0, 10000, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * Runs on the scheduler thread, and all scanning and navigation are posted to the main thread.
     * For example, ticks at about 0, 10 and 20 s start scans. The tick at about 30 s makes
     * searchCount 4, which tears everything down and opens the error screen, unless a code-102
     * event has already finished this activity.
     */
    private fun runnable() {
        // 扫描 3 次后停止搜索并跳转失败页
        searchCount++
        if (searchCount <= 3) {
            runOnUiThread {
                BBTControlProvider.get().scanLeDevice(true)
            }

        } else runOnUiThread {
            btSearchTask?.queue?.clear()
            btSearchTask?.shutdown()
            // Clearing the reference lets a later startConnectBBT create a new scheduler.
            btSearchTask = null
            BBTControlProvider.get().scanLeDevice(false)
            ARouter.getInstance().build("/personal/BBTConnectErrorActivity").navigation()
            finish()
        }
    }

    // 检测权限
    private fun startMira() {
        // Skips exactly one check and clears the flag, so the following resume runs the checks
        // again.
        if (isShowPermissionDialog || agreementOKDialog?.isVisible == true) {
            isShowPermissionDialog = false
        } else {
            // Android 12 and later need only the Bluetooth runtime permissions. Older versions
            // need location permission and an enabled location service.
            if (PackageUtils.isAndroid12()) {
                // 没有蓝牙权限
                if (!MPermissionHelper.hasPermissions(context, MPermissionHelper.getPermissionBluetooth())) requestBleConnectAndScanPermissions.launch(MPermissionHelper.getPermissionBluetooth())
                else {
                    if (BleControlProvider.get().isBlueEnabled()) startConnectBBT() else openBluetooth()
                }
            } else {
                // 没有定位权限
                if (!MPermissionHelper.hasPermissions(context, MPermissionHelper.getPermissionLocation())) requestLocationPermissions.launch(MPermissionHelper.getPermissionLocation())
                // 打开位置服务
                else if (!ActivitySkipUtil.isLocServiceEnable(context)) {
                    // This dialog does not set isShowPermissionDialog. Only its visibility holds
                    // off the next check.
                    agreementOKDialog = AgreementOKDialog.newInstance(getString(R.string.my_has_lPositioning_button)).also {
                        it?.show(supportFragmentManager, "my_has_location")
                    }
                } else {

                    if (BleControlProvider.get().isBlueEnabled()) startConnectBBT() else openBluetooth()
                }
            }
        }
    }

    private fun openBluetooth() {
        // The result arrives in enableBluetooth.
        enableBluetooth.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
    }

}
