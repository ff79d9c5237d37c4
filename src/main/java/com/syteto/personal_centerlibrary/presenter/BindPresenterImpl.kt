/*
 * Sends an RBind bean as a JSON body to the bind endpoint through launchRequest, then passes the
 * response to onBindSuccess and a failure to onBindError; the last callback closes the progress
 * dialog.
 */
package com.syteto.personal_centerlibrary.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.util.toRequestBody
import com.syteto.personal_centerlibrary.control.BindControl
import com.syteto.personal_centerlibrary.http.PersalService
import com.syteto.personal_centerlibrary.rbean.RBind
import org.json.JSONObject

class BindPresenterImpl : BindControl.BindControlPresenter() {
    override fun bind(bean: RBind) {
        launchRequest({
            RetrofitClient.service(PersalService::class.java)
                .bind(JSONObject().toRequestBody(bean))?.await()
        }, {
            // The view is nullable, so a result that arrives after it is gone is dropped.
            view?.onBindSuccess(it)
        }, { view?.onBindError() },
            { view?.disProgressDialog() })
    }

}
