/*
 * Connects the onboarding screen to the personal-center HTTP service. Each method passes
 * launchRequest four lambdas: a suspending call that awaits the service response, a success
 * handler, an error handler and a trailing block. Results reach the screen only through the
 * nullable view, so a response that arrives with no view attached is dropped. Success and failure
 * go to the same view callback with a boolean flag, and failures pass null instead of data. The
 * two fetches that open a progress dialog close it in the trailing block.
 */
package com.syteto.personal_centerlibrary.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.toRequestBody
import com.syteto.personal_centerlibrary.control.OnboardingControl
import com.syteto.personal_centerlibrary.http.PersalService
import com.syteto.personal_centerlibrary.rbean.TestPlanSchedule
import com.syteto.personal_centerlibrary.rbean.WandsBean
import com.tencent.mmkv.MMKV
import org.json.JSONObject

class OnboardingPresenterImpl: OnboardingControl.OnboardingPresenter() {
    override fun getWandsCount() {
        view?.showProgressDialog()//人为开启这个
        launchRequest({
            RetrofitClient.service(PersalService::class.java).getWandsCountResult()?.await()
        }, { wands ->
            view?.onGetWandsCountResult(true, wands)

        }, { error ->
            view?.onGetWandsCountResult(false,null)

        }, {
            view?.disProgressDialog()//关闭进度条
        })
    }


    override fun saveWandsCount(bean: WandsBean) {
        launchRequest({
            // The bean is turned into a request body by the toRequestBody extension called on a
            // new JSONObject.
            val toRequestBody = JSONObject().toRequestBody(bean)
            RetrofitClient.service(PersalService::class.java).saveWandsCount(toRequestBody)?.await()
        }, {
            view?.onSaveWandsCount(true)
        }, { error ->
            view?.onSaveWandsCount(false)
            // Only this save shows the error text to the user; every other method reports a
            // failure to the view alone.
            ToastUtils.show(error)
        }, {
            view?.disProgressDialog()//关闭进度条
        })
    }

    override fun getNextTestDate() {
        view?.showProgressDialog()//人为开启这个
        launchRequest({
            RetrofitClient.service(PersalService::class.java).getNextTestDateResult()?.await()
        }, { dateBean ->
            view?.onGetNextTestDateResult(true,dateBean)
        }, { error ->
            view?.onGetNextTestDateResult(false,null)

        }, {
            view?.disProgressDialog()//关闭进度条
        })

    }

    override fun getOnboardingPageView() {
        launchRequest({
            RetrofitClient.service(PersalService::class.java).getOnboardingPageView()?.await()
        }, { pageName ->
            view?.onGetOnboardingPageView(true,pageName)
        }, { error ->
            view?.onGetOnboardingPageView(false,null)
        }, {

        })
    }


    override fun saveOnboardingPageView(pageName: String) {
        launchRequest({
            // Cache the page name locally before sending it to the server
            MMKV.defaultMMKV().encode("onboardingPageName", pageName)
            // The cache write above runs before this await, so the new page name stays stored
            // locally even when the request fails.
            RetrofitClient.service(PersalService::class.java).saveOnboardingPageView(pageName)?.await()
        }, { msg ->
            view?.onSaveOnboardingPageView(true)
        }, { error ->
            view?.onSaveOnboardingPageView(false)
        }, {

        })
    }


}
