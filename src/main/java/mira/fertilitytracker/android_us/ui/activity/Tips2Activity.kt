/*
 * Shows seven Tips2Fragment pages in a ViewPager2 whose neighbours peek in at the sides and shrink
 * as they move away from the centre, with an indicator bound to the pager. initView sets up the
 * back button, pager padding, transformer and adapter before attaching the indicator, which then
 * follows the pager's pages.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.uilib.indicator.utils.IndicatorUtils
import mira.fertilitytracker.android_us.databinding.ActivityTips2Binding
import mira.fertilitytracker.android_us.ui.fragment.Tips2Fragment

class Tips2Activity : MvpActivity<ActivityTips2Binding,EmptyControl.View, EmptyControl.EmptyPresenter>(), EmptyControl.View {


    override fun createViewBinding(): ActivityTips2Binding = ActivityTips2Binding.inflate(layoutInflater)


    override fun createPresenter(): EmptyControl.EmptyPresenter = EmptyControl.EmptyEmptyPresenterImpl()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        viewBinding.titleBar.back.setOnClickListener{
            finish()
        }
        viewBinding.viewPager2.apply {
            // Keeping two pages built on each side means the peeking neighbours are already drawn
            // when they come into view.
            offscreenPageLimit = 2
            setPageTransformer(ScaleTransformer())
            val pagerWidth = IndicatorUtils.dp2px(44f)

            // Pad the inner RecyclerView so neighbouring pages peek in at the sides
            var rv:RecyclerView? = null
            try {
                // ViewPager2 holds its pages in a RecyclerView as its first child; if that child
                // is not found, the pager itself is padded instead.
                val view = getChildAt(0)
                if (view is RecyclerView) {
                    rv = view
                }
            }catch (e: Exception){}

            if (rv != null) {
                rv.setPadding(pagerWidth,0,pagerWidth,0)
                // Without this the RecyclerView would clip pages at its padding, hiding the
                // neighbours in the 44dp side gaps.
                rv.clipToPadding = false

            } else {
                setPadding(pagerWidth,0,pagerWidth,0)

            }
            // The activity hosts the fragments; each position from 0 to 6 gets its own
            // Tips2Fragment built from that index.
            adapter = object : FragmentStateAdapter(this@Tips2Activity){
                override fun getItemCount() = 7

                override fun createFragment(position: Int) = Tips2Fragment.newInstance(position)
            }
        }


        viewBinding.indicator.apply {
            setSliderColor(Color.parseColor("#cdd4d3"), Color.parseColor("#91C68D"))
            setIndicatorStyle(4)
            setSliderGap(IndicatorUtils.dp2px(8f))
            setSlideMode(4);
            setSliderHeight(IndicatorUtils.dp2px(6f))
            setSliderWidth(IndicatorUtils.dp2px(6f), IndicatorUtils.dp2px(16f))
            setOrientation(0)
            // Called after the adapter is set, so the pager already has its seven pages when the
            // indicator is bound.
            setupWithViewPager(viewBinding.viewPager2)
        }

    }



    /**
     * Scales each page by its distance from the centre: 1 at position 0, falling linearly to
     * MIN_SCALE at ±1, and held at MIN_SCALE beyond that so there is no jump at the boundary.
     */
    class ScaleTransformer : ViewPager2.PageTransformer {
        companion object {
            private const val MIN_SCALE = 0.85f
            private const val MIN_ALPHA = 0.5f
        }

        override fun transformPage(page: View, position: Float) {
            when {
                position < -1 -> { //[-Infinity,-1)
                    page.scaleX = MIN_SCALE
                    page.scaleY = MIN_SCALE
                }
                position <= 1 ->{  //[-1,1]
                    when {
                        position < 0 -> { // [-1,0)
                            val scaleFactor =
                                (1 + (1 - MIN_SCALE) * position)
                            page.scaleX = scaleFactor
                            page.scaleY = scaleFactor
                        }
                        else -> {
                            val scaleFactor =
                                (1 - (1 - MIN_SCALE) * position)
                            page.scaleX = scaleFactor
                            page.scaleY = scaleFactor
                        }
                    }
                }
                else -> { //(1,+Infinity]
                    page.scaleX = MIN_SCALE
                    page.scaleY = MIN_SCALE
                }
            }
        }
    }
}
