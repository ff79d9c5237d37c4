/*
 * Returns at once without making any request or changing state.
 */
package mira.fertilitytracker.android_us.presenter

internal suspend fun noOpManualDataHistory() {
    return
}
