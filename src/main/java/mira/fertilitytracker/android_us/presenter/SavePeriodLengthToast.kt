/*
 * Shows the given text as a toast message through ToastUtils.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.toast.ToastUtils
import kotlinx.coroutines.CoroutineScope

suspend fun savePeriodLengthToast(scope: CoroutineScope, toastText: String) {
    ToastUtils.show(toastText)
}
