/*
 * Sends an equipment upload request to the server through Retrofit and returns the parsed result.
 */
package com.syteto.personal_centerlibrary.presenter

import com.syteto.ble2.bean.NewUploadDataRequestBean
import com.syteto.ble2.bean.UPSucceedBean
import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.commonlib.util.toRequestBody
import com.syteto.personal_centerlibrary.http.PersalService
import org.json.JSONObject

suspend fun MyMiraAnalyzerPresenterImpl.requestUploadEquipment(
    bean: NewUploadDataRequestBean
): ResultData<UPSucceedBean>? {
    // This changes the caller's bean before it is serialized, and the result is null when
    // upload_Equipment returns null.
    bean.tipsType = 1
    return RetrofitClient.service(PersalService::class.java)
        .upload_Equipment(JSONObject().toRequestBody(bean))?.await()
}
