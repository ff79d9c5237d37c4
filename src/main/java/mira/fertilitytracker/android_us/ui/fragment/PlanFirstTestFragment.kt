/*
 * Shows the first page of a planning test under an empty title bar with the back button hidden.
 * Its next button asks the hosting PlanningTestActivity to go to the next page.
 */
package mira.fertilitytracker.android_us.ui.fragment

import android.view.View
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpTitleBarFragment
import mira.fertilitytracker.android_us.databinding.FragmentPlanFirstTestBinding
import mira.fertilitytracker.android_us.ui.activity.PlanningTestActivity

class PlanFirstTestFragment : MvpTitleBarFragment<FragmentPlanFirstTestBinding, EmptyControl.View, EmptyControl.EmptyPresenter>(), EmptyControl.View {


    override fun createPresenter() = EmptyControl.EmptyEmptyPresenterImpl()

    override fun createViewBinding(): FragmentPlanFirstTestBinding = FragmentPlanFirstTestBinding.inflate(layoutInflater)


    override fun initViews() {
        titleBarHelper?.initNewStyle()
        titleBarHelper?.title?.text = ""
        titleBarHelper?.leftBarButton?.visibility = View.GONE

        setListener()
    }

    private fun setListener() {
        // Does nothing when the host is any other activity.
        viewBinding.next.setOnClickListener {
            (activity as? PlanningTestActivity)?.nextPage()
        }
    }

}
