/*
 * Stores a non-blank time string through MiraTimeCache.setUpLoadTime.
 */
package com.syteto.personal_centerlibrary.presenter

import com.syteto.ble2.utils.MiraTimeCache

import kotlin.text.isNullOrBlank

internal suspend fun saveMaxCompleteTime(t: String?) {
    // Null, empty or whitespace-only input is skipped.
    if (!t.isNullOrBlank()) {
        MiraTimeCache.setUpLoadTime(t)
    }
}
