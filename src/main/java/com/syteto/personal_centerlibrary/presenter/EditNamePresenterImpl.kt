/*
 * Saves an edited name. It shows a progress dialog, posts the bean as a JSON body through
 * launchRequest, tells the view on success, toasts any error, and dismisses the dialog in the last
 * callback.
 */
package com.syteto.personal_centerlibrary.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.toRequestBody
import com.syteto.personal_centerlibrary.control.EditNameControl
import com.syteto.personal_centerlibrary.http.PersalService
import com.syteto.personal_centerlibrary.rbean.EditNameBean
import org.json.JSONObject

class EditNamePresenterImpl : EditNameControl.EditNameControlPresenter() {
    override fun edit_Name(bean: EditNameBean) {
        view?.showProgressDialog()
        launchRequest({
            // If edit_Name returns null, the ?. skips the await, so the block's result is null.
            RetrofitClient.service(PersalService::class.java)
                .edit_Name(JSONObject().toRequestBody(bean))?.await()
        }, {
            view?.onEditNameSuccess()
        }, {
            ToastUtils.show(it)
        }, {
            view?.disProgressDialog()
        })
    }

}
