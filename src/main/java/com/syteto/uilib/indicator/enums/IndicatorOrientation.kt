/*
 * Integer constants naming indicator directions: horizontal, vertical and right-to-left.
 */
package com.syteto.uilib.indicator.enums

class IndicatorOrientation {
    companion object {
        const val INDICATOR_HORIZONTAL = 0
        const val INDICATOR_VERTICAL = 1
        const val INDICATOR_RTL = 3
    }
}
