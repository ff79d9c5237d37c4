/*
 * The body is empty, so calling this function has no effect.
 */
package mira.fertilitytracker.android_us.presenter

fun onAvgParamFinished() {
}
