/*
 * Holds a response that Gson fills; message reads and writes the same msg field.
 */
package com.syteto.commonlib.http.bean

/**
 * 接口统一返回结构：{"code":..,"msg":"..","data":..}
 */
class ResultData<T> {
    var code: Int = 0
    var msg: String? = null
    var data: T? = null

    /**
     * 同 msg
     */
    var message: String?
        get() = msg
        set(value) {
            msg = value
        }
}
