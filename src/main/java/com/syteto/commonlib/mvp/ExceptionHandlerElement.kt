/*
 * A coroutine context element that serves as a CoroutineExceptionHandler for uncaught coroutine
 * failures. It prints the exception's stack trace and then writes an error-level log entry.
 */
package com.syteto.commonlib.mvp

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ExceptionHandlerElement(
    key: CoroutineExceptionHandler.Key
): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        Log.e("exceptionHandler","exceptionHandler:${Unit}")
    }

}
