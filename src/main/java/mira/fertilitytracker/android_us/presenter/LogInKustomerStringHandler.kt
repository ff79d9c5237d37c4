/*
 * Suspend callback that takes a coroutine scope and a string; invoking it does nothing.
 */
package mira.fertilitytracker.android_us.presenter

import kotlinx.coroutines.CoroutineScope

class LogInKustomerStringHandler :
    suspend (CoroutineScope, String) -> Unit {
    override suspend fun invoke(p1: CoroutineScope, p2: String) {
    }
}
