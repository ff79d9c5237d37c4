/*
 * Sends the reminder flag to PersalService.editRemindFlag through RetrofitClient and returns the
 * awaited ResultData.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.personal_centerlibrary.http.PersalService

import kotlinx.coroutines.CoroutineScope

class SaveRemindFlagRequest(private val flag: Int):
    (suspend (CoroutineScope) -> ResultData<String>?) {
    override suspend fun invoke(p1: CoroutineScope): ResultData<String>? {
        // The flag is passed unchanged, and a null from editRemindFlag gives a null result.
        return RetrofitClient.service(PersalService::class.java)
            .editRemindFlag(flag)
            ?.await()
    }
}
