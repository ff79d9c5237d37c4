/*
 * Collects the code of each selection into a JSON array and sends it as the body of
 * MainService.saveMenopauseSurvey4, with update. It returns the result, or null when the service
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

suspend fun saveMenopauseSurvey4Request(data: ArrayList<MenopauseSurveySelectBean>, update: Int?): ResultData<String>? {
    var array = JSONArray()
    data.forEach {
        array.put(it.code)
    }
    // The codes are wrapped in an object instead of being sent as a bare array: codes 2 and 5 give
    // {"values":[2,5]}.
    var obj = JSONObject()
    obj.put("values", array)
    return RetrofitClient.service(MainService::class.java).saveMenopauseSurvey4(JSONObject().toRequestBody(obj.toString()), update)?.await()
}
