/*
 * Uploads the logged-in user's stored analyzer readings to the server, and falls back to
 * WorkManager when a direct upload fails. uploadData reads the user id from MMKV, loads that
 * user's rows from Room, trims each reading and posts them in one request. On success it deletes
 * the rows the server reports as handled and posts a UPDataSucceedEvent. A failed direct call
 * enqueues a network-constrained UploadWandsWorker. That worker reruns uploadData on a fresh
 * presenter and turns that presenter's uploadDone into success or retry.
 */
package com.syteto.ble2.api

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.syteto.ble2.bean.NewUploadDataRequestBean
import com.syteto.ble2.bean.UPSucceedBean
import com.syteto.ble2.db.AnalyzerData
import com.syteto.ble2.db.AppDatabase
import com.syteto.ble2.event.UPDataSucceedEvent
import com.syteto.commonlib.application.BaseApplication
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.commonlib.util.LogEvent
import com.syteto.commonlib.util.MiraLog
import com.syteto.commonlib.util.toRequestBody
import com.syteto.uilib.bean.GLoginInforBeen
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

class ApiPresenterImpl : ApiControl.ApiPresenter() {

    /**
     * Completed when an upload has ended: true when it was sent or there was nothing to send.
     * UploadWandsWorker waits on it, with an instance of its own.
     */
    internal val uploadDone = CompletableDeferred<Boolean>()

    /**
     * isWorkManager is true only when UploadWandsWorker calls this. It decides whether queued work
     * is cancelled first and whether a failure schedules new work. Of the four lambdas passed to
     * launchRequestResultCode, the first builds and sends the request, the next two handle success
     * and error, and the last completes uploadDone with false.
     */
    override fun uploadData(isWorkManager: Boolean) {
        launchRequestResultCode({
            if (!isWorkManager) {
                try{
                    // A direct upload first cancels any pending worker under this tag and prunes
                    // finished work records, so a queued retry does not also send these rows.
                    // Exceptions from WorkManager here are only printed.
                    WorkManager.getInstance(BaseApplication.getBaseContext()).cancelAllWorkByTag("uploadConstraintsWands")
                    WorkManager.getInstance(BaseApplication.getBaseContext()).pruneWork()
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
            val loginInfor = MMKV.defaultMMKV().decodeParcelable("userInfor", GLoginInforBeen::class.java)
            val userId = loginInfor?.realUserId?.toString() ?: ""
            val allData = AppDatabase.getDatabase().analyzerDataDao().getAll(userId)
            if (allData.isNullOrEmpty()){
                return@launchRequestResultCode ResultData<UPSucceedBean>().apply {
                    code = -1
                    msg = "empty data"
                }
            }
            val bluetoothData = NewUploadDataRequestBean()
            val bluetoothDatasBeanList = ArrayList<NewUploadDataRequestBean.BluetoothDatasBean>()
            allData.forEach {
                // Rows missing either the raw data or the completion timestamp are skipped. The
                // timestamp is what deleteSuccessData later uses to identify a row.
                if (!it.bluetoothData.isNullOrEmpty() && !it.completeTimeStamp.isNullOrEmpty()) {
                    // drops the first 16 and the last 6 characters of the raw data
                    bluetoothDatasBeanList.add(NewUploadDataRequestBean.BluetoothDatasBean().apply {
                        // The raw string needs at least 22 characters. For a 30-character string
                        // this keeps the 8 characters at indices 16 to 23.
                        this.bluetoothData = it.bluetoothData!!.substring(16,it.bluetoothData!!.length-6)
                        count = 1
                        completeTimeStamp = it.completeTimeStamp
                    })
                }
            }
            bluetoothData.bluetoothDatas = bluetoothDatasBeanList
            bluetoothData.tipsType = 1
            // If every row was skipped, nothing is posted, and the same -1 result as for an empty
            // table is returned.
            if (bluetoothDatasBeanList.isEmpty()){
                return@launchRequestResultCode ResultData<UPSucceedBean>().apply {
                    code = -1
                    msg = "empty data"
                }
            }
            RetrofitClient.service(BleRetrofitService::class.java)
                    .upload_Equipment(JSONObject().toRequestBody(bluetoothData))?.await()
        }, {
            // Completing with true lets a waiting worker report success. CompletableDeferred
            // ignores any later complete call, so the false in the last lambda has no effect after
            // this.
            uploadDone.complete(true)
            deleteSuccessData(it)
            it?.let { sucBean ->
                val upDataSucceedEvent = UPDataSucceedEvent()
                upDataSucceedEvent.uPSucceedBean = sucBean
                com.syteto.commonlib.eventbus.EventBus.post(upDataSucceedEvent)
            }
        }, { code, errMsg ->
            MiraLog.e("Exception, ApiPresenterImpl.uploadData(), Ble-2, code=$code, errMsg=$errMsg ")
            // Code -1 marks the empty-data results built above. There is nothing to retry, so the
            // upload counts as done.
            if (null != code && code == -1) {
                uploadDone.complete(true)
            } else {
                // Only direct calls schedule a retry. A failing worker run does not enqueue
                // another; WorkManager runs that same work again later.
                if (!isWorkManager) {
                    WorkManager.getInstance(BaseApplication.getBaseContext()).cancelAllWorkByTag("uploadConstraintsWands")
                    WorkManager.getInstance(BaseApplication.getBaseContext()).pruneWork()
                    // The worker only runs once a network connection is available.
                    val work = OneTimeWorkRequest.Builder(UploadWandsWorker::class.java)
                            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                            .addTag("uploadConstraintsWands")
                            .build()
                    WorkManager.getInstance(BaseApplication.getBaseContext()).enqueue(work)
                }

                LogEvent.logEvent2(
                        "Exception",
                        mapOf(
                                "Property" to "ApiPresenterImpl.uploadData(), Ble-2",
                                "errMsg" to errMsg.toString(),
                                "errCode" to code.toString(),
                                "isWorkManager" to isWorkManager.toString()
                        )
                )

            }
        }, {
            // After a non -1 error nothing has completed uploadDone yet, so this false makes a
            // waiting worker return Result.retry(). After either earlier completion this call
            // changes nothing.
            uploadDone.complete(false)
        })
    }

    /**
     * 删除已经上传成功的数据
     */
    private fun deleteSuccessData(UPSucceedBean: UPSucceedBean?) {
        // Runs on GlobalScope, so the Room delete is off the caller's path and is not tied to the
        // presenter's lifetime.
        GlobalScope.launch {
            if (UPSucceedBean != null && UPSucceedBean.bluetoothDatas != null) {
                val list = ArrayList<AnalyzerData>()
                val loginInfor = MMKV.defaultMMKV().decodeParcelable("userInfor", GLoginInforBeen::class.java)
                val userId = loginInfor?.realUserId?.toString() ?: ""
                UPSucceedBean.bluetoothDatas?.forEach {
                    // Entries with status 1 or 2 are removed locally. Each is matched by the
                    // current user id and its completion timestamp, with null raw data.
                    if (it.status == 1 || it.status == 2) {
                        list.add(AnalyzerData(userId, null, it.completeTimeStamp.toString()))
                    }
                }
                if (list.isNotEmpty()) {
                    AppDatabase.getDatabase().analyzerDataDao().delete(list)
                }
            }
        }
    }

    class UploadWandsWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork(): Result {
            MiraLog.e("Worker", "执行UploadWandsWorker")
            LogEvent.logEvent2(
                    "UploadWandsWorker",
                    mapOf("Property" to "doWork")
            )
            // Passing true stops this run from cancelling its own tag or enqueuing another worker.
            // The run ends with the upload, and a failed upload is retried.
            val presenter = ApiPresenterImpl()
            presenter.uploadData(true)
            // runBlocking holds the worker's background thread until uploadDone completes. True
            // maps to success and false to retry.
            return if (runBlocking { presenter.uploadDone.await() }) Result.success() else Result.retry()
        }
    }


}
