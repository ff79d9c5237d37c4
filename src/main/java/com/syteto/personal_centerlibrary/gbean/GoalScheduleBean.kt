package com.syteto.personal_centerlibrary.gbean

import java.io.Serializable

/**
 * Serializable, so every field type must be Serializable too; that is why the nested Schedule used
 * in options implements it as well.
 */
class GoalScheduleBean : Serializable {

    var goalStatus: Int? = null   // 备孕状态(1 = 目前备孕；2 = 系统推断备孕；3 = 这个经期；4 = 上个经期)
    var max: Int? = null   // 最早备孕日期
    var plus: Int? = null   // max推算从这个值开始 (0=不用加日期，1/2/3=日期增加的偏移量)
    var confirm: Int? = null  // 确定备孕日

    var inTestingScheduleExchange: Boolean = false // 棒子天数和goalstatus 推算的时候 正在交替,这个时候默认选中goalstatus

    var ovum: Int? = null    //下个排卵日期

    var options: List<Schedule>? = null  //备选时间段

    /**
     * Same fields as the outer bean except inTestingScheduleExchange, which exists only at the top
     * level.
     */
    class Schedule : Serializable {
        var goalStatus: Int? = null   // 备孕状态(1 = 目前备孕；2 = 系统推断备孕；3 = 这个经期；4 = 上个经期)
        var max: Int? = null   // 最早备孕日期
        var plus: Int? = null   // max推算从这个值开始 (0=不用加日期，1/2/3=日期增加的偏移量)
        var confirm: Int? = null   // 确定备孕日
        var ovum: Int? = null    //下个排卵日期

        override fun toString(): String {
            return "Schedule(goalStatus=$goalStatus, max=$max, plus=$plus, confirm=$confirm, ovum=$ovum)"
        }
    }

}
