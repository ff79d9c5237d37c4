package com.syteto.commonlib.util

import android.view.WindowInsetsController

// Configures the behavior of showing or hiding the bars.
enum class BehaviorOption(val title: String, val value: Int) {
    /**
     * title holds the platform constant's name as text; value is the constant itself, assigned to
     * systemBarsBehavior.
     */
    Default("BEHAVIOR_DEFAULT", WindowInsetsController.BEHAVIOR_DEFAULT),
    ShowTransientBarsBySwipe(
        "BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE",
        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    )
}
