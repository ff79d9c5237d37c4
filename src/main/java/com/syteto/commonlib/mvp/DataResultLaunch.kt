/*
 * Hands a DataResultDispatch for the stored response to the presenter's launchOnUI, so the
 * code-based sorting runs wherever that launches it; the scope given to invoke is not used.
 */
package com.syteto.commonlib.mvp

import com.syteto.commonlib.http.bean.ResultData
import kotlinx.coroutines.CoroutineScope

class DataResultLaunch(private val presenter: KotlinPresenter<*>, private val response: ResultData<*>?, private val successBlock: suspend CoroutineScope.(ResultData<*>?) -> Unit, private val catchBlock: suspend CoroutineScope.(String?) -> Unit) {
    suspend operator fun invoke(scope: CoroutineScope) {

        presenter.launchOnUI(DataResultDispatch(response, successBlock, catchBlock)::invoke)
    }
}
