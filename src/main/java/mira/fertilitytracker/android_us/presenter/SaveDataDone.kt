/*
 * Declares a suspending invoke operator that takes a coroutine scope and returns no value.
 */
package mira.fertilitytracker.android_us.presenter

import kotlinx.coroutines.CoroutineScope

class SaveDataDone(
) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ) {

    }

}
