/*
 * Sends the given threshold mode to PersalService's save_thresholdMode endpoint and suspends until
 * the ResultData arrives.
 */
package com.syteto.personal_centerlibrary.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.personal_centerlibrary.http.PersalService

internal suspend fun saveThresholdModeRequest(thresholdMode: Int): ResultData<String>? {
    // If save_thresholdMode yields null, the ?. returns null without awaiting.
    return RetrofitClient.service(PersalService::class.java).save_thresholdMode(thresholdMode)
        ?.await()
}
