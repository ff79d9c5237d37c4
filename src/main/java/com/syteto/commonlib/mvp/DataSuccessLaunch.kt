/*
 * Passes a DataSuccessCallback for the stored response to the presenter's launchOnUI; the scope
 * argument of invoke itself is not used.
 */
package com.syteto.commonlib.mvp

import com.syteto.commonlib.http.bean.ResultData
import kotlinx.coroutines.CoroutineScope

class DataSuccessLaunch(private val presenter: KotlinPresenter<*>,private val successBlock: suspend CoroutineScope.(ResultData<*>?) -> Unit,private val response: ResultData<*>?) {
    suspend operator fun invoke(scope: CoroutineScope) {
        presenter.launchOnUI(DataSuccessCallback(successBlock, response)::invoke)
    }
}
