/*
 * Sends email-change requests to the server and reports the results back to the view. Each method
 * turns an RChangeEmail bean into a JSON request body and calls the matching PersalService
 * endpoint through RetrofitClient inside a base-class launcher. It passes success and failure
 * lambdas that call back into the nullable view. Only changeEmailPartner shows and hides a
 * progress dialog.
 */
package com.syteto.personal_centerlibrary.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.toRequestBody
import com.syteto.personal_centerlibrary.control.ChangeEmailControl
import com.syteto.personal_centerlibrary.http.PersalService
import com.syteto.personal_centerlibrary.rbean.RChangeEmail
import org.json.JSONObject

class ChangeEmailPresenterImpl : ChangeEmailControl.ChangeEmailControlPresenter() {
    /**
     * Posts the bean to change_Email through the result-code launcher, so success carries no
     * payload and failure arrives as a code plus an optional message.
     */
    override fun changePassWord(bean: RChangeEmail) {
        launchRequestResultCode(
            {
                RetrofitClient.service<PersalService>(PersalService::class.java)
                    .change_Email(
                        JSONObject().toRequestBody(
                            bean
                        )
                    )?.await()
            },
            {
                view?.onChangeEmailSuccess()
            },
            { code, msg ->
                if (view?.getContext() != null) {
                    msg?.let { view?.onChangeError(code, it) }
                }
            },
            {

            }
        )
    }

    override fun change_Email_Status(bean: RChangeEmail) {
        // Uses the data launcher because this endpoint's result is handed to the view.
        launchRequestData(
            {
                RetrofitClient.service<PersalService>(PersalService::class.java)
                    .change_Email_Status(
                        JSONObject().toRequestBody(
                            bean
                        )
                    )?.await()
            },
            {
                // A null payload is dropped without notifying the view.
                it?.let {
                    view?.onchange_Email_Status(it)
                }
            },
            {
                // Failures here go to a toast instead of a view callback.
                ToastUtils.show(it)
            },
            {

            }
        )

    }

    override fun resend_Email(bean: RChangeEmail) {
        launchRequestResultCode(
            {
                RetrofitClient.service<PersalService>(PersalService::class.java)
                    .resend_Email(
                        JSONObject().toRequestBody(
                            bean
                        )
                    )?.await()
            },
            {
                // Shares the change-email success callback, so the view cannot tell a resend from
                // a change.
                view?.onChangeEmailSuccess()
            },
            { code, msg ->
                if (view?.getContext() != null) {
                    msg?.let { view?.onChangeError(code, it) }
                }
            },
            {

            }
        )
    }

    override fun changeEmailPartner(bean: RChangeEmail) {
        view?.showProgressDialog()
        launchRequestResultCode(
            {
                RetrofitClient.service<PersalService>(PersalService::class.java)
                    .change_Email_Partner(
                        JSONObject().toRequestBody(
                            bean
                        )
                    )?.await()
            },
            {
                // The dialog is dismissed on both the success and error paths before the other
                // view callback.
                view?.disProgressDialog()
                view?.onChangeEmailPartnerSuccess()
            },
            { code, msg ->
                view?.disProgressDialog()
                // Unlike the other result-code error handlers, this one does not check the view's
                // context.
                msg?.let {
                    view?.onChangeError(code, it)
                }
            },
            {

            }
        )
    }
}
