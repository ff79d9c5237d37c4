/*
 * Shows the first step of the scan-success flow in `BBTConnectSuccessActivity`, with a titled bar
 * and a visible back button. The connect button asks the host to advance with `nextPage`, and the
 * back button asks it to return with `backPage`. Both use `as?`, so nothing happens when the
 * fragment sits in another Activity.
 */
package com.syteto.personal_centerlibrary.fragment

import android.view.View
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpTitleBarFragment
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.activity.BBTConnectSuccessActivity
import com.syteto.personal_centerlibrary.databinding.FragmentBbtConnectSuccessFirsttipsBinding

/**
 * @Description: 扫描成功 页面-1
 */
class BBTConnectSuccessFirstTipsFragment :
    MvpTitleBarFragment<FragmentBbtConnectSuccessFirsttipsBinding, EmptyControl.View, EmptyControl.EmptyPresenter>() {
    override fun createPresenter(): EmptyControl.EmptyPresenter {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }

    override fun createViewBinding(): FragmentBbtConnectSuccessFirsttipsBinding? {
        return FragmentBbtConnectSuccessFirsttipsBinding.inflate(layoutInflater)
    }


    override fun initViews() {
        titleBarHelper?.title?.text = getString(R.string.my_connect)
        titleBarHelper.leftBarButton.visibility = View.VISIBLE
        viewBinding.connect.setOnClickListener {
            (activity as? BBTConnectSuccessActivity)?.nextPage()
        }
    }

    /**
     * Only the title bar's left button id is handled; clicks with any other id, or a null view,
     * fall through and do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            com.syteto.commonlib.R.id.leftBarButton ->{
                (activity as? BBTConnectSuccessActivity)?.backPage()
            }
        }
    }
}
