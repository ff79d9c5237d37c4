/*
 * Logs an analytics event that lists the user's added conditions, then sends the conditions
 * request to the server and awaits its result, passing any exception on to the caller.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.commonlib.util.LogEvent
import com.syteto.commonlib.util.toRequestBody
import com.syteto.personal_centerlibrary.rbean.RContionsBean
import mira.fertilitytracker.android_us.http.MainService
import org.json.JSONObject

internal suspend fun MenopauseSurveyPresenterImpl.saveConditionsV5Request(request: RContionsBean): ResultData<String>? {
    try {
        val map = mutableMapOf<String, String>()
        map["Property"] = "Menopause Survey Onboarding"
        // The fixed Onboarding entry takes index 1, so conditions [A, B] give
        // Property1=Onboarding, Property2=A, Property3=B; null conditions leave only the
        // Onboarding entry.
        var idx = 1;
        map["Property$idx"] = "Onboarding"
        request.conditionsStr?.let {
            for (k in it) {
                idx++;
                map["Property$idx"] = k;
            }
        }
        LogEvent.logEvent2("Additional conditions added", map)

        return RetrofitClient.service(MainService::class.java).saveConditionsV5(JSONObject().toRequestBody(request))?.await();
    }catch (err: Exception){
        throw err
    }
}
