/*
 * Adds a single download call for the news page, which forwards its data to the web view by name
 * on its UI thread.
 */
package mira.fertilitytracker.android_us.ui.jsInterface

import android.content.Context
import android.webkit.JavascriptInterface

import com.syteto.commonlib.view.CommonWebView

class NewsJsBridge(context: Context?, commonWebView: CommonWebView?, pageTag: String? = "news") :
    BaseJsBridge(context, commonWebView, pageTag) {

    @JavascriptInterface
    fun download(data: String?) {
        commonWebView?.apply { post { callMethodFromJs("download", data) } }
    }
}
