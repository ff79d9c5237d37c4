/*
 * Posts a paging request to the manual data history endpoint of MainService and suspends until the
 * server's result arrives.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.commonlib.util.toRequestBody
import mira.fertilitytracker.android_us.http.MainService
import mira.fertilitytracker.android_us.reciverbean.ManualDataHistoryBean
import mira.fertilitytracker.android_us.requestbean.RPage
import org.json.JSONObject

internal suspend fun fetchManualDataHistory(request: RPage): ResultData<ManualDataHistoryBean>? {
    val deferred = RetrofitClient.service(MainService::class.java).getManualDataHistory(JSONObject().toRequestBody(request))
    // If the service returns a null deferred, this returns null without awaiting; otherwise it
    // returns the awaited result.
    return deferred?.await()
}
