/*
 * Fetches the post-upload reminders by building the PersalService client through RetrofitClient,
 * then suspending until check_After_Upload responds.
 */
package com.syteto.personal_centerlibrary.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.personal_centerlibrary.gbean.RMessage
import com.syteto.personal_centerlibrary.http.PersalService

suspend fun MyMiraAnalyzerPresenterImpl.checkAfterUpload1(): ResultData<RMessage.Reminders>?{
    // If check_After_Upload returns null, the safe call skips await and the function returns null.
    return RetrofitClient.service(PersalService::class.java).check_After_Upload()
        ?.await()
}
