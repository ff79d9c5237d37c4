/*
 * Geometry and unit helpers for indicators: slider centre coordinates computed from the options,
 * and dp-to-pixel conversion.
 */
package com.syteto.uilib.indicator.utils

import android.content.res.Resources

import com.syteto.uilib.indicator.option.IndicatorOptions

/**
 * @description util for indicator
 */
object IndicatorUtils {
    fun getCoordinateX(
        indicatorOptions: IndicatorOptions,
        maxDiameter: Float,
        index: Int
    ): Float {
        // Each step adds one slider width plus gap; e.g. maxDiameter 10, width 8, gap 4, index 2
        // gives 5 + 24 = 29.
        return maxDiameter / 2 + (indicatorOptions.normalSliderWidth + indicatorOptions.sliderGap) * index
    }

    fun getCoordinateY(maxDiameter: Float): Float {
        return maxDiameter / 2
    }

    @JvmStatic
    fun dp2px(dpValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        // Adding 0.5 before truncating rounds non-negative results to the nearest pixel.
        return (dpValue * scale + 0.5f).toInt()
    }
}
