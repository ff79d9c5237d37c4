/*
 * Sends a password-reset request built from a ResetPassWordBean and reports the result to the
 * attached view, showing a progress dialog meanwhile.
 */
package com.syteto.personal_centerlibrary.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.toRequestBody
import com.syteto.personal_centerlibrary.control.ResetPassWordControl
import com.syteto.personal_centerlibrary.http.PersalService
import com.syteto.personal_centerlibrary.rbean.ResetPassWordBean
import org.json.JSONObject

class ResetPassWordPresenterImpl : ResetPassWordControl.ResetPassWordControlPresenter(){

    override fun resetPassWord(bean: ResetPassWordBean) {
        // The last lambda given to launchRequest dismisses this dialog.
        view?.showProgressDialog()
        launchRequest({
            // The safe call skips await when reset_Pwd returns null.
            RetrofitClient.service(PersalService::class.java).reset_Pwd(JSONObject().toRequestBody(bean))?.await()
        }    , { view?.onResetPassWordSuccess() }, { ToastUtils.show(it); }, { view?.disProgressDialog() })
    }

}
