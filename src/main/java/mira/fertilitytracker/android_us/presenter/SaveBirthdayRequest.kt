/*
 * Clamps the birth day to the month's length, then logs an onboarding analytics event with the
 * birth year. It then posts the bean as JSON to MainService and suspends for the string result.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.commonlib.util.LogEvent
import com.syteto.commonlib.util.TimeUtil
import com.syteto.commonlib.util.toRequestBody
import mira.fertilitytracker.android_us.http.MainService
import mira.fertilitytracker.android_us.requestbean.RBirthdayBeen
import org.json.JSONObject

suspend fun saveBirthdayRequest(birthBean: RBirthdayBeen): ResultData<String>? {
    // Clamp the day to the number of days in the chosen month
    val maxDay = TimeUtil.GetDaysCount(birthBean.year, birthBean.month)
    // This changes the caller's bean, so the caller also sees the clamped day: with maxDay 30, day
    // 31 becomes 30.
    if (birthBean.day > maxDay) {
        birthBean.day = maxDay
    }
    LogEvent.logEvent2("Birthdate added", mapOf(
        "property1" to "Onboarding",
        "property2" to "birth year=${birthBean.year}"
    ))

    // The request is sent after logging, so the event is recorded before the request is made.
    return RetrofitClient.service(MainService::class.java)
        .save_Birthday(JSONObject().toRequestBody(birthBean))
        ?.await()
}
