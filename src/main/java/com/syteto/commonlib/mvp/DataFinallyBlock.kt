/*
 * Wraps a finally block so a reference to invoke can run it in a given scope.
 */
package com.syteto.commonlib.mvp

import kotlinx.coroutines.CoroutineScope

class DataFinallyBlock(private val finallyBlock: suspend CoroutineScope.() -> Unit) {

    suspend operator fun invoke(scope: CoroutineScope) {

        finallyBlock(scope)
    }
}
