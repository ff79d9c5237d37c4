/*
 * Final step after a successful analyzer connection. It hosts ConnectBleSuccessFragment in
 * R.id.container and logs a tutorial-display event. A back press does not close the screen; it
 * shows ConnectBluetoothSuccessDialog, which reports back through the CallBack interface. callBack
 * logs the get-started event, finishes all activities, opens the main activity and finishes this
 * one.
 */
package com.syteto.personal_centerlibrary.activity

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.base.ActivityStackManager
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.databinding.ActivityConnectBluetoothSuccessBinding
import com.syteto.personal_centerlibrary.dialog.ConnectBluetoothSuccessDialog
import com.syteto.personal_centerlibrary.fragment.ConnectBleSuccessFragment

class ConnectBluetoothSuccessActivity :
    MvpActivity<ActivityConnectBluetoothSuccessBinding, EmptyControl.View, EmptyControl.EmptyPresenter>()
        , ConnectBluetoothSuccessDialog.CallBack{
    private var from = 0
    override fun createViewBinding(): ActivityConnectBluetoothSuccessBinding {
        return ActivityConnectBluetoothSuccessBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EmptyControl.EmptyPresenter {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        from = intent.getIntExtra("key_From", 0)

        val beforeConnectBluetoothFragment = ConnectBleSuccessFragment()

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and adding it again would place a second copy in the container.
        if (savedInstanceState == null) supportFragmentManager
            .beginTransaction()
            .add(R.id.container, beforeConnectBluetoothFragment)
            .commitAllowingStateLoss()
        LogEvent.logEvent2("Tutorial display",
            mapOf("Property" to "Mira Analyzer"))
    }

    /**
     * The tittle argument is not read, so every callback leads to the same navigation.
     */
    override fun callBack(tittle: String) {
        LogEvent.logEvent2("Get started - home screen",
            mapOf("Property" to "Mira Analyzer"))
        ActivityStackManager.finishAllActivity()
        ARouter.getInstance().build("/main/MainActivity").navigation()
        finish()
    }

    /**
     * super.onBackPressed is not called, so back never closes the activity directly. Leaving the
     * screen goes through the dialog's callback.
     */
    override fun onBackPressed() {
        ConnectBluetoothSuccessDialog()
            .show(supportFragmentManager, "ConnectBluetoothSuccessDialog")

    }
}
