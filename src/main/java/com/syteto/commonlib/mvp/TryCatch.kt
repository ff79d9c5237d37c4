/*
 * Runs tryBlock inside a new coroutineScope and passes the message of any thrown Throwable, which
 * may be null, to catchBlock. finallyBlock always runs afterwards.
 */
package com.syteto.commonlib.mvp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun CoroutineScope.tryCatch(
    tryBlock: suspend CoroutineScope.() -> Unit,
    catchBlock: suspend CoroutineScope.(String?) -> Unit,
    finallyBlock: suspend CoroutineScope.() -> Unit,
) {
    coroutineScope {
        try {
            tryBlock()
        } catch (e: Throwable) {
            catchBlock(e.message)
        } finally {
            finallyBlock()
        }
    }
}
