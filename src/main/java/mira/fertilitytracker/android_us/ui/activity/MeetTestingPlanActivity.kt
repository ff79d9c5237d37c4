/*
 * Introduces the user's testing plan before they continue onboarding or setup. It asks the
 * onboarding presenter for the next test date and writes it into the label. It then lets the user
 * either view the plan in a web dialog or move on. Both buttons stay disabled until
 * onGetNextTestDateResult arrives, so testPlanSchedule is never used before the presenter has
 * answered. The "key_From" extra is read once. When it is 1, it records an onboarding page view,
 * and it is forwarded unchanged to whichever screen comes next.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.os.Bundle

import androidx.core.app.NotificationManagerCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.application.BaseApplication
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.commonlib.util.TimeUtil
import com.syteto.personal_centerlibrary.control.OnboardingControl
import com.syteto.personal_centerlibrary.presenter.OnboardingPresenterImpl
import com.syteto.personal_centerlibrary.rbean.TestPlanSchedule
import com.tencent.mmkv.MMKV

import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.databinding.ActivityMeetTestingPlanBinding
import mira.fertilitytracker.android_us.dialog.CommonWebviewDialog

class MeetTestingPlanActivity :
    MvpTitleBarActivity<ActivityMeetTestingPlanBinding, OnboardingControl.View, OnboardingControl.OnboardingPresenter>(),
    OnboardingControl.View {
    /**
     * Null until the presenter callback. It is then the presenter's bean, which may itself be
     * null, and is passed on as the "key_data" parcelable.
     */
    private var testPlanSchedule: TestPlanSchedule? = null

    /**
     * Falls back to 0 when the launching intent has no "key_From" extra.
     */
    private var from = 0

    override fun createViewBinding(): ActivityMeetTestingPlanBinding {
        return ActivityMeetTestingPlanBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): OnboardingControl.OnboardingPresenter {
        return OnboardingPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBarHelper?.initNewStyle()
        title = ""
        from = intent.getIntExtra("key_From", 0)
        if (from == 1) {
            presenter.saveOnboardingPageView("TestingPlan")
        }
        // Runs before the date is fetched, so the label first shows the no-date text. The callback
        // calls it again with real data.
        setScheduleDate()
        initListener()
        // Disabled so neither button can act on a schedule that has not loaded yet.
        viewBinding.tvPlan.isEnabled = false
        viewBinding.next.isEnabled = false

        presenter.getNextTestDate()

    }

    private fun initListener() {
        viewBinding.tvPlan.setOnClickListener {
            val baseUrl =
                "https://front.app.example/" + BaseApplication.getCurrentLanguageFlag() + "/testingPlan.html"
            // The onboarding flag comes first with "?", so the token is appended with "&".
            val isOr = "?isOnboarding=true"
            // The stored token is read at click time, so the dialog uses the value current when it
            // opens.
            val token = MMKV.defaultMMKV().decodeString("TOKEN")
            val url = "$baseUrl$isOr&token=$token"
            CommonWebviewDialog.newInstance(getString(R.string.testing_plan), url)
                .show(
                    supportFragmentManager,
                    "testingPlanDialog"
                )
        }

        viewBinding.next.setOnClickListener {
            // When notifications are on, the user goes straight to the planning screen. Otherwise
            // the permission screen comes first. Both routes carry the same two extras.
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                ARouter.getInstance()
                    .build("/main/PlanningTestActivity")
                    .withInt("key_From", from)
                    .withParcelable("key_data", testPlanSchedule)
                    .navigation()
            } else {
                ARouter.getInstance()
                    .build("/main/NotificationPermissionActivity")
                    .withInt("key_From", from)
                    .withParcelable("key_data", testPlanSchedule)
                    .navigation()
            }
        }
    }

    private fun setScheduleDate() {
        // A missing schedule and a schedule with a blank date are handled the same way and both
        // show the no-date text.
        if (testPlanSchedule == null || testPlanSchedule?.date.isNullOrBlank()) {
            viewBinding.tvLabel.text = getString(R.string.meet_testing_plan_content_non)
        } else {
            viewBinding.tvLabel.text = getString(
                R.string.meet_testing_plan_content,
                TimeUtil.formatDateString(testPlanSchedule?.date)
            )
        }

    }

    /**
     * isSuccess is not checked. Storing the bean, refreshing the label and enabling both buttons
     * happen on success and on failure alike.
     */
    override fun onGetNextTestDateResult(isSuccess: Boolean, bean: TestPlanSchedule?) {
        testPlanSchedule = bean
        setScheduleDate()
        viewBinding.tvPlan.isEnabled = true
        viewBinding.next.isEnabled = true
    }

}
