/*
 * Handler for an access log result; its body is empty, so the passed value has no effect.
 */
package mira.fertilitytracker.android_us.presenter

internal fun onAccessLogResult(value: String) {
    // request successful
}
