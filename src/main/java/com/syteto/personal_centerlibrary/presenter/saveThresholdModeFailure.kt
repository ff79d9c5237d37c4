/*
 * Takes an error message but ignores it, so calling it has no effect.
 */
package com.syteto.personal_centerlibrary.presenter

internal suspend fun saveThresholdModeFailure(errorMessage: String?) {}
