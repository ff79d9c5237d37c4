/*
 * Runs successBlock with the response data through launchOnUI, without checking the response code.
 */
package com.syteto.commonlib.mvp

import com.syteto.commonlib.http.bean.ResultData
import kotlinx.coroutines.CoroutineScope

fun <T : Any> KotlinPresenter<*>.runSuccessOnUI(response: ResultData<T>?, successBlock: suspend CoroutineScope.(T?) -> Unit) {
    launchOnUI {
        runSuccess(response, successBlock)
    }
}
