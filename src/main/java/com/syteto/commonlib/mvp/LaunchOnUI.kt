/*
 * Invokes block directly in the current coroutine context, with no dispatcher change.
 */
package com.syteto.commonlib.mvp

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.launchOnUI(block: suspend CoroutineScope.() -> Unit) {
    block()
}
