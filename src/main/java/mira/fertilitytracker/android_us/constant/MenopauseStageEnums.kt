/*
 * Maps numeric menopause stage codes to enum entries and their title string resources, with
 * getByCode as the way from a raw code back to an entry.
 */
package mira.fertilitytracker.android_us.constant

import androidx.annotation.StringRes
import mira.fertilitytracker.android_us.R

/**
 * 绝经阶段 对应关系
 */
enum class MenopauseStageEnums(val code: Int, @StringRes val descriptionResId: Int) {
    LateReproductiveAge(1, R.string.menopause_result_late_reproductive_title),
    EarlyMenopauseTransition(2, R.string.menopause_result_early_menopause_title),
    LateMenopauseTransition(3, R.string.menopause_result_late_menopause_title),
    Menopause(4, R.string.menopause_result_menopause_title),
    Postmenopause(5, R.string.menopause_result_postmenopause_title),
    Undefined(8, R.string.menopause_result_undefined_title),
    /**
     * Codes 101 to 105 and 108 are the one-month variants of 1 to 5 and 8, and each shares its
     * title resource with the base stage, so compare the entry or code, not the title, to tell
     * them apart.
     */
    OneMonthLateReproductiveAge(101, R.string.menopause_result_late_reproductive_title),
    OneMonthEarlyMenopauseTransition(102, R.string.menopause_result_early_menopause_title),
    OneMonthLateMenopauseTransition(103, R.string.menopause_result_late_menopause_title),
    OneMonthMenopause(104, R.string.menopause_result_menopause_title),
    OneMonthPostmenopause(105, R.string.menopause_result_postmenopause_title),
    OneMonthUndefined(108, R.string.menopause_result_undefined_title),
    ;

    companion object {
        /**
         * Scans entries in declaration order and returns the first with a matching code;
         * getByCode(103) gives OneMonthLateMenopauseTransition, while null or a code with no
         * entry, such as 6 or 7, returns null.
         */
        fun getByCode(code: Int?): MenopauseStageEnums? {
            for (value in MenopauseStageEnums.values()) {
                if (code != null && value.code == code) {
                    return value
                }
            }
            return null
        }
    }
}
