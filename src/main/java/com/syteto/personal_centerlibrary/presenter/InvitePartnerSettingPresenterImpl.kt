/*
 * Sends a partner re-invite or revoke request through the shared Retrofit service, showing a
 * progress dialog first and dismissing it in both the success and failure callbacks passed to
 * launchRequest.
 */
package com.syteto.personal_centerlibrary.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.toRequestBody
import com.syteto.personal_centerlibrary.control.InvitePartnerSettingControl
import com.syteto.personal_centerlibrary.http.PersalService
import org.json.JSONObject

class InvitePartnerSettingPresenterImpl: InvitePartnerSettingControl.InvitePartnerSettingControlPresenter(){
    override fun resentPartner(email: String) {
        view?.showProgressDialog()
        launchRequest(
            {val paramJson:JSONObject = JSONObject().apply {
                put("email",email)
            }
                RetrofitClient.service(PersalService::class.java).resentPartner(
                    JSONObject().toRequestBody(paramJson.toString()))?.await()},
            {
                view?.disProgressDialog()
                view?.onResentSuccess()
            },
            { msg ->
                view?.disProgressDialog()
                // On failure the view gets no callback of its own, only the toast with the
                // message.
                ToastUtils.show(msg)
            },
            {}
        )
    }

    override fun revokePartner() {
        view?.showProgressDialog()
        // Revoke sends no parameters and otherwise follows the same dialog and callback order as
        // resentPartner.
        launchRequest(
            {RetrofitClient.service(PersalService::class.java).unbindAccountByUser()?.await()},
            {
                view?.disProgressDialog()
                view?.onRevokeSuccess()
            },
            { msg ->
                view?.disProgressDialog()
                ToastUtils.show(msg)
            },
            {}
        )
    }
}
