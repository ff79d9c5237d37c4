/*
 * Drives profile actions (logout, account deletion, partner unbinding, avatar change) for a view
 * that is attached as `view`; each action goes through launchRequest with request, success, error
 * and complete callbacks. Most actions show the progress dialog first and dismiss it in complete.
 * Changing the avatar takes two requests in sequence: a multipart upload, then a JSON save of the
 * returned value.
 */
package com.syteto.personal_centerlibrary.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.toRequestBody
import com.syteto.personal_centerlibrary.control.ProfileControl
import com.syteto.personal_centerlibrary.http.PersalService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject

class ProfilePresenterImpl : ProfileControl.ProfileControlPresenter(){
    override fun logout() {
        view?.showProgressDialog()
        launchRequest(
            request = { RetrofitClient.service(PersalService::class.java).logout()?.await() },
            success = { view?.onLogoutSuccess() },
            error ={ msg -> ToastUtils.show(msg) },
            complete = { view?.disProgressDialog() }
        )
    }

    override fun deleteAccount(type: Int) {
        view?.showProgressDialog()
        launchRequest(
            request = {
                val jsonObject = JSONObject().apply {
                    // The body sent is a JSON object holding only this type, for example
                    // {"type":1}.
                    put("type",type)
                }
                RetrofitClient.service(PersalService::class.java)
                    .deleteAccount(JSONObject().toRequestBody(jsonObject.toString()))?.await()
            },
            success = {view?.onDeleteAccountResult(true) },
            error ={ msg ->
                view?.onDeleteAccountResult(false)
                ToastUtils.show(msg)
            },
            complete = { view?.disProgressDialog() }
        )
    }

    override fun unBindAccountByPartner() {
        view?.showProgressDialog()
        // Success is reported with the same view callback as logout.
        launchRequest(
            request = { RetrofitClient.service(PersalService::class.java).unbindAccountByPartner()?.await() },
            success = { view?.onLogoutSuccess() },
            error ={ msg -> ToastUtils.show(msg) },
            complete = { view?.disProgressDialog() }
        )
    }

    /**
     * Second step of the avatar flow: it shows no dialog itself, but its complete closes the one
     * the multipart upload left open.
     */
    override fun uploadAvatar(body: RequestBody, headUrl: String) {
        launchRequest(
            request = { RetrofitClient.service(PersalService::class.java).save_Avatar(body)?.await() },
            success = { view?.onUploadAvatarSuccess(headUrl) },
            error ={ msg -> ToastUtils.show(msg) },
            complete = { view?.disProgressDialog() },
        )
    }
    // 上传头像
    override fun uploadAvatar(map: Map<String, RequestBody>, file: MultipartBody.Part) {
        // This dialog stays open across both requests, because this call's complete does nothing.
        view?.showProgressDialog()
        launchRequest(
            request = { RetrofitClient.service(PersalService::class.java).upload_Avatar(map, file)?.await() },
            success = {
                it?.apply {
                    // The value returned by the upload is stored under "avatar" and also passed on
                    // as headUrl. If it is null, only the dialog is dismissed and nothing is
                    // saved.
                    val jsonObject = JSONObject().apply {
                        put("avatar", it)
                    }
                    uploadAvatar(
                        RequestBody.create("Content-Type, application/json".toMediaTypeOrNull(), jsonObject.toString()),
                        this
                    )
                } ?: view?.disProgressDialog()
            },
            error ={ msg ->
                ToastUtils.show(msg)
                view?.disProgressDialog()
            },
            complete = {  },
        )
    }
}
