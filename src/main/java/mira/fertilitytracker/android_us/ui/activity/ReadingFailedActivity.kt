/*
 * Shows a reading-failed screen with a close icon in the title bar and a confirm button that opens
 * a customer support conversation. It uses the empty presenter and keeps no state, so all wiring
 * happens once in onCreate.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.os.Bundle
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.personal_centerlibrary.util.CustomerSupportManager
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.databinding.ActivityReadingFailedBinding

class ReadingFailedActivity :
    MvpTitleBarActivity<ActivityReadingFailedBinding, EmptyControl.View, EmptyControl.EmptyPresenter>() {

    override fun createViewBinding(): ActivityReadingFailedBinding {
        return ActivityReadingFailedBinding.inflate(
            layoutInflater
        )
    }

    override fun createPresenter(): EmptyControl.EmptyPresenter {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setLeftTitleImage(R.mipmap.close)
        setTitle(getString(R.string.reading_failed))
        // Each tap opens a new conversation through CustomerSupportManager, and this screen stays
        // open underneath.
        viewBinding.tvConfirm.setOnClickListener {
            CustomerSupportManager.openConversation(this)
        }
    }
}
