/*
 * Saves the average cycle length on the server and tells the view on success. Any error is
 * toasted, and the last callback dismisses a progress dialog.
 */
package com.syteto.personal_centerlibrary.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.toRequestBody
import com.syteto.personal_centerlibrary.control.EditCycleLengthControl
import com.syteto.personal_centerlibrary.http.PersalService
import com.syteto.personal_centerlibrary.rbean.RAverPeriodBean
import org.json.JSONObject

class EditCycleLengthImpl : EditCycleLengthControl.EditCycleLengthPresenter() {
    override fun edit_CycleLength(bean: RAverPeriodBean) {
        launchRequest({
            // A zero or negative length, for example -3, is replaced by 28 on the caller's own
            // bean before it is serialized.
            if (bean.avgLenCycle <= 0) {
                bean.avgLenCycle = 28
            }
            RetrofitClient.service(PersalService::class.java)
                .edit_Cycle_Length(JSONObject().toRequestBody(bean))?.await()
        }, {
            view?.onEditCycleLengthSuccess()
        }, {
            ToastUtils.show(it)
        }, {
            view?.disProgressDialog()
        })
    }
}
