/*
 * Passes a goal message directly to ToastUtils.show, returning nothing.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.toast.ToastUtils
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.saveGoalToast(message: String) {
    ToastUtils.show(message)
}
