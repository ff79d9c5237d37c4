/*
 * Builds a JSON snapshot of the client's current time, app version, device, network type and OS
 * version, then posts it as an access log through MainService. It returns the server's ResultData,
 * or null when the service hands back no call.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.commonlib.util.toRequestBody
import com.syteto.uilib.util.NetCheckUtils
import mira.fertilitytracker.android_us.App
import mira.fertilitytracker.android_us.http.MainService
import mira.fertilitytracker.android_us.util.OSUtil
import org.json.JSONObject

internal suspend fun accessLogRequest(): ResultData<String>? {
    val jsonObject = JSONObject().apply {
        // The access time is in epoch milliseconds.
        put("accessTimeStamp", System.currentTimeMillis())
        put("appVersion", OSUtil.getAppVersionName(App.instance))
        // The brand and model are joined by a single space into one string.
        put("device", OSUtil.getDeviceBrand() + " " + OSUtil.getSystemModel())
        put("networkType", NetCheckUtils.getNetworkStateStr(App.instance))
        put("os","android")
        put("version", OSUtil.getSystemVersion())
    }

    return RetrofitClient.service(MainService::class.java).accessLog(JSONObject().toRequestBody(jsonObject.toString()))?.await()
}
