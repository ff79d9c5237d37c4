/*
 * Applies an app-chosen locale. init stores a listener. setApplicationLanguage asks the listener
 * for a locale, makes it the default and writes it into the resources of both the given context
 * and the application. getSystemLocal reads the device locale from the system resources instead.
 */
package com.syteto.commonlib.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import java.util.Locale

/**
 * 多语言：Application 通过 init 设置取语言的监听，setApplicationLanguage 把它给出的 Locale 用到资源上
 */
object MultiLanguage {
    private var languageLocalListener: LanguageLocalListener? = null

    @JvmStatic
    fun init(listener: LanguageLocalListener) {
        languageLocalListener = listener
    }

    /**
     * 系统（设备）语言，不受 app 内设置影响
     */
    @JvmStatic
    fun getSystemLocal(context: Context?): Locale = getSystemLocal(Resources.getSystem().configuration)

    @JvmStatic
    fun getSystemLocal(newConfig: Configuration): Locale =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) newConfig.locales[0] else @Suppress("DEPRECATION") newConfig.locale

    /**
     * 把设置的语言用到 context 及 Application 的资源上；未 init 时不变
     */
    @JvmStatic
    fun setApplicationLanguage(context: Context) {
        // Without init, or when the listener returns null, nothing changes.
        val locale = languageLocalListener?.getSetLanguageLocale(context) ?: return
        Locale.setDefault(locale)
        // distinct keeps the same Resources from being updated twice when both contexts share it.
        listOf(context.resources, context.applicationContext.resources).distinct().forEach { res ->
            val config = Configuration(res.configuration)
            config.setLocale(locale)
            @Suppress("DEPRECATION")
            res.updateConfiguration(config, res.displayMetrics)
        }
    }
}
