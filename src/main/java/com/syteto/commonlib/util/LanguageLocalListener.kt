package com.syteto.commonlib.util

import android.content.Context
import java.util.Locale

/**
 * Implementations return the Locale the app should use for the given context.
 */
interface LanguageLocalListener {

    /**
     * 获取设置语言locale
     *
     * @param context context
     * @return locale
     */
    fun getSetLanguageLocale(context: Context): Locale
}
