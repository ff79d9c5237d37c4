/*
 * Acts as a JavaScript interface object for a CommonWebView. When page script calls reportLoaded,
 * the bridge passes the WebView and filename it was constructed with to its ReportLoadedListener,
 * ignoring the string the script sends.
 */
package mira.fertilitytracker.android_us.util

import android.webkit.JavascriptInterface
import com.syteto.commonlib.view.CommonWebView

class PdfJsBridge(webView: CommonWebView, filename: String, reportLoadedListener: ReportLoadedListener) {
    private var mWebView: CommonWebView? = null
    private var filename: String = ""
    private var reportLoadedListener: ReportLoadedListener? = null

    init {
        this.mWebView = webView
        this.filename = filename
        this.reportLoadedListener = reportLoadedListener
    }
    interface ReportLoadedListener {
        fun onReportLoaded(
            webView: CommonWebView,
            filename: String
        )
    }

    /**
     * Only methods with this annotation are callable from page script, and the WebView invokes
     * them on its own background thread rather than the main thread.
     */
    @JavascriptInterface
    fun reportLoaded(content: String) {
        reportLoadedListener?.onReportLoaded(mWebView!!, filename)
    }
}
