/*
 * Shows a three-page swipeable guide with a step indicator and three ways out. Every page comes
 * from the same item layout and differs only in its title text and image. The buy button logs an
 * event, clears the activity stack and opens the main screen with a shop flag. Skip logs an event,
 * opens the test-schedule screen and closes this one. Back only closes this screen.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.base.ActivityStackManager
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.adapter.GuideAdapter

import java.util.ArrayList

import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.control.LoginControl
import mira.fertilitytracker.android_us.databinding.ActivityGuideViewBinding
import mira.fertilitytracker.android_us.presenter.LoginPresenterImpl

class FirstConnectGuideActivity :
    MvpActivity<ActivityGuideViewBinding, LoginControl.View, LoginControl.LoginPresenter>() {

    override fun createViewBinding(): ActivityGuideViewBinding {
        return ActivityGuideViewBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): LoginControl.LoginPresenter {
        return LoginPresenterImpl()
    }

    /**
     * Becomes true once the last page has been selected and is never set back to false.
     */
    private var hitCount = false

    /**
     * Holds the zero-based index of the most recently selected page, starting at the first page.
     */
    private var step = 0
    /**
     * Sets both how many pages are built and which index counts as the last page, which is
     * countPage - 1, so 2.
     */
    private val countPage = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pageViews: MutableList<View?> = ArrayList()
        viewBinding.next.text = getString(R.string.buy_Now)
        // The range is inclusive, so i takes 1, 2 and 3, one for each branch below, and each pass
        // inflates a new page with no parent.
        for (i in 1..countPage) {
            val inflate = View.inflate(this, R.layout.activity_guide_view_item1, null)
            val textView = inflate.findViewById<TextView>(R.id.welcomeTxt)
            val tittleView = inflate.findViewById<TextView>(R.id.tittle)
            val guideImg = inflate.findViewById<ImageView>(R.id.img_guide)
            tittleView.visibility = View.VISIBLE
            textView.setText(R.string.first_connect_tittle)
            when (i) {
                1 -> {
                    guideImg.setImageResource(R.mipmap.first_connect_guidestep1)
                    tittleView.setText(R.string.first_connect_step1)
                }
                2 -> {
                    tittleView.setText(R.string.first_connect_step2)
                    guideImg.setImageResource(R.mipmap.first_connect_guidestep2)
                }
                3 -> {
                    tittleView.setText(R.string.first_connect_step3)
                    guideImg.setImageResource(R.mipmap.first_connect_guidestep3)
                }
            }
            pageViews.add(inflate)
        }
        viewBinding.indicator.setCount(3)
        viewBinding.indicator.setProgressIndicator(true)
        viewBinding.next.setOnClickListener {
            LogEvent.logEvent2(
                "Open product page", mapOf(
                    "Property1" to "Connect Analyzer Dont Have",
                    "Property2" to "productCode=kit12"
                )
            )
            // Runs before the navigation call, so the stack is cleared before the main screen is
            // requested.
            ActivityStackManager.finishAllActivity()
            ARouter.getInstance().build("/main/MainActivity").withBoolean("isShopKit03", true).navigation()
        }
        viewBinding.back.setOnClickListener { finish() }
        viewBinding.viewPager.adapter = GuideAdapter(pageViews)
        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // The position is zero-based, so with three pages the final page is position 2, which
            // makes step equal countPage - 1 and sets hitCount.
            override fun onPageSelected(position: Int) {
                viewBinding.indicator.setSelectPosition(position)
                step = position
                //请求绘制
                viewBinding.indicator.postInvalidate()
                if (step == countPage - 1) {
                    hitCount = true
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        viewBinding.skip.setOnClickListener {
            LogEvent.logEvent2("DontHaveAnlyzer_Skip_Click")
            // Unlike the buy button, this opens the next screen and finishes only this activity,
            // leaving the rest of the stack in place.
            ARouter.getInstance().build("/main/MenopauseTestScheduleActivity").navigation()
            finish()
        }
    }
}
