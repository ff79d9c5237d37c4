/*
 * Saves an edited birthday. The EditBirthday bean is corrected in place so its day fits the chosen
 * month, then sent as a JSON body to edit_Birthday inside launchRequest. Success notifies the
 * view, an error message is toasted, and the final callback closes the progress dialog.
 */
package com.syteto.personal_centerlibrary.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.TimeUtil
import com.syteto.commonlib.util.toRequestBody
import com.syteto.personal_centerlibrary.control.EditBirthdayControl
import com.syteto.personal_centerlibrary.http.PersalService
import com.syteto.personal_centerlibrary.rbean.EditBirthday
import org.json.JSONObject

class EditBirthdayPresenterImpl : EditBirthdayControl.EditBirthdayControlPresenter() {
    override fun edit_Birthday(bean: EditBirthday) {
        launchRequest(
            {
                // clamp the day to the number of days in the chosen month
                try {
                    val GetDaysCount =
                        TimeUtil.GetDaysCount(bean.year.toInt(), bean.month.toInt())
                    // If GetDaysCount returns 30 and day is "31", day becomes "30" before the body
                    // is built.
                    if (bean.day.toInt()>GetDaysCount) bean.day=GetDaysCount.toString()
                } catch (e: Exception) {
                }
                // This runs even when the clamp threw, for example on a non-numeric month, so the
                // bean is sent unchanged.
                RetrofitClient.service(PersalService::class.java).edit_Birthday(
                        JSONObject().toRequestBody(bean)
                    )
                    ?.await()
            },
            { view?.onEditBirthdaySuccess() },
            { msg ->
                ToastUtils.show(msg)
            },
            { view?.disProgressDialog() })
    }
}
