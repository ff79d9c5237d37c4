/*
 * Shows a pager of tip pages built from the ChartTipsBean passed in the launching intent, with a
 * tab strip whose custom indicator marks the current page. onCreate reads the intent extras, may
 * record an onboarding page view, builds the pager and tabs in initView, and registers for a close
 * event that onDestroy later unregisters. The shared index mCurrentSelect is written by the tab
 * listener, since TabLayoutMediator keeps tabs and pager pages in step. setBottomButton reads that
 * index to choose which bottom buttons show, and the button listeners read it to advance tabs or
 * open other screens.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syteto.ble2.bean.ChartTipsBean
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.eventbus.UI
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.TimeUtil
import com.syteto.personal_centerlibrary.control.OnboardingControl
import com.syteto.personal_centerlibrary.presenter.OnboardingPresenterImpl
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.databinding.ActivityTipsBinding
import mira.fertilitytracker.android_us.event.ShopEvent
import mira.fertilitytracker.android_us.event.TipsCloseEvent
import mira.fertilitytracker.android_us.ui.fragment.TipsFragment

class TipsActivity : MvpActivity<ActivityTipsBinding, EmptyControl.View, EmptyControl.EmptyPresenter>(),
    EmptyControl.View, OnboardingControl.View {


    //当前选中标签
    private var mCurrentSelect: Int = -1

    //总共Tips
    private var mTipsSize = 0
    /**
     * Stays null if the intent carries no "key_data"; then the pager is empty and setBottomButton
     * hides the buy/take and icon next buttons.
     */
    private var mTipsBean: ChartTipsBean? = null
    private var onboardingPresenter: OnboardingPresenterImpl? = null
    /**
     * From "key_From", default 0; the value 1 together with numOfTest 1 records the onboarding
     * page view, and on the last tip it makes the next button pass type 0.
     */
    private var from = 0
    /**
     * Set to 0 in initView; setBottomButton shows the text next button instead of the icon one on
     * this position, so only the first page gets it.
     */
    private var mAllIndex = -1
    /**
     * From "key_data_2"; values 1 to 3 keep the text next button on the last tip and turn it into
     * a link to the trial result screen.
     */
    private var numOfTest = 0

    override fun createViewBinding(): ActivityTipsBinding {
        return ActivityTipsBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EmptyControl.EmptyPresenter {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(com.syteto.commonlib.R.anim.bottom_in, com.syteto.commonlib.R.anim.bottom_no)
        mTipsBean = intent.getParcelableExtra("key_data")
        from = intent.getIntExtra("key_From", 0)
        numOfTest = intent.getIntExtra("key_data_2", 0)
        // The presenter exists only in this case; elsewhere it stays null, and onDestroy handles
        // that with safe calls.
        if (numOfTest == 1 && from == 1) {
            onboardingPresenter = OnboardingPresenterImpl()
            onboardingPresenter?.attachView(this)
            onboardingPresenter?.saveOnboardingPageView("MainPage")
        }
        initView()
        // Registered under the class's simple name, the same key onDestroy uses to unregister; any
        // posted TipsCloseEvent closes this screen.
        EventBus.register(this.javaClass.simpleName, UI, TipsCloseEvent::class.java) {
            finish()
        }
    }


    /**
     * Every close path (close icon, OK button, close event, buy flow) goes through here, so each
     * gets the slide-out animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(com.syteto.commonlib.R.anim.bottom_no, com.syteto.commonlib.R.anim.bottom_out)
    }

    private fun initView() {

        viewBinding.tipsLabel.text = TimeUtil.getCurrentWeekAndDateForEN()
        viewBinding.ivClose.setOnClickListener { finish() }

        val list = mutableListOf<ChartTipsBean.Tip>()

        // now runs in step with i, so it is the tip's pager index. For biomarkers [A, B, C] with
        // selectBiomarker B, mCurrentSelect becomes 1; if several tips match, the last one wins.
        var now = 0
        if (null != mTipsBean && null != mTipsBean!!.tips) {
            mTipsSize = mTipsBean!!.tips!!.size
            for (i in mTipsBean!!.tips!!.indices) {
                list.add(mTipsBean!!.tips!![i])
                //默认选中与selectBiomarker对应的tips
                if (mTipsBean?.selectBiomarker == mTipsBean!!.tips!![i].biomarker) {
                    mCurrentSelect = now
                }
                now++
            }
        }
        mAllIndex = 0
        //没找到，默认选择第一个
        if (mCurrentSelect < 0) mCurrentSelect = 0
        viewBinding.viewPager2.offscreenPageLimit = 2
        viewBinding.viewPager2.adapter = object : FragmentStateAdapter(this) {

            // Returns the fragment already built for a position instead of creating a new
            // TipsFragment.
            private val fragmentCache = android.util.SparseArray<Fragment>()

            override fun getItemCount(): Int = list.size

            override fun createFragment(position: Int): Fragment {
                var fragment = fragmentCache[position]
                if (fragment != null) {
                    return fragment
                }
                val newFragment = TipsFragment.newInstance(list[position])
                fragmentCache.put(position, newFragment)
                return newFragment
            }
        }

        //显示一个自定义View的TabLayout指示器
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager2) { tab, position ->
            tab.setCustomView(R.layout.tabitem_custom)
        }.attach()
        // More than 15 tips switches the tabs to auto mode; 15 or fewer keeps them fixed.
        if ((viewBinding.viewPager2.adapter?.itemCount
                ?: 0) > 15
        ) {
            viewBinding.tabLayout.tabMode = TabLayout.MODE_AUTO
        } else {
            viewBinding.tabLayout.tabMode = TabLayout.MODE_FIXED
        }

        viewBinding.tabLayout.setTabRippleColorResource(R.color.white)
        // The listener is added before the initial tab is selected, so that selection paints the
        // indicator and sets the buttons. If that tab is already current, onTabReselected handles
        // it the same way.
        setTabSelectedListener()

        viewBinding.tabLayout.getTabAt(mCurrentSelect)?.select()

        // Also sets the buttons when no tab exists, since no listener fires for an empty list.
        setBottomButton(mCurrentSelect)

        setButtonListener()

    }

    private fun setButtonListener() {

        viewBinding.tvBuyTake.setOnClickListener {
            // Repeated fast clicks are filtered. The action follows the label that setBottomButton
            // put on the button: take_a_test opens the test screen and my_Ok closes. Any other
            // label opens the main screen at index 2, posts a ShopEvent for "kit12" and closes.
            if (FastClickUtils.isClickFilter())
                if (it is TextView && it.text == getString(R.string.take_a_test)) {
                    ARouter.getInstance().build("/main/TakeATestActivity").navigation()
                } else if (it is TextView && it.text == getString(com.syteto.personal_centerlibrary.R.string.my_Ok)) {
                    finish()
                } else {
                    ARouter.getInstance().build("/main/MainActivity").withInt("index", 2).navigation()
                    val shopEvent = ShopEvent()
                    shopEvent.isChangeTab = true
                    shopEvent.productIndex = "kit12"
                    EventBus.post(shopEvent)
                    finish()
                }
        }

        viewBinding.tvNext.setOnClickListener {
            // On the last tip with numOfTest 1 to 3, this opens the trial result screen with
            // numOfTest as the type, or 0 when from is 1. For example, numOfTest 2 and from 0
            // sends 2. Otherwise it wraps: with 4 tips, index 3 moves to 0.
            if (numOfTest in 1..3 && mCurrentSelect == mTipsSize - 1) {
                var type: Int = numOfTest;
                if (from == 1) {
                    type = 0
                }
                ARouter.getInstance().build("/main/TrialTestResultActivity")
                    .withInt("key_data", type).navigation()
            } else {
                viewBinding.tabLayout.getTabAt(if (mCurrentSelect + 1 >= mTipsSize) 0 else (mCurrentSelect + 1))
                    ?.select()
            }
        }

        // Same wrap-around step as the text button, but it never leaves this screen.
        viewBinding.ivNext.setOnClickListener {
            viewBinding.tabLayout.getTabAt(if (mCurrentSelect + 1 >= mTipsSize) 0 else (mCurrentSelect + 1))
                ?.select()
        }
    }

    private fun setBottomButton(position: Int) {
        // Out-of-range positions and missing tips hide both action buttons; the text next button
        // then depends only on numOfTest.
        if (null == mTipsBean || null == mTipsBean!!.tips || position < 0 || position >= mTipsSize) {
            viewBinding.tvBuyTake.visibility = View.GONE
            viewBinding.ivNext.visibility = View.GONE
            if (numOfTest in 1..3) {
                viewBinding.tvNext.visibility = View.VISIBLE
            } else {
                viewBinding.tvNext.visibility = View.GONE
            }
        } else {
            // Button codes 1, 2 and 3 map to the take-a-test, buy-analyzer and OK labels; any
            // other code hides the button.
            when (mTipsBean!!.tips!![position].button) {
                1 -> {
                    viewBinding.tvBuyTake.visibility = View.VISIBLE
                    viewBinding.tvBuyTake.text = getString(R.string.take_a_test)
                }
                2 -> {
                    viewBinding.tvBuyTake.visibility = View.VISIBLE
                    viewBinding.tvBuyTake.text = getString(R.string.buy_analyzer)
                }
                3 -> {
                    viewBinding.tvBuyTake.visibility = View.VISIBLE
                    viewBinding.tvBuyTake.text = getString(com.syteto.personal_centerlibrary.R.string.my_Ok)
                }
                else -> {
                    viewBinding.tvBuyTake.visibility = View.GONE
                }
            }

            // Before the last tip, position 0 shows the text next button and later positions show
            // the icon. On the last tip, the icon is INVISIBLE when there are several tips,
            // keeping its layout space, and GONE for a single tip.
            if (position < mTipsSize - 1) {
                if (position == mAllIndex) {
                    viewBinding.tvNext.visibility = View.VISIBLE
                    viewBinding.ivNext.visibility = View.GONE
                } else {
                    viewBinding.tvNext.visibility = View.GONE
                    viewBinding.ivNext.visibility = View.VISIBLE
                }
            } else {
                if (numOfTest in 1..3) {
                    viewBinding.tvNext.visibility = View.VISIBLE
                } else {
                    viewBinding.tvNext.visibility = View.GONE
                }
                viewBinding.ivNext.visibility = if (mTipsSize <= 1) View.GONE else View.INVISIBLE
            }
        }
    }

    private fun setTabSelectedListener() {
        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

                tab?.apply {
                    // The indicator lives in the tabitem_custom view that the mediator attached to
                    // each tab.
                    val indicator = customView?.findViewById<View>(R.id.indicator)
                    indicator?.setBackgroundResource(R.drawable.shape_indicator_select)

                    // This index is what the next buttons and setBottomButton read, so swipes and
                    // tab taps both keep them current.
                    mCurrentSelect = position
                    setBottomButton(mCurrentSelect)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.apply {
                    val indicator = customView?.findViewById<View>(R.id.indicator)
                    indicator?.setBackgroundResource(R.drawable.shape_indicator_unselect)
                }

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.apply {
                    val indicator = customView?.findViewById<View>(R.id.indicator)
                    indicator?.setBackgroundResource(R.drawable.shape_indicator_select)
                    mCurrentSelect = position
                    setBottomButton(mCurrentSelect)
                }
            }

        })
    }

    /**
     * Unregisters with the same key used in onCreate, then detaches the onboarding presenter if
     * one was created.
     */
    override fun onDestroy() {
        EventBus.unregister(this.javaClass.simpleName)
        onboardingPresenter?.detachView()
        onboardingPresenter = null
        super.onDestroy()
    }
}
