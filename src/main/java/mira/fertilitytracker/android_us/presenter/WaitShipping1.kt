/*
 * Suspends until MainService's waitShipping response arrives through RetrofitClient, then returns
 * the ResultData.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import kotlinx.coroutines.CoroutineScope
import mira.fertilitytracker.android_us.http.MainService

suspend fun CoroutineScope.waitShipping1(): ResultData<String>? {
    // The safe call makes the function return null when waitShipping() returns null.
    return RetrofitClient.service(MainService::class.java).waitShipping()?.await()
}
