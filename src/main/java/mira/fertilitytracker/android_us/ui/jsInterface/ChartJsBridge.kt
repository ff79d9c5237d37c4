/*
 * Adds chart-page calls to the base bridge. Four of them forward their data to the web view by
 * name on its UI thread. appBridge runs the given string as script and then announces it on the
 * EventBus.
 */
package mira.fertilitytracker.android_us.ui.jsInterface

import android.content.Context
import android.webkit.JavascriptInterface

import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.view.CommonWebView

import mira.fertilitytracker.android_us.event.WebBirdgeEvent

class ChartJsBridge(context: Context?, commonWebView: CommonWebView?, pageTag: String? = "chart") :
    BaseJsBridge(context, commonWebView, pageTag) {
    @JavascriptInterface
    fun downloadImage(data: String?) {
        commonWebView?.apply { post { callMethodFromJs("downloadImage", data) } }
    }

    @JavascriptInterface
    fun sendData(data: String?) {
        commonWebView?.apply { post { callMethodFromJs("sendData", data) } }
    }

    @JavascriptInterface
    fun rotateScreen(data: String?) {
        commonWebView?.apply { post { callMethodFromJs("rotateScreen", data) } }
    }

    @JavascriptInterface
    fun openTips(data: String?) {
        commonWebView?.apply { post { callMethodFromJs("openTips", data) } }
    }

    @JavascriptInterface
    fun appBridge(appBridge: String?) {
        // Null, empty or whitespace-only input returns before touching the view.
        if (appBridge.isNullOrBlank()) {
            return
        }
        commonWebView?.apply {
            post {
                // The script runs first. Then a WebBirdgeEvent carrying the same string is posted,
                // so native listeners see what was run.
                callJs(appBridge)
                val event = WebBirdgeEvent()
                event.method = appBridge
                EventBus.post(event)
            }
        }
    }
}
