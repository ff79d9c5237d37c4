/*
 * Calls the max_Complete endpoint of PersalService and suspends until its ResultData arrives.
 */
package com.syteto.personal_centerlibrary.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.personal_centerlibrary.http.PersalService

internal suspend fun maxCompleteRequest(): ResultData<String>? {
    // Returns null without awaiting if max_Complete yields null.
    return RetrofitClient.service(PersalService::class.java).max_Complete()?.await()
}
