/*
 * Fetches the notification record as a string result, suspending on the PersalService request
 * built through RetrofitClient.
 */
package com.syteto.personal_centerlibrary.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.personal_centerlibrary.http.PersalService

suspend fun MyMiraAnalyzerPresenterImpl.getNotificationRecord1(): ResultData<String>?{
    // If getNotificationRecord returns null, nothing is awaited and the result is null.
    return RetrofitClient.service(PersalService::class.java).getNotificationRecord()
        ?.await()
}
