package com.syteto.personal_centerlibrary.util

import android.content.Context

/**
 * Small SharedPreferences store for values kept across logins (e.g. the last email used).
 */
object SpfsUtils {
    private const val NAME = "spfs"

    private fun prefs(context: Context) =
        context.applicationContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun write(context: Context, key: String, value: String?) {
        prefs(context).edit().putString(key, value).apply()
    }

    fun readString(context: Context, key: String, defValue: String? = null): String? =
        prefs(context).getString(key, defValue)
}
