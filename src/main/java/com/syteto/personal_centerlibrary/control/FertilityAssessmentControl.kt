/*
 * Quiz-status contract: the presenter asks whether the quiz is finished, and the view receives a
 * nullable Boolean, so null must be handled.
 */
package com.syteto.personal_centerlibrary.control

import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter

class FertilityAssessmentControl {
    interface View: BaseView{
        fun onQuizIsFinishedResult(isFinished: Boolean?)
    }

    abstract class FertilityAssessmentPresenter: KotlinPresenter<View>(){
        abstract fun requestQuizIsFinished()
    }


}
