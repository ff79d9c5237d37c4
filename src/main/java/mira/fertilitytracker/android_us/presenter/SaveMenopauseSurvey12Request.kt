/*
 * Turns each survey selection into a JSON object, collects them in an array and sends the array
 * text as the request body of MainService.saveMenopauseSurvey12, along with update. The suspend
 * call returns the server result, or null when the service call yields null.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.commonlib.util.toRequestBody
import mira.fertilitytracker.android_us.http.MainService
import mira.fertilitytracker.android_us.requestbean.MenopauseSurveySelectBean
import org.json.JSONArray
import org.json.JSONObject

suspend fun saveMenopauseSurvey12Request(data: ArrayList<MenopauseSurveySelectBean>, update: Int?): ResultData<String>? {
    var array = JSONArray()
    data.forEach {
        var obj = JSONObject()
        // Each bean's value goes under the key level and its code under value.
        obj.put("level", it.value)
        obj.put("value", it.code)
        array.put(obj)
    }
    return RetrofitClient.service(MainService::class.java).saveMenopauseSurvey12(JSONObject().toRequestBody(array.toString()), update)?.await()
}
