/*
 * Sorts a response by its code when invoked. Code 1 only calls openActivity on
 * BaseApplication.openMoudle, which does nothing when that is null. Codes 500, 5 and 11 go to the
 * success block.
 */
package com.syteto.commonlib.mvp

import com.syteto.commonlib.application.BaseApplication
import com.syteto.commonlib.http.bean.ResultData
import kotlinx.coroutines.CoroutineScope

class DataResultDispatch(private val response: ResultData<*>?,  private val successBlock: suspend CoroutineScope.(ResultData<*>?) -> Unit, private val catchBlock: suspend CoroutineScope.(String?) -> Unit) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if(response?.code == 1){
            BaseApplication.openMoudle?.openActivity()
        }else if (response?.code == 500 || response?.code == 5 || response?.code == 11 ){
            successBlock(scope, response)
        }else{
            // A null response lands here as well, so catchBlock receives a null message.
            catchBlock(scope, response?.message)
        }
    }
}
