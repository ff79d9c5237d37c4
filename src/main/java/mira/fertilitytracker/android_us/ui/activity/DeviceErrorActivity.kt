/*
 * Shows a device error screen with a close icon and a device error title. Tapping the confirm view
 * opens a customer support conversation. An empty presenter satisfies the MVP base class, because
 * the screen has no other logic.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.os.Bundle
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.personal_centerlibrary.util.CustomerSupportManager
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.databinding.ActivityDeviceErrorBinding

class DeviceErrorActivity : MvpTitleBarActivity<ActivityDeviceErrorBinding, EmptyControl.View, EmptyControl.EmptyPresenter>() {
    override fun createViewBinding(): ActivityDeviceErrorBinding = ActivityDeviceErrorBinding.inflate(layoutInflater)

    override fun createPresenter(): EmptyControl.EmptyPresenter =  EmptyControl.EmptyEmptyPresenterImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Close icon on the left of the title bar.
        setLeftTitleImage(R.mipmap.close)
        setTitle(getString(R.string.device_error))
        viewBinding.tvConfirm.setOnClickListener {
            CustomerSupportManager.openConversation(this)
        }
    }
}
