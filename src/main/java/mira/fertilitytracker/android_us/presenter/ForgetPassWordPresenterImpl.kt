/*
 * Runs the forgot-password and registration email requests through RetrofitClient's MainService
 * and sends each non-null result to the view, if a view is set. Each method passes a request
 * lambda and three handler lambdas to launchRequest or launchRequestData. accountType 1 selects
 * the partner endpoints.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.toRequestBody
import mira.fertilitytracker.android_us.control.ForgetPassWordControl
import mira.fertilitytracker.android_us.http.MainService
import org.json.JSONObject

class ForgetPassWordPresenterImpl: ForgetPassWordControl.ForgetPassWordPresenter() {
    override fun getMailbox_Verification(mailBox: String, accountType: Int) {
        launchRequest({
            // Only accountType 1 uses the partner endpoint; 0, 2 or any other value uses the
            // standard one.
            if (accountType == 1) {
                RetrofitClient.service(MainService::class.java).getMailbox_VerificationForPartner(mailBox)?.await()
            } else {
                RetrofitClient.service(MainService::class.java).getMailbox_Verification(mailBox)?.await()
            }
        },{
            it?.let { view?.onMailbox_Verification(it) }
        },{
            ToastUtils.show(it)
            // Of the verification and resend methods, only this one also calls the view's
            // onEmailError after the toast.
            view?.onEmailError()
        },{
        })
    }

    override fun getEmailStatus(mailBox: String, accountType: Int) {
        launchRequestData({
            if (accountType == 1) {
                RetrofitClient.service(MainService::class.java).getResetPWDStatusForPartner(mailBox)?.await()
            } else {
                RetrofitClient.service(MainService::class.java).getResetPWDStatus(mailBox)?.await()
            }
        },{
            it?.let { data -> view?.onEmailStatus(data) }
        },{

        },{
        })
    }

    override fun getRegisterStatus(mailBox: String) {
        launchRequestData({
            RetrofitClient.service(MainService::class.java).getEmailStatus(mailBox)?.await()
        },{
            // Registration status uses the same onEmailStatus callback as reset status and has no
            // partner variant.
            it?.let { data -> view?.onEmailStatus(data) }
        },{

        },{
        })
    }

    override fun getMailBoxRend(mailBox: String, accountType: Int) {
        launchRequest({
            if (accountType == 1) {
                RetrofitClient.service(MainService::class.java).getResendForPartner(mailBox)?.await()
            } else {
                RetrofitClient.service(MainService::class.java).getResend(mailBox)?.await()
            }
        },{
            // Resend results go to the same onMailbox_Verification callback as the first
            // verification request.
            it?.let { view?.onMailbox_Verification(it) }
        },{
            ToastUtils.show(it)
        },{
        })
    }

    override fun register_Resend(mailBox: String) {
        launchRequest({
            // Unlike the other calls, this one wraps the address in a request body built from a
            // new JSONObject.
            RetrofitClient.service(MainService::class.java).register_Resend(JSONObject().toRequestBody(mailBox))?.await()
        },{
            it?.let { view?.onMailbox_Verification(it) }
        },{
            ToastUtils.show(it)
        },{
        })
    }
}
