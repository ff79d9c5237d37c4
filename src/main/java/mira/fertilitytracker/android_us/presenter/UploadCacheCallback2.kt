/*
 * Declares a suspending invoke operator taking a coroutine scope and a result string.
 */
package mira.fertilitytracker.android_us.presenter

import kotlinx.coroutines.CoroutineScope

class UploadCacheCallback2() {
    suspend operator fun invoke(
        scope: CoroutineScope,result:String){

    }
}
