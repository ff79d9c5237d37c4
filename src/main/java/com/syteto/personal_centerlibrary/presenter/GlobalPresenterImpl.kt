/*
 * Sends the modifyLongCycle request through launchRequest and, in the result lambda, posts a
 * RefreshEvent followed by a RefreshChart on EventBus so subscribed screens can refresh; it
 * extends EmptyControl's presenter and touches no view.
 */
package com.syteto.personal_centerlibrary.presenter

import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.personal_centerlibrary.event.RefreshChart
import com.syteto.personal_centerlibrary.event.RefreshEvent
import com.syteto.personal_centerlibrary.http.PersalService

class GlobalPresenterImpl:EmptyControl.EmptyPresenter(){
    fun modifyLongCycle(){
        launchRequest(
            {
                RetrofitClient.service(PersalService::class.java).modifyLongCycle()?.await()
            },{_,_ ->
                // 发布刷新通知
                EventBus.post(RefreshEvent())
                EventBus.post(RefreshChart())
            },{_,_->

            },{

            }
        )
    }
}
