/*
 * Logs a fixed Onboarding event, then wraps the raw request string into a body for save_Period and
 * returns the awaited result, or null.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.commonlib.util.LogEvent
import com.syteto.commonlib.util.toRequestBody
import mira.fertilitytracker.android_us.http.MainService
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

suspend fun CoroutineScope.savePeriod(request: String):ResultData<String>?{
    // Logged before sending, so the event fires whether or not the request succeeds.
    LogEvent.logEvent2(
        "Last period date added",
        mapOf("property" to "Onboarding")
    )

    return RetrofitClient.service(MainService::class.java)
        .save_Period(JSONObject().toRequestBody(request))?.await()
}
