/*
 * Contract for storing the application and a WebView at startup and returning a context
 * afterwards.
 */
package com.syteto.commonlib.application

import android.app.Application
import android.content.Context
import android.webkit.WebView

interface ApplicationInit {
    fun initAppLication(application: Application, webView: WebView)
    fun getBaseContext(): Context
}
