/*
 * Handles a failed equipment upload with the same steps as the BBT cleanup but under its own
 * names: the WorkManager tag "uploadConstraints", the worker UploadWorker, the per-record call
 * deleteUP and the MMKV key "uploadData". It first queues a background UploadWorker job that runs
 * only once the device is connected. It then calls deleteUP with each record's completeTimeStamp,
 * merges the records into the stored request and finally logs errMsg. Only the WorkManager calls
 * sit inside the try, so a scheduling error is swallowed and the later steps still run.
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
import com.syteto.personal_centerlibrary.work.UploadWorker
import com.tencent.mmkv.MMKV

suspend fun MyMiraAnalyzerPresenterImpl.cleanupUploadEquipment(
    bean: NewUploadDataRequestBean,
    errMsg: String?
) {
        try {
            // Cancelling before enqueueing keeps a single pending job under the tag, and pruneWork
            // clears WorkManager's records of finished work.
            WorkManager.getInstance(BaseApplication.getBaseContext())
                .cancelAllWorkByTag("uploadConstraints")
            WorkManager.getInstance(BaseApplication.getBaseContext())
                .pruneWork()


            val constraintsBuilder = Constraints.Builder()
            constraintsBuilder
                .setRequiredNetworkType(NetworkType.CONNECTED)
            val constraints = constraintsBuilder.build()
            val request = Gson().toJson(bean)
            val builder = Data.Builder()
                .putString("data", request)
            val data = builder.build()
            // Retry the upload in the background once a network connection is available
            val collectWorkerRequest =
                OneTimeWorkRequest.Builder(UploadWorker::class.java)
                    .setConstraints(constraints)
                    .addTag("uploadConstraints")
                    .setInputData(data)
                    .build()
            WorkManager.getInstance(BaseApplication.getBaseContext())
                .enqueue(collectWorkerRequest)
            } catch (ex: Exception) {
            }
            bean.bluetoothDatas.forEach {
                deleteUP(it.completeTimeStamp)
            }


            // Merge the pending data into what is already queued for upload
            val mmkv = MMKV.defaultMMKV()!!
            val oldRequest = mmkv.decodeString("uploadData")
            // With nothing stored, the bean is saved as it is; otherwise its records are added to
            // the stored list, which is created first when the parsed JSON has none.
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
                        "uploadData",
                        json
                    )
            } else {
                val json = Gson().toJson(bean)
                MMKV
                    .defaultMMKV()!!
                    .encode(
                        "uploadData",
                        json
                    )
            }
            // errMsg.toString() turns a null message into the text "null".
            LogEvent.logEvent2(
                "Exception",
                mapOf(
                    "Property" to "MyMiraAnalyzerPresenterImpl.upload_Equipment()",
                    "errMsg" to errMsg.toString()
                )
            )
}
