/*
 * Logs each condition string as a numbered analytics property, then posts the conditions bean as
 * JSON to MainService. It then suspends for the string result.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.commonlib.util.LogEvent
import com.syteto.commonlib.util.toRequestBody
import com.syteto.personal_centerlibrary.rbean.RContionsBean
import mira.fertilitytracker.android_us.http.MainService
import org.json.JSONObject

suspend fun saveConditionsV5Request(conditions: RContionsBean): ResultData<String>? {
    // Property1 always holds "Onboarding", so conditions start at Property2. For example,
    // ["A","B"] gives Property2=A and Property3=B, and a null list logs only Property1.
    var position = 1
    val map = mutableMapOf<String, String>()
    map["Property$position"] = "Onboarding"
    conditions.conditionsStr?.forEach {
        position++
        map["Property$position"] = it
    }
    LogEvent.logEvent2("Additional conditions added", map)

    return RetrofitClient.service(MainService::class.java)
        .saveConditionsV5(JSONObject().toRequestBody(conditions))
        ?.await()
}
