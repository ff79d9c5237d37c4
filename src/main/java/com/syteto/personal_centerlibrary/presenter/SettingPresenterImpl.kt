/*
 * Sends logout, account-deletion and partner-unbinding requests through the Retrofit service and
 * reports the outcomes to the settings view. Each method shows a progress dialog, then passes
 * launchRequest a request block, a success handler, a failure handler that shows the message as a
 * toast, and a final block that hides the dialog.
 */
package com.syteto.personal_centerlibrary.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.toRequestBody
import com.syteto.personal_centerlibrary.control.SettingControl
import com.syteto.personal_centerlibrary.http.PersalService
import org.json.JSONObject

class SettingPresenterImpl:SettingControl.SettingControlPresenter(){

    override fun logout() {
        getView()?.showProgressDialog()

        launchRequest({
            RetrofitClient.service(PersalService::class.java).logout()?.await()
        }, { _, data ->
            getView()?.onLogoutSuccess()
        },{_,msg-> ToastUtils.show(msg)},{
            getView()?.disProgressDialog()
        })

    }

    override fun deleteAccount(type: Int) {
        getView()?.showProgressDialog()

        launchRequest({
            val jsonObject = JSONObject()
            // The request body is a JSON object whose only key is "type", so type 1 is sent as
            // {"type":1}.
            jsonObject.put("type",type);
            RetrofitClient.service(PersalService::class.java).deleteAccount(JSONObject().toRequestBody(jsonObject.toString()))?.await()
        }, { _, data ->
            getView()?.onDeleteAccountResult(true)
        },{_,msg->
            getView()?.onDeleteAccountResult(false)
            // A failure tells the view the result was false and also shows the message as a toast.
            ToastUtils.show(msg)
        },{
            getView()?.disProgressDialog()
        })
    }

    override fun unBindAccountByPartner() {
        getView()?.showProgressDialog()

        launchRequest({
            // A successful unbind calls the same onLogoutSuccess view callback that logout uses.
            RetrofitClient.service(PersalService::class.java).unbindAccountByPartner()?.await()
        }, { _, data ->
            getView()?.onLogoutSuccess()
        },{_,msg-> ToastUtils.show(msg)},{
            getView()?.disProgressDialog()
        })
    }
}
