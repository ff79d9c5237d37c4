/*
 * Declares one suspending extension on CoroutineScope whose empty body returns immediately.
 */
package mira.fertilitytracker.android_us.presenter

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.uploadCacheDBData() {
}
