/*
 * Shows one page of an explanation flow after a trial test, with the icon, title, text and buttons
 * chosen by a test type and a page code. newInstance packs both numbers into the arguments, and
 * initViews reads them back, sets up the title bar, wires the clicks and fills the page. On the
 * last page of type 1 the next button stays disabled until the presenter answers getNextTestDate
 * through onGetNextTestDateResult, which writes the scheduled date into the label. The next button
 * either returns to the main screen on the last page of a flow or asks the host activity for the
 * next page.
 */
package mira.fertilitytracker.android_us.ui.fragment

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.application.BaseApplication
import com.syteto.commonlib.mvp.MvpTitleBarFragment
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.commonlib.util.TimeUtil
import com.syteto.personal_centerlibrary.control.OnboardingControl
import com.syteto.personal_centerlibrary.presenter.OnboardingPresenterImpl
import com.syteto.personal_centerlibrary.rbean.TestPlanSchedule
import com.tencent.mmkv.MMKV

import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.databinding.FragmentTrialTestResultBinding
import mira.fertilitytracker.android_us.dialog.CommonWebviewDialog
import mira.fertilitytracker.android_us.ui.activity.TrialTestResultActivity

class TrialTestResultFragment :
    MvpTitleBarFragment<FragmentTrialTestResultBinding, OnboardingControl.View, OnboardingControl.OnboardingPresenter>(),
    OnboardingControl.View {

    /**
     * Picks the flow. A missing argument leaves it at 0, the single page with the back button
     * hidden.
     */
    private var numOfTestType = 0
    /**
     * Page index within the flow. Together with numOfTestType it picks the content in setPageView
     * and decides in the next click whether this is the final page.
     */
    private var pageCode = 0
    /**
     * Last schedule given by the presenter, read only by setScheduleDate.
     */
    private var mTestPlanSchedule: TestPlanSchedule? = null

    override fun createViewBinding(): FragmentTrialTestResultBinding {
        return FragmentTrialTestResultBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): OnboardingControl.OnboardingPresenter {
        return OnboardingPresenterImpl()
    }

    override fun initViews() {
        titleBarHelper?.initNewStyle()
        // The title text is blanked so only the bar buttons show.
        titleBarHelper?.title?.text = ""
        // Missing arguments or keys give 0, the same value newInstance stores for a null input.
        numOfTestType = arguments?.getInt("key_data", 0) ?: 0
        pageCode = arguments?.getInt("key_data_2", 0) ?: 0
        // Type 0 has no earlier page to go back to, so the back button is hidden there.
        if (numOfTestType == 0) {
            titleBarHelper?.leftBarButton?.visibility = View.GONE
        } else {
            titleBarHelper?.leftBarButton?.visibility = View.VISIBLE
        }
        setListener()
        setPageView()
    }

    private fun setListener() {
        // Type 1 has pages 0 to 2, while types 2 and 3 have pages 0 and 1, so the check below
        // matches only their final page. For example, type 1 page 1 falls to nextPage. Type 0
        // always falls to nextPage, and if the host is not a TrialTestResultActivity the safe cast
        // gives null and the tap does nothing.
        viewBinding.next.setOnClickListener {
            // A click for which isClickFilter returns false is dropped, which keeps quick repeated
            // taps from acting twice.
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            // The last page of each trial flow returns to the main screen
            if ((numOfTestType == 1 && pageCode == 2)
                || (numOfTestType == 2 && pageCode == 1)
                || (numOfTestType == 3 && pageCode == 1)
            ) {
                // The main screen opens on index 0, and the host activity is then finished so the
                // trial pages leave the back stack.
                ARouter.getInstance().build("/main/MainActivity").withInt("index", 0)
                    .navigation()
                requireActivity().finish()
            } else {
                (activity as? TrialTestResultActivity)?.nextPage()
            }
        }
        viewBinding.tvChart.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            // The analytics event is sent only from the type 0 page.
            if (numOfTestType == 0) {
                LogEvent.logEvent2("See chart from onboarding")
            }
            // The chart address carries the current language flag and the value stored under
            // "TOKEN" in the default MMKV store. If nothing is stored, the template inserts the
            // text "null".
            val url =
                "https://front.vendor.example/${BaseApplication.getCurrentLanguageFlag()}/chartV5.html?isOnboarding=true&token=${
                    MMKV.defaultMMKV().decodeString("TOKEN")
                }"
            val chartDialog = CommonWebviewDialog.newInstance(getString(R.string.hormone_chart), url)
            // Shown through childFragmentManager, so the dialog belongs to this fragment rather
            // than the activity.
            chartDialog.show(childFragmentManager, "HormoneChartDialog")
        }
    }

    private fun setPageView() {
        // Each branch sets the chart link and next button visibility itself. A page code outside
        // the listed ones matches no inner branch and leaves the layout defaults as they are.
        when (numOfTestType) {
            0 -> {
                viewBinding.icon.setImageResource(R.drawable.ic_trial_test0_understand)
                viewBinding.tvTitle.text = getString(R.string.understanding_your_results)
                viewBinding.tvLabel.text = getString(R.string.understanding_your_results_content_0)
                viewBinding.tvChart.visibility = View.VISIBLE
                viewBinding.next.visibility = View.VISIBLE
            }

            1 -> {
                when (pageCode) {
                    0 -> {
                        viewBinding.icon.setImageResource(R.drawable.ic_trial_test1_understand)
                        viewBinding.tvTitle.text = getString(R.string.understanding_your_results)
                        viewBinding.tvLabel.text =
                            getString(R.string.understanding_your_results_content_1)
                        viewBinding.tvChart.visibility = View.VISIBLE
                        viewBinding.next.visibility = View.VISIBLE
                    }

                    1 -> {
                        viewBinding.icon.setImageResource(R.drawable.ic_trial_test1_symptoms)
                        viewBinding.tvTitle.text = getString(R.string.have_specific_symptoms)
                        viewBinding.tvLabel.text =
                            getString(R.string.have_specific_symptoms_content)
                        viewBinding.tvChart.visibility = View.GONE
                        viewBinding.next.visibility = View.VISIBLE
                    }

                    // The label stays empty and the next button stays disabled until the presenter
                    // reports a date, so the user cannot leave before the request returns.
                    2 -> {
                        viewBinding.icon.setImageResource(R.drawable.ic_trial_test1_ready)
                        viewBinding.tvTitle.text = getString(R.string.ready_for_next_test)
                        viewBinding.tvLabel.text = ""
                        // The final pages relabel the next button, since it closes the flow
                        // instead of advancing.
                        viewBinding.next.text = getString(R.string.got_it2)
                        viewBinding.tvChart.visibility = View.GONE
                        viewBinding.next.visibility = View.VISIBLE
                        viewBinding.next.isEnabled = false
                        presenter.getNextTestDate()
                    }
                }
            }

            2 -> {
                when (pageCode) {
                    0 -> {
                        viewBinding.icon.setImageResource(R.drawable.ic_trial_test2_predictions)
                        viewBinding.tvTitle.text = getString(R.string.get_personalized_predictions)
                        viewBinding.tvLabel.text =
                            getString(R.string.get_personalized_predictions_content)
                        viewBinding.tvChart.visibility = View.GONE
                        viewBinding.next.visibility = View.VISIBLE
                    }

                    1 -> {
                        viewBinding.icon.setImageResource(R.drawable.ic_trial_test2_temperature)
                        viewBinding.tvTitle.text = getString(R.string.add_body_temperature)
                        viewBinding.tvLabel.text =
                            getString(R.string.add_body_temperature_content)
                        viewBinding.next.text = getString(R.string.got_it2)
                        viewBinding.tvChart.visibility = View.GONE
                        viewBinding.next.visibility = View.VISIBLE
                    }
                }
            }

            3 -> {
                when (pageCode) {
                    0 -> {
                        viewBinding.icon.setImageResource(R.drawable.ic_trial_test3_comparison)
                        viewBinding.tvTitle.text = getString(R.string.chart_comparison)
                        viewBinding.tvLabel.text =
                            getString(R.string.chart_comparison_content)
                        viewBinding.tvChart.visibility = View.GONE
                        viewBinding.next.visibility = View.VISIBLE
                    }

                    1 -> {
                        viewBinding.icon.setImageResource(R.drawable.ic_trial_test3_hormones)
                        viewBinding.tvTitle.text = getString(R.string.analyzing_your_hormones)
                        viewBinding.tvLabel.text =
                            getString(R.string.analyzing_your_hormones_content)
                        viewBinding.tvChart.visibility = View.GONE
                        viewBinding.next.visibility = View.VISIBLE
                    }
                }

            }
        }
    }

    /**
     * The success flag is not checked. On failure or null data the label ends up empty, and the
     * button is enabled again either way so the page is never stuck.
     */
    override fun onGetNextTestDateResult(success: Boolean, data: TestPlanSchedule?) {
        this.mTestPlanSchedule = data
        setScheduleDate()
        viewBinding.next.isEnabled = true
    }

    private fun setScheduleDate() {
        // The safe call makes null schedules, null dates and blank dates all take the else branch,
        // so the !! below is reached only with a present date.
        if (!mTestPlanSchedule?.date.isNullOrBlank()) {
            viewBinding.tvLabel.text = getString(
                R.string.ready_for_next_test_scheduled,
                TimeUtil.formatDateString(mTestPlanSchedule!!.date)
            )
        } else {
            viewBinding.tvLabel.text = ""
        }
    }

    companion object {
        /**
         * Null inputs are stored as 0. For example, newInstance(null, 1) gives type 0, whose page
         * ignores the page code.
         */
        fun newInstance(numOfTestType: Int?, pageCode: Int?): TrialTestResultFragment {
            val fragment = TrialTestResultFragment()
            val bundle = Bundle()
            bundle.putInt("key_data", numOfTestType ?: 0)
            bundle.putInt("key_data_2", pageCode ?: 0)
            fragment.arguments = bundle
            return fragment
        }
    }

}
