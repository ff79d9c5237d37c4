/*
 * Calls the same PersalService.getMenopauseSurveyPageCode endpoint as the survey page code request
 * and suspends for its Int ResultData, or returns null if no call is returned.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.personal_centerlibrary.http.PersalService

internal suspend fun menopauseTaskRequest(): ResultData<Int>? {
    return RetrofitClient.service(PersalService::class.java).getMenopauseSurveyPageCode()?.await()
}
