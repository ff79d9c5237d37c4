/*
 * Schedules, through launchOnUI, the handling of a failed or null response by passing its code and
 * message to catchBlock.
 */
package com.syteto.commonlib.mvp

import com.syteto.commonlib.application.BaseApplication
import com.syteto.commonlib.http.bean.ResultData
import kotlinx.coroutines.CoroutineScope

internal fun <T : BaseView> responseErrorBlock(
    presenter:KotlinPresenter<T>,
    response: ResultData<*>?,
    catchBlock: suspend CoroutineScope.(Int?, String?) -> Unit
){
    // Code 1 skips catchBlock and instead asks openMoudle, when set, to open an activity.
    if (response != null && response.code == 1) {
        presenter.launchOnUI{
            BaseApplication.openMoudle?.openActivity()
        }
    } else {
        presenter.launchOnUI {
            catchBlock(response?.code, response?.message)
        }
    }
}
