package com.syteto.uilib.indicator.option

import android.graphics.Color
import com.syteto.uilib.indicator.enums.IndicatorOrientation
import com.syteto.uilib.indicator.enums.IndicatorSlideMode
import com.syteto.uilib.indicator.enums.IndicatorStyle

/**
 * Look and state of an IndicatorView. Sizes are in pixels; currentPosition and slideProgress
 * follow the pager (progress runs 0..1 from the current page towards the next).
 */
class IndicatorOptions {
    var orientation: Int = IndicatorOrientation.INDICATOR_HORIZONTAL
    var indicatorStyle: Int = IndicatorStyle.CIRCLE
    var slideMode: Int = IndicatorSlideMode.NORMAL
    var normalSliderColor: Int = Color.LTGRAY
    var checkedSliderColor: Int = Color.DKGRAY
    var sliderGap: Float = 0f
    var sliderHeight: Float = 0f
    var normalSliderWidth: Float = 0f
    var checkedSliderWidth: Float = 0f
    var pageSize: Int = 0
    var currentPosition: Int = 0
    var slideProgress: Float = 0f
}
