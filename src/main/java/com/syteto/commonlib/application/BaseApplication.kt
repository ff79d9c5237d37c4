/*
 * Process-wide singleton implementing ApplicationInit that holds the application context, a shared
 * WebView, a firmware-update flag and the current locale. initAppLication must run before
 * getBaseContext; otherwise the lateinit context is unset and reading it throws.
 */
package com.syteto.commonlib.application

import android.app.Application
import android.content.Context
import android.webkit.WebView
import com.syteto.commonlib.moudle.IOpenMoudle
import com.tencent.mmkv.MMKV
import java.util.Locale

object BaseApplication:ApplicationInit {

    @Volatile
    var isFirmwareUpdate = false
    var webView:WebView? = null
        private set

    /**
     * 当前系统语言环境
     */
    var systemCurrentLocal : Locale = Locale.getDefault()

    var openMoudle:IOpenMoudle? = null
    private lateinit var context: Application
    override fun initAppLication(application: Application,webView: WebView) {
        context = application
        BaseApplication.webView = webView
    }

    override fun getBaseContext(): Context {
        return context
    }
    fun getCurrentLanguageFlag():String{
        // Reads TAG_LANGUAGE from the default MMKV store: 1 gives zh-cn, 2 en-us and 3 de, while 0
        // (unset) or any other value falls back to en-us.
        val decodeInt = MMKV.defaultMMKV()!!.decodeInt("TAG_LANGUAGE", 0)
        return if (1 == decodeInt) {
            "zh-cn"
        } else if (2 == decodeInt) {
            "en-us"
        } else if (3 == decodeInt) {
            "de"
        } else {
            "en-us"
        }
    }

}
