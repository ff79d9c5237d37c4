/*
 * Sends the boolean flag to MainService's saveMenopauseTrackCheck and suspends for the string
 * result, or null when no call is returned.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import mira.fertilitytracker.android_us.http.MainService

suspend fun saveMenopauseTrackCheckRequest(conceiveCheck: Boolean): ResultData<String>? {
    return RetrofitClient.service(MainService::class.java)
        .saveMenopauseTrackCheck(conceiveCheck)
        ?.await()
}
