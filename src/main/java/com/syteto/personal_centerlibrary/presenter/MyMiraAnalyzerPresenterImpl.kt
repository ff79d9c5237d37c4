/*
 * Connects the personal-center screen to network calls and to locally cached upload queues. Each
 * public operation gives launchRequest a request lambda plus success, error and complete
 * callbacks. Non-null results are pushed to the attached view, which may be absent because every
 * call goes through view?. Firmware check results are also kept in AppConstant for other code to
 * read. Two MMKV-backed JSON records, under the keys uploadData and uploadData_BBT, hold pending
 * device readings. The delete methods remove one reading by its completion timestamp and write the
 * record back.
 */
package com.syteto.personal_centerlibrary.presenter

import android.os.Build
import android.text.TextUtils
import com.google.gson.Gson
import com.syteto.commonlib.application.BaseApplication
import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.util.toRequestBody
import com.syteto.ble2.bean.NewUploadDataRequestBean
import com.syteto.personal_centerlibrary.constant.AppConstant
import com.syteto.personal_centerlibrary.control.MyMiraAnalyzerControl
import com.syteto.personal_centerlibrary.http.PersalService
import com.syteto.personal_centerlibrary.util.ApkVersionUtil
import com.tencent.mmkv.MMKV
import org.json.JSONObject

class MyMiraAnalyzerPresenterImpl : MyMiraAnalyzerControl.MyMiraAnalyzerControlPresenter() {

    override fun getUpgrade() {
        launchRequest(
            request = { getUpgrade1() },
            success = { _, bean ->
                AppConstant.mFirmwareCheckBean = bean
                if (bean != null) {
                    view?.onUpgradeSuccess(bean)
                }
            },
            error = { _, _ ->
                view?.onUpgradeError()
            },
            complete = { getUpgradeDone() }
        )
    }

    override fun upload_Equipment(bean: NewUploadDataRequestBean) {
        launchRequest(
            request = { requestUploadEquipment(bean) },
            success = { _, succeedBean ->
                if (succeedBean != null) {
                    // The null second argument marks an equipment upload; upload_BBTData calls the
                    // same view method with "BBT", so the view can tell the two kinds of upload
                    // apart.
                    view?.onEquipmentSuccess(succeedBean, null)
                }
            },
            error = { _, msg -> cleanupUploadEquipment(bean, msg) },
            complete = { uploadEquipmentNoOp() }
        )
    }

    /**
     * Locks this presenter instance, so concurrent deleteUP calls on the same object cannot
     * interleave their read-modify-write of the uploadData record; the BBT variant locks the
     * companion object instead.
     */
    @Synchronized
    override fun deleteUP(uptime: String) {
        val kv = MMKV.defaultMMKV()
        val uploadData = kv!!.decodeString("uploadData")
        // An absent or empty record means nothing is queued, so the method returns without writing
        // anything.
        if (!TextUtils.isEmpty(uploadData)) {
            val gson = Gson()
            val bean = gson.fromJson(uploadData, NewUploadDataRequestBean::class.java)
            bean?.apply {
                bluetoothDatas?.let {
                    if (it.isNotEmpty()) {
                        for (i in it.indices) {
                            val data = it[i]
                            // Only the first reading whose completeTimeStamp equals uptime is
                            // removed; with stored timestamps A, B, A and uptime A, the list
                            // becomes B, A.
                            if (uptime == data.completeTimeStamp) {
                                it.removeAt(i)
                                // Breaking right after removeAt stops the loop from continuing
                                // over indices computed for the longer list, which would otherwise
                                // run past the shortened end.
                                break
                            }
                        }
                    }
                }
                // The whole bean is serialized and stored again whether or not a reading matched.
                val json = gson.toJson(this)
                val saveKV = MMKV.defaultMMKV()
                saveKV!!.encode("uploadData", json)
            }
        }
    }

    override fun max_Complete() {
        launchRequest(
            request = { maxCompleteRequest() },
            success = { _, t -> saveMaxCompleteTime(t) },
            error = { _, msg -> logMaxCompleteError(msg) },
            complete = { maxCompleteDone() }
        )
    }

    override fun getTest_History(date: String, fromType: Int) {
        launchRequest(
            request = { getTestHistory1(date) },
            success = { _, history ->
                if (history != null) {
                    // fromType is not sent with the request; it is only handed back so the view
                    // knows which caller asked for the history.
                    view?.onTest_History(history, fromType)
                }
            },
            error = { _, msg -> getTestHistory3(msg) },
            complete = { getTestHistory4() }
        )
    }

    override fun getNotificationRecord() {
        launchRequest(
            request = { getNotificationRecord1() },
            success = { _, s ->
                if (s != null) {
                    view?.onNotificationRecord(s)
                }
            },
            error = { _, msg -> getNotificationRecord3(msg) },
            complete = { getNotificationRecord4() }
        )
    }

    override fun check_After_Upload() {
        launchRequest(
            request = { checkAfterUpload1() },
            success = { _, reminders ->
                if (reminders != null) {
                    view?.onCheck_After_Upload(reminders)
                }
            },
            error = { _, msg -> checkAfterUpload3(msg) },
            complete = { checkAfterUpload4() }
        )
    }

    override fun saveThresholdMode(thresholdMode: Int) {
        launchRequest(
            request = { saveThresholdModeRequest(thresholdMode) },
            success = { _, data -> saveThresholdModeSuccess(data) },
            error = { _, msg -> saveThresholdModeFailure(msg) },
            complete = { saveThresholdModeDone() }
        )
    }

    override fun upload_BBTData(bean: NewUploadDataRequestBean) {
        launchRequest(
            request = { uploadBBTDataRequest(bean) },
            success = { _, succeedBean ->
                if (succeedBean != null) {
                    view?.onEquipmentSuccess(succeedBean, "BBT")
                }
            },
            error = { _, msg -> cleanupUploadBBTData(bean, msg) },
            complete = { uploadBBTDataNoOp() }
        )
    }

    override fun deleteUPForBBT(uptime: String) {
        // Delegates to the companion function so the BBT queue can also be trimmed without a
        // presenter instance.
        deleteUPForBBTStatic(uptime)
    }

    companion object {
        /**
         * Because this function lives in the companion object, its lock is shared by all callers,
         * whether they come through a presenter or call the function directly.
         */
        @Synchronized
        fun deleteUPForBBTStatic(uptime: String) {
            val kv = MMKV.defaultMMKV()
            // Same remove-first-match-then-rewrite flow as deleteUP, but applied to the separate
            // uploadData_BBT record.
            val uploadData = kv!!.decodeString("uploadData_BBT")
            if (!TextUtils.isEmpty(uploadData)) {
                val gson = Gson()
                val bean = gson.fromJson(uploadData, NewUploadDataRequestBean::class.java)
                bean?.apply {
                    bluetoothDatas?.let { bluetoothDatas_list ->
                        if (bluetoothDatas_list.isNotEmpty()) {
                            for (i in bluetoothDatas_list.indices) {
                                val data = bluetoothDatas_list[i]
                                if (uptime == data.completeTimeStamp) {
                                    bluetoothDatas_list.removeAt(i)
                                    break
                                }
                            }
                        }
                    }
                    val json = gson.toJson(this)
                    val saveKV = MMKV.defaultMMKV()
                    saveKV!!.encode("uploadData_BBT", json)
                }
            }
        }
    }

    override fun checkAppUpgrade() {
        // A null version code becomes an empty appVersion value rather than aborting the request;
        // device joins brand and model with a space, so Brand and Model give "Brand Model". The
        // safe call before await lets a null call object yield a null result.
        launchRequest(
            request = {
                val versionCode = ApkVersionUtil.getApkVerion(BaseApplication.getBaseContext())
                val params = mapOf<String,String>(
                    "appVersion" to (versionCode ?: ""),
                    "device" to Build.BRAND + " " + Build.MODEL,
                    "os" to "android",
                    "version" to Build.VERSION.RELEASE
                )
                RetrofitClient.service(PersalService::class.java)
                    .checkAppUpgrade(JSONObject().toRequestBody(Gson().toJson(params)))?.await()
            },
            success = { _, bean ->
                view?.onAppUpgradeSuccess(bean)
            },
            error = { _, error -> },
            complete = { checkAppUpgrade4() }
        )

    }
}
