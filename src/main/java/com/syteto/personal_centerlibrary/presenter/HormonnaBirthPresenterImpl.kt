/*
 * Sends a hormonal birth control value to the server, and the two methods differ only in which
 * service call they make. Each wraps its call in launchRequest and reports the result to the
 * attached view.
 */
package com.syteto.personal_centerlibrary.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.toRequestBody
import com.syteto.personal_centerlibrary.control.HormonnalBirthControl
import com.syteto.personal_centerlibrary.http.PersalService
import org.json.JSONObject

class HormonnaBirthPresenterImpl : HormonnalBirthControl.HormonnalBirthControlPresenter() {
    override fun birth_Control(hormonalBirthControl: Int) {
        // The blocks run as the request, then success, then failure with its value as it; the
        // fourth block is empty.
        launchRequest({
            val map = JSONObject()
            map.put("hormonalBirthControl",hormonalBirthControl)
            RetrofitClient.service(PersalService::class.java)
                .birth_Control( JSONObject().toRequestBody(map.toString()))?.await()
        },{
            view?.onBirthSuccess()
        },{
            view?.onBirthError()
            // With no view attached, this toast is the only sign of the failure.
            ToastUtils.show(it)
        },{

        })
    }

    override fun save_birth_Control(hormonalBirthControl: Int) {
        launchRequest({
            val map = JSONObject()
            map.put("hormonalBirthControl",hormonalBirthControl)
            RetrofitClient.service(PersalService::class.java)
                .save_birth_Control( JSONObject().toRequestBody(map.toString()))?.await()
        },{
            // Shares onBirthSuccess with birth_Control, so the view cannot tell which request
            // finished.
            view?.onBirthSuccess()
        },{
            view?.onBirthError()
            ToastUtils.show(it)
        },{

        })
    }
}
