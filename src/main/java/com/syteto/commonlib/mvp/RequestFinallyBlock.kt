/*
 * Wraps a finally block so its invoke reference can run the block in a given scope.
 */
package com.syteto.commonlib.mvp

import kotlinx.coroutines.CoroutineScope

class RequestFinallyBlock (private val finallyBlock: suspend CoroutineScope.() -> Unit){
    suspend operator fun invoke(scope: CoroutineScope) {
        finallyBlock(scope)
    }
}
