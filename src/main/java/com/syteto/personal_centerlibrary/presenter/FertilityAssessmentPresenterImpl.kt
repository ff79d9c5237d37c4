/*
 * Asks the server through launchRequest whether the quiz is finished, and hands the returned value
 * to the view's onQuizIsFinishedResult.
 */
package com.syteto.personal_centerlibrary.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.personal_centerlibrary.control.FertilityAssessmentControl
import com.syteto.personal_centerlibrary.http.PersalService

class FertilityAssessmentPresenterImpl:FertilityAssessmentControl.FertilityAssessmentPresenter(){
    override fun requestQuizIsFinished() {
        launchRequest(
            {
                // The safe call skips await when quizIsFinished returns null, so the lambda then
                // yields null.
                RetrofitClient.service(PersalService::class.java).quizIsFinished()?.await()
            },{_,b ->
                view?.onQuizIsFinishedResult(b)
            },{_,_->

            },{

            }
        )
    }
}
