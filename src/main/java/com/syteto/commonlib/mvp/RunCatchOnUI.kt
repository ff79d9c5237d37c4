/*
 * Handles a failed response through launchOnUI: code 1 opens the openMoudle activity, while a null
 * response or any other code runs catchBlock with the message.
 */
package com.syteto.commonlib.mvp

import com.syteto.commonlib.http.bean.ResultData
import kotlinx.coroutines.CoroutineScope

fun <T : Any> KotlinPresenter<*>.runCatchOnUI(response: ResultData<T>?, catchBlock: suspend CoroutineScope.(String?) -> Unit) {
    // code 为 1 时不回调错误 而是打开 openMoudle 提供的界面
    if (response != null && response.code == 1) {
        launchOnUI {
            openActivityIfAvailable()
        }
    } else {
        launchOnUI {
            runCatch(response, catchBlock)
        }
    }
}
