/*
 * Invokes a finally callback with the current coroutine scope as its receiver.
 */
package com.syteto.commonlib.mvp

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.runFinallyBlock(
    finallyBlock: suspend CoroutineScope.() -> Unit
) {
    finallyBlock.invoke(this)
}
