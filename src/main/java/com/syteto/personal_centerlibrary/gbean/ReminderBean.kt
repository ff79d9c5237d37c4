package com.syteto.personal_centerlibrary.gbean

import java.io.Serializable

/**
 * Serializable. Only the two remind times are nullable; each flag falls back to 0 when never set.
 */
class ReminderBean : Serializable {

    var hideBbtFlag: Int = 0  // BBT 默认显示0的话，不显示1

    var hideContentFlag: Int = 0  //隐藏解读内容isHideContent

    var hidePurchaseFlag: Int = 0  //购买入口不显示

    var purchaseFlag: Int = 0    //0显示，1不显示

    var remindFlag: Int = 0  //周期日历提醒

    var bbtTestingFlag: Int = 0       //bbt测量提醒

    var bbtTestingRemindTime: Long? = null  //bbt提醒时间

    var cyclePhaseFlag: Int = 0  //经期餐提醒 在产品矩阵页面

    var testingScheduleFlag: Int = 0  // 测试计划提醒

    var testingScheduleRemindTime: Long? = null  //计划提醒时间

}
