/*
 * Shows the given message to the user as a toast through ToastUtils.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.toast.ToastUtils

fun saveMenopauseSurvey12Toast(msg: String) {
    ToastUtils.show(msg)
}
