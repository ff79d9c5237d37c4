/*
 * Sends pregnancy-related requests through MainService and reports to the attached view. Each
 * method shows a progress dialog, then passes launchRequest a request, a success handler, a toast
 * for error messages and a block that dismisses the dialog.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.toast.ToastUtils

import kotlinx.coroutines.delay

import mira.fertilitytracker.android_us.control.PregnancyControl
import mira.fertilitytracker.android_us.http.MainService
import mira.fertilitytracker.android_us.reciverbean.PregnancyNegativeBean

class PregnancyPresenterImpl : PregnancyControl.PregnancyPresenter() {

    /**
     * The pregnant value goes to the server and comes back to the view with the returned bean.
     */
    override fun logPregnancyResult(pregnant: Int) {
        view?.showProgressDialog()
        launchRequest({
            // Holds the request back 200 ms after the dialog appears.
            delay(200)
            RetrofitClient.service(MainService::class.java)
                .logPregnancyResult(pregnant)?.await()
        }, { bean: PregnancyNegativeBean ->
            view?.onLogPregnancyResultSuccess(pregnant, bean)
        }, { message ->
            ToastUtils.show(message)
        }, {
            view?.disProgressDialog()
        })
    }

    override fun changeModeToPregnant() {
        view?.showProgressDialog()
        launchRequest({
            RetrofitClient.service(MainService::class.java)
                .changeModeToPregnant()?.await()
        }, {
            // Both mode changes share this callback, so it doesn't say which mode was set.
            view?.onChangeModeSuccess()
        }, { message ->
            ToastUtils.show(message)
        }, {
            view?.disProgressDialog()
        })
    }

    override fun changeModeToLast() {
        view?.showProgressDialog()
        launchRequest({
            RetrofitClient.service(MainService::class.java)
                .changeModeToLast()?.await()
        }, {
            view?.onChangeModeSuccess()
        }, { message ->
            ToastUtils.show(message)
        }, {
            view?.disProgressDialog()
        })
    }

}
