/*
 * Shows a screen offering an analyzer software update and, on confirm, opens the personal module's
 * firmware upgrade page with the current firmware check data. The presenter is empty, so all
 * behavior lives in onCreate, which sets a close icon and title and then wires the confirm button
 * to navigation.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.personal_centerlibrary.constant.AppConstant

import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.databinding.ActivityUpdateAnalyzersoftwareBinding

class UpdateAnalyzerSoftwareActivity :
    MvpTitleBarActivity<ActivityUpdateAnalyzersoftwareBinding, EmptyControl.View, EmptyControl.EmptyPresenter>() {

    override fun createViewBinding(): ActivityUpdateAnalyzersoftwareBinding =
        ActivityUpdateAnalyzersoftwareBinding.inflate(layoutInflater)

    override fun createPresenter(): EmptyControl.EmptyPresenter {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLeftTitleImage(R.mipmap.close)
        setTitle(getString(R.string.update_analyser_software))

        viewBinding.tvConfirm.setOnClickListener {
            // The handler goes on only when FastClickUtils.isClickFilter() returns true, so a
            // filtered repeat tap does nothing.
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            // The URL, version and content extras are read from the shared
            // AppConstant.mFirmwareCheckBean at tap time, not when the screen opens.
            ARouter.getInstance().build("/personal/FirmwareUpgradeActivity")
                .withString("firmwareUrl", AppConstant.mFirmwareCheckBean?.url)
                .withString("firmwareVersion", "v${AppConstant.mFirmwareCheckBean?.version}")
                .withString("firmwareContent", AppConstant.mFirmwareCheckBean?.firmwareContent)
                .navigation()
        }
    }

}
