/*
 * Loads the user agreement of the given type from the server and passes it to the view. Error
 * messages are shown as a toast, and the complete callback dismisses the progress dialog.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.toast.ToastUtils
import mira.fertilitytracker.android_us.control.UserAgreementControl
import mira.fertilitytracker.android_us.http.MainService
import mira.fertilitytracker.android_us.reciverbean.GUserAgreement

class UserAgreementPresenterImpl : UserAgreementControl.UserAgreementPresenter() {

    override fun getUserAgreement(type: String) {
        // A null agreement from the server skips onUserAgreement, so the view receives nothing for
        // that request.
        launchRequest(
                request = { RetrofitClient.service(MainService::class.java).getUserAgreement(type)?.await() },
                success = { userAgreement: GUserAgreement? ->
                    userAgreement?.let { getView()?.onUserAgreement(it) }
                },
                error = { message: String ->
                    ToastUtils.show(message)
                },
                complete = {
                    getView()?.disProgressDialog()
                }
        )
    }

}
