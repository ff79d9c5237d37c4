/*
 * Fills in a default cycle length, logs it as an analytics event, and posts the request to
 * save_Cycle_Length, returning the awaited result or null.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.commonlib.util.LogEvent
import com.syteto.commonlib.util.toRequestBody
import mira.fertilitytracker.android_us.http.MainService
import mira.fertilitytracker.android_us.requestbean.RAverPeriodBean
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

suspend fun CoroutineScope.saveCycleLength(request: RAverPeriodBean): ResultData<String>? {
    // Mutates the caller's bean: any length of 0 or below, e.g. -3, becomes 28 before both the log
    // and the request use it.
    request.apply {
        if (avgLenCycle <= 0) {
            avgLenCycle = 28
        }
    }
    LogEvent.logEvent2(
        "Cycle length added",
        mapOf(
            "property1" to "Onboarding",
            "property2" to "cycle length=${request.avgLenCycle}"
        )
    )
    return RetrofitClient.service(MainService::class.java)
        .save_Cycle_Length(JSONObject().toRequestBody(request))
        ?.await()
}
