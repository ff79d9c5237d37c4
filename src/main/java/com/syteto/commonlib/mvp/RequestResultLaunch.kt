package com.syteto.commonlib.mvp

import com.syteto.commonlib.http.bean.ResultData
import kotlinx.coroutines.CoroutineScope

/**
 * Error path on the UI: code 1 opens the openMoudle screen, any other code gives catchBlock the
 * message (empty when the response has none).
 */
class RequestResultLaunch(private val response: ResultData<*>, private val presenter: KotlinPresenter<*>, private val catchBlock: suspend CoroutineScope.(String) -> Unit) {
    suspend operator fun invoke(scope: CoroutineScope) {
        presenter.launchOnUI {
            if (response.code == 1) {
                openActivityIfAvailable()
            } else {
                catchBlock(response.message ?: "")
            }
        }
    }
}
