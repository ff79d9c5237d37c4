/*
 * Shows a four-page onboarding carousel in a ViewPager and, when the user leaves it, records that
 * the guide was seen and opens the welcome route. The field step tracks the pager's page. The next
 * and back buttons change step and push it to the pager, while onPageSelected writes the page the
 * pager settled on back into step. There are three exits: next on the last page, a leftward drag
 * on the last page, and skip. Each one stores true under "ISFIRST" in the default MMKV, navigates
 * to /login/welcomeActivity and finishes this activity.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.personal_centerlibrary.adapter.GuideAdapter
import com.tencent.mmkv.MMKV

import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.control.LoginControl
import mira.fertilitytracker.android_us.databinding.ActivityGuideViewBinding
import mira.fertilitytracker.android_us.presenter.LoginPresenterImpl

/**
 * des 引导页
 */
@SuppressLint("CustomSplashScreen")
class GuideActivity : MvpActivity<ActivityGuideViewBinding, LoginControl.View, LoginControl.LoginPresenter>() {

    override fun createViewBinding(): ActivityGuideViewBinding {
        return ActivityGuideViewBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): LoginControl.LoginPresenter {
        return LoginPresenterImpl()
    }

    /**
     * Index of the shown page. The button handlers keep it in 0..countPage-1, and onPageSelected
     * overwrites it.
     */
    private var step = 0
    /**
     * The loop and its when branches cover exactly pages 1..4. Raising this without adding a
     * branch yields a page with the item layout's default text and image.
     */
    private val countPage = 4
    /**
     * X of the last ACTION_DOWN on the last page, which ACTION_MOVE compares against to tell the
     * drag direction.
     */
    private var currentX = 0F
    /**
     * Set to true the first time the last page is selected and never reset in this class; the
     * touch listener acts only while it is true.
     */
    private var hitCount = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.indicator.isProgressIndicator = true

        val listView: MutableList<View> = ArrayList()

        // Pages are added in order, so list index i-1 holds page i, matching the pager positions
        // that step refers to.
        for (i in 1..countPage) {
            val itemView = View.inflate(this, R.layout.activity_guide_view_item, null)
            val welcomeTxt = itemView.findViewById<TextView>(R.id.welcomeTxt)
            val imgGuide = itemView.findViewById<ImageView>(R.id.img_guide)
            when (i) {
                1 -> {
                    welcomeTxt.setText(R.string.guide_txt1)
                    imgGuide.setImageResource(R.mipmap.guide1)
                }

                2 -> {
                    welcomeTxt.setText(R.string.guide_txt2)
                    imgGuide.setImageResource(R.mipmap.guide2)
                }

                3 -> {
                    welcomeTxt.setText(R.string.guide_txt3)
                    imgGuide.setImageResource(R.mipmap.guide3)
                }

                4 -> {
                    welcomeTxt.setText(R.string.guide_txt4)
                    imgGuide.setImageResource(R.mipmap.guide4)
                }
            }
            listView.add(itemView)
        }

        // Page 0 has nothing to go back to; onPageSelected toggles this visibility afterwards.
        viewBinding.back.visibility = View.GONE

        viewBinding.next.setOnClickListener {
            // With countPage 4, step 3 is the last page, so next there leaves the guide instead of
            // advancing.
            if (step >= countPage - 1) {
                val mmkv = MMKV.defaultMMKV()
                mmkv!!.encode("ISFIRST", true)
                ARouter.getInstance().build("/login/welcomeActivity").navigation()
                finish()
            } else {
                step += 1
                if (step >= countPage) {
                    step = countPage - 1
                }
                viewBinding.viewPager.currentItem = step
            }
        }
        // Clamped at 0, so a back press at step 0 keeps step 0 and reselects page 0.
        viewBinding.back.setOnClickListener {
            step -= 1
            if (step < 0) {
                step = 0
            }
            viewBinding.viewPager.currentItem = step
        }


        val adapter = GuideAdapter(listView)
        viewBinding.viewPager.adapter = adapter

        // Returning false for every other event lets the pager keep handling swipes; only the
        // finishing move consumes the event.
        viewBinding.viewPager.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (step == countPage - 1 && hitCount) {
                    if (event?.actionMasked == MotionEvent.ACTION_DOWN) {
                        // Example: a down at x=300 followed by a move to x=280 gives -20, so the
                        // guide finishes.
                        currentX = event.x
                    } else if (event?.actionMasked == MotionEvent.ACTION_MOVE) {
                        val moveX = event.x
                        // A leftward swipe on the last page finishes the guide
                        if (moveX - currentX < 0) {
                            val mmkv = MMKV.defaultMMKV()
                            mmkv!!.encode("ISFIRST", true)
                            ARouter.getInstance().build("/login/welcomeActivity").navigation()
                            finish()
                            return true
                        }
                    }
                }
                return false
            }
        })

        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Runs for both swipes and button-driven currentItem changes, keeping step, the
            // indicator and the back button in line with the pager.
            override fun onPageSelected(position: Int) {
                viewBinding.indicator.selectPosition = position
                step = position
                // Redraws the indicator so the new selectPosition shows.
                viewBinding.indicator.postInvalidate()
                if (position == 0) {
                    viewBinding.back.visibility = View.GONE
                } else {
                    viewBinding.back.visibility = View.VISIBLE
                }
                if (step == countPage - 1) {
                    hitCount = true
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // Skip leaves from any page with the same steps as finishing the guide.
        viewBinding.skip.setOnClickListener {
            MMKV.defaultMMKV()!!.encode("ISFIRST", true)
            ARouter.getInstance().build("/login/welcomeActivity").navigation()
            finish()
        }

    }

}
