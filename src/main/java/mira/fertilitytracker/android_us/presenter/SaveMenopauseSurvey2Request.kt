/*
 * Sends the selected option and the update value to MainService.saveMenopauseSurvey2 and returns
 * the result, or null when the service call yields null.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import mira.fertilitytracker.android_us.http.MainService

suspend fun saveMenopauseSurvey2Request(select:Int,update:Int?):ResultData<String>? {
    return RetrofitClient.service(MainService::class.java).saveMenopauseSurvey2(select,update)?.await()
}
