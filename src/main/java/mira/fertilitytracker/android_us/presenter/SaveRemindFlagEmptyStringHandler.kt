/*
 * Suspend callback that takes a scope and a nullable string; invoking it does nothing.
 */
package mira.fertilitytracker.android_us.presenter

import kotlinx.coroutines.CoroutineScope

class SaveRemindFlagEmptyStringHandler :
    suspend (CoroutineScope, String?) -> Unit {
    override suspend fun invoke(p1: CoroutineScope, p2: String?) {
    }
}
