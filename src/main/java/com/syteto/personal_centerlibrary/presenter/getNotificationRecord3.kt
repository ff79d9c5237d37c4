/*
 * Logs a notification-record error through LogEvent as an event named Exception, tagged with where
 * it came from.
 */
package com.syteto.personal_centerlibrary.presenter

import com.syteto.commonlib.util.LogEvent

fun MyMiraAnalyzerPresenterImpl.getNotificationRecord3(errMsg: String?) {
    // A null errMsg is recorded as the text "null", because toString is called on the nullable
    // value.
    LogEvent.logEvent2("Exception", mapOf("Property" to "MyMiraAnalyzerPresenterImpl.getNotificationRecord()","errMsg" to errMsg.toString()))

}
