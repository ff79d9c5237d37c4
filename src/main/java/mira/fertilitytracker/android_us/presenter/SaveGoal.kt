/*
 * Posts the goal request to save_Goal and returns the awaited result, or null if the service call
 * gives none; unlike the other save calls it logs no event.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.commonlib.util.toRequestBody
import mira.fertilitytracker.android_us.http.MainService
import mira.fertilitytracker.android_us.requestbean.RGoalBean
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

suspend fun CoroutineScope.saveGoal(request: RGoalBean):ResultData<String>?{
    return RetrofitClient.service(MainService::class.java)
        .save_Goal(JSONObject().toRequestBody(request))?.await()
}
