package com.syteto.commonlib.moudle

/**
 * 由 app 模块实现、在 Application 中设置给 BaseApplication.openMoudle：登录失效时打开登录页
 */
interface IOpenMoudle {
    /**
     * 清除登录状态并打开登录页；isIgnoreLogEvent 为 true 时不记录退出事件
     */
    fun openActivity(isIgnoreLogEvent: Boolean = false)

    /**
     * 允许下一次 openActivity 再次生效
     */
    fun resetOpenLogin()
}
