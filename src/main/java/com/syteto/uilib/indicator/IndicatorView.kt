/*
 * Draws a ViewPager2 page indicator from one shared IndicatorOptions object that holds both the
 * look and the pager state. setupWithViewPager reads the page count and current page and registers
 * pageChangeCallback, which writes position and drag progress back into the options and redraws.
 * The setters also write the options: they re-measure when a size changes and only redraw
 * otherwise. onMeasure sizes the view from mainLength and crossLength. onDraw walks the sliders
 * along the main axis, giving the current slider and the next one their share of the extra checked
 * width. Until setupWithViewPager runs, pageSize is 0 and nothing is drawn.
 */
package com.syteto.uilib.indicator

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.syteto.uilib.indicator.enums.IndicatorOrientation
import com.syteto.uilib.indicator.enums.IndicatorSlideMode
import com.syteto.uilib.indicator.enums.IndicatorStyle
import com.syteto.uilib.indicator.option.IndicatorOptions
import com.syteto.uilib.indicator.utils.IndicatorUtils

/**
 * Page indicator for a ViewPager2: one slider per page, laid out in a row (or a column when the
 * orientation is vertical, right to left for RTL). The current page's slider uses the checked
 * width and colour. Except in NORMAL slide mode, width and colour move towards the next slider
 * while a page is being dragged. CIRCLE draws circles as wide as the slider, DASH rectangles and
 * ROUND_RECT rectangles with round ends.
 */
class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Both widths equal the height, so every slider starts as the same 8 dp shape and the checked
     * one differs only in colour until setSliderWidth is called.
     */
    private val options = IndicatorOptions().apply {
        sliderGap = IndicatorUtils.dp2px(8f).toFloat()
        sliderHeight = IndicatorUtils.dp2px(8f).toFloat()
        normalSliderWidth = sliderHeight
        checkedSliderWidth = sliderHeight
    }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val argbEvaluator = ArgbEvaluator()
    private var viewPager: ViewPager2? = null

    /**
     * In NORMAL mode only onPageSelected updates the state, so the highlight jumps once a page is
     * selected. In the other modes onPageScrolled updates it on every scroll frame and
     * onPageSelected is ignored: dragging from page 2 halfway towards 3 gives currentPosition 2
     * and slideProgress 0.5.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            if (options.slideMode != IndicatorSlideMode.NORMAL) {
                options.currentPosition = position
                options.slideProgress = positionOffset
                invalidate()
            }
        }

        override fun onPageSelected(position: Int) {
            if (options.slideMode == IndicatorSlideMode.NORMAL) {
                options.currentPosition = position
                options.slideProgress = 0f
                invalidate()
            }
        }
    }

    /**
     * Colours change no size, so a redraw is enough.
     */
    fun setSliderColor(normalColor: Int, checkedColor: Int) {
        options.normalSliderColor = normalColor
        options.checkedSliderColor = checkedColor
        invalidate()
    }

    /**
     * A CIRCLE is as thick as it is wide while the other styles use sliderHeight, so a style
     * change re-measures.
     */
    fun setIndicatorStyle(style: Int) {
        options.indicatorStyle = style
        requestLayout()
    }

    /**
     * Only onDraw reads the mode; switching to NORMAL makes it ignore any stored progress.
     */
    fun setSlideMode(mode: Int) {
        options.slideMode = mode
        invalidate()
    }

    /**
     * Gap, height, widths and orientation all feed mainLength or crossLength, so these setters
     * re-measure.
     */
    fun setSliderGap(gap: Int) {
        options.sliderGap = gap.toFloat()
        requestLayout()
    }

    fun setSliderHeight(height: Int) {
        options.sliderHeight = height.toFloat()
        requestLayout()
    }

    fun setSliderWidth(normalWidth: Int, checkedWidth: Int) {
        options.normalSliderWidth = normalWidth.toFloat()
        options.checkedSliderWidth = checkedWidth.toFloat()
        requestLayout()
    }

    fun setOrientation(orientation: Int) {
        options.orientation = orientation
        requestLayout()
    }

    /** Follows pager's pages from now on; the page count is read from its adapter. */
    fun setupWithViewPager(pager: ViewPager2) {
        // Removes the callback from an earlier pager so this view follows one pager at a time.
        viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        viewPager = pager
        // A pager without an adapter gives 0 pages. The count is read only here, so a later change
        // in item count needs another setupWithViewPager call.
        options.pageSize = pager.adapter?.itemCount ?: 0
        options.currentPosition = pager.currentItem
        options.slideProgress = 0f
        pager.registerOnPageChangeCallback(pageChangeCallback)
        requestLayout()
        invalidate()
    }

    /**
     * Only INDICATOR_VERTICAL builds a column; INDICATOR_RTL and any other value lay out a row.
     */
    private val isVertical get() = options.orientation == IndicatorOrientation.INDICATOR_VERTICAL

    /** Cross-axis size of a slider: a circle is as tall as it is wide. */
    private fun thickness(width: Float) =
        if (options.indicatorStyle == IndicatorStyle.CIRCLE) width else options.sliderHeight

    /**
     * All sliders but one have normal width and a gap after them, and one slider has checked
     * width. For example, 5 pages with normal 8, gap 8 and checked 20 give 4 × 16 + 20 = 84. While
     * dragging, the current and next widths always add up to normal plus checked, so this length
     * stays the same.
     */
    private fun mainLength(): Float {
        val n = options.pageSize
        if (n == 0) return 0f
        return (n - 1) * (options.normalSliderWidth + options.sliderGap) + options.checkedSliderWidth
    }

    /**
     * Uses the wider slider so a CIRCLE at checked width still fits across.
     */
    private fun crossLength() = thickness(maxOf(options.normalSliderWidth, options.checkedSliderWidth))

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both lengths are rounded up and padded, and they swap between width and height for a
        // column. resolveSize applies the parent's limits.
        val main = Math.ceil(mainLength().toDouble()).toInt()
        val cross = Math.ceil(crossLength().toDouble()).toInt()
        val w = (if (isVertical) cross else main) + paddingLeft + paddingRight
        val h = (if (isVertical) main else cross) + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val n = options.pageSize
        if (n == 0) return
        // Clamped so a position from the pager beyond pageSize still picks a slider.
        val current = options.currentPosition.coerceIn(0, n - 1)
        // From the last page, the next slider is the first: page 4 of 5 gives next 0.
        val next = (current + 1) % n
        val progress = if (options.slideMode == IndicatorSlideMode.NORMAL) 0f else options.slideProgress
        val extra = options.checkedSliderWidth - options.normalSliderWidth
        val contentW = width - paddingLeft - paddingRight
        val contentH = height - paddingTop - paddingBottom
        val mainAvailable = if (isVertical) contentH else contentW
        val crossAvailable = if (isVertical) contentW else contentH
        // Centres the row in the content area. When the area is shorter than mainLength, the start
        // is negative and the row overflows both ends equally.
        var pos = (mainAvailable - mainLength()) / 2f
        for (i in 0 until n) {
            // The current slider keeps 1 − progress of the checked look and the next one takes
            // progress. For example, progress 0.25 gives shares 0.75 and 0.25; every other slider
            // stays normal.
            val share = when (i) {
                current -> 1f - progress
                next -> if (next != current) progress else 0f
                else -> 0f
            }
            // For example, normal 8, checked 20 and share 0.75 give 8 + 12 × 0.75 = 17.
            val w = options.normalSliderWidth + extra * share
            val t = thickness(w)
            val crossStart = (crossAvailable - t) / 2f
            // The colour moves per channel from the normal to the checked colour by the same share
            // as the width.
            paint.color = argbEvaluator.evaluate(share, options.normalSliderColor, options.checkedSliderColor) as Int
            var start = pos
            if (options.orientation == IndicatorOrientation.INDICATOR_RTL) {
                // Mirrors the slider within the main axis, so the first page sits at the far end.
                start = mainAvailable - pos - w
            }
            if (isVertical) {
                rect.set(paddingLeft + crossStart, paddingTop + start, paddingLeft + crossStart + t, paddingTop + start + w)
            } else {
                rect.set(paddingLeft + start, paddingTop + crossStart, paddingLeft + start + w, paddingTop + crossStart + t)
            }
            when (options.indicatorStyle) {
                IndicatorStyle.CIRCLE -> canvas.drawOval(rect, paint)
                IndicatorStyle.DASH -> canvas.drawRect(rect, paint)
                else -> {
                    // ROUND_RECT and any unknown style use half the shorter side as the radius,
                    // which makes the ends semicircles.
                    val r = minOf(rect.width(), rect.height()) / 2f
                    canvas.drawRoundRect(rect, r, r, paint)
                }
            }
            // Advances by the width just drawn, so a widened slider pushes the following ones
            // along.
            pos += w + options.sliderGap
        }
    }
}
