/*
 * Final onboarding screen of the trial test. It shows a title bar with an empty title and a back
 * button. Its next button logs an event, clears the activity stack except the current activity,
 * opens the main activity by route and then finishes the current one.
 */
package mira.fertilitytracker.android_us.ui.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.base.ActivityStackManager
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpTitleBarFragment
import com.syteto.commonlib.util.LogEvent
import mira.fertilitytracker.android_us.databinding.FragmentTrialTestNextStepsBinding

class TrialTestNextStepsFragment : MvpTitleBarFragment<FragmentTrialTestNextStepsBinding, EmptyControl.View, EmptyControl.EmptyPresenter>(), EmptyControl.View {
    companion object {
        fun newInstance(): TrialTestNextStepsFragment {
            return TrialTestNextStepsFragment()
        }
    }

    override fun createPresenter(): EmptyControl.EmptyPresenter {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }

    override fun createViewBinding(): FragmentTrialTestNextStepsBinding {
        return FragmentTrialTestNextStepsBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        titleBarHelper?.initNewStyle()
        titleBarHelper?.title?.text=""
        titleBarHelper?.leftBarButton?.visibility = View.VISIBLE
        setListener()
    }

    private fun setListener() {
        viewBinding.next.setOnClickListener {
            LogEvent.logEvent2("See next steps (finish onboarding)")
            // Clearing the other activities first means the main activity opens with no onboarding
            // screens behind it; the host is kept so it can finish itself after navigating.
            ActivityStackManager.clearAllActivitiesExcept(requireActivity())
            ARouter.getInstance().build("/main/MainActivity").navigation()
            requireActivity().finish()
        }
    }
}
