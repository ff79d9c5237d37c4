/*
 * Asks the server for troubleshooting data through PersalService.troubleShooting and passes the
 * result to the view. launchRequest receives four lambdas: the request, a result handler, a
 * handler whose argument is shown with ToastUtils.show, and an empty one.
 */
package com.syteto.personal_centerlibrary.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.personal_centerlibrary.control.TroubleshootingControl
import com.syteto.personal_centerlibrary.http.PersalService

class TroubleShootingPresenterImpl : TroubleshootingControl.TroubleshootingControlPresenter() {
    override fun troubleshooting() {
        launchRequest(
            { RetrofitClient.service(PersalService::class.java).troubleShooting()?.await() },
            {
                // A null result is skipped, so the view is only called when the awaited call
                // actually produced a value.
                it?.let {
                    view?.onTroubleshootingSuccess(it)
                }
            },
            {
                ToastUtils.show(it)
            },
            {
            }

        )
    }
}
