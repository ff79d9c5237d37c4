/*
 * Displays the nullable message as a toast through ToastUtils.show.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.toast.ToastUtils

fun showSaveConditionsV5Error(message: String?) {
    ToastUtils.show(message)
}
