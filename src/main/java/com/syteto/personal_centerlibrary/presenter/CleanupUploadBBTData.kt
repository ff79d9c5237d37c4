/*
 * Recovers from a failed BBT upload. It schedules an UploadBBTWorker job that carries the request
 * JSON and runs only on a connected network, calls deleteUPForBBT with each record's
 * completeTimeStamp, merges the records into the JSON stored under "uploadData_BBT" in MMKV, and
 * logs errMsg. Only the WorkManager calls sit inside the try, so a scheduling error is swallowed
 * and the deletes, merge and log still run.
 */
package com.syteto.personal_centerlibrary.presenter

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import com.syteto.ble2.bean.NewUploadDataRequestBean
import com.syteto.commonlib.application.BaseApplication
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.work.UploadBBTWorker
import com.tencent.mmkv.MMKV

suspend fun MyMiraAnalyzerPresenterImpl.cleanupUploadBBTData(
    bean: NewUploadDataRequestBean,
    errMsg: String?
) {
    try {
        // Cancelling every job tagged "uploadBBTData" before enqueueing leaves only this request's
        // job under the tag, and pruneWork then drops WorkManager's records of finished work.
        WorkManager.getInstance(BaseApplication.getBaseContext())
            .cancelAllWorkByTag("uploadBBTData")
        WorkManager.getInstance(BaseApplication.getBaseContext())
            .pruneWork()


        val constraintsBuilder = Constraints.Builder()
        constraintsBuilder
            .setRequiredNetworkType(NetworkType.CONNECTED)
        val constraints = constraintsBuilder.build()
        // The worker receives this bean's JSON under the "data" input key.
        val request = Gson().toJson(bean)
        val builder = Data.Builder()
            .putString("data", request)
        val data = builder.build()
        // Retry the upload in the background once a network connection is available
        val collectWorkerRequest =
            OneTimeWorkRequest.Builder(UploadBBTWorker::class.java)
                .setConstraints(constraints)
                .addTag("uploadBBTData")
                .setInputData(data)
                .build()
        WorkManager.getInstance(BaseApplication.getBaseContext())
            .enqueue(collectWorkerRequest)
    } catch (ex: Exception) {
    }
    bean.bluetoothDatas.forEach {
        deleteUPForBBT(it.completeTimeStamp)
    }


    // Merge the pending data into what is already queued for upload
    val mmkv = MMKV.defaultMMKV()!!
    // Records are appended without any duplicate check: a stored request with 2 records plus a
    // bean with 3 is saved back with 5.
    val oldRequest = mmkv.decodeString("uploadData_BBT")
    if (oldRequest != null) {
        val oldParse =
            Gson().fromJson(oldRequest, NewUploadDataRequestBean::class.java)
        if (oldParse.bluetoothDatas != null) {
            oldParse.bluetoothDatas.addAll(bean.bluetoothDatas)
        } else {
            oldParse.bluetoothDatas = ArrayList()
            oldParse.bluetoothDatas?.addAll(bean.bluetoothDatas)
        }
        val json = Gson().toJson(oldParse)
        MMKV
            .defaultMMKV()!!
            .encode(
                "uploadData_BBT",
                json
            )
    } else {
        val json = Gson().toJson(bean)
        MMKV
            .defaultMMKV()!!
            .encode(
                "uploadData_BBT",
                json
            )
    }
    // This event is logged under "Exception" on every call, and a null errMsg is sent as the text
    // "null".
    LogEvent.logEvent2(
        "Exception",
        mapOf(
            "Property" to "MyMiraAnalyzerPresenterImpl.upload_BBTData()",
            "errMsg" to errMsg.toString()
        )
    )
}
