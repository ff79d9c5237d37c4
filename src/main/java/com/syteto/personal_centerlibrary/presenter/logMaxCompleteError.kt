/*
 * Logs a failed max_Complete call through LogEvent as an "Exception" event; a null errorMsg is
 * sent as the text "null".
 */
package com.syteto.personal_centerlibrary.presenter

import com.syteto.commonlib.util.LogEvent

internal suspend fun logMaxCompleteError(errorMsg: String?) {
    LogEvent.logEvent2(
        "Exception", mapOf(
            "Property" to "MyMiraAnalyzerPresenterImpl.max_Complete()",
            "errMsg" to errorMsg.toString()
        )
    )
}
