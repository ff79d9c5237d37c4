/*
 * Passes a conditions-save message directly to ToastUtils.show and returns nothing.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.toast.ToastUtils
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.saveConditionsToast(message: String) {
    ToastUtils.show(message)
}
