/*
 * An intro screen for the menopause survey: the start button asks the presenter for the saved
 * survey page code. The presenter's reply, onMenopauseSurveyPageCode, opens the survey at that
 * page with entry code 100 and closes this screen.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.commonlib.util.FastClickUtils
import mira.fertilitytracker.android_us.control.MenopauseControl
import mira.fertilitytracker.android_us.databinding.ActivityMenopauseTransitionBinding
import mira.fertilitytracker.android_us.presenter.MenopausePresenterImpl

class MenopauseTransitionActivity :
    MvpTitleBarActivity<ActivityMenopauseTransitionBinding, MenopauseControl.View, MenopauseControl.MenopausePresenter>(),
    MenopauseControl.View {

    override fun createViewBinding(): ActivityMenopauseTransitionBinding {
        return ActivityMenopauseTransitionBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): MenopauseControl.MenopausePresenter {
        return MenopausePresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBarHelper?.initNewStyle()
        setTitle(" ")
        initListener()
    }

    private fun initListener() {
        viewBinding.startTesting.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            presenter.getMenopauseSurveyPageCode()
        }
    }

    /**
     * Only codes above 1 pass through as step, and null, 0 or 1 become -1. For example, 3 gives
     * step 3 and 1 gives step -1.
     */
    override fun onMenopauseSurveyPageCode(pageCode: Int?) {
        var step = -1
        if (pageCode != null) {
            if (pageCode > 1) {
                step = pageCode
            }
        }
        ARouter.getInstance().build("/main/MenopauseSurveyActivity")
            .withInt(
                "step", step
            ).withInt("key_From", 100)
            .navigation()
        // Finishing here drops this screen from the stack, so back from the survey does not return
        // to it.
        finish()
    }
}
