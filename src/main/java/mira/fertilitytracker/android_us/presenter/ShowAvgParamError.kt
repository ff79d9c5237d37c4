/*
 * Passes the nullable message straight to ToastUtils.show for display as a toast.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.toast.ToastUtils

fun showAvgParamError(message: String?) {
    ToastUtils.show(message)
}
