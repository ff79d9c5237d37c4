/*
 * Takes the response data but ignores it, so calling it has no effect.
 */
package com.syteto.personal_centerlibrary.presenter

internal suspend fun saveThresholdModeSuccess(data: String?) {}
