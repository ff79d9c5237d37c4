/*
 * Shows the given message as a toast for the presenter.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.toast.ToastUtils

internal suspend fun MenopauseSurveyPresenterImpl.saveMenopauseSurvey10Toast(msg:String){
    ToastUtils.show(msg)
}
