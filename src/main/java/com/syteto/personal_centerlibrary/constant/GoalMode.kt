/*
 * Maps integer goal codes to a description string and an icon. getByCode returns null for a null
 * or unknown code.
 */
package com.syteto.personal_centerlibrary.constant

import com.syteto.personal_centerlibrary.R

enum class GoalMode(val code: Int, val descriptionResId: Int,val iconResId:Int) {
    CycleTracking(0, R.string.goal_cycle_tracking, R.mipmap.ic_goal1),
    TTA(1, R.string.goal_tta, R.mipmap.ic_goal2),
    TTC(2, R.string.goal_ttc, R.mipmap.ic_goal3),
    PregnancyTracking(3, R.string.goal_pregnancy_tracking, R.mipmap.ic_goal4),
    FertilityStatus(4, R.string.goal_fertility_status, R.mipmap.ic_goal5); //生育评估

    companion object {
        fun getByCode(code: Int?): GoalMode? {
            return values().firstOrNull { it.code == code }
        }
    }
}
