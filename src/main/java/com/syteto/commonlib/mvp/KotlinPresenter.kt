package com.syteto.commonlib.mvp

import com.syteto.commonlib.http.bean.ResultData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.syteto.commonlib.mvp.requestTryCatchData as dispatchData
import com.syteto.commonlib.mvp.requestTryCatchDataResultCode as dispatchDataResultCode

/**
 * Kotlin mvp P层,主要负责协程扩展
 */
abstract class KotlinPresenter<V : BaseView> : BasePresenterImpl<V>() {
    /**
     * Receives exceptions that escape a launched coroutine, such as one thrown from catchBlock or
     * finallyBlock, and only prints the stack trace.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }

    /**
     * Each scope has its own Job, so cancelling one scope never touches coroutines in the other.
     */
    private val presenterScope by lazy { CoroutineScope(Dispatchers.Main + Job() + exceptionHandler) }
    private val IOScope by lazy { CoroutineScope(Dispatchers.IO + Job() + exceptionHandler) }


    /**
     * After this, both scopes stay cancelled, so later launch calls on this presenter start
     * nothing. Reading the lazy scopes here creates them if they were never used, only so they can
     * be cancelled.
     */
    override fun detachView() {
        IOScope.cancel()
        presenterScope.cancel()
        super.detachView()
    }

    /**
     * 主线程协程
     */
    internal fun launchOnUI(block: suspend CoroutineScope.() -> Unit) {
        presenterScope.launch { block() }
    }

    /**
     * 主线程切换子线程协程包装
     */
    @Suppress("kotlin:S6517")
    suspend fun <T> launchIO(block: suspend CoroutineScope.() -> T) {
        // The block's result is not returned, so callers get only the side effects.
        withContext(Dispatchers.IO) { block() }
    }

    /**
     * Runs on the main thread and ignores every exception, because the catch and finally blocks
     * are empty.
     */
    fun launch(
        tryBlock: suspend CoroutineScope.() -> Unit
    ) {
        launchOnUI {
            tryCatch(tryBlock, {}, {})
        }
    }

    fun launchWithTryCatch(
        tryBlock: suspend CoroutineScope.() -> Unit,
        catchBlock: suspend CoroutineScope.(String) -> Unit,
        finallyBlock: suspend CoroutineScope.() -> Unit
    ) {
        launchOnUI {
            tryCatch(tryBlock, catchBlock, finallyBlock)
        }
    }
    /**
     * 协程try catch扩展
     */
    private suspend fun tryCatch(
        tryBlock: suspend CoroutineScope.() -> Unit,
        catchBlock: suspend CoroutineScope.(String) -> Unit,
        finallyBlock: suspend CoroutineScope.() -> Unit
    ) = coroutineScope() {
        try {
            tryBlock()
        } catch (e: Throwable) {
            // A Throwable with no message gives catchBlock an empty string.
            catchBlock(e.message ?: "")
        } finally {
            finallyBlock()
        }
    }

    /**
     * 网络请求协程扩展
     * 进入该扩展走try catch分支
     */
    fun <T : Any> launchRequest(
        request: suspend CoroutineScope.() -> ResultData<T>?,
        success: suspend CoroutineScope.(T) -> Unit,
        error: suspend CoroutineScope.(String) -> Unit,
        complete: suspend CoroutineScope.() -> Unit
    ) {
        // The request runs on Dispatchers.IO; success, error and complete are handed to the main
        // thread, and code 1 (token expired) opens the login through BaseApplication.openMoudle.
        // A success with no data hands success null; callers read it with ?.
        IOScope.launch {
            TryCatchRequest({ request()!! }, this@KotlinPresenter, { (success as suspend CoroutineScope.(T?) -> Unit)(this, it.data as T?) }, error, complete)(this)
        }
    }

    /**
     * 网络请求协程扩展
     * success 收到返回码和 data，error 收到返回码和 msg（异常时返回码为 -1）
     * 返回码不为0 直接走error分支
     */
    fun <T : Any> launchRequest(
        request: suspend CoroutineScope.() -> ResultData<T>?,
        success: suspend CoroutineScope.(Int, T?) -> Unit,
        error: suspend CoroutineScope.(Int, String) -> Unit,
        complete: suspend CoroutineScope.() -> Unit
    ) {
        IOScope.launch {
            tryCatchDataResultCode(this@KotlinPresenter, { request()!! }, { success(0, it as T?) }, { c, m -> error(c ?: -1, m ?: "") }, complete)
        }
    }

    /**
     * 网络请求协程扩展
     * 成功后直接返回data
     * 返回码不为0 直接走catchBlock分支
     *
     * @param tryBlock Api Service网络请求代码块
     * @param successBlock 成功的lambda
     * @param catchBlock 失败的lambda
     * @param finallyBlock 走完成功或者失败后的lambda
     */
    fun <T : Any> launchRequestResultCode(
        tryBlock: suspend CoroutineScope.() -> ResultData<T>?,
        successBlock: suspend CoroutineScope.(T) -> Unit,
        catchBlock: suspend CoroutineScope.(Int, String) -> Unit,
        finallyBlock: suspend CoroutineScope.() -> Unit
    ) {
        IOScope.launch {
            // A request that fails without a response (no network) has no code: it is handed on as 1002, the
            // app's network-error code, since -1 means "nothing to upload" to the upload handler (no retry).
            tryCatchDataResultCode(this@KotlinPresenter, { tryBlock()!! }, { (successBlock as suspend CoroutineScope.(T?) -> Unit)(this, it as T?) }, { c, m -> catchBlock(c ?: 1002, m ?: "") }, finallyBlock)
        }
    }

    /**
     * 网络请求协程扩展
     * 成功后直接返回ResultData
     * 返回码不为0 直接走catchBlock分支
     *
     * @param tryBlock Api Service网络请求代码块
     * @param successBlock 成功的lambda
     * @param catchBlock 失败的lambda
     * @param finallyBlock 走完成功或者失败后的lambda
     */
    fun <T : Any> launchRequestData(
        tryBlock: suspend CoroutineScope.() -> ResultData<T>?,
        successBlock: suspend CoroutineScope.(ResultData<T>) -> Unit,
        catchBlock: suspend CoroutineScope.(String) -> Unit,
        finallyBlock: suspend CoroutineScope.() -> Unit
    ) {
        IOScope.launch {
            dispatchData(tryBlock, { successBlock(it as ResultData<T>) }, { catchBlock(it ?: "") }, finallyBlock)
        }
    }

    /**
     * 网络请求协程扩展
     * 成功后直接返回ResultData
     * 返回码不为0 直接走catchBlock分支
     *
     * @param tryBlock Api Service网络请求代码块
     * @param successBlock 成功的lambda
     * @param catchBlock 失败的lambda
     * @param finallyBlock 走完成功或者失败后的lambda
     */
    fun <T : Any> launchRequestDataResultCode(
        tryBlock: suspend CoroutineScope.() -> ResultData<T>?,
        successBlock: suspend CoroutineScope.(ResultData<T>) -> Unit,
        catchBlock: suspend CoroutineScope.(Int, String) -> Unit,
        finallyBlock: suspend CoroutineScope.() -> Unit
    ) {
        IOScope.launch {
            dispatchDataResultCode(tryBlock, { successBlock(it as ResultData<T>) }, { c, m -> catchBlock(c ?: -1, m ?: "") }, finallyBlock)
        }
    }

    /**
     * 请求 协程try catch
     * 成功后直接返回ResultData
     * 返回码不为0 直接走catchBlock分支
     *
     * @param tryBlock Api Service网络请求代码块
     * @param successBlock 成功的lambda
     * @param catchBlock 失败的lambda
     * @param finallyBlock 走完成功或者失败后的lambda
     */
    private suspend fun <T : Any> requestTryCatchData(
        tryBlock: suspend CoroutineScope.() -> ResultData<T>?,
        successBlock: suspend CoroutineScope.(ResultData<T>) -> Unit,
        catchBlock: suspend CoroutineScope.(String) -> Unit,
        finallyBlock: suspend CoroutineScope.() -> Unit
    ) = coroutineScope {
        try {
            val response = tryBlock()
            this@KotlinPresenter.callResponse(response, {
                successBlock(response!!)
            }, {
                // A response with a null msg gives catchBlock an empty string.
                catchBlock(response?.msg ?: "")
            })
        } catch (e: Throwable) {
            catchBlock(e.message ?: "")
        } finally {
            finallyBlock()
        }
    }

    /**
     * 请求 协程try catch
     * 成功后直接返回ResultData
     * 返回码不为0 直接走catchBlock分支
     *
     * @param tryBlock Api Service网络请求代码块
     * @param successBlock 成功的lambda
     * @param catchBlock 失败的lambda
     * @param finallyBlock 走完成功或者失败后的lambda
     */
    private suspend fun <T : Any> requestTryCatchDataResultCode(
        tryBlock: suspend CoroutineScope.() -> ResultData<T>?,
        successBlock: suspend CoroutineScope.(ResultData<T>) -> Unit,
        catchBlock: suspend CoroutineScope.(Int, String) -> Unit,
        finallyBlock: suspend CoroutineScope.() -> Unit
    ) = coroutineScope {
        try {
            val response = tryBlock()
            this@KotlinPresenter.callResponse(response, {
                successBlock(response!!)
            }, {
                catchBlock(response?.code ?: -1, response?.msg ?: "")
            })
        } catch (e: Throwable) {
            // -1 marks a thrown exception, as opposed to a code the server sent back.
            catchBlock(-1, e.message ?: "")
        } finally {
            finallyBlock()
        }
    }

    /**
     * 请求 协程try catch
     * 成功后直接返回data
     * 返回码不为0 直接走catchBlock分支
     *
     * @param tryBlock Api Service网络请求代码块
     * @param successBlock 成功的lambda
     * @param catchBlock 失败的lambda
     * @param finallyBlock 走完成功或者失败后的lambda
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T : Any> requestTryCatch(
        tryBlock: suspend CoroutineScope.() -> ResultData<T>?,
        successBlock: suspend CoroutineScope.(T) -> Unit,
        catchBlock: suspend CoroutineScope.(String) -> Unit,
        finallyBlock: suspend CoroutineScope.() -> Unit
    ) = coroutineScope {
        try {
            val response = tryBlock()
            // successBlock runs inside the try, so an exception it throws after a successful response is
            // also handed to catchBlock.
            this@KotlinPresenter.callResponse(response, {
                successBlock(response?.data as T)
            }, {
                catchBlock(response?.msg ?: "")
            })
        } catch (e: Throwable) {
            catchBlock(e.message ?: "")
        } finally {
            finallyBlock()
        }
    }

    /**
     * 请求 协程try catch
     * 成功后直接返回data
     * 返回码不为0 直接走catchBlock分支
     *
     * @param tryBlock Api Service网络请求代码块
     * @param successBlock 成功的lambda
     * @param catchBlock 失败的lambda
     * @param finallyBlock 走完成功或者失败后的lambda
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T : Any> requestTryCatchResultCode(
        tryBlock: suspend CoroutineScope.() -> ResultData<T>?,
        successBlock: suspend CoroutineScope.(T) -> Unit,
        catchBlock: suspend CoroutineScope.(Int, String) -> Unit,
        finallyBlock: suspend CoroutineScope.() -> Unit
    ) = coroutineScope {
        try {
            val response = tryBlock()
            this@KotlinPresenter.callResponse(response, {
                successBlock(response?.data as T)
            }, {
                catchBlock(response?.code ?: -1, response?.msg ?: "")
            })
        } catch (e: Throwable) {
            catchBlock(-1, e.message ?: "")
        } finally {
            finallyBlock()
        }
    }

    /**
     * 返回码不为0 走errorBlock分支
     */
    internal suspend fun <T> callResponse(
        response: ResultData<T>?,
        successBlock: suspend CoroutineScope.() -> Unit,
        errorBlock: suspend CoroutineScope.() -> Unit
    ) = coroutineScope {
        // Only code 0 counts as success (the server's success code); any other code, or no
        // response at all, goes to errorBlock.
        if (response?.code != 0) {
            errorBlock()
        } else {
            successBlock()
        }
    }
}
