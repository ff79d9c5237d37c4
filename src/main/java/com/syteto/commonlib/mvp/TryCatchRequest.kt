package com.syteto.commonlib.mvp

import com.google.gson.JsonParseException
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.commonlib.util.MiraLog
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [tryBlock], hands its result to the presenter and reports errors and completion on the UI.
 */
class TryCatchRequest internal constructor(
    private val tryBlock: suspend CoroutineScope.() -> ResultData,
    private val presenter: KotlinPresenter<*>,
    private val successBlock: suspend CoroutineScope.(ResultData) -> Unit,
    private val catchBlock: suspend CoroutineScope.(String) -> Unit,
    private val finallyBlock: suspend CoroutineScope.() -> Unit
){
    /**
     * Exceptions from callResponse, not only from tryBlock, land in the catch below; finallyBlock
     * is queued on the UI either way.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val response = tryBlock(scope)
            presenter.callResponse(
                response,
                RequestSuccessLaunch(presenter, successBlock, response)::invoke,
                RequestResultLaunch(response, presenter, catchBlock)::invoke
            )
        } catch (e: Throwable) {
            MiraLog.e("请求异常:" + e.message)
            var errorMessage = "No network..."
            // ConnectException is a SocketException, so it must be tested first to keep "No
            // network..." instead of "Bad network".
            if (e is UnknownHostException) {
                // keeps the default message
            } else if (e is JsonParseException) {
                errorMessage = "JsonParseException error..."
            } else if (e is ConnectException) {
                // keeps the default message
            } else if (e is SocketException) {
                errorMessage = "Bad network"
            } else if (e is SocketTimeoutException) {
                errorMessage = "Request timeout..."
            } else if (e is NumberFormatException) {
                errorMessage = "Request failed, type conversion exception"
            } else {
                // Any unlisted Throwable reaches catchBlock with an empty message.
                errorMessage = ""
            }
            // Launched before the finally launch, so catchBlock is scheduled ahead of
            // finallyBlock.
            presenter.launchOnUI(RequestCatchErrorCallback(catchBlock, errorMessage)::invoke)
        } finally {
            presenter.launchOnUI(RequestFinallyBlock(finallyBlock)::invoke)
        }
    }

}
