/*
 * Displays the given text as a toast through ToastUtils.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.toast.ToastUtils

suspend fun showMenopauseSurvey6Message(message: String) {
    ToastUtils.show(message)
}
