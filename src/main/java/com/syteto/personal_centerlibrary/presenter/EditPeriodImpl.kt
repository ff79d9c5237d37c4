/*
 * Sends an edited period length from an RPeriodBean to the server through launchRequest; its
 * lambdas notify the view of success, toast a message, or close the progress dialog.
 */
package com.syteto.personal_centerlibrary.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.toRequestBody
import com.syteto.personal_centerlibrary.control.EditPeriodLenthControl
import com.syteto.personal_centerlibrary.http.PersalService
import com.syteto.personal_centerlibrary.rbean.RPeriodBean
import org.json.JSONObject

/**
 * 编辑经期长度
 */
class EditPeriodImpl : EditPeriodLenthControl.EditPeriodLenthPresenter(){
    override fun edit_Period(bean: RPeriodBean) {
        launchRequest(
            {
                // An empty JSONObject is the receiver of toRequestBody, which is handed the bean
                // to build the request body.
                val json=JSONObject()
                RetrofitClient.service(PersalService::class.java)
                    .edit_Period_Length(json.toRequestBody(bean))
                    ?.await()
            },{_, _ ->
                view?.onEditPeriodLenthSuccess()
            },{_,msg->
                ToastUtils.show(msg)
            },{
                view?.disProgressDialog()
            }
        )
    }
}
