package com.syteto.uilib.indicator.enums

/**
 * Mode of slide
 */
interface IndicatorSlideMode {
    /**
     * Plain int codes; 1 is not defined, so values are not indexes.
     */
    companion object {
        const val NORMAL = 0 //normal
        const val SMOOTH = 2 //smooth
        const val WORM = 3   //worm
        const val SCALE = 4  //scale
        const val COLOR = 5  //color
    }
}
