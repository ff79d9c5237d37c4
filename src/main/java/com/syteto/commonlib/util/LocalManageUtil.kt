/*
 * Stores the app's language choice as an int under "TAG_LANGUAGE" in the default MMKV instance and
 * maps it to a display string or a Locale. The codes are 0 for the system language, 1 for Chinese,
 * 2 for English and 3 for German. The system locale is not read live: saveSystemCurrentLanguage
 * caches it in BaseApplication.systemCurrentLocal, and getSystemLocale returns that cached value.
 * So the cache must be filled before code 0 resolves to the current system language.
 */
package com.syteto.commonlib.util

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import com.syteto.commonlib.R
import com.syteto.commonlib.application.BaseApplication
import com.tencent.mmkv.MMKV
import java.util.Locale

/**
 * 多国语言包切换工具类
 */
object LocalManageUtil {
    private const val TAG = "LocalManageUtil"

    /**
     * 获取系统的locale
     *
     * @param context context
     * @return Locale
     */
    fun getSystemLocale(context: Context?): Locale {
        // The context argument is ignored; this returns whatever saveSystemCurrentLanguage last
        // stored.
        return BaseApplication.systemCurrentLocal
    }

    /**
     * 获取选择的语言
     *
     * @param context
     * @return
     */
    fun getSelectLanguage(context: Context): String? {
        val kv = MMKV.defaultMMKV()!!
        // An unset key reads as 0, so a fresh install behaves as the system language.
        val select = kv.decodeInt("TAG_LANGUAGE", 0)
        var language = ""
        // Any code outside 0 to 3 falls through and returns an empty string.
        when (select) {
            2 -> language = context.getString(R.string.language_en)
            1 -> language = context.getString(R.string.language_cn)
            0 -> language = context.getString(R.string.language_auto)
            3 -> language = context.getString(R.string.language_de)
        }
        return language
    }

    /**
     * 获取设置的Locale
     *
     * @return locale
     */
    fun getSetLanguageLocale(context: Context?): Locale {
        val kv = MMKV.defaultMMKV()!!
        var selectLanguage = kv.decodeInt("TAG_LANGUAGE", 0)
        var locale: Locale
        when (selectLanguage) {
            2 -> locale = Locale.ENGLISH
            1 -> locale = Locale.CHINA
            0 -> locale = getSystemLocale(context)
            3 -> locale = Locale.GERMAN
            else -> locale = getSystemLocale(context)
        }
        return locale
    }


    /**
     * 存储系统当前的语言环境
     */
    fun saveSystemCurrentLanguage(context: Context?) {
        // Call this on startup and again on configuration changes, through the overload below, so
        // code 0 follows the device language.
        BaseApplication.systemCurrentLocal = MultiLanguage.getSystemLocal(context)
    }

    fun saveSystemCurrentLanguage(newConfig: Configuration) {
        BaseApplication.systemCurrentLocal = MultiLanguage.getSystemLocal(newConfig)
    }

    /**
     * 存储选择的语言
     * context 不为 null 时同时切换 app 语言
     * @param context
     * @param select
     */
    fun saveSelectLanguage(context: Context?, select: Int) {
        Log.i("LangDebug", "saveSelectLanguage: ${select}")
        var kv = MMKV.defaultMMKV()!!
        kv.encode("TAG_LANGUAGE", select)
        context?.apply {
            // Only a non-null context triggers MultiLanguage.setApplicationLanguage; with null,
            // only the stored code changes.
            MultiLanguage.setApplicationLanguage(this)
        }
    }
}
