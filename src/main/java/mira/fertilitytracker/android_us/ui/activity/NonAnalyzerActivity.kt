/*
 * Runs a four-page introductory carousel whose current page is held in the single step field, kept
 * within 0 to 3. onCreate reads key_From, records a page view through the presenter when it equals
 * 1, gives the indicator four dots and renders page 0 through setPageView. Each Next tap moves
 * forward one page and re-renders, except on the last page, where it opens a web page instead;
 * every accepted tap is logged against the page it was made on. Skip appears only on the last page
 * and routes to another activity, passing key_From along.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.control.OnboardingControl
import com.syteto.personal_centerlibrary.presenter.OnboardingPresenterImpl

import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.databinding.ActivityNonAnalyzerBinding
import mira.fertilitytracker.android_us.util.LinkJumpUtils

class NonAnalyzerActivity : MvpActivity<ActivityNonAnalyzerBinding, OnboardingControl.View, OnboardingControl.OnboardingPresenter>(),
    OnboardingControl.View {

    override fun createViewBinding(): ActivityNonAnalyzerBinding = ActivityNonAnalyzerBinding.inflate(layoutInflater)
    override fun createPresenter(): OnboardingControl.OnboardingPresenter = OnboardingPresenterImpl()

    /**
     * Origin code from the key_From extra, defaulting to 0; the value 1 triggers the page-view
     * record, and the value is forwarded unchanged on skip.
     */
    private var from = 0

    /**
     * Index of the page on screen; the four branches of setPageView cover the values 0 to 3.
     */
    private var step = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        from = intent.getIntExtra("key_From", 0)
        if (from == 1) {
            presenter.saveOnboardingPageView("NoConnect")
        }
        // Four dots, one for each page that setPageView can render.
        viewBinding.indicator.setCount(4)
        setPageView()
        initListener()
    }

    /**
     * Clamps step before rendering, so an out-of-range value shows the nearest page: -2 shows page
     * 0 and 5 shows page 3. postInvalidate makes the indicator redraw with the new selected
     * position.
     */
    private fun setPageView() {
        if (step < 0) {
            step = 0
        }
        if (step > 3) {
            step = 3
        }
        viewBinding.indicator.setSelectPosition(step)
        viewBinding.indicator.postInvalidate()
        // Skip is hidden on pages 0 to 2 and shown only on page 3.
        if (step < 3) {
            viewBinding.tvSkip.visibility = View.GONE
        } else {
            viewBinding.tvSkip.visibility = View.VISIBLE
        }
        when (step) {
            1 -> {
                viewBinding.ivIcon.setImageResource(R.drawable.ic_nonanalyzer_2)
                viewBinding.tvTitle.text = getString(R.string.non_analyzer_title_finally)
                viewBinding.tvContent1.text = getString(R.string.non_analyzer_content_finally1)
                viewBinding.tvContent2.text = getString(R.string.non_analyzer_content_finally2)
                viewBinding.tvNext.text = getString(com.syteto.personal_centerlibrary.R.string.Next)
            }

            2 -> {
                viewBinding.ivIcon.setImageResource(R.drawable.ic_nonanalyzer_3)
                viewBinding.tvTitle.text = getString(R.string.non_analyzer_title_take)
                viewBinding.tvContent1.text = getString(R.string.non_analyzer_content_take1)
                viewBinding.tvContent2.text = getString(R.string.non_analyzer_content_take2)
                viewBinding.tvNext.text = getString(com.syteto.personal_centerlibrary.R.string.Next)
            }

            3 -> {
                viewBinding.ivIcon.setImageResource(R.drawable.ic_nonanalyzer_4)
                viewBinding.tvTitle.text = getString(R.string.non_analyzer_title_discover)
                viewBinding.tvContent1.text = getString(R.string.non_analyzer_content_discover1)
                viewBinding.tvContent2.text = getString(R.string.non_analyzer_content_discover2)
                viewBinding.tvNext.text = getString(R.string.buy_Now)
            }

            else -> {
                viewBinding.ivIcon.setImageResource(R.drawable.ic_nonanalyzer_1)
                viewBinding.tvTitle.text = getString(R.string.non_analyzer_title_lab)
                viewBinding.tvContent1.text = getString(R.string.non_analyzer_content_lab1)
                viewBinding.tvContent2.text = getString(R.string.non_analyzer_content_lab2)
                viewBinding.tvNext.text = getString(com.syteto.personal_centerlibrary.R.string.Next)
            }
        }
    }

    private fun initListener() {
        viewBinding.ivBack.setOnClickListener { finish() }
        viewBinding.tvNext.setOnClickListener {
            // A tap is dropped when isClickFilter returns false, and then it neither navigates nor
            // logs.
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            // The event belongs to the page whose button was tapped
            val currentStep = step
            // On page 3 step stays at 3, so each further accepted tap opens the web page again.
            if (step >= 3) {
                LinkJumpUtils.jumpToWebViewActivity("https://shop.fertilitystore.example/products/fertility-max-starter-kit?utm_source=app&utm_medium=onboarding&utm_campaign=non-analyzer-flow-regular-onboarding")
            } else {
                step++
                setPageView()
            }
            // Because step has already been incremented, a tap on page 1 logs the page 1 event
            // while page 2 is showing.
            logEvent(currentStep)
        }
        viewBinding.tvSkip.setOnClickListener {
            // This activity is not finished here, so going back returns to the carousel on its
            // last page.
            ARouter.getInstance().build("/main/UseWithoutAnalyzerActivity")
                .withInt("key_From", from)
                .navigation()
        }
    }

    /**
     * Maps a page index from 0 to 3 to its event name; any other value logs nothing.
     */
    private fun logEvent(step: Int) {
        when (step) {
            0 -> LogEvent.logEvent2("Lab-Grade Accuracy in Your Hands - Next")
            1 -> LogEvent.logEvent2("Finally, Clarity for Irregular Cycles - Next")
            2 -> LogEvent.logEvent2("Take Control of Your Journey - Next")
            3 -> LogEvent.logEvent2("Discover Your Unique Patterns - Buy Mira")
        }
    }
}
