/*
 * Fetches chart tips and the goal schedule through launchRequest and hands each result to the
 * attached view, if one is present; the schedule response also updates a cached reminder flag in
 * MMKV.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.ble2.bean.ChartTipsBean
import com.syteto.commonlib.http.RetrofitClient
import com.syteto.personal_centerlibrary.gbean.GoalScheduleBean
import com.syteto.personal_centerlibrary.http.PersalService
import com.tencent.mmkv.MMKV
import mira.fertilitytracker.android_us.control.ChartFragmentControl
import mira.fertilitytracker.android_us.http.MainService

class ChartFragmentPresenterImpl :ChartFragmentControl.ChartFragmentPresenter(){
    /**
     * Requests chart tips with argument 1 and notifies the view only when the response bean is
     * non-null.
     */
    public override fun getChartTip() {
        launchRequest(
            request = {
                val deferredResponse = RetrofitClient.service(MainService::class.java).getChartTip(1)
                deferredResponse?.await()
            },
            success = { _, bean ->
                bean?.let {
                    //回调成功后返回的数据
                    view?.onChartTipSucess(it)
                }
            },
            error = { code, msg ->
            },
            complete = {
            },
        )
    }

    override fun getGoalSchedule() {
        launchRequest(
            request = {
                val deferredResponse = RetrofitClient.service(PersalService::class.java).getGoalSchedule()
                deferredResponse?.await()
            },
            success = { _, bean ->
                val ovum = bean?.ovum
                if (ovum != null) {
                    // Caches the schedule's ovum value so later reads of this key match the latest
                    // server response.
                    MMKV.defaultMMKV().encode("key_fsh_remindflag", ovum)
                }else{
                    // Clears the key when ovum is absent, so an earlier cached value does not
                    // outlive the server state.
                    MMKV.defaultMMKV().removeValueForKey("key_fsh_remindflag")
                }
                view?.onGoalScheduleSuccess(bean)

            },
            error = { code, msg ->
            },
            complete = {
            },
        )
    }

}
