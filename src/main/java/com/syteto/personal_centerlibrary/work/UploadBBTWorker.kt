package com.syteto.personal_centerlibrary.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.syteto.ble2.bean.NewUploadDataRequestBean
import com.syteto.personal_centerlibrary.presenter.UploadBluetoothPresenterImpl

/**
 * Retries a failed BBT (basal body temperature) upload once the network is back. The request bean
 * arrives as JSON under "data"; the result is posted on the EventBus by
 * UploadBluetoothPresenterImpl.
 */
class UploadBBTWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val bean = inputData.getString("data")
            ?.let { Gson().fromJson(it, NewUploadDataRequestBean::class.java) }
            ?: return Result.failure()
        UploadBluetoothPresenterImpl().upload_BBTData(bean)
        return Result.success()
    }
}
