/*
 * Explains how to connect and, when the connect button is tapped, checks every requirement before
 * routing to the binding screen. When PackageUtils.isAndroid12 is true it needs the Bluetooth
 * permissions and Bluetooth switched on; otherwise it needs the location permissions, location
 * service and Bluetooth switched on. Each unmet requirement either launches a system request,
 * whose result re-enters the chain, or shows an AgreementOKDialog. The dialog reports back through
 * agreementOKDialogCallBack, which opens the matching settings screen or Bluetooth prompt.
 */
package com.syteto.personal_centerlibrary.activity

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts

import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.ble2.BleControlProvider
import com.syteto.commonlib.helper.MPermissionHelper
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.databinding.ActivityBbtConnectExplainBinding
import com.syteto.personal_centerlibrary.dialog.AgreementOKDialog
import com.syteto.personal_centerlibrary.util.ActivitySkipUtil
import com.syteto.uilib.util.PackageUtils

class BBTConnectionExplainActivity :
    MvpActivity<ActivityBbtConnectExplainBinding, EmptyControl.View, EmptyControl.EmptyPresenter>(),
    AgreementOKDialog.CallBack {
    /**
     * The launchers are registered as field initializers, which satisfies the androidx rule that
     * registerForActivityResult is called before the activity reaches STARTED.
     */
    private val requestLocationPermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val granted =
                permissions[MPermissionHelper.getPermissionLocation()[0]] == true && permissions[MPermissionHelper.getPermissionLocation()[1]] == true
            if (granted) {
                checkPermissionsAndOpenUpdateActivity()
            } else {
                val open = AgreementOKDialog.newInstance(getString(R.string.my_has_locationpermission))
                open.show(supportFragmentManager, "my_has_location_permission")
            }
        }

    private val requestBleConnectAndScanPermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val granted =
            permissions[MPermissionHelper.getPermissionBluetooth()[0]] == true && permissions[MPermissionHelper.getPermissionBluetooth()[1]] == true
        if (granted) {
            openBluetooth()
        } else {
            val open = AgreementOKDialog.newInstance(getString(R.string.my_has_buletoothpermission))
            open.show(supportFragmentManager, "my_bluetooth_permission")
        }
    }

    private val enableBluetooth =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { it: ActivityResult ->
            if (it.resultCode == Activity.RESULT_OK) {
                checkPermissionsAndOpenUpdateActivity()
            } else {
                val open = AgreementOKDialog.newInstance(getString(R.string.my_has_buletooth))
                open.show(supportFragmentManager, "my_bluetooth")
            }
        }

    override fun createViewBinding(): ActivityBbtConnectExplainBinding {
        return ActivityBbtConnectExplainBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EmptyControl.EmptyPresenter {

        return EmptyControl.EmptyEmptyPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleNewStyle(viewBinding.included.tittle)
        viewBinding.included.tittle.text = getString(R.string.connection_instruction)
        viewBinding.included.back.setOnClickListener {
            finish()
        }
        initView()

        viewBinding.connect.setOnClickListener {
            checkPermissionsAndOpenUpdateActivity()
        }
    }

    /**
     * Fills the explanation title and its four steps from the _first string resources.
     */
    private fun initView(){
        viewBinding.tfvBbtExplainTitle.text = getString(R.string.bbt_connect_explainTitle_first)
        viewBinding.tfvBbtExplain1.text = getString(R.string.bbt_connect_explain1_first)
        viewBinding.tfvBbtExplain2.text = getString(R.string.bbt_connect_explain2_first)
        viewBinding.tfvBbtExplain3.text = getString(R.string.bbt_connect_explain3_first)
        viewBinding.tfvBbtExplain4.text = getString(R.string.bbt_connect_explain4_first)
    }

    /**
     * The checks run in a fixed order and stop at the first one that fails, so each retry starts
     * again from permissions.
     */
    private fun checkPermissionsAndOpenUpdateActivity() {
        if (PackageUtils.isAndroid12()) {
            if (MPermissionHelper.hasPermissions(
                    context, MPermissionHelper.getPermissionBluetooth())
            ) {
                if (BleControlProvider.get().isBlueEnabled()) {
                    // On this branch navigation is posted on the connect view with a 100 ms delay,
                    // while the other branch navigates at once.
                    viewBinding.connect.postDelayed({
                        ARouter.getInstance().build("/personal/BBTRealConnectBindingActivity").navigation()
                    },100)
                } else {
                    val open = AgreementOKDialog.newInstance(getString(R.string.my_has_buletooth))
                    open.show(supportFragmentManager, "my_bluetooth")
                }
            } else {
                // If granted, the result callback goes straight to the Bluetooth enable prompt,
                // and its result calls this method again.
                requestBleConnectAndScanPermissions.launch(MPermissionHelper.getPermissionBluetooth())
            }
        } else {
            if (!MPermissionHelper.hasPermissions(
                    context, MPermissionHelper.getPermissionLocation())
            ) {
                requestLocationPermissions.launch(MPermissionHelper.getPermissionLocation())
            } else {
                // Location service is checked only after the location permissions are held, and
                // before Bluetooth.
                if (!ActivitySkipUtil.isLocServiceEnable(this@BBTConnectionExplainActivity)) {
                    val open = AgreementOKDialog.newInstance(getString(R.string.my_has_lPositioning_button))
                    open.show(supportFragmentManager, "my_has_location_button")
                } else {
                    if (!BleControlProvider.get().isBlueEnabled()) {
                        val open = AgreementOKDialog.newInstance(getString(R.string.my_has_buletooth))
                        open.show(supportFragmentManager, "my_bluetooth")
                    } else {
                        ARouter.getInstance().build("/personal/BBTRealConnectBindingActivity")
                            .navigation()
                    }
                }
            }
        }
    }

    /**
     * The dialog is identified by its title, compared with the same string resources that were
     * passed to newInstance, so the two must stay in step; an unmatched title or a declined dialog
     * does nothing.
     */
    override fun agreementOKDialogCallBack(tittle: String, isOk: Boolean) {
        if (!isOk) {
            return
        }
        if (tittle == getString(R.string.my_has_locationpermission)) {
            // Denied permissions in either branch lead to the app settings screen, where the user
            // can grant them by hand.
            ActivitySkipUtil.openAppSetting(this)
        } else if (tittle == getString(R.string.my_has_lPositioning_button)) {
            ActivitySkipUtil.openAppLocation(this)
        } else if (tittle == getString(R.string.my_has_buletooth)) {
            openBluetooth()
        } else if (tittle == getString(R.string.my_has_buletoothpermission)) {
            ActivitySkipUtil.openAppSetting(this)
        }
    }

    private fun openBluetooth() {
        // ACTION_REQUEST_ENABLE shows the system prompt to turn Bluetooth on, and its result is
        // delivered to enableBluetooth.
        enableBluetooth.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
    }
}
