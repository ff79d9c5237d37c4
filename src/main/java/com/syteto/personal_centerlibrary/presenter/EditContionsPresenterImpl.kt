/*
 * Saves the user's additional conditions on the server and updates the view. The request block
 * logs the conditions as an event and then posts the bean as JSON. On success the same bean goes
 * back to the view, errors are toasted, and the last callback closes the progress dialog.
 */
package com.syteto.personal_centerlibrary.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.commonlib.util.toRequestBody
import com.syteto.personal_centerlibrary.control.EditContionsControl
import com.syteto.personal_centerlibrary.http.PersalService
import com.syteto.personal_centerlibrary.rbean.RContionsBean
import org.json.JSONObject

class EditContionsPresenterImpl : EditContionsControl.EditContionsControlPresenter() {
    override fun edit_Contions(bean: RContionsBean) {
        view?.showProgressDialog()
        launchRequest({
            var index = 1
            // Keys run Property1, Property2 and so on, with Profile first and then each condition
            // in order. For example, [A, B] logs Property1=Profile, Property2=A, Property3=B, and
            // a null list logs only Property1.
            val map = linkedMapOf<String, String>().apply {
                put("Property$index", "Profile")
                bean.conditionsStr?.forEach {
                    index++
                    put("Property$index", it)
                }
            }
            LogEvent.logEvent2("Additional conditions added", map)
            RetrofitClient.service(PersalService::class.java)
                .edit_Conditions(JSONObject().toRequestBody(bean))?.await()
        }, {
            view?.onEditEditContionsSuccess(bean)
        }, {
            ToastUtils.show(it)
        }, {
            view?.disProgressDialog()
        })
    }
}
