/*
 * Runs successBlock with the stored response inside the presenter's launchOnUI; the scope passed
 * to invoke is not used.
 */
package com.syteto.commonlib.mvp

import com.syteto.commonlib.http.bean.ResultData
import kotlinx.coroutines.CoroutineScope

/**
 * Hands the response to successBlock on the UI.
 */
class RequestSuccessLaunch(private val presenter: KotlinPresenter<*>, private val successBlock: suspend CoroutineScope.(ResultData<*>) -> Unit, private val response: ResultData<*>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        presenter.launchOnUI { successBlock(response) }
    }
}
