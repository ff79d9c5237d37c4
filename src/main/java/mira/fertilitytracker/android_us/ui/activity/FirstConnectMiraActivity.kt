/*
 * Shows the onboarding screen for users choosing how to proceed with or without the analyzer, and
 * sends each choice to its next screen through ARouter while logging one analytics event per tap.
 * The flag isShouldSaveOnboardingPage links the click handlers to onResume. It starts true, so the
 * first resume reports the "MonitorPage" view through the presenter, and onResume then clears it.
 * The three navigating buttons set it again, so the view is reported once more when the user comes
 * back. The help button only opens a dialog and leaves the flag unchanged.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.control.OnboardingControl
import com.syteto.personal_centerlibrary.presenter.OnboardingPresenterImpl

import mira.fertilitytracker.android_us.databinding.ActivityFirstConnectMiraBinding
import mira.fertilitytracker.android_us.dialog.MiraHelpDialog
import mira.fertilitytracker.android_us.presenter.LoginPresenterImpl

@Route(path = "/main/FirstConnectMiraActivity")
class FirstConnectMiraActivity: MvpTitleBarActivity<ActivityFirstConnectMiraBinding, OnboardingControl.View, OnboardingControl.OnboardingPresenter>(),
    OnboardingControl.View {

    /**
     * Starts true so the first onResume records the page view; it is reset in onResume and raised
     * again only by buttons that leave this screen.
     */
    private var isShouldSaveOnboardingPage = true
    override fun createViewBinding(): ActivityFirstConnectMiraBinding {
      return ActivityFirstConnectMiraBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): OnboardingControl.OnboardingPresenter {
        return OnboardingPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBarHelper.initNewStyle()
        setTitle(" ")

        viewBinding.noMonitor.setOnClickListener {
            isShouldSaveOnboardingPage = true
            // Every navigating button passes key_From as 1 to its target screen.
            ARouter.getInstance().build("/main/NonAnalyzerActivity").withInt("key_From", 1).navigation()
            LogEvent.logEvent2(
                "I don't have Mira Analyzer", mapOf(
                    "Property" to "Mira Analyzer",
                    "Property2" to "Onboarding"
                ))
        }
        viewBinding.study.setOnClickListener {
            // Showing a dialog fragment does not go through this activity's onResume path, so no
            // page view is recorded here.
            val dialog = MiraHelpDialog.newInstance()
            dialog.show(supportFragmentManager, "MiraHelpDialog")
            LogEvent.logEvent2(
                "Learn more", mapOf(
                    "Property" to "Mira Analyzer",
                    "Property2" to "Onboarding"
                )
            )
        }

        viewBinding.connectMira.setOnClickListener {

            isShouldSaveOnboardingPage = true
            ARouter.getInstance().build("/personal/BluetoothConnectionExplainActivity").withInt("key_From",1).navigation()
            LogEvent.logEvent2(
                "Anlyzer_Connect_Click", mapOf(
                    "Property" to "Mira Analyzer",
                    "Property2" to "Onboarding"
                )
            )
        }
        viewBinding.waitShipping.setOnClickListener {
            isShouldSaveOnboardingPage = true
            // waitShipping runs on a fresh LoginPresenterImpl, not on this activity's presenter,
            // and it is called before the navigation below.
            LoginPresenterImpl().waitShipping()
            LogEvent.logEvent2(
                "I'm waiting for shipping"
            )
            ARouter.getInstance().build("/main/UseWithoutAnalyzerActivity").withInt("key_From",1).navigation()
        }
    }

    override fun onResume() {
        super.onResume()
        // The check and reset mean repeated resumes without a button tap between them save the
        // page view only once.
        if (isShouldSaveOnboardingPage){
            isShouldSaveOnboardingPage = false
            presenter.saveOnboardingPageView("MonitorPage")
        }
    }
}
