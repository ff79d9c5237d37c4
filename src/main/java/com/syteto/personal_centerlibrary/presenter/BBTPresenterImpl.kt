/*
 * Implements the BBT presenter contract by calling PersalService through launchRequest, which each
 * method passes a request block followed by three callback blocks. Only editBBTReminder shows a
 * progress dialog and toasts failures. Results reach the attached view, which may be null.
 */
package com.syteto.personal_centerlibrary.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.toRequestBody
import com.syteto.personal_centerlibrary.control.BBTControl
import com.syteto.personal_centerlibrary.http.PersalService
import org.json.JSONObject

class BBTPresenterImpl : BBTControl.BBTControlPresenter() {
    override fun editBBTReminder(bbtTestingFlag: Int, bbtTestingRemindTime: Long?) {
        view?.showProgressDialog()
        launchRequest(
            {
                // The body is one JSON object whose string form is wrapped by toRequestBody. For
                // example, flag 1 with time 0 sends only bbtTestingFlag.
                val jsonobj = JSONObject()
                    .apply {
                        this.put("bbtTestingFlag", bbtTestingFlag)
                        // The remind time is only sent when it is a positive value
                        bbtTestingRemindTime?.let {
                            if (it > 0) {
                                put("bbtTestingRemindTime", it)
                            }
                        }
                    }
                RetrofitClient.service(PersalService::class.java)
                    .editBBTReminder(JSONObject().toRequestBody(jsonobj.toString()))
                    ?.await()
            },
            {
                view?.onEditBBTReminderSuccess()
            },
            {
                ToastUtils.show(it)
            },
            {
                // The fourth block dismisses the dialog shown before the request started.
                view?.disProgressDialog()
            })
    }

    override fun bindBBT(bindStatus: Int) {
        // Success and failure blocks are empty, so the binding outcome reaches neither the view
        // nor the user.
        launchRequest(
            {
                RetrofitClient.service(PersalService::class.java).bindBBT(bindStatus)?.await()
            },
            {
            },
            {
            },
            {
            })
    }

    override fun getBBTBindStatus() {
        launchRequest(
            {
                RetrofitClient.service(PersalService::class.java).getBBTBindStatus()?.await()
            },
            {
                // A null status is reported to the view as 0.
                view?.onBBTBindStatus(it ?: 0)
            },
            {
            },
            {
            })
    }

}
