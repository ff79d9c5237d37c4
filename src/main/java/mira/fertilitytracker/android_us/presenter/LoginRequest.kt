/*
 * Performs a login call. The bean is turned into a request body by toRequestBody, sent to
 * MainService.login through RetrofitClient, and the awaited ResultData is returned.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.commonlib.util.toRequestBody

import kotlinx.coroutines.CoroutineScope

import mira.fertilitytracker.android_us.http.MainService
import mira.fertilitytracker.android_us.requestbean.RLoginBeen

import org.json.JSONObject

class LoginRequest(private val bean: RLoginBeen):
    (suspend (CoroutineScope) -> ResultData<String>?) {
    override suspend fun invoke(p1: CoroutineScope): ResultData<String>? {
        // The result is null when login itself returns null.
        return RetrofitClient.service(MainService::class.java)
            .login(
                JSONObject().toRequestBody(bean)
            )
            ?.await()
    }
}
