/*
 * Runs a suspending request and routes the outcome through the presenter. The ResultData from
 * tryBlock goes to presenter.callResponse, along with wrappers built from successBlock and
 * catchBlock. Any Throwable is mapped to a message and passed to catchBlock through
 * presenter.launchOnUI. finallyBlock is launched last on both paths.
 */
package com.syteto.commonlib.mvp

import com.google.gson.JsonParseException
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.commonlib.util.MiraLog
import kotlinx.coroutines.CoroutineScope
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal class RequestTryCatchResultCode(
    private val tryBlock: suspend CoroutineScope.() -> ResultData<out Any?>,                  //请求响应的数据
    private val presenter: KotlinPresenter<IView>,                                            //基Presenter
    private val successBlock:   suspend CoroutineScope.(data: ResultData<out Any?>) -> Unit,  //成功回调
    private val catchBlock:     suspend CoroutineScope.(code: Int, msg: String) -> Unit,      //异常回调
    private val finallyBlock:   suspend CoroutineScope.() -> Unit                             //完成回调
) {
    suspend fun invokeSuspend(coroutineScope: CoroutineScope) {
        var exception: Throwable? = null
        try {
            val resultData  = this.tryBlock(coroutineScope)
            // callResponse also sits inside the try, so an exception thrown while dispatching
            // success or error is handled the same way as a failed request.
            presenter.callResponse(resultData , requestTryCatchSuccess(presenter,successBlock,resultData), requestTryCatchError(resultData,presenter,catchBlock))
        } catch(e: Throwable) {
            exception = e
        }
        if (exception != null) {
            try {
                MiraLog.e("请求异常:${exception.message}")
                // The first matching branch wins. ConnectException is a subclass of
                // SocketException, so it has to be checked before SocketException to produce "No
                // network..." instead of "Bad network". Types that match no branch give an empty
                // message.
                val errMsg = when {
                    exception is UnknownHostException  || exception is ConnectException->  "No network..."
                    exception is JsonParseException ->  "JsonParseException error..."
                    exception is SocketException ->  "Bad network"
                    exception is SocketTimeoutException ->  "Request timeout..."
                    exception is NumberFormatException ->  "Request failed, type conversion exception"
                    else -> ""
                }
                presenter.launchOnUI (requestTryCatchCatch(catchBlock,errMsg))
            } finally {
                // This finally still launches finallyBlock even if launching catchBlock throws.
                presenter.launchOnUI (requestTryCatchFinally(finallyBlock))
            }
        } else {
            presenter.launchOnUI (requestTryCatchFinally(finallyBlock))
        }
    }
}
