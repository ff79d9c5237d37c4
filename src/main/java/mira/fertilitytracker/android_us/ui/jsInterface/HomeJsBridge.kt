/*
 * Adds home-page calls to the base bridge. Three of them forward their data to the web view by
 * name on its UI thread, and one opens pregnancy settings and logs where the request came from.
 */
package mira.fertilitytracker.android_us.ui.jsInterface

import android.content.Context
import android.webkit.JavascriptInterface

import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.util.LogEvent
import com.syteto.commonlib.view.CommonWebView

class HomeJsBridge(context: Context?, commonWebView: CommonWebView?, pageTag: String? = "home") :
    BaseJsBridge(context, commonWebView, pageTag) {

    @JavascriptInterface
    fun openTestDataHistory(data: String?) {
        commonWebView?.apply { post { callMethodFromJs("openTestDataHistory", data) } }
    }

    @JavascriptInterface
    fun openTestHistory(data: String?) {
        commonWebView?.apply { post { callMethodFromJs("openTestHistory", data) } }
    }

    @JavascriptInterface
    fun showScoreInfo(data: String?) {
        commonWebView?.apply { post { callMethodFromJs("showScoreInfo", data) } }
    }

    @JavascriptInterface
    fun openPregnancySettings(content: String?) {
        // The navigation is requested before the analytics event, which records Home Cycle Wheel
        // as the entry point. The content argument is not read.
        ARouter.getInstance().build("/main/PregnancySettingsActivity").navigation()
        LogEvent.logEvent2("Pregnancy_Settings", mapOf("Property" to "Home Cycle Wheel"))
    }

}
