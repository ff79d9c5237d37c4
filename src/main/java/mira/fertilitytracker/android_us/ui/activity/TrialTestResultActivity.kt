/*
 * Shows one fragment at a time in the container and steps through trial-test result pages. The
 * test type from "key_data" and the page counter pageCode together choose which fragment is shown.
 * nextPage and backPage change pageCode, clamp it, and call setPage. setPage replaces the
 * container's fragment, with the slide direction set by whether the move is forward or back. The
 * back key steps back a page while pageCode is above 0.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.syteto.commonlib.R
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.constant.AppConstant
import com.syteto.personal_centerlibrary.control.OnboardingControl
import com.syteto.personal_centerlibrary.presenter.OnboardingPresenterImpl
import mira.fertilitytracker.android_us.databinding.ActivityTrialTestResultBinding
import mira.fertilitytracker.android_us.ui.fragment.TrialTestNextStepsFragment
import mira.fertilitytracker.android_us.ui.fragment.TrialTestResultFragment

class TrialTestResultActivity :
    MvpActivity<ActivityTrialTestResultBinding, OnboardingControl.View, OnboardingControl.OnboardingPresenter>(),
    OnboardingControl.View {
    private var currentFragment: Fragment? = null
    /**
     * -1 always shows the next-steps page. 0 shows result page 0 and then next steps at page 1.
     * Other types show result pages by pageCode.
     */
    private var numOfTestType: Int = 0
    private var pageCode = 0

    override fun createViewBinding(): ActivityTrialTestResultBinding {
        return ActivityTrialTestResultBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): OnboardingControl.OnboardingPresenter {
        return OnboardingPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        numOfTestType = intent.getIntExtra("key_data", 0)
        // The onboarding page view is recorded only for types -1 and 0.
        if (numOfTestType == -1 || numOfTestType == 0) {
            presenter.saveOnboardingPageView("MainPage")
        }
        AppConstant.onboardingFlowFrom = 0
        setPage()
        if (numOfTestType == 0) {
            LogEvent.logEvent2("Trial test completed")
        }
    }

    /**
     * Synchronized on the activity, so calls from nextPage and backPage do not interleave.
     */
    @Synchronized
    private fun setPage(isBack: Boolean = false) {
        currentFragment = if (numOfTestType == -1
            || (numOfTestType == 0 && pageCode == 1)
        ) {
            TrialTestNextStepsFragment.newInstance()
        } else {
            TrialTestResultFragment.newInstance(numOfTestType, pageCode)
        }
        currentFragment?.let {
            val transaction = supportFragmentManager.beginTransaction()
            // Back moves slide the page in from the left; forward moves use the mirrored
            // animations.
            if (isBack)
                transaction.setCustomAnimations(
                    R.anim.slide_in_left,
                    R.anim.slide_out_right,
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                )
            else
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
            // commitAllowingStateLoss lets the replace run even after the state is saved, at the
            // cost of losing it on restore.
            transaction.replace(mira.fertilitytracker.android_us.R.id.container, it)
                .commitAllowingStateLoss()
        }

    }

    fun nextPage() {
        // Caps the page per type: 0, 2 and 3 stop at 1, and 1 stops at 2. Other types are not
        // capped, and type -1 ignores pageCode anyway.
        pageCode += 1
        when (numOfTestType) {
            0 -> {
                if (pageCode > 1) pageCode = 1
                setPage()
            }
            1 -> {
                if (pageCode > 2) pageCode = 2
                setPage()
            }
            2 -> {
                if (pageCode > 1) pageCode = 1
                setPage()
            }
            3 -> {
                if (pageCode > 1) pageCode = 1
                setPage()
            }
            else -> {
                setPage()
            }
        }
    }

    fun backPage() {
        // Never below 0, so an extra back call just redraws page 0 with the back animation.
        pageCode -= 1
        if (pageCode < 0) {
            pageCode = 0
        }
        setPage(true)
    }

    override fun onBackPressed() {
        // On page 0, type 0 swallows the back key, so the screen stays open; other types close as
        // usual.
        if (pageCode > 0) {
            backPage()
        } else {
            if (numOfTestType != 0) {
                super.onBackPressed()
            }
        }
    }


}
