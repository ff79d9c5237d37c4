/*
 * Collects the codes of the selected survey options into a JSON array under the key values, sends
 * it to the server with update passed unchanged, and awaits the result, passing any failure on to
 * the caller.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.commonlib.util.toRequestBody
import mira.fertilitytracker.android_us.http.MainService
import mira.fertilitytracker.android_us.requestbean.MenopauseSurveySelectBean
import org.json.JSONArray
import org.json.JSONObject

internal suspend fun MenopauseSurveyPresenterImpl.saveMenopauseSurvey10Request(data:ArrayList<MenopauseSurveySelectBean>,update:Int?) :ResultData<String>?{
    try {
        var aAry = JSONArray();
        // Codes keep the order of data, and an empty list sends an empty array.
        for(item in data) {
            aAry.put(item.code)
        }
        var jb = JSONObject();
        jb.put("values",aAry);
        return RetrofitClient.service(MainService::class.java).saveMenopauseSurvey10(JSONObject().toRequestBody(jb.toString()),update)?.await()
    }catch (err: Exception){
        throw err
    }
}
