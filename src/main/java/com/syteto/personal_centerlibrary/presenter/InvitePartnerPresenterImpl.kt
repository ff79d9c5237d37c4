/*
 * Sends partner invite and inform requests through PersalService, showing a progress dialog first
 * and dismissing it in each outcome callback before reporting to the view.
 */
package com.syteto.personal_centerlibrary.presenter

import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.util.toRequestBody
import com.syteto.personal_centerlibrary.control.InvitePartnerControl
import com.syteto.personal_centerlibrary.gbean.PartnerBean
import com.syteto.personal_centerlibrary.http.PersalService
import org.json.JSONObject

class InvitePartnerPresenterImpl : InvitePartnerControl.InvitePartnerControlPresenter() {
    override fun invitePartner(partnerBean: PartnerBean) {
        view?.showProgressDialog()
        // Success reaches the view as code 0 with no message, sharing one callback with failures.
        launchRequestResultCode({RetrofitClient.service(PersalService::class.java)
            .invitePartner(JSONObject().toRequestBody(partnerBean))?.await()
        }, {
            view?.disProgressDialog()
            view?.onInviteResult(0,null)
        },{resultCode,msg->
            view?.disProgressDialog()
            // A null result code is reported as -1 rather than 0, the code used for success.
            view?.onInviteResult(resultCode?:-1,msg)
        },{})
    }

    override fun informPartner(partnerBean: PartnerBean) {
        view?.showProgressDialog()
        launchRequest({RetrofitClient.service(PersalService::class.java)
            .informPartner(JSONObject().toRequestBody(partnerBean))?.await()
        }, {
            view?.disProgressDialog()
            view?.onInformSuccess()
        },{
            view?.disProgressDialog()
            // Inform failures are only toasted; the view is called back just on success.
            ToastUtils.show(it)
        },{})
    }
}
