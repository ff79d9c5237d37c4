package com.syteto.personal_centerlibrary.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.syteto.ble2.bean.NewUploadDataRequestBean
import com.syteto.personal_centerlibrary.presenter.UploadBluetoothPresenterImpl

/**
 * Retries a failed analyzer-data upload once the network is back. The request bean arrives as
 * JSON under "data"; the result is posted on the EventBus by UploadBluetoothPresenterImpl.
 */
class UploadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val bean = inputData.getString("data")
            ?.let { Gson().fromJson(it, NewUploadDataRequestBean::class.java) }
            ?: return Result.failure()
        UploadBluetoothPresenterImpl().upload_Equipment(bean)
        return Result.success()
    }
}
