/*
 * Passes a period message directly to ToastUtils.show, returning nothing.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.toast.ToastUtils
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.savePeriodToast(message: String) {
    ToastUtils.show(message)
}
