/*
 * Presenter that loads, saves and removes pregnancy settings through MainService. Each call shows
 * a progress dialog, passes launchRequest a request block, a success block, a failure block and a
 * block that hides the dialog. Results reach the screen through view callbacks that use safe
 * calls, so nothing is delivered when no view is attached. Successful saves and removals post
 * EventBus refresh events; errors appear as toasts.
 */
package mira.fertilitytracker.android_us.presenter

import com.google.gson.Gson
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.commonlib.util.toRequestBody
import com.syteto.personal_centerlibrary.event.RefreshChart
import com.syteto.personal_centerlibrary.event.RefreshEvent
import com.syteto.personal_centerlibrary.event.RefreshHomeBannerEvent
import com.syteto.personal_centerlibrary.event.RefreshUserInfoEvent
import mira.fertilitytracker.android_us.control.PregnancySettingsControl
import mira.fertilitytracker.android_us.http.MainService
import mira.fertilitytracker.android_us.reciverbean.PregnancySettingsBean
import mira.fertilitytracker.android_us.requestbean.PregnancyRemoveBean
import org.json.JSONObject

class PregnancySettingsPresenterImpl : PregnancySettingsControl.PregnancySettingsPresenter() {
    override fun getPregnancySettingsInfo() {
        view?.showProgressDialog()
        launchRequest(
            { RetrofitClient.service(MainService::class.java).getPregnancySettingsInfo()?.await() },
            {
                // On success the response goes to the view; on failure the view gets false with no
                // data.
                view?.onPregnancySettingsInfoResult(true, it)
            },
            {
                ToastUtils.show(it)
                view?.onPregnancySettingsInfoResult(false)
            },
            {
                view?.disProgressDialog()
            }
        )
    }

    override fun savePregnancySettingsInfo(bean: PregnancySettingsBean) {
        view?.showProgressDialog()
        launchRequest(
            {
                RetrofitClient.service(MainService::class.java)
                    .savePregnancySettingsInfo(JSONObject().toRequestBody(bean))
                    ?.await()
            },
            {
                try {
                    // The whole bean is serialized by Gson into a single "Property" value.
                    LogEvent.logEvent2(
                        "Pregnancy_Settings_Save",
                        mapOf("Property" to Gson().toJson(bean).toString())
                    )
                }catch (_: Exception){
                    // analytics failures must not block the save flow
                }
                // Posted only after a successful save; the failure block shows a toast and never
                // calls the view.
                EventBus.post(RefreshEvent())
                EventBus.post(RefreshChart())
                view?.onSavePregnancySettingsSuccess()
            },
            {
                ToastUtils.show(it)
            },
            {
                view?.disProgressDialog()
            }
        )
    }

    override fun removePregnancy(bean: PregnancyRemoveBean) {
        view?.showProgressDialog()
        launchRequest(
            {
                RetrofitClient.service(MainService::class.java)
                    .removePregnancy(JSONObject().toRequestBody(bean))
                    ?.await()
            },
            {

                // Removal posts user-info and home-banner refreshes in addition to the two events
                // a save posts.
                EventBus.post(RefreshUserInfoEvent())
                EventBus.post(RefreshHomeBannerEvent())
                EventBus.post(RefreshEvent())
                EventBus.post(RefreshChart())
                // The request bean is returned on both outcomes, so the view can tell which
                // removal finished.
                view?.onRemovePregnancyResult(true, bean)
            },
            {
                ToastUtils.show(it)
                view?.onRemovePregnancyResult(false, bean)
            },
            {
                view?.disProgressDialog()
            }
        )
    }
}
