/*
 * Uploads a NewUploadDataRequestBean to the server through PersalService and broadcasts the reply.
 * Each upload method turns the bean into a JSON request body inside launchRequest and awaits the
 * call. It posts any non-null response on EventBus, and on error logs an Exception event naming
 * the method and the error text.
 */
package com.syteto.personal_centerlibrary.presenter

import com.syteto.ble2.bean.NewUploadDataRequestBean
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.util.LogEvent
import com.syteto.commonlib.util.toRequestBody
import com.syteto.personal_centerlibrary.control.MyMiraAnalyzerControl
import com.syteto.personal_centerlibrary.http.PersalService
import org.json.JSONObject

class UploadBluetoothPresenterImpl : MyMiraAnalyzerControl.MyMiraAnalyzerControlPresenter() {

    override fun upload_Equipment(bean: NewUploadDataRequestBean) {
        // tipsType is set to 1 inside the request block, just before the bean is turned into the
        // body, so the caller's bean is changed and this value is sent.
        launchRequest(request = {
            bean.tipsType = 1
            RetrofitClient.service(PersalService::class.java)
                .upload_Equipment(
                    JSONObject().toRequestBody(bean)
                )?.await()
        }, success = { upBean ->
            if (upBean != null) {
                // When the service call returns null, the safe call makes the result null and
                // nothing is posted, so listeners only receive real responses.
                EventBus.post(upBean)
            }
        },error = {
            LogEvent.logEvent2("Exception", mapOf(
                "Property" to "UploadBluetoothPresenterImpl.upload_Equipment()",
                "errMsg" to it.toString()
            ))
        }) {}
    }

    /**
     * Follows the same path as upload_Equipment but leaves tipsType as the caller set it.
     */
    override fun upload_BBTData(bean: NewUploadDataRequestBean) {
        launchRequest(request = {
            RetrofitClient.service(PersalService::class.java)
                .upload_BBTData(
                    JSONObject().toRequestBody(bean)
                )?.await()
        }, success = { upBean ->
            if (upBean != null) {
                EventBus.post(upBean)
            }
        },error = {
            LogEvent.logEvent2("Exception", mapOf(
                "Property" to "UploadBluetoothPresenterImpl.upload_BBTData()",
                "errMsg" to it.toString()
            ))
        }) {}
    }

    override fun getTest_History(date: String,fromType: Int) {

    }

    override fun max_Complete() {
    }

    override fun saveThresholdMode(thresholdMode: Int) {
    }

    @Synchronized
    override fun deleteUP(uptime: String) {

    }

    override fun getUpgrade() {
    }

    override fun getNotificationRecord() {
    }

    override fun deleteUPForBBT(uptime: String) {
    }

    override fun checkAppUpgrade() {
    }

    override fun check_After_Upload() {
    }

}
