/*
 * Shows a three-page swipeable guide and forwards the user onward when Next is tapped. Each page
 * is inflated from one item layout and gets its title, body text and image by its index. The
 * indicator follows the selected page through the page-change listener. The "from" extra decides
 * the target of Next: 1 clears the activity stack and opens main, while any other value opens the
 * invite-partner page with from=1. Back only closes this screen.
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
import com.syteto.personal_centerlibrary.adapter.GuideAdapter
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.control.LoginControl
import mira.fertilitytracker.android_us.databinding.ActivityTtaGuideViewBinding
import mira.fertilitytracker.android_us.presenter.LoginPresenterImpl

class TTAGuideActivity : MvpActivity<ActivityTtaGuideViewBinding, LoginControl.View, LoginControl.LoginPresenter>() {

    companion object {
        /**
         * This is the intent extra key read in onCreate. When the extra is absent, from defaults
         * to 0.
         */
        const val From = "from"
    }

    /**
     * Only the value 1 changes what Next does.
     */
    private var from = 0

    override fun createViewBinding(): ActivityTtaGuideViewBinding = ActivityTtaGuideViewBinding.inflate(layoutInflater)

    override fun createPresenter(): LoginControl.LoginPresenter = LoginPresenterImpl()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        from = intent.getIntExtra(From, 0)
        val listPage = ArrayList<View?>()
        // countPage is set during construction, so it already holds 3 when onCreate runs, even
        // though it is declared below.
        for (i in 1..countPage) {
            val item = View.inflate(this, R.layout.activity_tta_guide_view_item1, null)
            val welcomeTxt = item.findViewById<TextView>(R.id.welcomeTxt)
            val content = item.findViewById<TextView>(R.id.content)
            val tittle = item.findViewById<TextView>(R.id.tittle)
            val imgGuide = item.findViewById<ImageView>(R.id.img_guide)
            // The welcome line is the same on every page; only title, content and image vary.
            welcomeTxt.setText(com.syteto.personal_centerlibrary.R.string.trying_to_avoid_pregnancy_with_mira1)
            // Raising countPage needs a matching case here, or the extra pages show only the
            // welcome text.
            when (i) {
                1 -> {
                    tittle.setText(com.syteto.personal_centerlibrary.R.string.how_to_test)
                    content.setText(com.syteto.personal_centerlibrary.R.string.tta_guide_txt1)
                    imgGuide.setImageResource(com.syteto.personal_centerlibrary.R.mipmap.tta_guide_img1)
                }

                2 -> {
                    tittle.setText(com.syteto.personal_centerlibrary.R.string.log_in_data)
                    content.setText(com.syteto.personal_centerlibrary.R.string.tta_guide_txt2)
                    imgGuide.setImageResource(com.syteto.personal_centerlibrary.R.mipmap.ic_tta_dilalog_img2)
                }

                3 -> {
                    tittle.setText(com.syteto.personal_centerlibrary.R.string.risk_of_pregnancy)
                    content.setText(com.syteto.personal_centerlibrary.R.string.tta_guide_txt3)
                    imgGuide.setImageResource(com.syteto.personal_centerlibrary.R.mipmap.ic_tta_dilalog_img3)
                }
            }
            listPage.add(item)
        }
        // The indicator count must match the number of pages built above.
        viewBinding.indicator.setCount(countPage)
        viewBinding.next.setOnClickListener {
            if (from == 1) {
                // The stack is cleared before main is opened, so this screen and the screens
                // before it are closed.
                ActivityStackManager.finishAllActivity()
                ARouter.getInstance().build("/main/MainActivity").navigation()
            } else {
                // from=1 is passed on to the invite-partner page.
                ARouter.getInstance().build("/personal/invitepartneractivity").withInt("from", 1).navigation()
            }
        }
        viewBinding.back.setOnClickListener {
            finish()
        }
        viewBinding.viewPager.setAdapter(GuideAdapter(listPage))
        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // postInvalidate makes the indicator redraw with the new selection.
                viewBinding.indicator.setSelectPosition(position)
                // step tracks the index of the selected page.
                step = position
                viewBinding.indicator.postInvalidate()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    private var step = 0

    private val countPage = 3
}
