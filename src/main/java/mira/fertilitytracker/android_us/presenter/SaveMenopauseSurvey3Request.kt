/*
 * Builds one JSON object per selection, with description as name, valueStr as value and a unit
 * chosen from code. It then sends the array text as the request body of
 * MainService.saveMenopauseSurvey3, with update. It returns the result, or null when the service
 * call yields null.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.commonlib.util.toRequestBody
import mira.fertilitytracker.android_us.http.MainService
import mira.fertilitytracker.android_us.requestbean.MenopauseSurveySelectBean
import org.json.JSONArray
import org.json.JSONObject

suspend fun saveMenopauseSurvey3Request(data: ArrayList<MenopauseSurveySelectBean>, update: Int?): ResultData<String>? {
    // An empty data list still sends an empty array.
    var array = JSONArray()
    data.forEach {
        var obj = JSONObject()
        obj.put("name", it.description)
        obj.put("value", it.valueStr)
        // code 1 表示 mg，其余为 ml
        obj.put("unit", if (it.code == 1) "mg" else "ml")
        array.put(obj)
    }
    return RetrofitClient.service(MainService::class.java).saveMenopauseSurvey3(JSONObject().toRequestBody(array.toString()), update)?.await()
}
