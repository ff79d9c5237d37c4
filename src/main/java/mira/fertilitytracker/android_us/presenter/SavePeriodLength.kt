/*
 * Logs the period length as an analytics event, then posts the request to save_Period_Length and
 * returns the awaited result, or null.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.commonlib.util.LogEvent
import com.syteto.commonlib.util.toRequestBody
import mira.fertilitytracker.android_us.http.MainService
import mira.fertilitytracker.android_us.requestbean.RPeriodBean
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

suspend fun CoroutineScope.savePeriodLength(request: RPeriodBean):ResultData<String>?{
    // Unlike saveCycleLength, no default is applied: a length of 0 is logged and sent as 0.
    LogEvent.logEvent2(
        "Period length added",
        mapOf(
            "property1" to "Onboarding",
            "property2" to "period length=${request.avgLenPeriod}"
        )
    )

    return RetrofitClient.service(MainService::class.java)
        .save_Period_Length(JSONObject().toRequestBody(request))?.await()
}
