/*
 * Records an "Exception" event tagged with the getUserInfoPartner call site; a null errMsg becomes
 * "null".
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.util.LogEvent

fun getUserInfoPartnerErrorLogger(errMsg: String?) {
    LogEvent.logEvent2(
        "Exception",
        mapOf(
            "Property" to "LoginPresenterImpl.getUserInfoPartner()",
            "errMsg" to errMsg.toString()
        )
    )
}
