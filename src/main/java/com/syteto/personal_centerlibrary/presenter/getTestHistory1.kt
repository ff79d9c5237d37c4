/*
 * Fetches test history beginning at the given start value, suspending until the PersalService
 * request finishes.
 */
package com.syteto.personal_centerlibrary.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.personal_centerlibrary.gbean.GTestHistory
import com.syteto.personal_centerlibrary.http.PersalService

suspend fun MyMiraAnalyzerPresenterImpl.getTestHistory1(start:String): ResultData<GTestHistory>?{
    // start is passed unchanged to getTest_History, and if that call is null the result is null.
    return RetrofitClient.service(PersalService::class.java).getTest_History(start)
        ?.await()
}
