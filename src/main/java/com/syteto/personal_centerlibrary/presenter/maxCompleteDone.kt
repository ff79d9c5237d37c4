/*
 * Empty suspend function; calling it does nothing and returns Unit.
 */
package com.syteto.personal_centerlibrary.presenter

internal suspend fun maxCompleteDone() {}
