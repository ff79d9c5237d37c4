/*
 * Schedules successBlock on the UI with the response's data, or with null when the response itself
 * is null.
 */
package com.syteto.commonlib.mvp

import com.syteto.commonlib.http.bean.ResultData
import kotlinx.coroutines.CoroutineScope

internal fun <T : BaseView> responseSuccessBlock(
    presenter:KotlinPresenter<T>,
    successBlock: suspend CoroutineScope.(Any?) -> Unit,
    response: ResultData<*>?
){
    presenter.launchOnUI{
        successBlock(response?.data)
    }
}
