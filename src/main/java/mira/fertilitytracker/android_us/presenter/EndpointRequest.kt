/*
 * Fetches the given url through MainService.getEndpoint and suspends until its ResultData arrives,
 * yielding null if the service returns no call.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import mira.fertilitytracker.android_us.http.MainService

internal suspend fun endpointRequest(url: String): ResultData<String>? {
    return RetrofitClient.service(MainService::class.java).getEndpoint(url)?.await()
}
