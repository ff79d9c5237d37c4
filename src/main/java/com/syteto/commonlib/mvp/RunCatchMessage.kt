/*
 * Forwards errMsg unchanged to catchBlock within the same scope.
 */
package com.syteto.commonlib.mvp

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.runCatchMessage(errMsg: String, catchBlock: suspend CoroutineScope.(String) -> Unit) {
    catchBlock(errMsg)
}
