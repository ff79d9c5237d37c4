/*
 * Opens the activity from BaseApplication.openMoudle, and does nothing when that module is null.
 */
package com.syteto.commonlib.mvp

import com.syteto.commonlib.application.BaseApplication
import kotlinx.coroutines.CoroutineScope

/**
 * @desc: 如果 openMoudle 存在 则打开其提供的界面
 */
suspend fun CoroutineScope.openActivityIfAvailable() {
    val open = BaseApplication.openMoudle
    open?.openActivity()
}
