/*
 * Sends the given age and the update value to MainService.saveMenopauseSurvey5 and returns the
 * result, or null when the service call yields null.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import mira.fertilitytracker.android_us.http.MainService

suspend fun saveMenopauseSurvey5Request(age: Int, update: Int?): ResultData<String>? {
    return RetrofitClient.service(MainService::class.java).saveMenopauseSurvey5(age, update)?.await()
}
