/*
 * Runs a three-step intro for using the app without the analyzer, then sends the user to the main
 * screen or to the notification permission screen. pageCode, from 0 to 2, is the only step state.
 * Each tap on next raises it, and setPage redraws the icon, title, label and button text for that
 * step. On the last step, the next tap checks whether notifications are enabled to pick the
 * destination. The onboarding presenter is used only to log a page view when the screen is opened
 * with key_From set to 1.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.os.Bundle

import androidx.core.app.NotificationManagerCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.base.ActivityStackManager
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.personal_centerlibrary.control.OnboardingControl
import com.syteto.personal_centerlibrary.presenter.OnboardingPresenterImpl

import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.databinding.ActivityUseWithoutAnalyzerBinding

class UseWithoutAnalyzerActivity :
    MvpTitleBarActivity<ActivityUseWithoutAnalyzerBinding, OnboardingControl.View, OnboardingControl.OnboardingPresenter>(),
    OnboardingControl.View {

    override fun createViewBinding(): ActivityUseWithoutAnalyzerBinding =
        ActivityUseWithoutAnalyzerBinding.inflate(layoutInflater)

    override fun createPresenter(): OnboardingControl.OnboardingPresenter {
        return OnboardingPresenterImpl()
    }

    /**
     * Launch source taken from the key_From extra, 0 when the extra is absent.
     */
    private var from = 0
    /**
     * Current step index; setPage handles 0, 1 and 2, and the next listener stops raising it at 2.
     */
    private var pageCode = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBarHelper?.initNewStyle()
        from = intent.getIntExtra("key_From", 0)
        if (from == 1) {
            presenter.saveOnboardingPageView("WaitingShipping")
        }
        // setPage must run before any tap so that step 0 content shows on open.
        setPage()
        initListener()
    }

    private fun initListener() {
        // The left button closes the screen outright, because no code path ever lowers pageCode.
        titleBarHelper.leftBarButton.setOnClickListener { finish() }

        viewBinding.next.setOnClickListener {
            // Example: from step 0, two taps reach step 2, and a third tap falls to the else
            // branch instead of raising pageCode to 3.
            if (pageCode < 2) {
                pageCode++
                setPage()
            } else {
                if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                    // Clearing every other activity before opening MainActivity leaves the main
                    // screen as the only one in the stack, and finish then removes this one as
                    // well.
                    ActivityStackManager.clearAllActivitiesExcept(this)
                    ARouter.getInstance().build("/main/MainActivity").navigation()
                    finish()
                } else {
                    // This screen stays open here, so coming back lands on step 2 again, and the
                    // next tap checks notification state once more.
                    ARouter.getInstance().build("/main/NotificationPermissionActivity")
                        .withInt("key_From", 4).navigation()
                }
            }
        }
    }

    private fun setPage() {
        when (pageCode) {
            0 -> {
                viewBinding.icon.setImageResource(R.drawable.ic_use_without_analyzer1)
                viewBinding.tvTitle.text = getString(R.string.use_without_analyzer_title1)
                viewBinding.tvLabel.text = getString(R.string.use_without_analyzer_label1)
                viewBinding.next.text = getString(com.syteto.personal_centerlibrary.R.string.Next)
            }
            1 -> {
                viewBinding.icon.setImageResource(R.drawable.ic_use_without_analyzer2)
                viewBinding.tvTitle.text = getString(R.string.use_without_analyzer_title2)
                viewBinding.tvLabel.text = getString(R.string.use_without_analyzer_label2)
                viewBinding.next.text = getString(com.syteto.personal_centerlibrary.R.string.Next)
            }

            2 -> {
                viewBinding.icon.setImageResource(R.drawable.ic_use_without_analyzer3)
                viewBinding.tvTitle.text = getString(R.string.use_without_analyzer_title3)
                viewBinding.tvLabel.text = getString(R.string.use_without_analyzer_label3)
                // Only the last step swaps the button text from Next to got_it2.
                viewBinding.next.text = getString(R.string.got_it2)
            }
        }
    }
}
