/*
 * Suspends until MainService's getUserInfo call completes and returns its ResultData, or null when
 * the call object itself is null.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.uilib.bean.GLoginInforBeen
import mira.fertilitytracker.android_us.http.MainService

suspend fun getUserInfoFetch(): ResultData<GLoginInforBeen>? {
    return RetrofitClient.service(MainService::class.java).getUserInfo()?.await()
}
