/*
 * Routes a nullable ResultData to one of two suspend blocks: successBlock only when the response
 * is present, non-empty per EmptyUtils, and has code 0; errorBlock in every other case.
 */
package com.syteto.commonlib.mvp

import com.syteto.commonlib.http.bean.ResultData
import com.syteto.commonlib.http.utils.EmptyUtils
import kotlinx.coroutines.CoroutineScope

/**
 * @desc: 协程 处理请求后的结果
 */
suspend fun <T> CoroutineScope.callResponse(response: ResultData<T>?,
                                                  errorBlock: suspend CoroutineScope.() -> Unit,
                                                  successBlock: suspend CoroutineScope.() -> Unit) {

    if (response == null || EmptyUtils.isEmpty(response)) {
        errorBlock()
    } else if (response.code == 0) {
        // code 为 0 表示请求成功
        successBlock()
    } else {
        errorBlock()
    }
}
