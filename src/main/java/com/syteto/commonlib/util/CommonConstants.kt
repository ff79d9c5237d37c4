/*
 * Holds the string keys and integer codes used across the library. They cover flags for the
 * onboarding screens and menopause pages, and the stored account role with its main (0) and
 * partner (1) values. They also name the Intent extras and a flag recording that the low-battery
 * notification was shown.
 */
package com.syteto.commonlib.util

object CommonConstants {
    const val ONBORADING_HOME = "onborading_home"
    const val ONBORADING_CHART = "onborading_chart"
    const val ONBORADING_CYCLE_ANALYSIS = "onborading_cycle_analysis"
    const val ONBORADING_CALENDAR = "onborading_calendar"
    const val MENOPAUSE_TESTINGPLAN_UNDERSTOOD = "menopause_testing_Understood"
    const val MENOPAUSE_SURVEY_PAGE = "menopause_survey_page"
    //当前角色，0：主账号，1：副账号
    const val ACCOUNT_TYPE = "account_type"
    //主账号
    const val ACCOUNT_TYPE_MAIN = 0
    //副账号
    const val ACCOUNT_TYPE_PARTNER = 1
    //Intent 输 入 字 段
    const val KEY_DATA = "key_data"
    const val KEY_DATA_2 = "key_data_2"
    const val KEY_DATA_3 = "key_data_3"
    //Intent 来源
    const val KEY_FROM = "key_From"
    const val KEY_FSH_REMINDFLAG = "key_fsh_remindflag"
    /**
     * 低电量提醒，弹出提醒之后也给记录下
     */
    const val KEY_HAS_SHOW_BATTERY_LOW_NOTIFICATION = "key_has_show_battery_low_notification"
}
