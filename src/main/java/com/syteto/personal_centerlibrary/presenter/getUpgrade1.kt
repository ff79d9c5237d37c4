/*
 * Fetches a FirmwareCheckBean result from the PersalService upgrade endpoint, suspending until the
 * response arrives.
 */
package com.syteto.personal_centerlibrary.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.personal_centerlibrary.gbean.FirmwareCheckBean
import com.syteto.personal_centerlibrary.http.PersalService

suspend fun MyMiraAnalyzerPresenterImpl.getUpgrade1(): ResultData<FirmwareCheckBean>?{
    // If upgrade() returns null, await is skipped and the function returns null.
    return RetrofitClient.service(PersalService::class.java).upgrade()
        ?.await()
}
