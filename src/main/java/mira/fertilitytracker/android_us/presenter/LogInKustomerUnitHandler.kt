/*
 * Suspend callback that takes only a coroutine scope; invoking it does nothing.
 */
package mira.fertilitytracker.android_us.presenter

import kotlinx.coroutines.CoroutineScope

class LogInKustomerUnitHandler :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
    }
}
