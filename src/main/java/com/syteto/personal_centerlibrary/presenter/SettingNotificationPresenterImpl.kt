/*
 * Sends reminder settings to the server and reads them back, each call wrapped in launchRequest
 * with four blocks: the request, a success block, an error block that toasts the message, and a
 * final block that hides the progress dialog. After a successful save, the cached login record
 * under "userInfor" in MMKV is decoded, patched with the new reminder fields, and written back so
 * local state matches the server. Each save then logs a "Notifications status change" analytics
 * event.
 */
package com.syteto.personal_centerlibrary.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.commonlib.util.toRequestBody
import com.syteto.personal_centerlibrary.control.SettingNotificationControl
import com.syteto.personal_centerlibrary.gbean.ReminderBean
import com.syteto.personal_centerlibrary.http.PersalService
import com.syteto.personal_centerlibrary.rbean.RRemindTimeBean
import com.syteto.uilib.bean.GLoginInforBeen
import com.tencent.mmkv.MMKV
import org.json.JSONObject

class SettingNotificationPresenterImpl : SettingNotificationControl.SettingNotificationControlPresenter() {

    /**
     * CALLTYPE_SAVE is an explicit save with a progress dialog and success callback.
     * CALLTYPE_NOTIFICATION_CHANGE updates the server and cache with no UI feedback apart from
     * error toasts.
     */
    companion object {
        const val CALLTYPE_SAVE = 1
        const val CALLTYPE_NOTIFICATION_CHANGE = 0
    }

    override fun saveRemindInfoForPartner(bean: RRemindTimeBean, callType: Int, accountType: Int) {
        // Only CALLTYPE_SAVE shows the dialog. Any other value, including 0, runs without it.
        if (callType == CALLTYPE_SAVE) {
            view?.showProgressDialog()
        }
        launchRequest(
            {
                RetrofitClient.service(PersalService::class.java).remindTimeForPartner(JSONObject().toRequestBody(bean))
                    ?.await()
            },
            {
                //更新数据
                val mmkv = MMKV.defaultMMKV()!!
                // The ?. calls below skip the field updates when no cached user is found.
                val userBean = mmkv.decodeParcelable("userInfor", GLoginInforBeen::class.java)
                // The cache keeps remindTime as a string, so a numeric value such as 30 is stored
                // as "30".
                userBean?.remindTime = bean.remindTime.toString()
                userBean?.remindFlag = bean.remindFlag
                //埋点--通知状态改变
                val status = if (userBean?.remindFlag == 1) "on" else "off"
                LogEvent.logEvent2("Notifications status change", mapOf("Property1" to "Profile", "Property2" to status))
                val mmkv2 = MMKV.defaultMMKV()!!
                mmkv2.encode("userInfor", userBean)
                if (callType == CALLTYPE_SAVE) {
                    view?.onSaveRemindInfoSuccess()
                }
            },
            {
                ToastUtils.show(it)
            },
            {
                // This mirrors the check at the start, so the dialog is only dismissed when this
                // call showed it.
                if (callType == CALLTYPE_SAVE) {
                    view?.disProgressDialog()
                }
            }
        )
    }

    /**
     * Always shows the dialog, and on success copies only remindFlag into the cache, not
     * remindTime.
     */
    override fun saveRemindInfoNew(bean: ReminderBean) {
        view?.showProgressDialog()
        launchRequest(
            {
                RetrofitClient.service(PersalService::class.java).editRemindInfoNew(JSONObject().toRequestBody(bean))
                    ?.await()
            },
            {
                //更新数据
                val mmkv = MMKV.defaultMMKV()!!
                val userBean = mmkv.decodeParcelable("userInfor", GLoginInforBeen::class.java)
                userBean?.remindFlag = bean.remindFlag
                val mmkv2 = MMKV.defaultMMKV()!!
                mmkv2.encode("userInfor", userBean)
                //埋点--通知状态改变
                val status = if (userBean?.remindFlag == 1) "on" else "off"
                LogEvent.logEvent2("Notifications status change", mapOf("Property1" to "Profile", "Property2" to status))

                view?.onSaveRemindInfoSuccess()
            },
            {
                ToastUtils.show(it)
            },
            {
                view?.disProgressDialog()
            }
        )
    }

    override fun getRemindInfoNew() {
        view?.showProgressDialog()
        launchRequest(
            {
                RetrofitClient.service(PersalService::class.java).getReminderInfoNew()
                    ?.await()
            },
            {
                // The server response goes to the view without changes and is not cached.
                view?.onRemindInfoNewSuccess(it)
            },
            {
                ToastUtils.show(it)
            },
            {
                view?.disProgressDialog()
            }
        )
    }

    /**
     * Runs with no dialog, and its error and final blocks are empty, so failures are not shown to
     * the user.
     */
    override fun saveRemindFlag(flag: Int) {
        launchRequest(
            {
                RetrofitClient.service(PersalService::class.java).editRemindFlag(flag)
                    ?.await()
            },
            {
                //更新数据
                val mmkv = MMKV.defaultMMKV()!!
                val userBean = mmkv.decodeParcelable("userInfor", GLoginInforBeen::class.java)
                userBean?.remindFlag = flag
                val mmkv2 = MMKV.defaultMMKV()!!
                // The event after this logs the flag as a number string, so 1 becomes "1" rather
                // than "on".
                mmkv2.encode("userInfor", userBean)

                //埋点--通知状态改变
                LogEvent.logEvent2("Notifications status change", mapOf("Property1" to "Profile", "Property2" to flag.toString()))
            },
            {

            },
            {

            }
        )
    }
}
