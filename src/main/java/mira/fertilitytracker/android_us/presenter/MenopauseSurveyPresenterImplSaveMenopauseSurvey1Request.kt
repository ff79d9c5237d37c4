/*
 * Gathers the codes of the selected options under the key procedures, posts them with the update
 * value, and awaits the server result, which is null when the service call yields null; exceptions
 * reach the caller.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.commonlib.util.toRequestBody
import mira.fertilitytracker.android_us.http.MainService
import mira.fertilitytracker.android_us.requestbean.MenopauseSurveySelectBean
import org.json.JSONArray
import org.json.JSONObject

internal suspend fun MenopauseSurveyPresenterImpl.saveMenopauseSurvey1Request(data:ArrayList<MenopauseSurveySelectBean>,update:Int?) :ResultData<String>?{
    try {
        var aAry = JSONArray();
        // Codes keep the selection order, and an empty list still sends an empty procedures array.
        for(item in data) {
            aAry.put(item.code)
        }
        var jb = JSONObject();
        jb.put("procedures",aAry);
        return RetrofitClient.service(MainService::class.java).saveMenopauseSurvey1(JSONObject().toRequestBody(jb.toString()),update)?.await()
    }catch (err: Exception){
        throw err
    }
}
