package com.syteto.commonlib.mvp

import kotlinx.coroutines.CoroutineScope

/**
 * Binds the error message for a later catchBlock call.
 */
class RequestCatchErrorCallback(private val catchBlock: suspend CoroutineScope.(String) -> Unit, private val errMsg: String) {
    suspend operator fun invoke(scope: CoroutineScope) {
        catchBlock(scope, errMsg)
    }
}
