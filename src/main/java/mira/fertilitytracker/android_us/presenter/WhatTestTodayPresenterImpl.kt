/*
 * Requests test wand recommendations for a date and reports them to the view as a success flag
 * plus data, with a progress dialog during the request.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.RetrofitClient
import mira.fertilitytracker.android_us.control.WhatTestTodayControl
import mira.fertilitytracker.android_us.http.MainService
import mira.fertilitytracker.android_us.reciverbean.TestRecommendWandsBean

class WhatTestTodayPresenterImpl : WhatTestTodayControl.WhatTestTodayPresenter() {

    override fun getTestRecommendWands(date: String?) {
        getView()?.showProgressDialog()
        // Success sends true even when the bean is null. Errors drop the message and send false
        // with null, with no toast.
        launchRequest(
                request = { RetrofitClient.service(MainService::class.java).getTestRecommendWands(date)?.await() },
                success = { data: TestRecommendWandsBean? ->
                    getView()?.onTestRecommendWandsResult(true, data)
                },
                error = { _: String ->
                    getView()?.onTestRecommendWandsResult(false, null)
                },
                complete = {
                    getView()?.disProgressDialog()
                }
        )
    }
}
