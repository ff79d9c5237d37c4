/*
 * Integer constants naming indicator shapes: circle, dash and rounded rectangle.
 */
package com.syteto.uilib.indicator.enums

/**
 * Style of indicator
 */
interface IndicatorStyle {
    companion object {
        const val CIRCLE = 0
        const val DASH = 2
        const val ROUND_RECT = 4
    }
}
