/*
 * Final confirmation screen shown after a pregnancy is marked delivered; its presenter is the
 * empty one and it loads no data. The save button leaves the flow: it routes to the main activity
 * and finishes the host activity, so Back does not return to this screen.
 */
package mira.fertilitytracker.android_us.ui.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpFragment
import com.syteto.commonlib.util.FastClickUtils
import mira.fertilitytracker.android_us.databinding.FragmentPregnancyDeliveredConfirmBinding

class PregnancyDeliveredConfirmFragment :
    MvpFragment<FragmentPregnancyDeliveredConfirmBinding, EmptyControl.View, EmptyControl.EmptyPresenter>(),
    EmptyControl.View {

    override fun createViewBinding(): FragmentPregnancyDeliveredConfirmBinding {
        return FragmentPregnancyDeliveredConfirmBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EmptyControl.EmptyPresenter {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }

    override fun initViews() {
        viewBinding.save.setOnClickListener {
            // Taps rejected by the fast-click filter are ignored, which keeps repeated taps from
            // opening the main screen twice.
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            ARouter.getInstance().build("/main/MainActivity").navigation()
            requireActivity().finish()
        }
    }
}
