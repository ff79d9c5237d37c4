/*
 * Sends a version-binding request. bindVersion, oldVersion and bindDevice are packed into a JSON
 * object and posted through PersalService.bindVersion as an application/json body. When the
 * request finishes, onBindVersionSuccess is called on the view. If the third callback runs, its
 * value is shown as a toast.
 */
package com.syteto.personal_centerlibrary.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.personal_centerlibrary.control.UpdateBindVersionControl
import com.syteto.personal_centerlibrary.http.PersalService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject

class UpdateBindVersionPresenterImpl : UpdateBindVersionControl.UpdateBindVersionControlPresenter() {
    override fun bind(bindVersion: String?, oldVersion: String?, bindDevice: String?) {
        launchRequest(
            {
                //json参数拼接
                val jsonObject = JSONObject()
                // In Android's org.json, put with a null value removes the key, so a null argument
                // is left out of the body rather than sent as JSON null.
                jsonObject.put("bindVersion", bindVersion)
                jsonObject.put("oldVersion", oldVersion)
                jsonObject.put("bindDevice", bindDevice)
                //请求发送json数据
                RetrofitClient.service(PersalService::class.java)
                    .bindVersion(RequestBody.create("application/json".toMediaTypeOrNull(), jsonObject.toString()))?.await()
            },
            {
                // The response value is never read here; the view receives no data from the
                // server, only this signal.
                view?.onBindVersionSuccess()
            },
            {
                ToastUtils.show(it)
            },
            {
            }

        )
    }
}
