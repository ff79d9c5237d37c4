/*
 * Changes openChart for tips pages so that the main screen opens before the base handler posts its
 * chart event.
 */
package mira.fertilitytracker.android_us.ui.jsInterface

import android.content.Context
import android.webkit.JavascriptInterface

import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.view.CommonWebView

class TipsJsBridge(context: Context?, commonWebView: CommonWebView?, pageTag: String? = "tips") :
    BaseJsBridge(context, commonWebView, pageTag) {

    @JavascriptInterface
    override fun openChart(openChart: String?) {
        try {
            // MainActivity is opened first, then the base handler posts the HomeTestEvent. Any
            // exception from either step is swallowed without logging.
            ARouter.getInstance().build("/main/MainActivity").navigation();
            super.openChart(openChart);
        } catch (e: Exception) {
        }
    }
}
