/*
 * Changes a password by posting an RChangePassWordBean to one of two endpoints chosen by account
 * type. The progress dialog is shown before launchRequestResultCode starts and is closed in its
 * last callback. Success goes to the view, and an error is handled only while the view and its
 * context exist.
 */
package com.syteto.personal_centerlibrary.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.toRequestBody
import com.syteto.personal_centerlibrary.control.ChangePassWordControl
import com.syteto.personal_centerlibrary.http.PersalService
import com.syteto.personal_centerlibrary.rbean.RChangePassWordBean
import org.json.JSONObject

class ChangePassWordPresenterImpl : ChangePassWordControl.ChangePassWordControlPresenter() {
    override fun changePassWord(bean: RChangePassWordBean,accountType:Int) {
        view?.showProgressDialog()
        launchRequestResultCode({
            // accountType 1 selects edit_Pw_Partner; any other value, such as 0 or 2, goes to
            // edit_Pw.
            if (accountType==1)   RetrofitClient.service(PersalService::class.java).edit_Pw_Partner(
                JSONObject().toRequestBody(bean)
            )?.await()
            else RetrofitClient.service(PersalService::class.java).edit_Pw(
                JSONObject().toRequestBody(bean))?.await()
        }, { view?.onChangePassWordSuccess() },
            { code, mse ->
                view?.let {
                    // With no context, error handling is skipped, so no toast is shown.
                    if (null != it.getContext()) {
                        // A null message leads to neither a toast nor a view callback.
                        mse?.let {
                            // code 8 is reported to the view, any other error is toasted
                            if (null != code && 8 == code) {
                                view?.onChangePassWordError(mse)
                            } else {
                                ToastUtils.show(mse)
                            }
                        }
                    }
                }
            }, { view?.disProgressDialog() })
    }
}
