/*
 * Null, and empty char sequences, collections, maps or object arrays, count as empty; primitive
 * arrays and all other values do not.
 */
package com.syteto.commonlib.http.utils

/**
 * 判空工具
 */
object EmptyUtils {
    /**
     * null、空字符序列、空集合/Map/数组为空
     */
    @JvmStatic
    fun isEmpty(obj: Any?): Boolean = when (obj) {
        null -> true
        is CharSequence -> obj.isEmpty()
        is Collection<*> -> obj.isEmpty()
        is Map<*, *> -> obj.isEmpty()
        is Array<*> -> obj.isEmpty()
        else -> false
    }
}
