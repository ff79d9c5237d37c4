/*
 * Runs a request block and routes its outcome to success, error and finally callbacks, in three
 * variants. The class and requestTryCatchData give callResponse the response together with two
 * continuations built from small wrapper classes, while requestTryCatchDataResultCode passes
 * inline lambdas and also gives catchBlock a code. Each variant catches any Throwable from the
 * request, logs it, maps its type to a short message and hands the catch block to launchOnUI. Each
 * also hands the finally block to launchOnUI from a finally clause, whether the request succeeded
 * or not.
 */
package com.syteto.commonlib.mvp

import com.google.gson.JsonParseException
import com.syteto.commonlib.application.BaseApplication
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.commonlib.util.MiraLog
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Runs [tryBlock], hands its result to the presenter and reports errors and completion on the UI.
 */
class TryCatchRequest internal constructor(
    private val tryBlock: suspend CoroutineScope.() -> ResultData<*>,
    private val presenter: KotlinPresenter<*>,
    private val successBlock: suspend CoroutineScope.(ResultData<*>) -> Unit,
    private val catchBlock: suspend CoroutineScope.(String) -> Unit,
    private val finallyBlock: suspend CoroutineScope.() -> Unit
){
    suspend operator fun invoke(scope: CoroutineScope) {
        // Catching Throwable also catches a CancellationException, which matches no branch below
        // and so yields the empty message.
        try {
            val response = tryBlock(scope)
            // Both Request* wrappers are built before callResponse runs, each holding the same
            // response object.
            presenter.callResponse(
                response,
                RequestSuccessLaunch(presenter, successBlock, response)::invoke,
                RequestResultLaunch(response, presenter, catchBlock)::invoke
            )
        } catch (e: Throwable) {
            MiraLog.e("请求异常:" + e.message)
            // The default stays only for UnknownHostException and ConnectException; every other
            // branch replaces it.
            var errorMessage = "No network..."
            if (e is UnknownHostException) {
                // keeps the default message
            } else if (e is JsonParseException) {
                errorMessage = "JsonParseException error..."
            } else if (e is ConnectException) {
                // keeps the default message
            } else if (e is SocketException) {
                // ConnectException extends SocketException, so it must stay tested above this
                // branch or it would get "Bad network" instead of the default.
                errorMessage = "Bad network"
            } else if (e is SocketTimeoutException) {
                errorMessage = "Request timeout..."
            } else if (e is NumberFormatException) {
                errorMessage = "Request failed, type conversion exception"
            } else {
                // Any unlisted Throwable yields an empty message, not null.
                errorMessage = ""
            }
            presenter.launchOnUI(RequestCatchErrorCallback(catchBlock, errorMessage)::invoke)
        } finally {
            // Sits in finally, so it is handed to launchOnUI after the error launch on failure,
            // and even when that launch itself throws.
            presenter.launchOnUI(RequestFinallyBlock(finallyBlock)::invoke)
        }
    }

}

/**
 * Runs tryBlock and routes the result through the Data* steps: responses that callResponse accepts
 * go to successBlock, others to DataResultDispatch (sorted by code), and exceptions become a short
 * message for catchBlock. finallyBlock is launched on every path.
 */
suspend fun KotlinPresenter<*>.requestTryCatchData(
    tryBlock: suspend CoroutineScope.() -> ResultData<*>?,
    successBlock: suspend CoroutineScope.(ResultData<*>?) -> Unit,
    catchBlock: suspend CoroutineScope.(String?) -> Unit,
    finallyBlock: suspend CoroutineScope.() -> Unit
    ) {
        // coroutineScope supplies the receiver for tryBlock and returns only after coroutines
        // started in it complete.
        coroutineScope {
            try {
                val response = tryBlock()
                // Both launchers are built before callResponse chooses, each capturing the same
                // nullable response.
                this@requestTryCatchData.callResponse(
                    response,
                    DataSuccessLaunch(this@requestTryCatchData, successBlock, response)::invoke,
                    DataResultLaunch(this@requestTryCatchData, response, successBlock, catchBlock)::invoke
                )
            } catch (e: Throwable) {
                // JsonParseException has no branch here, so unlike in TryCatchRequest it ends with
                // the empty message.
                MiraLog.e("请求异常:${e.message}")
                // Exceptions not matched below give catchBlock "" rather than null.
                val errMsg = when (e) {
                    is UnknownHostException -> "No network..."
                    is SocketException -> "Bad network"
                    is SocketTimeoutException -> "Request timeout..."
                    is NumberFormatException -> "Request failed, type conversion exception"
                    else -> ""
                }
                // Example: a ConnectException is a SocketException, so here it arrives as "Bad
                // network", while TryCatchRequest reports "No network..." for it.
                this@requestTryCatchData.launchOnUI(DataErrorCallback(catchBlock, errMsg)::invoke)
            } finally {
                this@requestTryCatchData.launchOnUI(DataFinallyBlock(finallyBlock)::invoke)
            }
        }
    }

/**
 * Same flow as requestTryCatchData, but catchBlock also gets a code: the response code for an
 * unaccepted response, or null after an exception. This lets callers tell server rejections from
 * transport failures.
 */
suspend fun KotlinPresenter<*>.requestTryCatchDataResultCode(
    tryBlock: suspend CoroutineScope.() -> ResultData<*>?,
    successBlock: suspend CoroutineScope.(ResultData<*>?) -> Unit,
    catchBlock: suspend CoroutineScope.(Int?, String?) -> Unit,
    finallyBlock: suspend CoroutineScope.() -> Unit
    ) {
        coroutineScope {
            try {
                val response = tryBlock()
                // Each lambda only passes its work to launchOnUI rather than running it in this
                // scope.
                this@requestTryCatchDataResultCode.callResponse(
                    response,
                    {
                        this@requestTryCatchDataResultCode.launchOnUI {
                            successBlock(this, response)
                        }
                    },
                    {
                        this@requestTryCatchDataResultCode.launchOnUI {
                            // A null response has a null code, so it takes the else branch and
                            // catchBlock gets (null, null).
                            when (response?.code) {
                                1 -> {
                                    // Code 1 reaches neither callback; nothing happens here when
                                    // openMoudle is null.
                                    BaseApplication.openMoudle?.openActivity()
                                }
                                // 500、5、11 按成功处理
                                500, 5, 11 -> {
                                    successBlock(this, response)
                                }
                                // 其余情况把 code 和 message 交给 catchBlock
                                else -> {
                                    catchBlock(this, response?.code, response?.message)
                                }
                            }
                        }
                    }
                )
            } catch (e: Throwable) {
                MiraLog.e("请求异常:${e.message}")
                // The when has no else, so the four listed types overwrite this and every other
                // exception leaves it as "".
                var errMsg:String? = ""
                when (e) {
                    is UnknownHostException -> {
                        errMsg = "No network..."
                    }
                    is SocketException -> {
                        errMsg = "Bad network"
                    }
                    is SocketTimeoutException -> {
                        errMsg = "Request timeout..."
                    }
                    is NumberFormatException -> {
                        errMsg = "Request failed, type conversion exception"
                    }
                }
                this@requestTryCatchDataResultCode.launchOnUI {
                    // The null code marks the exception path, since there is no response to read a
                    // code from.
                    catchBlock(this, null, errMsg)
                }
            } finally {
                // Handed to launchOnUI on every path, after the catch launch when the request
                // failed.
                this@requestTryCatchDataResultCode.launchOnUI {
                    finallyBlock(this)
                }
            }
        }
    }
