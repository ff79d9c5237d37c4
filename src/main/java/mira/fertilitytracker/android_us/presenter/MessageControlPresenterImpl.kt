/*
 * Presenter that runs message-center requests through the shared Retrofit service and reports each
 * outcome to a view that may be null. Every method passes launchRequest four lambdas: the
 * suspending call, a success handler, a failure handler, and a last lambda that usually hides the
 * progress dialog. Some methods show the dialog first, while others leave that to the caller. The
 * silent-notification method does not report to the view; it writes a state code to the App
 * singleton and may open a dialog activity.
 */
package mira.fertilitytracker.android_us.presenter

import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.util.toRequestBody
import com.syteto.personal_centerlibrary.gbean.RMessage
import mira.fertilitytracker.android_us.App
import mira.fertilitytracker.android_us.control.MessageControl
import mira.fertilitytracker.android_us.http.MainService
import mira.fertilitytracker.android_us.requestbean.RMessageDeleteBean
import mira.fertilitytracker.android_us.requestbean.RPage
import org.json.JSONObject

class MessageControlPresenterImpl : MessageControl.MessageControlPresenter() {

    override fun notification_Record(request: RPage) {
        launchRequest({ RetrofitClient.service(MainService::class.java).notification_Record(JSONObject().toRequestBody(request))?.await() }, { result ->
            view?.onNotification_Record(result)
        }, { message ->
            view?.onNotification_Error(message)
        }, {
            view?.disProgressDialog()
        })
    }

    override fun closeNotification_Record(request: Long) {
        // The failure lambda is empty, so a failed close gives the view no callback; only the last
        // lambda runs its dialog dismissal.
        launchRequest({ RetrofitClient.service(MainService::class.java).closeRecord(request)?.await() }, {
            view?.onCloseNotification_Record()
        }, { }, {
            view?.disProgressDialog()
        })
    }

    override fun closeNotification_RecordExternal(notificationDefineId: Long, userId: Int) {
        // The view gets the same callback as closeNotification_Record, so it cannot tell which
        // endpoint was used.
        launchRequest({ RetrofitClient.service(MainService::class.java).closePush(notificationDefineId, userId)?.await() }, {
            view?.onCloseNotification_Record()
        }, { }, {
            view?.disProgressDialog()
        })
    }

    override fun getAggregateTypeList() {
        view?.showProgressDialog()
        launchRequest({ RetrofitClient.service(MainService::class.java).getAggregateTypeList()?.await() }, { result ->
            view?.onAggregateTypeListResult(true, result)
            // The last lambda is empty here, so the dialog is hidden only on a null or empty
            // result or on failure; with a non-empty list, the view must dismiss it itself.
            if (result.isNullOrEmpty()) {
                view?.disProgressDialog()
            }
        }, {
            view?.onAggregateTypeListResult(false, null)
            view?.disProgressDialog()
        }, { })
    }

    /**
     * data is not sent in the request; it is handed back on both outcomes so the view knows which
     * record the result refers to.
     */
    override fun deleteNotificationRecord(data: RMessage.Records, request: RMessageDeleteBean) {
        view?.showProgressDialog()
        launchRequest({ RetrofitClient.service(MainService::class.java).deleteNotificationRecord(JSONObject().toRequestBody(request))?.await() }, { result ->
            view?.onDeleteNotificationRecordResult(true, result, data)
        }, {
            view?.onDeleteNotificationRecordResult(false, null, data)
        }, {
            view?.disProgressDialog()
        })
    }

    override fun readNotificationRecord(data: RMessage.Records) {
        // Unlike unReadNotificationRecord, this shows no progress dialog, yet the last lambda
        // still hides one.
        launchRequest({ RetrofitClient.service(MainService::class.java).readNotificationRecord(data.recordId)?.await() }, {
            view?.onReadNotificationRecordResult(true, data)
        }, {
            view?.onReadNotificationRecordResult(false, data)
        }, {
            view?.disProgressDialog()
        })
    }

    override fun unReadNotificationRecord(data: RMessage.Records) {
        view?.showProgressDialog()
        launchRequest({ RetrofitClient.service(MainService::class.java).unReadNotificationRecord(data.recordId)?.await() }, {
            view?.onUnReadNotificationRecordResult(true, data)
        }, {
            view?.onUnReadNotificationRecordResult(false, data)
        }, {
            view?.disProgressDialog()
        })
    }

    override fun getSilentNotification() {
        launchRequest({ RetrofitClient.service(MainService::class.java).getSilentNotificationRecord()?.await() }, { result ->
            try {
                // silentReceived ends as 2 when the app is in the foreground and a record is
                // returned, 0 when no record is returned or the request fails, and 3 when the app
                // is in the background.
                if (App.instance?.isForeground() == true) {
                    if (result != null) {
                        App.instance?.silentReceived = 2
                        ARouter.getInstance()
                            .build("/main/NotificationDialogContainersActivity")
                            .withParcelable("key_data", result)
                            .navigation()
                    } else {
                        App.instance?.silentReceived = 0
                    }
                } else {
                    App.instance?.silentReceived = 3
                }
            } catch (e: Exception) {
                // Errors from navigation are printed and swallowed, so the success handler never
                // throws.
                e.printStackTrace()
            }

        }, {
            App.instance?.silentReceived = 0
        }, { })
    }
}
