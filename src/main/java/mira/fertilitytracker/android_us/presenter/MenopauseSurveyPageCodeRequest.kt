/*
 * Asks PersalService for the menopause survey page code and suspends until the Int result arrives,
 * yielding null when the service returns no call.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.personal_centerlibrary.http.PersalService

internal suspend fun menopauseSurveyPageCodeRequest(): ResultData<Int>? {
    return RetrofitClient.service(PersalService::class.java).getMenopauseSurveyPageCode()?.await()
}
