/*
 * Shown after manual test data has been entered. On every creation it posts a
 * RefreshManualDataHistoryEvent so subscribers can reload history. It hides the title-bar back
 * control and offers two exits: edit reopens the manual data entry screen, and confirm just closes
 * this one.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.mvp.MvpTitleBarActivity

import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.control.ManualDataControl
import mira.fertilitytracker.android_us.databinding.ActivityManualdataResultBinding
import mira.fertilitytracker.android_us.event.RefreshManualDataHistoryEvent
import mira.fertilitytracker.android_us.presenter.ManualDataPresenterImpl

class ManualDataResultActivity : MvpTitleBarActivity<ActivityManualdataResultBinding, ManualDataControl.View, ManualDataControl.ManualDataPresenter>(),
    ManualDataControl.View {
    override fun createViewBinding(): ActivityManualdataResultBinding {
        return ActivityManualdataResultBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ManualDataControl.ManualDataPresenter {
        return ManualDataPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBarHelper.initNewStyle()
        title = getString(R.string.add_test_results)
        // With the title-bar back control gone, the edit and confirm buttons are the on-screen
        // ways to leave.
        titleBarHelper.leftBar.visibility = View.GONE
        // This runs inside onCreate, so the event is posted again if the activity is recreated,
        // for example after a configuration change.
        EventBus.post(RefreshManualDataHistoryEvent())
        viewBinding.edit.setOnClickListener {
            ARouter.getInstance().build("/main/ManualDataActivity").navigation()
            // Finishing after navigating keeps this result screen from staying on the back stack
            // beneath the entry screen.
            finish()
        }
        viewBinding.confirm.setOnClickListener {
            finish()
        }
    }

    /**
     * Nothing in this activity calls the presenter, so this callback is left with no work.
     */
    override fun onSaveDataSuccess() {

    }
}
