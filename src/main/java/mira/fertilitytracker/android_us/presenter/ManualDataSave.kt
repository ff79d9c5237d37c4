/*
 * Sends a JSON object of manual data to MainService's save endpoint and suspends for the server's
 * result.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.commonlib.util.toRequestBody
import mira.fertilitytracker.android_us.http.MainService
import org.json.JSONObject

internal suspend fun saveManualData(jsonobj: JSONObject): ResultData<String>? {
    val service = RetrofitClient.service(MainService::class.java)
    // The object is turned into a string first; a null deferred makes this return null.
    return service.saveManualData(JSONObject().toRequestBody(jsonobj.toString()))?.await()
}
