/*
 * Runs a request block and routes its outcome to presenter callbacks. The returned ResultData goes
 * to presenter.callResponse along with success and error lambdas built from responseSuccessBlock
 * and responseErrorBlock. A thrown error is logged and turned into a short message for catchBlock.
 * finallyBlock is queued on the UI whether the request returned or threw.
 */
package com.syteto.commonlib.mvp

import com.syteto.commonlib.http.bean.ResultData
import com.syteto.commonlib.util.MiraLog
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope

internal suspend fun <T : BaseView> CoroutineScope.tryCatchDataResultCode(
        presenter: KotlinPresenter<T>,
        tryBlock: suspend CoroutineScope.() -> ResultData<*>,
        successBlock: suspend CoroutineScope.(Any?) -> Unit,
        catchBlock: suspend CoroutineScope.(Int?, String?) -> Unit,
        finallyBlock: suspend CoroutineScope.() -> Unit
){
    try {
        // The choice between the success and error lambdas is left to callResponse.
        val response = tryBlock()
        //处理返回结果，成功、失败回调
        presenter.callResponse(
                response,
                { responseSuccessBlock(presenter, successBlock, response) },
                { responseErrorBlock(presenter, response, catchBlock) }
        )
    } catch (e: Throwable) {
        //处理错误集合
        MiraLog.e("请求异常:" + e.message)
        //处理错误
        val errMsg:String = when(e){
            is UnknownHostException -> "No network..."
            is SocketException -> "Bad network"
            is SocketTimeoutException -> "Request timeout..."
            is NumberFormatException -> "Request failed, type conversion exception"
            else -> ""
        }
        // A throwable outside the four listed types gives an empty message, and catchBlock always
        // gets a null code here.
        presenter.launchOnUI {
            catchWithMessage(catchBlock, errMsg)
        }
    }finally {
        //处理finally代码块
        presenter.launchOnUI {
            // Like the other callbacks, this is launched rather than awaited.
            runFinallyBlock(finallyBlock)
        }
    }
}
