/*
 * Shows the final scan-success page with the new-style title bar. Its connect button routes to
 * `/main/MainActivity` and then finishes the current Activity, so back does not return here.
 */
package com.syteto.personal_centerlibrary.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpTitleBarFragment
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.databinding.FragmentBbtConnectSuccessBinding

/**
 * @Description: 扫描成功 页面
 */
class BBTConnectSuccessFragment :
    MvpTitleBarFragment<FragmentBbtConnectSuccessBinding, EmptyControl.View, EmptyControl.EmptyPresenter>() {
    override fun createPresenter(): EmptyControl.EmptyPresenter {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }

    override fun createViewBinding(): FragmentBbtConnectSuccessBinding? {
        return FragmentBbtConnectSuccessBinding.inflate(layoutInflater)
    }


    override fun initViews() {
        titleBarHelper?.initNewStyle()
        titleBarHelper?.title?.text = getString(R.string.how_to_test_bbt)
        viewBinding.connect.setOnClickListener {
            // When `isClickFilter` returns false the tap is ignored, which keeps a double tap from
            // starting the main screen twice.
            if(!FastClickUtils.isClickFilter()){
                return@setOnClickListener
            }
            ARouter.getInstance().build("/main/MainActivity").navigation()
            // Finishing after navigation removes this flow's Activity from the back stack.
            requireActivity().finish()
        }
    }
}
