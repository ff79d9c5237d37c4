/*
 * Binds an error message to a catch block, so invoke can later run it in a supplied scope.
 */
package com.syteto.commonlib.mvp

import kotlinx.coroutines.CoroutineScope

class DataErrorCallback(private val catchBlock: suspend CoroutineScope.(String?) -> Unit, private val errMsg: String?) {

     suspend operator fun invoke(scope: CoroutineScope) {
        catchBlock(scope, errMsg)
    }
}
