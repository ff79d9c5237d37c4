/*
 * Logs the chosen conditions as an analytics event, then posts the request to save_Conditions and
 * returns the awaited result, or null if the call gives none.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.commonlib.util.LogEvent
import com.syteto.commonlib.util.toRequestBody
import com.syteto.personal_centerlibrary.rbean.RContionsBean
import mira.fertilitytracker.android_us.http.MainService
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

suspend fun CoroutineScope.saveConditions(request: RContionsBean): ResultData<String>? {
    val property = mutableMapOf<String, String>()
    // Index 1 holds the Onboarding tag, so conditions ["A","B"] log as Property2=A, Property3=B; a
    // null list logs only Property1.
    var index: Int = 1
    property["Property" + index] = "Onboarding"
    request.conditionsStr?.forEach { value ->
        index++
        property["Property$index"] = value
    }
    LogEvent.logEvent2("Additional conditions added", property)
    return RetrofitClient.service(MainService::class.java)
        .save_Conditions(JSONObject().toRequestBody(request))
        ?.await()
}
