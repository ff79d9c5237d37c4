/*
 * Explains connecting the analyzer and lets the user continue to the binding screen only once
 * permissions, location services and Bluetooth are ready. A tap on connect runs
 * checkPermissionsAndOpenUpdateActivity. When PackageUtils.isAndroid12() is true it checks the
 * Bluetooth permissions and then the adapter; otherwise it checks the location permissions,
 * location services and then the adapter. Each failed step either starts a request launcher or
 * shows an AgreementOKDialog. Launcher results feed back into the same check or into
 * openBluetooth, and the dialog callback uses the dialog title to choose the next action. The
 * "key_From" extra controls the connect-later button and where it leads.
 */
package com.syteto.personal_centerlibrary.activity

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.ble2.BleControlProvider
import com.syteto.commonlib.base.ActivityStackManager
import com.syteto.commonlib.helper.MPermissionHelper
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.control.OnboardingControl
import com.syteto.personal_centerlibrary.databinding.ActivityConnectBluetoothExplainBinding
import com.syteto.personal_centerlibrary.dialog.AgreementOKDialog
import com.syteto.personal_centerlibrary.presenter.OnboardingPresenterImpl
import com.syteto.personal_centerlibrary.util.ActivitySkipUtil
import com.syteto.uilib.bean.GLoginInforBeen
import com.syteto.uilib.util.PackageUtils
import com.tencent.mmkv.MMKV

class BluetoothConnectionExplainActivity :
    MvpTitleBarActivity<ActivityConnectBluetoothExplainBinding, OnboardingControl.View, OnboardingControl.OnboardingPresenter>(),OnboardingControl.View,AgreementOKDialog.CallBack {
    /**
     * The first two location permissions must both be granted; comparing with == true treats a
     * missing map key as denied. On success the whole check runs again. On failure the dialog
     * title later selects the app settings screen in agreementOKDialogCallBack.
     */
    private val requestLocationPermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()){ result ->
        if(result[MPermissionHelper.getPermissionLocation()[0]]==true && result[MPermissionHelper.getPermissionLocation()[1]]==true) {
            checkPermissionsAndOpenUpdateActivity()
        }else{
            val tittle = getString(R.string.my_has_locationpermission)
            AgreementOKDialog.newInstance(tittle).show(supportFragmentManager,"my_has_location_permission")
        }
    }

    /**
     * The first two Bluetooth permissions must both be granted. Success goes straight to the
     * enable-Bluetooth request rather than rerunning the full check.
     */
    private val requestBleConnectAndScanPermissions =  registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
        if(map[MPermissionHelper.getPermissionBluetooth()[0]]==true && map[MPermissionHelper.getPermissionBluetooth()[1]]==true){
            openBluetooth()
        }else{
            val tittle = getString(R.string.my_has_buletoothpermission)
            AgreementOKDialog.newInstance(tittle).show(supportFragmentManager,"my_bluetooth_permission")
        }
    }

    /**
     * RESULT_OK reruns the check so the remaining steps are verified before navigating. Any other
     * result code shows the Bluetooth dialog again.
     */
    private val enableBluetooth = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        if (it.resultCode == Activity.RESULT_OK) {
            checkPermissionsAndOpenUpdateActivity()
        } else {
            val tittle = getString(R.string.my_has_buletooth)
            AgreementOKDialog.newInstance(tittle).show(supportFragmentManager, "my_bluetooth")
        }
    }

    override fun createViewBinding(): ActivityConnectBluetoothExplainBinding {
        return ActivityConnectBluetoothExplainBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): OnboardingControl.OnboardingPresenter {
        return OnboardingPresenterImpl()
    }
    /**
     * 进入界面来源
     */
    private var from:Int =0
    /**
     * Makes the onboarding page view save only once per visit. onResume clears it, and the
     * connect-later path with from 1 sets it again so returning to this screen saves once more.
     */
    private var isShouldSaveOnboardingPage:Boolean = true
    override fun onResume() {
        super.onResume()
        if (from == 1&&isShouldSaveOnboardingPage){
            isShouldSaveOnboardingPage = false
            presenter.saveOnboardingPageView("ConnectMonitor")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBarHelper.initNewStyle()
        setTitle(getString(R.string.my_connect))

        // Defaults to 0 when the extra is absent. Values 1 and 2 show the connect-later button,
        // and any other value hides it.
        from =intent.getIntExtra( "key_From",0)
        viewBinding.connectLater.visibility = if( from==1||from==2) View.VISIBLE else View.GONE
        val loginInforBeen = MMKV.defaultMMKV().decodeParcelable("userInfor",
            GLoginInforBeen::class.java)

        checkMiraInit(loginInforBeen)
        initListener()
    }

    /**
     * If the service is already initialised the user id is set at once; otherwise it is set only
     * after onServiceConnected fires. With a null login record, the string template passes the
     * text "null".
     */
    private fun checkMiraInit(loginInforBeen: GLoginInforBeen?) {
        if (BleControlProvider.get().isInitMiraConnectService()) {
            BleControlProvider.get().setUserId("${loginInforBeen?.realUserId}")
        } else {
            BleControlProvider.get().initialization(
                context.applicationContext,
                object : BleControlProvider.MiraServiceConnectListener {
                    override fun onServiceConnected() {
                        BleControlProvider.get().setUserId("${loginInforBeen?.realUserId}")
                    }

                    override fun onServiceDisconnected() {}
                }
            )
        }
    }

    private fun initListener() {
        viewBinding.connect.setOnClickListener {
            checkPermissionsAndOpenUpdateActivity()
            LogEvent.logEvent2("Anlyzer Follow_Connect_Click")
        }

        // With from 1 or 2 this screen stays in the stack under UseWithoutAnalyzerActivity. Any
        // other value resets the stack to the main screen.
        viewBinding.connectLater.setOnClickListener {
            LogEvent.logEvent2("Connect later", mapOf("Property" to "Mira Analyzer"))
            if(from==1||from==2) {
                ARouter.getInstance().build("/main/UseWithoutAnalyzerActivity")
                    .withInt("key_From", from).navigation()
                if (from == 1){
                    isShouldSaveOnboardingPage = true
                }
            }else {
                //进入首页
                ActivityStackManager.clearAllActivitiesExcept(this)
                ARouter.getInstance()
                    .build("/main/MainActivity")
                    .navigation()
                finish()
            }
        }
    }

    private fun checkPermissionsAndOpenUpdateActivity() {
        if(PackageUtils.isAndroid12()) {
            if(MPermissionHelper.hasPermissions(context,MPermissionHelper.getPermissionBluetooth())){
                if(BleControlProvider.get().isBlueEnabled()) {
                    // On this branch navigation is posted 100 ms later on the connect view rather
                    // than run immediately as in the older-version branch.
                    viewBinding.connect.postDelayed({
                        ARouter.getInstance().build("/personal/RealConnectBindingActivity").withInt("key_From",from).navigation()
                    }, 100L)
                }else { // 提示用户请打开蓝牙
                    val tittle = getString(R.string.my_has_buletooth)
                    AgreementOKDialog.newInstance(tittle).show(supportFragmentManager,"my_bluetooth")
                }
            }else{
                requestBleConnectAndScanPermissions.launch(MPermissionHelper.getPermissionBluetooth())
            }
        } else {
            // The checks run in order and stop at the first failure, so only one prompt appears
            // per tap. For example, with permission granted but location services off, only the
            // positioning dialog shows.
            if(!MPermissionHelper.hasPermissions(context,MPermissionHelper.getPermissionLocation())){
                requestLocationPermissions.launch(MPermissionHelper.getPermissionLocation())
            }else if(!ActivitySkipUtil.isLocServiceEnable(this)) {
                val tittle = getString(R.string.my_has_lPositioning_button)
                AgreementOKDialog.newInstance(tittle).show(supportFragmentManager,"my_has_location_button")
            }else if(!BleControlProvider.get().isBlueEnabled()) { // 提示用户请打开蓝牙
                val tittle = getString(R.string.my_has_buletooth)
                AgreementOKDialog.newInstance(tittle).show(supportFragmentManager,"my_bluetooth")
            }else {
                ARouter.getInstance().build("/personal/RealConnectBindingActivity").withInt("key_From",from).navigation()
            }
        }
    }


    /**
     * The title is compared with the resource strings, so a dialog must be created with exactly
     * one of these titles for its OK to act. A cancelled dialog or an unmatched title does
     * nothing.
     */
    override fun agreementOKDialogCallBack(tittle: String, isOk: Boolean) {
        if (isOk) {
            if (tittle == getString(R.string.my_has_locationpermission)){
                ActivitySkipUtil.openAppSetting(this)
            } else if( tittle == getString(R.string.my_has_lPositioning_button)){
                ActivitySkipUtil.openAppLocation(this)
            } else if( tittle == getString(R.string.my_has_buletooth)){
                openBluetooth()
            } else if (tittle == getString(R.string.my_has_buletoothpermission)) {
                ActivitySkipUtil.openAppSetting(this)
            }
        }
    }

    /**
     * The system enable prompt reports back through enableBluetooth, which continues the check on
     * success.
     */
    private fun openBluetooth() {
        val enableIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        enableBluetooth.launch(enableIntent)
    }
}
