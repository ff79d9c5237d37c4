package com.syteto.commonlib.mvp

import kotlinx.coroutines.CoroutineScope

/**
 * @desc: 空的默认回调
 */
suspend fun CoroutineScope.launchStringCallback(s: String) {

}
