/*
 * Saves the single value for menopause survey 9, suspending until the server's result or null
 * comes back.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData

import mira.fertilitytracker.android_us.http.MainService

suspend fun fetchMenopauseSurvey9(value: Int, update: Int?): ResultData<String>? {
    return RetrofitClient.service(MainService::class.java)
        .saveMenopauseSurvey9(value, update)?.await()
}
