/*
 * Calls MainService's getAvgParam and suspends until the call completes; it returns null instead
 * when getAvgParam gives no call.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import mira.fertilitytracker.android_us.http.MainService
import mira.fertilitytracker.android_us.reciverbean.GEditBasicInformation

suspend fun fetchAvgParam(): ResultData<GEditBasicInformation>? {
    return RetrofitClient.service(MainService::class.java)
        .getAvgParam()
        ?.await()
}
