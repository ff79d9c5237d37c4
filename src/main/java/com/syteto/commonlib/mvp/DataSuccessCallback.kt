/*
 * Binds a response to a success block, so invoke can later run the block on that response within
 * the scope it receives.
 */
package com.syteto.commonlib.mvp

import com.syteto.commonlib.http.bean.ResultData
import kotlinx.coroutines.CoroutineScope

class DataSuccessCallback  (private val successBlock: suspend CoroutineScope.(ResultData<*>?) -> Unit,  private val response: ResultData<*>?){

    suspend operator fun invoke(scope: CoroutineScope) {
        successBlock(scope, response)
    }
}
