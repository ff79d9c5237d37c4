// Stand-in for the Kustomer chat SDK's logger (com.kustomer.core.utils.log.KusLog): writes to logcat.
package com.kustomer.core.utils.log

import android.util.Log

object KusLog {
    private const val TAG = "Dranebex"

    fun kusLogDebug(message: String) {
        Log.d(TAG, message)
    }

    fun kusLogInfo(message: String, throwable: Throwable? = null) {
        Log.i(TAG, message, throwable)
    }
}
