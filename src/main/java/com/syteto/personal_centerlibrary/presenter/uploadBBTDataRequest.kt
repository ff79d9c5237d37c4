/*
 * Uploads one BBT data record to the upload_BBTData endpoint and suspends until the UPSucceedBean
 * result arrives.
 */
package com.syteto.personal_centerlibrary.presenter

import com.syteto.ble2.bean.NewUploadDataRequestBean
import com.syteto.ble2.bean.UPSucceedBean
import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.commonlib.util.toRequestBody
import com.syteto.personal_centerlibrary.http.PersalService

import org.json.JSONObject

internal suspend fun uploadBBTDataRequest(item: NewUploadDataRequestBean): ResultData<UPSucceedBean>? {
    // The toRequestBody extension on a new JSONObject turns the bean into the request body.
    val rbody = JSONObject().toRequestBody(item)
    // Null from upload_BBTData gives a null result without awaiting.
    return RetrofitClient.service(PersalService::class.java).upload_BBTData(rbody)
        ?.await()
}
