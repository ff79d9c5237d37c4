/*
 * A bottom sheet that shows a three-page swipeable guide with a page indicator and a purchase
 * button whose label follows the current page. It skips the collapsed state and turns off
 * dragging. initView sets the panel to 92% of screen height, sets the indicator count from
 * countPage, then calls setPage to build the pages and initListener to wire dismissal and the
 * button. A page-change listener keeps the indicator selection and the button text in step with
 * the visible page.
 */
package mira.fertilitytracker.android_us.dialog

import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.syteto.commonlib.dialog.BaseBottomDialog
import com.syteto.personal_centerlibrary.adapter.GuideAdapter
import com.syteto.uilib.util.ScreenUtils
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.databinding.DialogMiraHelpBinding
import mira.fertilitytracker.android_us.util.LinkJumpUtils

class MiraHelpDialog : BaseBottomDialog<DialogMiraHelpBinding>() {

    companion object {
        fun newInstance(): MiraHelpDialog {
            val dialog = MiraHelpDialog()
            return dialog
        }
    }

    override fun isSkipCollapsed(): Boolean = true

    override fun isDraggable(): Boolean = false

    override fun createViewBinding(): DialogMiraHelpBinding {
        return DialogMiraHelpBinding.inflate(layoutInflater)
    }
    /**
     * Sets both the indicator count and the number of pages built. setPage fills only indices 1 to
     * 3, so a larger value adds pages that keep the item layout's default content.
     */
    private val countPage = 3
    override fun initView() {
        val params = viewBinding.bottom.layoutParams as? ConstraintLayout.LayoutParams
        // For example, a 2000 px tall screen gives 1840 px. If the panel's params are not
        // ConstraintLayout params, the safe cast yields null and the height is left unchanged.
        params?.height = (ScreenUtils.getScreenHeight(requireContext()) * 0.92f).toInt()
        viewBinding.indicator.setProgressIndicator(false)
        viewBinding.indicator.setCount(countPage)

        setPage()
        initListener()
    }

    fun initListener() {
        // Dismiss when a touch starts outside the bottom panel
        viewBinding.cancel.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val rectF = RectF(
                    viewBinding.bottom.x,
                    viewBinding.bottom.y,
                    viewBinding.bottom.x + viewBinding.bottom.width,
                    viewBinding.bottom.y + viewBinding.bottom.height
                )
                if (!rectF.contains(event.x, event.y)) {
                    dismiss()
                }
            }
            return@setOnTouchListener false
        }
        viewBinding.line.setOnClickListener { dismiss() }

        viewBinding.buy.setOnClickListener {
            // The sheet is dismissed before LinkJumpUtils opens the fixed shop page, which carries
            // campaign tracking parameters, in a web view.
            dismiss()
            LinkJumpUtils.jumpToWebViewActivity("https://shop.example/products/fertility-max-starter-kit?utm_campaign=onboarding-learn-more&utm_medium=onboarding&utm_source=app")
        }
    }

    private fun setPage() {
        // This sets the first page's label up front, because ViewPager does not call
        // onPageSelected for the initial item.
        viewBinding.buy.text = getString(R.string.order_your_monitor)
        val list = ArrayList<View>()
        // The loop index is 1-based, while pager positions are 0-based, so item i appears at
        // position i - 1.
        for (i in 1..countPage) {
            val view = View.inflate(context, R.layout.dialog_mira_help_item, null)
            // The !! assertions throw if the item layout lacks any of these ids.
            val icon = view.findViewById<ImageView>(R.id.icon)!!
            val label = view.findViewById<TextView>(R.id.tv_title)!!
            val content = view.findViewById<TextView>(R.id.tv_label)!!
            when (i) {
                1 -> {
                    icon.setImageResource(R.drawable.ic_learn_more_1)
                    label.text = getString(R.string.learn_more_title_1)
                    content.text = getString(R.string.learn_more_content_1)
                }
                2 -> {
                    icon.setImageResource(R.drawable.ic_learn_more_2)
                    label.text = getString(R.string.learn_more_title_2)
                    content.text = getString(R.string.learn_more_content_2)

                }
                3 -> {
                    icon.setImageResource(R.drawable.ic_learn_more_3)
                    label.text = getString(R.string.learn_more_title_3)
                    content.text = getString(R.string.learn_more_content_3)
                }
            }
            list.add(view)
        }

        // GuideAdapter receives the views already built, in the order given by the loop.
        viewBinding.viewPager.adapter = GuideAdapter(list)
        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                viewBinding.indicator.setSelectPosition(position)
                // This requests a redraw so the indicator shows the new selection.
                viewBinding.indicator.postInvalidate()
                // Positions 0 to 2 map to the three button labels. Any other position leaves the
                // previous text in place.
                when (position) {
                    0 -> {
                        viewBinding.buy.text = getString(R.string.order_your_monitor)
                    }
                    1 -> {
                        viewBinding.buy.text = getString(R.string.get_your_monitor)
                    }
                    2 -> {
                        viewBinding.buy.text = getString(R.string.get_mira_today)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }


}
