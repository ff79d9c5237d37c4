/*
 * Logs one Test taken event per wand test in the upload result. A null test value or error code is
 * sent as an empty string, and nothing is logged when the history or its list is null.
 */
package mira.fertilitytracker.android_us.ui.fragment

import com.syteto.ble2.bean.UPSucceedBean
import com.syteto.commonlib.util.LogEvent

fun logWandTests(data: UPSucceedBean) {
    data.dataHistoryDTO?.wandTestDataList?.forEach {
        LogEvent.logEvent2("Test taken", mapOf(
            "wand_type" to it.wandType,
            "test_time" to it.testTime,
            "test_value" to (it.testValue ?: ""),
            "error_code" to (it.ecode ?: "")))
    }
}
