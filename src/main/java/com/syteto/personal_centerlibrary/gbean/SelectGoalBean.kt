/*
 * Pairs a GoalMode with a selection flag that starts unchecked.
 */
package com.syteto.personal_centerlibrary.gbean

import com.syteto.personal_centerlibrary.constant.GoalMode

data class SelectGoalBean(
    var mode: GoalMode,
    var isChecked: Boolean = false,
)
