/*
 * Asks the server to delete the temperature reading for one test time, then posts a BBTDeleteEvent
 * reporting success or failure.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.toRequestBody
import mira.fertilitytracker.android_us.event.BBTDeleteEvent
import mira.fertilitytracker.android_us.http.MainService
import org.json.JSONObject

class DialogPresenterImpl : EmptyControl.EmptyPresenter() {

    /**
     * The event carries testTime back so subscribers can match the result to the reading they
     * asked to delete.
     */
    fun deleteBBT(testTime: String) {
        launchRequest({
            val json = JSONObject().apply {
                put("testTime", testTime)
            }
            val service = RetrofitClient.service(MainService::class.java)
            // If deleteTemperature returns null, the safe call skips await.
            service.deleteTemperature(JSONObject().toRequestBody(json.toString()))?.await()
        }, {
            EventBus.post(BBTDeleteEvent().apply {
                time = testTime
                success = true
            })
        }, {
            // The failure value is shown as a toast before the failed event is posted.
            ToastUtils.show(it)
            EventBus.post(BBTDeleteEvent().apply {
                time = testTime
                success = false
            })
        }, {

        })
    }
}
