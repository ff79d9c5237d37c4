/*
 * Shows a four-page swipeable guide after a Bluetooth connection succeeds, with a Next button that
 * pages forward and, on the last page, opens one of two dialogs. The arguments set by newInstance
 * are read in initViews and decide both whether the back button shows and which dialog ends the
 * flow. The step field is shared by the button's click handler and the pager's page listener, so
 * tapping and swiping keep the same position. When the dialog chosen is the trial-test one, its
 * buttons either hand control to the host activity or open a trial-test result screen.
 */
package com.syteto.personal_centerlibrary.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpTitleBarFragment
import com.syteto.commonlib.util.LogEvent
import com.syteto.commonlib.util.TimeUtil
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.adapter.GuideAdapter
import com.syteto.personal_centerlibrary.callback.PlanningTestCallBack
import com.syteto.personal_centerlibrary.databinding.FragmentConnectBluetoothSuccessBinding
import com.syteto.personal_centerlibrary.dialog.CommonBottomDialog3
import com.syteto.personal_centerlibrary.dialog.ConnectBluetoothSuccessDialog
import com.syteto.personal_centerlibrary.rbean.TestPlanSchedule

class ConnectBleSuccessFragment :
    MvpTitleBarFragment<FragmentConnectBluetoothSuccessBinding, EmptyControl.View, EmptyControl.EmptyPresenter>() {
    /**
     * Zero-based index of the page shown, from 0 to countPage - 1; both the Next click and
     * onPageSelected write it.
     */
    private var step = 0
    /**
     * Pages 1 to 3 use the item layout and page 4 uses the end layout, so the last index is 3.
     */
    private val countPage = 4
    /**
     * A value of 1 or 2 shows the back button and makes the final Next tap open the trial-test
     * dialog; any other value opens ConnectBluetoothSuccessDialog instead.
     */
    private var from = 0
    /**
     * Only its date is read, to build the trial-test message.
     */
    private var testPlanSchedule: TestPlanSchedule? = null
    override fun createPresenter(): EmptyControl.EmptyPresenter = EmptyControl.EmptyEmptyPresenterImpl()

    override fun createViewBinding(): FragmentConnectBluetoothSuccessBinding {
        return FragmentConnectBluetoothSuccessBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        titleBarHelper.initNewStyle()
        titleBarHelper?.title?.text = getString(R.string.my_how_mira_works)
        viewBinding.indicator.setProgressIndicator(false)
        // Missing arguments or a missing key both give 0.
        from = arguments?.getInt("key_From", 0)?:0
        testPlanSchedule = arguments?.getParcelable("key_data")
        if(from==1||from==2){
            titleBarHelper?.leftBarButton?.visibility=View.VISIBLE
        }
        // onPageSelected does not run for the first page, so the label for page 0 is set here.
        viewBinding.next.text=getString(R.string.Next)

        val list = ArrayList<View>()
        for (i in 1..countPage) {
            var view: View? = null

            var img_guide1: ImageView? = null
            var img_guide2: ImageView? = null
            var tittle: TextView? = null
            // Page 4 never looks up these views and the when has no branch for it, so the safe
            // calls leave the end layout as it was inflated.
            if (i in 1..3) {
                view = View.inflate(requireContext(), R.layout.activity_connect_bluetooth_success_item, null)
                tittle = view?.findViewById<View>(R.id.tittle) as TextView?
                img_guide1 = view?.findViewById<View>(R.id.img_guide1) as ImageView?
                img_guide2 = view?.findViewById<View>(R.id.img_guide2) as ImageView?
            } else {
                view = View.inflate(requireContext(), R.layout.activity_connect_bluetooth_success_item_end, null)
            }

            when (i) {
                1 -> {
                    img_guide1?.setImageResource(R.mipmap.connect_success_step1one)
                    tittle?.setText(R.string.my_connect_success_step1)
                    img_guide2?.setImageResource(R.mipmap.connect_success_step1two)
                }
                2 -> {
                    tittle?.setText(R.string.my_connect_success_step2)
                    img_guide1?.setImageResource(R.mipmap.connect_success_step2one)
                    img_guide2?.setImageResource(R.mipmap.connect_success_step2two)
                }
                3 -> {
                    tittle?.setText(R.string.my_connect_success_step3)
                    img_guide1?.setImageResource(R.mipmap.connect_success_step3one)
                    img_guide2?.setImageResource(R.mipmap.connect_success_step3two)
                }
            }
            list.add(view)
        }
        viewBinding.next.setOnClickListener {
            // With step 2, a tap moves to index 3; a tap on index 3 opens a dialog instead.
            // setCurrentItem also triggers onPageSelected, which sets step and the label again.
            if (step < countPage - 1) {
                step++
                viewBinding.viewPager.setCurrentItem(step)
            } else {
                if(from==1||from==2){
                    showTrialTestDialog()
                }else{
                    val dialog = ConnectBluetoothSuccessDialog()
                    dialog.show(childFragmentManager, "ConnectBluetoothSuccessDialog")
                }
            }
        }
        viewBinding.viewPager.adapter = GuideAdapter(list)
        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                //给小圆点设置选中状态
                viewBinding.indicator.setSelectPosition(position)
                // Keeps step in line with swipes, so the next tap continues from the page the user
                // actually sees.
                step = position
                viewBinding.indicator.postInvalidate()
                // Indexes 0 to 2 show "Next"; index 3 shows the closing label.
                if (position < countPage - 1) {
                    viewBinding.next.text = getString(R.string.Next)
                } else {
                    viewBinding.next.text = getString(R.string.my_got_it_lower)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }
    companion object {
        /**
         * A null from is stored as 0, and a null schedule is stored and read back as null.
         */
        fun newInstance(
            from: Int? = 0,
            testPlanSchedule: TestPlanSchedule? = null
        ): ConnectBleSuccessFragment {
            val fragment = ConnectBleSuccessFragment()
            val bundle = Bundle()
            bundle.putInt("key_From", from?:0)
            bundle.putParcelable("key_data", testPlanSchedule)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun showTrialTestDialog() {
        // A blank date, a null date and a null schedule all fall back to the message without a
        // date; only a non-blank date is formatted into the text.
        val msg = testPlanSchedule?.date?.let { date->
            if (date.isNotBlank()) {
                getString(R.string.dialog_trial_test_content, TimeUtil.formatDateString(testPlanSchedule!!.date))
            }else
                getString(R.string.dialog_trial_test_content_non)
        }?:getString(R.string.dialog_trial_test_content_non)
        val dialog = CommonBottomDialog3.newInstance(
            R.drawable.ic_trial_test,
            getString(R.string.dialog_trial_test_title),
            msg,
            getString(R.string.No),
            getString(R.string.Yes))
        dialog.setCallBack(
            object :CommonBottomDialog3.CommonBottomDialogCallBack{
                // Logs the answer, then moves to the next page only if the host activity
                // implements PlanningTestCallBack; otherwise nothing navigates.
                override fun cancelBtnClick() {
                    LogEvent.logEvent2("Take a trial test?", mapOf("answer" to "yes"))
                    (activity as? PlanningTestCallBack)?.nextPage()
                }

                override fun confirmBtnClick() {
                    LogEvent.logEvent2("Take a trial test?", mapOf("answer" to "no"))
                    // Opens the trial-test result screen through ARouter, passing -1 under
                    // key_data.
                    ARouter.getInstance().build("/main/TrialTestResultActivity")
                        .withInt("key_data", -1)
                        .navigation()
                }
            }
        )
        // Uses childFragmentManager, so the dialog is tied to this fragment's lifecycle.
        dialog.show(childFragmentManager, "TrialTestDialog")
    }
}
