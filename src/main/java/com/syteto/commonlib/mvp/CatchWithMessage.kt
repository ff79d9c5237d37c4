/*
 * Passes an error message to a catch callback with a null code, in the calling scope.
 */
package com.syteto.commonlib.mvp

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.catchWithMessage(
    catchBlock: suspend CoroutineScope.(Int?, String?) -> Unit,
    errMsg: String
){
    catchBlock.invoke(this, null, errMsg)
}
