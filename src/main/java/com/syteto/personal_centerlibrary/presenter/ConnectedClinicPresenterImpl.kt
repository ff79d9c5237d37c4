/*
 * Drives the connected-clinic screen by sending each bind, unbind, reject, list and lookup action
 * to PersalService through launchRequest. Each override follows one pattern: it shows the view's
 * progress dialog, then passes launchRequest four blocks in order. These are the suspend Retrofit
 * call awaited in a coroutine, a success callback into the view, a handler for the failure value,
 * and a block that dismisses the dialog. Most failures become a toast. Every view call goes
 * through getView()?, so it is skipped when no view is attached.
 */
package com.syteto.personal_centerlibrary.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.personal_centerlibrary.control.ConnectedClinicControl
import com.syteto.personal_centerlibrary.http.PersalService
import kotlinx.coroutines.CoroutineScope

class ConnectedClinicPresenterImpl : ConnectedClinicControl.ConnectedClinicControlPresenter() {


    override fun bind() {
        // The explicit type gives the lambda the suspend CoroutineScope receiver and nullable
        // ResultData<String> result that launchRequest takes; if clinicBind() returns null, the
        // whole block yields null.
        val callFunc: suspend CoroutineScope.() -> ResultData<String>? = {
            RetrofitClient.service(PersalService::class.java).clinicBind()?.await()
        }
        getView()?.showProgressDialog()
        launchRequest(callFunc, {
            getView()?.onBindSuccess()
        }, {
            ToastUtils.show(it)
        }, {
            getView()?.disProgressDialog()
        })
    }

    override fun unbind() {
        val callFunc: suspend CoroutineScope.() -> ResultData<String>? = {
            RetrofitClient.service(PersalService::class.java).clinicUnbind()?.await()
        }
        getView()?.showProgressDialog()
        launchRequest(callFunc, {
            getView()?.onUnbindSuccess()
        }, {
            ToastUtils.show(it)
        }, {
            getView()?.disProgressDialog()
        })
    }

    override fun getClinicList(isNotShow: Boolean?) {

        // Only an explicit true suppresses the dialog, and false or null both show it. The dismiss
        // block is still passed in either case.
        if (isNotShow != true)
            getView()?.showProgressDialog()
        launchRequest({
            RetrofitClient.service(PersalService::class.java).getClinicList()?.await()
        }, {
            getView()?.onClinicListResult(it)
        }, {
            ToastUtils.show(it)
        }, {
            getView()?.disProgressDialog()
        })
    }

    override fun bindClinic(clinicCode: String) {
        getView()?.showProgressDialog()
        launchRequest({
            RetrofitClient.service(PersalService::class.java).bindClinic(clinicCode)?.await()
        }, {
            // This reuses onBindSuccess, so the view cannot tell a code-based bind from bind().
            getView()?.onBindSuccess()
        }, {
            ToastUtils.show(it)
        }, {
            getView()?.disProgressDialog()
        })
    }

    override fun bindClinicByQR(clinicCode: String, paramsMap: Map<String, String>?) {
        getView()?.showProgressDialog()
        launchRequest({
            // A null paramsMap is sent as an empty map, so the service never receives null here.
            RetrofitClient.service(PersalService::class.java).bindClinicByQR(clinicCode, paramsMap
                ?: emptyMap())?.await()
        }, {
            getView()?.onBindSuccess()
        }, {
            // The failure value goes to the view instead of a toast, so the QR flow decides how to
            // report it.
            getView()?.onBindClinicByQRFail(it)
        }, {
            getView()?.disProgressDialog()
        })
    }

    override fun unbindClinic(clinicCode: String) {
        getView()?.showProgressDialog()
        launchRequest({
            RetrofitClient.service(PersalService::class.java).unbindClinic(clinicCode)?.await()
        }, {
            getView()?.onUnbindSuccess()
        }, {
            ToastUtils.show(it)
        }, {
            getView()?.disProgressDialog()
        })
    }

    override fun rejectClinic(clinicCode: String) {
        getView()?.showProgressDialog()
        launchRequest({
            RetrofitClient.service(PersalService::class.java).rejectClinic(clinicCode)?.await()
        }, {
            getView()?.onRejectSuccess()
        }, {
            ToastUtils.show(it)
        }, {
            getView()?.disProgressDialog()
        })
    }

    override fun getClinic(clinicCode: String) {
        getView()?.showProgressDialog()
        launchRequest({
            RetrofitClient.service(PersalService::class.java).getClinic(clinicCode)?.await()
        }, {
            getView()?.onClinicSuccess(it)
        }, {
            // As with the QR bind, a failed lookup is handed to the view rather than toasted.
            getView()?.onQRGetClinicFail(it)
        }, {
            getView()?.disProgressDialog()
        })
    }
}
