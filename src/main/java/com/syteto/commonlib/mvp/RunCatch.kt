/*
 * Passes the response's message to catchBlock, or null when the response is null.
 */
package com.syteto.commonlib.mvp

import com.syteto.commonlib.http.bean.ResultData
import kotlinx.coroutines.CoroutineScope

suspend fun <T : Any> CoroutineScope.runCatch(response: ResultData<T>?, catchBlock: suspend CoroutineScope.(String?) -> Unit) {
    catchBlock(response?.message)
}
