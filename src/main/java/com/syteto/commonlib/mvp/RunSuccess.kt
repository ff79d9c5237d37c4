/*
 * Hands response.data to successBlock, or null when the response is null.
 */
package com.syteto.commonlib.mvp

import com.syteto.commonlib.http.bean.ResultData
import kotlinx.coroutines.CoroutineScope

suspend fun <T : Any> CoroutineScope.runSuccess(response: ResultData<T>?, successBlock: suspend CoroutineScope.(T?) -> Unit) {
    successBlock(response?.data)
}
