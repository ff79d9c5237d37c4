/*
 * Collects the codes of the chosen options into a JSON body and posts it for menopause survey 7,
 * suspending for the result.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.commonlib.util.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

import mira.fertilitytracker.android_us.http.MainService
import mira.fertilitytracker.android_us.requestbean.MenopauseSurveySelectBean

suspend fun fetchMenopauseSurvey7(
    data: ArrayList<MenopauseSurveySelectBean>,
    update: Int?
): ResultData<String>? {
    val scopeArray = JSONArray()
    // Only each bean's code is sent, in list order, so an empty list sends an empty array.
    data.forEach { scopeArray.put(it.code) }
    val body = JSONObject().apply {
        put("values", scopeArray)
    }
    return RetrofitClient.service(MainService::class.java)
        .saveMenopauseSurvey7(JSONObject().toRequestBody(body.toString()), update)?.await()
}
