/*
 * Declares the Retrofit POST endpoint for analyzer data, returning a Deferred result that
 * ApiPresenterImpl awaits inside its request lambda.
 */
package com.syteto.ble2.api

import com.syteto.ble2.bean.UPSucceedBean
import com.syteto.commonlib.http.bean.ResultData
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface BleRetrofitService {

    /**
     * 上传数据 Ble-2
     */
    @POST("bluetooth/v4/data/upload")
    fun upload_Equipment(@Body requestBody: RequestBody): Deferred<ResultData<UPSucceedBean>>
}
