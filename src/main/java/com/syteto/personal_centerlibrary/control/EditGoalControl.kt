/*
 * Goal-editing contract: an abstract presenter reads and writes a goal schedule and requests a
 * menopause survey page code, and the view has matching callbacks.
 */
package com.syteto.personal_centerlibrary.control

import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter
import com.syteto.personal_centerlibrary.gbean.GoalScheduleBean
import com.syteto.personal_centerlibrary.rbean.RGoalBean

class EditGoalControl {
    interface View: BaseView{
        fun onEditEditGoalSuccess()
        fun onEditGoalScheduleSuccess()
        fun onGoalScheduleSuccess(bean: GoalScheduleBean?)
        /**
         * Has an empty default body, so only views that need the page code override it.
         */
        fun onMenopauseSurveyPageCode(pageCode: Int?) {}

    }

    abstract class EditGoalControlPresenter: KotlinPresenter<View>(){
        /**
         * Deprecated, so each call site draws a compiler warning.
         */
        @Deprecated("Deprecated after new goal design, 2023-03-06")
        abstract fun edit_Goal(bean: RGoalBean)

        abstract fun editGoalSchedule(bean: GoalScheduleBean.Schedule?, removePregnantInfo: Int?)

        abstract fun getGoalSchedule()

        abstract fun getMenopauseSurveyPageCode()
    }
}
