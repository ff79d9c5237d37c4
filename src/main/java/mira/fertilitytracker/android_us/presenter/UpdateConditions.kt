/*
 * Logs an analytics event listing the chosen conditions, then sends the condition bean to the
 * profile service and returns its result.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.commonlib.util.LogEvent
import com.syteto.commonlib.util.toRequestBody
import com.syteto.personal_centerlibrary.http.PersalService
import com.syteto.personal_centerlibrary.rbean.RContionsBean

import org.json.JSONObject

suspend fun updateConditionsRequest(contionsRequestBean:RContionsBean):ResultData<String>? {
    //事件
    val map = mapOf(
        "Property1" to "Survey",
        *contionsRequestBean.conditionsStr?.asSequence()?.mapIndexed { index, i ->
            "Property${index + 2}" to i
        }.orEmpty().toList().toTypedArray()
    )
    LogEvent.logEvent2("Additional conditions added",map)

    val body = JSONObject()
    return RetrofitClient.service(PersalService::class.java)
        .edit_Conditions(body.toRequestBody(contionsRequestBean))?.await()
}
