/*
 * Handler for access log failure; its body is empty, so any string passed has no effect.
 */
package mira.fertilitytracker.android_us.presenter

internal fun onAccessLogFailure(value: String) {
    // request failure
}
