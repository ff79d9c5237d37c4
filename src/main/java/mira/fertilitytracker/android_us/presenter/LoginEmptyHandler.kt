/*
 * Suspend callback on a coroutine scope whose invoke returns at once.
 */
package mira.fertilitytracker.android_us.presenter

import kotlinx.coroutines.CoroutineScope

class LoginEmptyHandler :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
    }
}
