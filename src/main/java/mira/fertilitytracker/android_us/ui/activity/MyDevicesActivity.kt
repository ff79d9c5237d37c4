/*
 * Lists the user's devices, with an empty presenter, and sends each row to its own screen. The
 * analyzer row opens the analyzer page behind the fast-click filter. The thermometer row first
 * checks the connection state held by BBTControlProvider.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.bbt.BBTControlProvider
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.personal_centerlibrary.R

import mira.fertilitytracker.android_us.databinding.ActivityMydevicesBinding

/*
* 我的设备页面
* */
class MyDevicesActivity : MvpTitleBarActivity<ActivityMydevicesBinding, EmptyControl.View, EmptyControl.EmptyPresenter>(), EmptyControl.View {
    override fun createViewBinding(): ActivityMydevicesBinding {
        return ActivityMydevicesBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EmptyControl.EmptyPresenter {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.my_devices))
        initListener()
    }

    private fun initListener() {
        viewBinding.clMiraAnalyzer.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            ARouter.getInstance().build("/personal/MyMiraAnalyzerActivity").navigation()
        }
        viewBinding.clBbtThermometer.setOnClickListener {
            // When the thermometer is already connected, only a toast is shown; otherwise the
            // connection explanation page opens. This row has no fast-click filter.
            if (BBTControlProvider.get().isConnected) {
                ToastUtils.show(mira.fertilitytracker.android_us.R.string.bbt_connected)
            } else {
                ARouter.getInstance()
                    .build("/personal/BBTConnectionExplainActivity")
                    .navigation()
            }
        }
    }
}
