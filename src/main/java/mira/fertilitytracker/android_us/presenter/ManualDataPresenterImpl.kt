/*
 * Saves manual test records to the server, uploading any attached photos first, and resends
 * records cached in the local database. saveData(ManualDataBean) compresses and uploads up to
 * three photos one after another and packs their server URLs (or local paths when an upload fails)
 * into a JSON object with a success flag. Its success callback then either posts the record
 * through saveData(JSONObject) or reports failure to the view with that partial JSON.
 * uploadCacheDBData walks the current user's cached rows, uploads each row's local photos
 * concurrently, posts the row, and then either deletes it or raises its sendCount. Results reach
 * the view only through the callbacks given to launchRequest.
 */
package mira.fertilitytracker.android_us.presenter

import com.google.gson.GsonBuilder
import com.syteto.ble2.db.AppDatabase
import com.syteto.ble2.db.ManualAddData
import com.syteto.commonlib.application.BaseApplication
import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.BitmapUtils
import com.syteto.commonlib.util.MiraLog
import com.syteto.commonlib.util.SdCardUtil
import com.syteto.commonlib.util.toRequestBody
import com.syteto.personal_centerlibrary.constant.WandEnum
import com.syteto.uilib.bean.GLoginInforBeen
import com.tencent.mmkv.MMKV
import java.io.File
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.control.ManualDataControl
import mira.fertilitytracker.android_us.http.MainService
import mira.fertilitytracker.android_us.requestbean.ManualDataBean
import mira.fertilitytracker.android_us.requestbean.RPage
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject

class ManualDataPresenterImpl : ManualDataControl.ManualDataPresenter() {

    /**
     * Posts an already built JSON body. Success notifies the view and closes the progress dialog
     * opened by the bean overload. Failure hands the same jsonobj and the error message back to
     * the view.
     */
    override fun saveData(jsonobj: JSONObject) {
        launchRequest({
            RetrofitClient.service(MainService::class.java).saveManualData(
                JSONObject().toRequestBody(jsonobj.toString())
            )?.await()
        }, { _, result ->
            view?.onSaveDataSuccess()
            view?.disProgressDialog()
        }, { _, msg ->
            view?.onSaveDataFail(jsonobj, msg)
        }, {})
    }

    /**
     * 点击保存手动记录并保存到服务器
     */
    override fun saveData(manualDataBean: ManualDataBean) {
        // The dialog is closed on success through saveData(JSONObject), or directly in the
        // null-result and failure branches below.
        view?.showProgressDialog()
        launchRequest({
            val jsonObj = JSONObject()
            // Stays true only if every non-blank photo field got a server URL; null or blank photo
            // fields are skipped and leave it untouched.
            var isUploadImageSuccess = true
            manualDataBean.photoUrl1?.takeIf { it.isNotBlank() }?.let {
                if (!parsePhotoData(jsonObj, uploadPhoto(it), "photoUrl1")) isUploadImageSuccess = false
            }
            manualDataBean.photoUrl2?.takeIf { it.isNotBlank() }?.let {
                if (!parsePhotoData(jsonObj, uploadPhoto(it), "photoUrl2")) isUploadImageSuccess = false
            }
            manualDataBean.photoUrl3?.takeIf { it.isNotBlank() }?.let {
                if (!parsePhotoData(jsonObj, uploadPhoto(it), "photoUrl3")) isUploadImageSuccess = false
            }
            // The request lambda can return only a ResultData<String>, so the flag travels inside
            // the JSON, and the success callback strips it out before the JSON is used as a body.
            jsonObj.put("isUploadImageSuccess", isUploadImageSuccess)
            ResultData<String>().apply {
                data = jsonObj.toString()
            }
        }, { _, result ->
            if (result != null) {
                val jsonObj = JSONObject(result)
                // remove returns the stored Boolean, and comparing with true makes a missing key
                // count as failure.
                val isUploadImageSuccess = jsonObj.remove("isUploadImageSuccess") == true // 图片上传接口是否返回成功
                if (isUploadImageSuccess) {
                    parseData(jsonObj, manualDataBean)
                    saveData(jsonObj)
                } else {
                    // On upload failure the JSON still holds the record fields plus, for each
                    // failed photo, the local compressed path, and it is passed on with a null
                    // message.
                    parseData(jsonObj, manualDataBean)
                    view?.onSaveDataFail(jsonObj, null)
                }
            }
            // A null result ends the flow with the generic send-failure toast.
            if (result == null) {
                view?.disProgressDialog()
                ToastUtils.show(R.string.send_failure)
            }
        }, { _, msg ->
            view?.disProgressDialog()
            ToastUtils.show(
                msg ?: BaseApplication.getBaseContext().getText(R.string.send_failure)
            )
        }, {})
    }

    /**
     * Returns true only when the result map has a non-blank picUrl, which is written under key. A
     * non-empty map without picUrl writes its local "path" instead and returns false; for example
     * {"path":"/x/a.jpg"} puts "/x/a.jpg" under key. A null result or an empty map writes nothing.
     */
    internal fun parsePhotoData(jsonObject: JSONObject, result: ResultData<Map<String, String>>?, key: String) : Boolean {
        result?.let {
            if (!it.data.isNullOrEmpty()) {
                val photoUrl = result.data?.get("picUrl")
                if (!photoUrl.isNullOrBlank()) {
                    jsonObject.put(key, photoUrl)
                    return true
                } else {
                    jsonObject.put(key, result.data?.get("path"))
                }
            }
        }
        return false
    }

    /**
     * Adds completion time and wand type, then maps readings to t1/t2/t3ConValue by wand type; for
     * example FertilityPlusWand puts e3g in t1 and lh in t2. Values go through string templates,
     * so a null reading becomes "null". Unknown codes add only the first two fields.
     */
    private fun parseData(jsonobj: JSONObject, manualDataBean: ManualDataBean) {
        jsonobj.put("completeTime", manualDataBean.dateTime)
        jsonobj.put("testWandType", manualDataBean.wandTypeCode)
        when(WandEnum.getByCode(manualDataBean.wandTypeCode)) {
            WandEnum.FertilityWand -> {
                jsonobj.put("t1ConValue", "${manualDataBean.lh}")
            }
            WandEnum.FertilityPlusWand -> {
                jsonobj.put("t1ConValue", "${manualDataBean.e3g}")
                jsonobj.put("t2ConValue", "${manualDataBean.lh}")
            }
            WandEnum.ConfirmWand -> {
                jsonobj.put("t1ConValue", "${manualDataBean.pdg}")
            }
            WandEnum.FertilityMaxWand -> {
                jsonobj.put("t1ConValue", "${manualDataBean.lh}")
                jsonobj.put("t2ConValue", "${manualDataBean.pdg}")
                jsonobj.put("t3ConValue", "${manualDataBean.e3g}")
            }
            WandEnum.OvumWand -> {
                jsonobj.put("t1ConValue", "${manualDataBean.fsh}")
            }
            else -> {}
        }
    }

    /**
     * 获取用户手动记录历史数据
     */
    override fun getManualDataHistory(request: RPage) {
        // Success passes true with the fetched result to the view; any failure passes only false.
        launchRequest({
            fetchManualDataHistory(request)
        }, { _, result ->
            view?.onManualDataHistory(true, result)
        }, { _, _ ->
            view?.onManualDataHistory(false)
        }, {})
    }

    /**
     * Serializes compression into the shared manualData directory across concurrent uploadPhoto
     * calls; the network upload runs outside the lock.
     */
    val mutex = Mutex()
    /**
     * Returns null when compression yields no file path. Otherwise it returns a map whose "path"
     * is the compressed file, plus "picUrl" when the server sent back non-blank data. Network
     * exceptions are swallowed, which leaves only "path".
     */
    internal suspend fun uploadPhoto(originPath: String) : ResultData<Map<String, String>>? {
        val file = mutex.withLock {
            val tempFile = BitmapUtils.compressByInSampleSizeAndScale(originPath,
                SdCardUtil.getPrivateFileRootPath(BaseApplication.getBaseContext()) + File.separator + "manualData",
                1000,
                1000,
                100
            )
            // This returns from uploadPhoto itself, and withLock still releases the mutex on the
            // way out.
            if (tempFile.isNullOrEmpty()) {
                return null
            }
            File(tempFile)
        }
        val requestFiles = arrayListOf(file)
        val params = HashMap<String, RequestBody>()
        params["type"] = RequestBody.create(null, "manual-data")
        var body: ResultData<String>? = null
        val responseBodys = filesToMultipartBodyParts(requestFiles)
        val obj = mutableMapOf<String, String>()
        obj["path"] = file.absolutePath
        try {
            // The list holds exactly one file, so size - 1 selects its single part.
            val resultDataAsync = RetrofitClient.service(MainService::class.java).upload_Avatar(params, responseBodys[requestFiles.size - 1])
            body = resultDataAsync?.await()
        } catch (e : Exception) {
            e.printStackTrace()
        }
        if (body != null) {
            if (!body.data.isNullOrBlank()) {
                // The temp file is deleted only once a URL is known; after a failed upload it is
                // kept, because its path is what parsePhotoData stores.
                obj["picUrl"] = body.data!!
                try {
                    if (file.exists()) file.delete()
                } catch (e : Exception) {
                    e.printStackTrace()
                }
            }
        }
        return ResultData<Map<String, String>>().apply {
            data = obj
        }
    }

    /**
     * 文件转换成服务器使用的格式
     */
    private fun filesToMultipartBodyParts(files : List<File>) : List<MultipartBody.Part> {
        val parts = ArrayList<MultipartBody.Part>(files.size)
        for (file in files) {
            val requestBody = RequestBody.create("image/*".toMediaTypeOrNull(), file)
            val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
            parts.add(part)
        }
        return parts
    }

    override fun uploadCacheDBData() {
        launchRequest<String>({

            MiraLog.e("uploadCacheData manual add data start")

            val mmkv = MMKV.defaultMMKV()
            // If no user info is stored, realUserId.toString() on a null receiver yields the
            // string "null", and that string is used as the query key.
            val userInfor = mmkv.decodeParcelable("userInfor", GLoginInforBeen::class.java)
            val manualAddDataList = AppDatabase.getDatabase().manualAddDataDao()
                .getAll(userInfor?.realUserId.toString())
            // An empty list returns early, so deleteSendErrorData is not reached either.
            if (manualAddDataList.isEmpty()) {
                MiraLog.e("uploadCacheData manual add data end, empty")
                return@launchRequest null
            }
            for (manualAddData in manualAddDataList) {
                val callPhoto1 = if (!manualAddData.photoUrl1.isNullOrBlank()) {
                    // LAZY start lets all three deferreds be created before any runs; they are
                    // started together below, so one row's photos upload concurrently while rows
                    // are handled one at a time.
                    async(start = CoroutineStart.LAZY) {
                        checkUploadCachePhoto(manualAddData.photoUrl1 ?: "", manualAddData)
                    }
                } else {
                    null
                }
                val callPhoto2 = if (!manualAddData.photoUrl2.isNullOrBlank()) {
                    async(start = CoroutineStart.LAZY) {
                        checkUploadCachePhoto(manualAddData.photoUrl2 ?: "", manualAddData)
                    }
                } else {
                    null
                }
                val callPhoto3 = if (!manualAddData.photoUrl3.isNullOrBlank()) {
                    async(start = CoroutineStart.LAZY) {
                        checkUploadCachePhoto(manualAddData.photoUrl3 ?: "", manualAddData)
                    }
                } else {
                    null
                }

                callPhoto1?.start()
                callPhoto2?.start()
                callPhoto3?.start()

                // 上传有异常修改数据库后继续下一条
                var hasException = false

                val jobPhoto1 = callPhoto1?.await()
                val jobPhoto2 = callPhoto2?.await()
                val jobPhoto3 = callPhoto3?.await()

                // Only photos that had a path are checked; a null or blank result (upload failed
                // or file missing) marks the row as failed.
                if (callPhoto1 != null) {
                    if (!jobPhoto1.isNullOrBlank()) {
                        manualAddData.photoUrl1 = jobPhoto1
                    } else {
                        hasException = true
                    }
                }

                if (callPhoto2 != null) {
                    if (!jobPhoto2.isNullOrBlank()) {
                        manualAddData.photoUrl2 = jobPhoto2
                    } else {
                        hasException = true
                    }
                }

                if (callPhoto3 != null) {
                    if (!jobPhoto3.isNullOrBlank()) {
                        manualAddData.photoUrl3 = jobPhoto3
                    } else {
                        hasException = true
                    }
                }

                // Any URLs gained above are saved with the row, so on the next pass
                // checkUploadCachePhoto returns them without uploading again. If a local file was
                // missing, sendCount was already set to 10 and becomes 11 here.
                if (hasException) {
                    manualAddData.sendCount++
                    AppDatabase.getDatabase().manualAddDataDao().update(manualAddData)
                    continue
                }

                // The body is the row serialized by Gson using only @Expose fields; an exception
                // is turned into a null result.
                val result = try {
                    RetrofitClient.service(MainService::class.java).saveManualData(
                        JSONObject().toRequestBody(
                            GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                                .create().toJson(manualAddData)
                        )
                    )?.await()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                // Only code 0 counts as success and removes the row; any other code or a null
                // result raises sendCount.
                if (result != null && result.code == 0) {
                    AppDatabase.getDatabase().manualAddDataDao().delete(manualAddData)
                } else {
                    manualAddData.sendCount++
                    AppDatabase.getDatabase().manualAddDataDao().update(manualAddData)
                }
            }

            // 删除发送失败的缓存数据
            AppDatabase.getDatabase().manualAddDataDao().deleteSendErrorData(userInfor?.realUserId.toString())
            // The lambda always returns null and every callback is empty, so this path never
            // reaches the view.
            null
        }, { _, _ -> }, { _, _ -> }, {})
    }

    // 已是网络地址的直接返回，否则上传本地图片并返回上传结果
    internal suspend fun checkUploadCachePhoto(picUrl: String, manualAddData: ManualAddData? = null): String? {
        if (picUrl.startsWith("http://") || picUrl.startsWith("https://")) {
            return picUrl
        }
        val upLoadResult = uploadCachePhoto(picUrl, manualAddData)
        return upLoadResult?.data
    }

    /**
     * Uploads the original file without compression. A missing file sets the row's sendCount to 10
     * and returns null.
     */
    private suspend fun uploadCachePhoto(originPath: String, manualAddData: ManualAddData?): ResultData<String>? {
        val file = File(originPath)
        if (!file.exists()) {
            manualAddData?.sendCount = 10
            return null
        }
        val requestFiles = arrayListOf(file)
        val params = HashMap<String, RequestBody>()
        params["type"] = RequestBody.create(null, "manual-data")
        var body: ResultData<String>? = null
        val responseBodys = filesToMultipartBodyParts(requestFiles)
        try {
            val resultDataAsync = RetrofitClient.service(MainService::class.java).upload_Avatar(params, responseBodys[requestFiles.size - 1])
            body = resultDataAsync?.await()
        } catch (e : Exception) {
            e.printStackTrace()
        }
        if (body != null) {
            if (!body.data.isNullOrBlank()) {
                try {
                    // The local file is removed only after the server has returned a non-blank
                    // URL.
                    if (file.exists()) file.delete()
                } catch (e : Exception) {
                    e.printStackTrace()
                }
            }
        }
        return body
    }

}
