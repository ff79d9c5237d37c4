/*
 * Shows a sample-error page with a close icon in the title bar, titled from the sample_error
 * string. Its confirm button opens a customer-support conversation through CustomerSupportManager.
 * The empty presenter only satisfies the base class.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.os.Bundle
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.personal_centerlibrary.util.CustomerSupportManager
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.databinding.ActivitySampleErrorBinding

class SampleErrorActivity : MvpTitleBarActivity<ActivitySampleErrorBinding, EmptyControl.View, EmptyControl.EmptyPresenter>() {
    override fun createViewBinding(): ActivitySampleErrorBinding {
        return ActivitySampleErrorBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EmptyControl.EmptyPresenter {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Swaps the left title-bar image for the close icon.
        setLeftTitleImage(R.mipmap.close)
        title = getString(R.string.sample_error)
        viewBinding.tvConfirm.setOnClickListener {
            // The activity itself is passed as the context for the support conversation.
            CustomerSupportManager.openConversation(this@SampleErrorActivity)
        }
    }
}
