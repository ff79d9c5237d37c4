package mira.fertilitytracker.android_us.presenter

import kotlinx.coroutines.CoroutineScope

/**
 * Never suspends, and s is never read, so any value has no effect.
 */
suspend fun CoroutineScope.waitShipping3(s: String) {
    // Intentionally does nothing with the error message.
}
