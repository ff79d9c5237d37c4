package mira.fertilitytracker.android_us.presenter

import kotlinx.coroutines.CoroutineScope

/**
 * Returns immediately without suspending, despite being declared suspend.
 */
suspend fun CoroutineScope.waitShipping4() {
    // Intentionally does nothing on completion.
}
