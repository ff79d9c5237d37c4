/*
 * Declares the chart screen contract: a View with two callbacks that take nullable beans, and a
 * presenter, typed to that View, with two requests that take no arguments.
 */
package mira.fertilitytracker.android_us.control

import com.syteto.ble2.bean.ChartTipsBean
import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter
import com.syteto.personal_centerlibrary.gbean.GoalScheduleBean

class ChartFragmentControl {
    interface View : BaseView {
        /**
         * Neither callback has a default body, so every View must implement both and must handle a
         * null bean.
         */
        fun onGoalScheduleSuccess(bean: GoalScheduleBean?)
        fun onChartTipSucess(tip: ChartTipsBean?)
    }

    abstract class ChartFragmentPresenter : KotlinPresenter<View>() {
        abstract fun getGoalSchedule()
        abstract fun getChartTip()
    }
}
