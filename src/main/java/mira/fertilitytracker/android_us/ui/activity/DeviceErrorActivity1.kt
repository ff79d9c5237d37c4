/*
 * Same device error screen as DeviceErrorActivity, but built on the ActivityDeviceError1Binding
 * layout. It sets the close icon and the device error title, and its confirm view opens a customer
 * support conversation. An empty presenter fills the MVP base's presenter slot.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.os.Bundle
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.personal_centerlibrary.util.CustomerSupportManager
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.databinding.ActivityDeviceError1Binding

class DeviceErrorActivity1 : MvpTitleBarActivity<ActivityDeviceError1Binding, EmptyControl.View, EmptyControl.EmptyPresenter>() {
    override fun createViewBinding(): ActivityDeviceError1Binding = ActivityDeviceError1Binding.inflate(layoutInflater)

    override fun createPresenter(): EmptyControl.EmptyPresenter =  EmptyControl.EmptyEmptyPresenterImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Close icon on the left of the title bar, as on the other error screen.
        setLeftTitleImage(R.mipmap.close)
        setTitle(getString(R.string.device_error))
        viewBinding.tvConfirm.setOnClickListener {
            CustomerSupportManager.openConversation(this)
        }
    }
}
