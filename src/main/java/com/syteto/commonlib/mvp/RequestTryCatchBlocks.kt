package com.syteto.commonlib.mvp

import com.syteto.commonlib.http.bean.ResultData
import kotlinx.coroutines.CoroutineScope

/**
 * Blocks used by RequestTryCatchResultCode: each returns the code to run for one outcome.
 */
internal fun requestTryCatchSuccess(
    presenter: KotlinPresenter<*>,
    successBlock: suspend CoroutineScope.(data: ResultData<out Any?>) -> Unit,
    resultData: ResultData<out Any?>
): suspend CoroutineScope.() -> Unit = {
    presenter.launchOnUI { successBlock(resultData) }
}

/**
 * Code 1 opens the openMoudle screen; any other code goes to catchBlock with code and message.
 */
internal fun requestTryCatchError(
    resultData: ResultData<out Any?>,
    presenter: KotlinPresenter<*>,
    catchBlock: suspend CoroutineScope.(code: Int, msg: String) -> Unit
): suspend CoroutineScope.() -> Unit = {
    presenter.launchOnUI {
        if (resultData.code == 1) {
            openActivityIfAvailable()
        } else {
            catchBlock(resultData.code, resultData.msg ?: "")
        }
    }
}

/**
 * A thrown error has no server code: catchBlock gets -1 with the message.
 */
internal fun requestTryCatchCatch(
    catchBlock: suspend CoroutineScope.(code: Int, msg: String) -> Unit,
    errMsg: String
): suspend CoroutineScope.() -> Unit = {
    catchBlock(-1, errMsg)
}

internal fun requestTryCatchFinally(
    finallyBlock: suspend CoroutineScope.() -> Unit
): suspend CoroutineScope.() -> Unit = {
    finallyBlock()
}
