/*
 * Shows an available firmware version and leads the user from a single update button to the
 * firmware upgrade screen. The click handler checks for fast clicks, the external type and the
 * network, then calls checkPermissionsAndOpenUpdateActivity. That method is re-entered from the
 * permission and Bluetooth-enable result launchers until every precondition passes or a prompt
 * dialog is shown. Prompt dialogs report back through agreementOKDialogCallBack, which picks the
 * settings page to open by matching the dialog title text. The URL, version and release notes are
 * read once from the intent and kept in fields for logging, the update dialog and the navigation
 * extras.
 */
package com.syteto.personal_centerlibrary.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.ble2.BleControlProvider
import com.syteto.commonlib.helper.MPermissionHelper
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.constant.AppConstant
import com.syteto.personal_centerlibrary.databinding.ActivityFirmwareUpgradeBinding
import com.syteto.personal_centerlibrary.dialog.AgreementOKDialog
import com.syteto.personal_centerlibrary.dialog.DialogUtils
import com.syteto.personal_centerlibrary.util.ActivitySkipUtil
import com.syteto.uilib.util.NetCheckUtils
import com.syteto.uilib.util.PackageUtils

class FirmwareUpgradeActivity :
    MvpTitleBarActivity<ActivityFirmwareUpgradeBinding, EmptyControl.View, EmptyControl.EmptyPresenter>(),
    AgreementOKDialog.CallBack {
    private var mFirmwareUrl: String? = null
    private var mFirmwareVersion: String? = null
    /**
     * Holds the confirmation dialog from DialogUtils.updateDialog; its buttons dismiss it and set
     * this back to null, so a second tap cannot dismiss it twice.
     */
    private var mUpdateDialog: Dialog? = null
    private var mFirmwareContent: String? = null

    override fun createViewBinding(): ActivityFirmwareUpgradeBinding {
        return ActivityFirmwareUpgradeBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EmptyControl.EmptyPresenter {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBarHelper?.initNewStyle()
        // The firmwareUrl and firmwareVersion extras are forwarded unchanged to the upgrade
        // screen, and firmwareContent becomes the dialog body; any of them may be null.
        mFirmwareUrl = intent.getStringExtra("firmwareUrl")
        mFirmwareVersion = intent.getStringExtra("firmwareVersion")
        mFirmwareContent = intent.getStringExtra("firmwareContent")
        // When the version extra is missing or empty, tvTis keeps its layout text instead of the
        // Analyzer label.
        if (!TextUtils.isEmpty(mFirmwareVersion)) {
            viewBinding.tvTis.text = this.getString(R.string.Analyzer) + " " + mFirmwareVersion
        }
        title = this.getString(R.string.UpdateSoftware)
        viewBinding.tvUp.setOnClickListener {
            // Taps are dropped whenever isClickFilter returns false.
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            // External types 6, 3 and 8 never reach the permission checks; they only get the
            // after_testing dialog. agreementOKDialogCallBack has no branch for that title, so
            // confirming it does nothing.
            val type = AppConstant.external_Type == 6 || AppConstant.external_Type == 3 || AppConstant.external_Type == 8
            LogEvent.logEvent2("AnalyzerFirmwareDetail_Update Software_Click",
                    mapOf("Property1" to "firmwareUrl=" + mFirmwareUrl,
                            "Property2" to "firmwareVersion=$mFirmwareVersion",
                    "Property3" to "firmwareContent=$mFirmwareContent",
                    "Property4" to "isUploadTestingData=$type" ))
            if (type) {
                val dialog = AgreementOKDialog.newInstance(this.getString(R.string.after_testing))
                dialog.show(supportFragmentManager, "after_testing")
            } else {
                val activity = this
                // Only this button path checks the network; the re-checks from the result
                // launchers skip it.
                if (!NetCheckUtils.isNetworkConnected(activity)) {
                    ToastUtils.show(R.string.toast_no_internet)
                    return@setOnClickListener
                }
                checkPermissionsAndOpenUpdateActivity()
            }
        }
    }

    private fun showUpdateDialog() {
        // The lambda handles only the tv_cancel and tv_update ids; clicks on any other view in the
        // dialog are ignored.
        mUpdateDialog = DialogUtils.updateDialog(this) { v: View ->
            val id = v.id
            if (id == R.id.tv_cancel) {
                if (mUpdateDialog != null) {
                    mUpdateDialog!!.dismiss()
                    mUpdateDialog = null
                    LogEvent.logEvent2("AnalyzerFirmwareDetail_Cancel_Click", mapOf("Property1" to "firmwareUrl=$mFirmwareUrl", "Property2" to "firmwareVersion=$mFirmwareVersion", "Property3" to "firmwareContent=$mFirmwareContent"))
                }
            } else if (id == R.id.tv_update) {
                LogEvent.logEvent2("AnalyzerFirmwareDetail_Update_now_Click", mapOf("Property1" to "firmwareUrl=$mFirmwareUrl", "Property2" to "firmwareVersion=$mFirmwareVersion", "Property3" to "firmwareContent=$mFirmwareContent" ))
                // The release notes are not passed on; the upgrade screen receives only the URL
                // and version, and either may be null.
                ARouter.getInstance().build("/personal/FirmwareUpgradeIngActivity")
                        .withString("firmwareUrl", mFirmwareUrl)
                        .withString("firmwareVersion", mFirmwareVersion)
                        .navigation()
                if (mUpdateDialog != null) {
                    mUpdateDialog!!.dismiss()
                    mUpdateDialog = null
                }
            }
        }
        // The dialog is built before this runs, so tv_content is filled after creation;
        // ScrollingMovementMethod lets long release notes scroll inside the fixed text view.
        val tvContent = mUpdateDialog?.findViewById<TextView>(R.id.tv_content)
        tvContent?.movementMethod = ScrollingMovementMethod()
        tvContent?.text = mFirmwareContent
    }

    /**
     * 申请蓝牙扫描及连接权限
     */
    private val requestBleConnectAndScanPermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result: Map<String?, Boolean?> ->
            if (result[MPermissionHelper.getPermissionBluetooth()[0]] != null && result[MPermissionHelper.getPermissionBluetooth()[1]] != null && result[MPermissionHelper.getPermissionBluetooth()[0]]!!
                && result[MPermissionHelper.getPermissionBluetooth()[1]]!!) {
                openBluetooth()
            } else {
                val dialog = AgreementOKDialog.newInstance(this.getString(R.string.my_has_buletoothpermission))
                dialog.show(supportFragmentManager, "my_bluetooth_permission")
            }
        }
    /**
     * Same rule for the first two location permissions: both granted re-runs the whole check,
     * which then moves on to the location-service and Bluetooth tests.
     */
    private val requestLocationPermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result: Map<String?, Boolean?> ->
            if (result[MPermissionHelper.getPermissionLocation()[0]] != null && result[MPermissionHelper.getPermissionLocation()[1]] != null
                && result[MPermissionHelper.getPermissionLocation()[0]]!! && result[MPermissionHelper.getPermissionLocation()[1]]!!
            ) {
                // 定位权限已允许
                checkPermissionsAndOpenUpdateActivity()
            } else {
                val dialog = AgreementOKDialog.newInstance(this.getString(R.string.my_has_locationpermission))
                dialog.show(supportFragmentManager, "my_has_location_permission")
            }
        }
    /**
     * These launchers are registered as property initializers, so registration happens when the
     * activity is constructed, before it is started, as the Activity Result API requires.
     */
    private val enableBluetooth = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        run {
            // Only RESULT_OK counts as enabled; backing out of the system prompt shows the
            // Bluetooth dialog, and confirming it asks again through openBluetooth.
            if (result.resultCode == RESULT_OK) {
                checkPermissionsAndOpenUpdateActivity()
            } else {
                // 用户拒绝打开蓝牙
                val dialog = AgreementOKDialog.newInstance(this.getString(R.string.my_has_buletooth))
                dialog.show(supportFragmentManager, "my_bluetooth")
            }
        }
    }

    private fun checkPermissionsAndOpenUpdateActivity() {
        // On Android 12 and later only the Bluetooth permissions and the adapter state are
        // checked. With permissions granted and Bluetooth off, a toast is shown rather than the
        // enable request.
        if(PackageUtils.isAndroid12()) {
            if (MPermissionHelper.hasPermissions(context, *MPermissionHelper.getPermissionBluetooth())) {
                if(BleControlProvider.get().isBlueEnabled()) {
                    startConnectBinding()
                } else {
                    ToastUtils.show(this.getString(R.string.bluetoothTip))
                }
            } else {
                requestBleConnectAndScanPermissions.launch(MPermissionHelper.getPermissionBluetooth())
            }
        } else {
            //判断定位权限
            if (!MPermissionHelper.hasPermissions(this, *MPermissionHelper.getPermissionLocation())) {
                requestLocationPermissions.launch(MPermissionHelper.getPermissionLocation())
            } else{//判断定位按钮是否打开
                if(!ActivitySkipUtil.isLocServiceEnable(this)){//手机定位按钮没有打开
                    val dialog = AgreementOKDialog.newInstance(this.getString(R.string.my_has_lPositioning_button))
                    dialog.show(supportFragmentManager, "my_has_location_button")
                } else if(!BleControlProvider.get().isBlueEnabled()){//蓝牙没有打开
                    val dialog = AgreementOKDialog.newInstance(this.getString(R.string.my_has_buletooth))
                    dialog.show(supportFragmentManager, "my_bluetooth")
                } else if(BleControlProvider.get().isBTConnected()) {
                    startConnectBinding()
                } else {
                    ToastUtils.show(this.getString(R.string.bluetoothTip))
                }
            }
        }
    }

    /**
     * 弹出升级确认框
     */
    private fun startConnectBinding() {
        // Repeats the external-type test from the click handler because this method is also
        // reached from the permission and Bluetooth result callbacks.
        if(AppConstant.external_Type == 6 || AppConstant.external_Type == 3 || AppConstant.external_Type == 8){
            val dialog = AgreementOKDialog.newInstance(this.getString(R.string.after_testing))
            dialog.show(supportFragmentManager, "after_testing")
        } else {
            showUpdateDialog()
        }
    }

    //弹窗跳转的页面
    override fun agreementOKDialogCallBack(tittle: String, isOk: Boolean) {
        // Cancelling any prompt does nothing. Matching is by exact resource text, so a dialog must
        // be created with the same getString value to be routed here.
        if (!isOk) return
        if (tittle == this.getString(R.string.my_has_locationpermission)) { //定位权限
            ActivitySkipUtil.openAppSetting(this)
        } else if (tittle == this.getString(R.string.my_has_lPositioning_button)) { //定位按钮
            ActivitySkipUtil.openAppLocation(this)
        } else if (tittle == this.getString(R.string.my_has_buletooth)) { //蓝牙
            openBluetooth()
        } else if (tittle == this.getString(R.string.my_has_buletoothpermission)) { //蓝牙权限
            ActivitySkipUtil.openAppSetting(this)
        }
    }

    /**
     * 开启蓝牙
     */
    private fun openBluetooth() {
        // Launched both from a granted Bluetooth permission result and from confirming the
        // Bluetooth dialog; its result comes back through enableBluetooth.
        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        enableBluetooth.launch(enableBtIntent)
    }

}
