/*
 * Shows one web page in an embedded CommonWebView inside a title-bar activity, set up entirely
 * from intent extras read in onCreate: the URL, caching, title, right-hand button icon, PDF mode
 * and a separate landscape chart layout. Page events come back through a WebViewClearHistoryI
 * callback object, which drives the progress dialog, the title and the error view. Script calls
 * from the page arrive through callMethodByJs and are dispatched by name to the download, share,
 * login, store and PDF handlers. Most navigation opens another instance of this same route with
 * new extras. EventBus subscriptions made during creation are unregistered under the same keys in
 * onDestroy, after the web view is torn down.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.application.BaseApplication
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.eventbus.UI
import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.ControlWindowInsetsUtil
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.commonlib.util.TimeUtil
import com.syteto.commonlib.view.CommonWebView
import com.syteto.personal_centerlibrary.dialog.ErrorContactDialog
import com.syteto.personal_centerlibrary.event.RefreshChart
import com.syteto.personal_centerlibrary.event.RefreshEvent
import com.syteto.personal_centerlibrary.util.ExecutorServiceHelper
import com.syteto.uilib.bean.GLoginInforBeen
import com.syteto.uilib.util.NetCheckUtils
import com.syteto.uilib.view.webview.WebViewClearHistoryI
import com.tencent.mmkv.MMKV

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.jessyan.autosize.AutoSizeCompat

import mira.fertilitytracker.android_us.App
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.control.ShopControl
import mira.fertilitytracker.android_us.databinding.ActivityLandWebviewBinding
import mira.fertilitytracker.android_us.databinding.ActivityWebviewBinding
import mira.fertilitytracker.android_us.event.WebBirdgeEvent
import mira.fertilitytracker.android_us.http.MainService
import mira.fertilitytracker.android_us.presenter.ShopPresenterImpl
import mira.fertilitytracker.android_us.ui.jsInterface.WebJsBridge
import mira.fertilitytracker.android_us.util.ShareUtil

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Route(
    path = "/main/WebViewActivity"
)
/**
 * Also acts as the ShopControl view, receiving the store login URL, and as the receiver for named
 * calls made by page script.
 */
class WebViewActivity :
    MvpTitleBarActivity<ViewBinding, ShopControl.View, ShopControl.ShopPresenter>(),
    ShopControl.View, CommonWebView.CallMethodFromJsInterface {
    /**
     * Null until onCreate builds it and unusable after onDestroy destroys it, so every use goes
     * through a null-safe call.
     */
    var commonWebView: CommonWebView? = null
    private var webUrl: String? = ""
    /**
     * In PDF mode this keeps the raw PDF address, because webUrl is replaced by the viewer address
     * that wraps it.
     */
    private var pdfUrl: String? = ""
    /**
     * Set by onContentRefresh so that the next doUpdateVisitedHistory wipes the back list once and
     * then resets the flag.
     */
    private var isClearHistory = false
    private var use_Cache = true
    private var isPdfShow = false
    /**
     * Blocks showPDF from starting a second reachability check while one is still running.
     */
    private var isCheckPdfUrl = false
    /**
     * Follows onResume and onPause; openErrorModal shows its dialog only while this is true.
     */
    private var isResume = false

    //是否横屏
    private var isLandscape = false
    /**
     * Counts calls to hideSystemUiVisibility; the delayed page load there runs only while the
     * count is still 0.
     */
    private var hitCount = 0
    /**
     * Set when the landscape download button asks the page for an image and cleared by
     * downloadImage on the UI thread; repeated taps are ignored in between.
     */
    private var isDownLoad: Boolean = false
    /**
     * Holds the last failing URL reported by onReceivedError; while it is non-null, backFinish
     * closes the activity instead of stepping back through history, and onContentRefresh clears
     * it.
     */
    private var reLoadingUrl: String? = null
    /**
     * Assigned from realWebViewContent during onCreate; onDestroy and downloadImage post or remove
     * views through it, so it must not be read before onCreate runs.
     */
    private lateinit var webViewContent: FrameLayout
    /**
     * Comes from the ISDIMISS extra; when true, reaching 75% progress does not hide the dialog,
     * leaving that to a page call or a page-finished or error event.
     */
    private var isDimiss: Boolean = false
    /**
     * Captured only below Android 11; on newer versions it stays null when passed to
     * ControlWindowInsetsUtil on leaving video full screen.
     */
    private var defaultSystemUiVisibility: Int? = null

    /**
     * Chart arguments from the LANDSCAPE_JS_CHANGECHARTPARAMS extra; handed to the page once,
     * after the first landscape page finishes, and then cleared so later loads do not resend them.
     */
    var jsAppChangeChartParams: String? = null

    /**
     * Intent extra keys; callers and the button handlers here pass them through ARouter's
     * withString, withBoolean and withInt.
     */
    companion object {
        const val RIGHTIMGID = "imgId"
        const val WEB_URL = "url"
        const val FULLPAGE = "fullPage"
        const val USE_CACHE = "USE_CACHE"
        const val TITTLE = "tittle"
        const val ISDIMISS = "ISDIMISS"
        const val ISPDFSHOW = "isPdfShow"
        const val ISNEWSTYLE = "isNewStyle"
        const val HASHEADERBAR = "hasHeaderBar"
        const val LANDSCAPE = "landscape"
        const val LANDSCAPE_JS_CHANGECHARTPARAMS = "landscape_js_appChangeChartParams" //横屏图表参数
    }

    /**
     * Read from HASHEADERBAR; only the landscape layout's rlHeaderbar uses it.
     */
    private var hasHeaderBar = true

    override fun onResume() {
        super.onResume()
        isResume = true
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    /**
     * Casts viewBinding to whichever binding createViewBinding inflated, so both must agree on
     * isLandscape, or the cast fails.
     */
    private val realWebViewContent: FrameLayout
        get() {
            return if (isLandscape) {
                (viewBinding as ActivityLandWebviewBinding).webViewContent
            } else {
                (viewBinding as ActivityWebviewBinding).webViewContent
            }
        }

    /**
     * Reads the LANDSCAPE extra itself rather than relying on onCreate's assignment, so the field
     * matches the inflated layout whatever the call order.
     */
    override fun createViewBinding(): ViewBinding {
        isLandscape = intent.getBooleanExtra(LANDSCAPE, false)
        if (isLandscape) return ActivityLandWebviewBinding.inflate(layoutInflater)
        return ActivityWebviewBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ShopControl.ShopPresenter {
        return ShopPresenterImpl()
    }

    /**
     * While landscape orientation is requested, AutoSizeCompat rescales the density against a
     * design height of 375. An exception during that conversion is swallowed, and the resources
     * are returned unchanged.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        resources?.let {
            try {
                // 判断切换到横屏，重新设置屏幕参数
                if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    AutoSizeCompat.autoConvertDensityBaseOnHeight(it, 375f)
                }
            } catch (e: Exception) {
            }
        }
        return resources
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These three extras are read before super.onCreate and the rest after it.
        hasHeaderBar = intent.getBooleanExtra(HASHEADERBAR, true)
        isLandscape = intent.getBooleanExtra(LANDSCAPE, false)
        jsAppChangeChartParams = intent.getStringExtra(LANDSCAPE_JS_CHANGECHARTPARAMS)
        super.onCreate(savedInstanceState)
        use_Cache = intent.getBooleanExtra(USE_CACHE, true)
        webUrl = intent.getStringExtra(WEB_URL)
        isPdfShow = intent.getBooleanExtra(ISPDFSHOW, false)
        // The new title-bar style is used when the ISNEWSTYLE extra is set or when the URL
        // contains the testingPlan page.
        if(intent.getBooleanExtra(ISNEWSTYLE, false) || webUrl?.contains("/testingPlan.html") == true){
            titleBarHelper.initNewStyle()
        }

        webViewContent = realWebViewContent

        // PDF mode keeps the raw link in pdfUrl and loads the Google Docs embedded viewer instead,
        // with the PDF address appended as its url parameter.
        if (isPdfShow) {
            pdfUrl = webUrl
            webUrl = "https://docs.google.com/gview?embedded=true&url=${pdfUrl}"
        }

        // The key joins the class name with webUrl, already rewritten in PDF mode, so instances
        // with different URLs keep separate subscriptions; onDestroy unregisters that same key.
        // Each WebBirdgeEvent's method string is passed straight to callJs.
        EventBus.register(javaClass.simpleName + webUrl, UI, WebBirdgeEvent::class.java) {
            commonWebView?.callJs(it.method)
        }
        title = ""
        val tittle = intent.getStringExtra(TITTLE)
        val fullPage = intent.getBooleanExtra(FULLPAGE, false)
        // -1 means no right-hand button; when mAccountType is 1, the chart-share icon is
        // suppressed the same way.
        var rightImgId = intent.getIntExtra(RIGHTIMGID, -1)
        if (mAccountType == 1 && rightImgId == com.syteto.personal_centerlibrary.R.mipmap.chart_share) {
            rightImgId = -1
        }

        if (rightImgId != -1) setRightTitleImage(rightImgId)
        // The listener is attached even with no icon; the branch is chosen by the icon's resource
        // id, and any other id does nothing. Taps are dropped whenever
        // FastClickUtils.isClickFilter returns false.
        titleBarHelper.rightBarButton.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            when (rightImgId) {
                // In PDF mode, sharing opens the raw PDF outside the app; otherwise it opens the
                // report entrance page in a new instance, with the TOKEN stored in MMKV as a query
                // parameter.
                com.syteto.personal_centerlibrary.R.mipmap.chart_share -> {
                    if (isPdfShow) {
                        openPDFInBrowser(this, pdfUrl)
                    } else {
                        val url =
                            "https://front.quanovate.com/${BaseApplication.getCurrentLanguageFlag()}/reportEntrance.html?token=${
                                MMKV.defaultMMKV()!!.decodeString("TOKEN")
                            }"
                        ARouter.getInstance().build("/main/WebViewActivity")
                            .withString(TITTLE, " ")
                            .withBoolean(FULLPAGE, false)
                            .withBoolean(ISDIMISS, true)
                            .withString(WEB_URL, url)
                            .navigation()
                    }
                }
                // Opens the log customization page with the stored token and a localized title.
                R.mipmap.custom_log -> {

                    val url =
                        "https://front.quanovate.com/${App.instance!!.getCurrentLanguageFlag()}/logCustomize.html?token=${
                            MMKV.defaultMMKV()!!.decodeString("TOKEN")
                        }"
                    ARouter.getInstance().build("/main/WebViewActivity")
                        .withBoolean(ISDIMISS, true)
                        .withString(WEB_URL, url)
                        .withString(TITTLE, getString(R.string.customize_Log))
                        .navigation()
                }
                // Nothing happens when no userInfor is stored; isHcgOpen is true whenever
                // trialStatus is non-null and goes into the URL as a flag.
                R.mipmap.info_circle -> {
                    val userInfor = MMKV.defaultMMKV()!!
                        .decodeParcelable("userInfor", GLoginInforBeen::class.java)
                    userInfor?.let {
                        val isHcgOpen = userInfor.trialStatus != null
                        val url =
                            "https://front.quanovate.com/${App.instance!!.getCurrentLanguageFlag()}/calendarInfo.html?token=${
                                MMKV.defaultMMKV()!!.decodeString("TOKEN")
                            }&isHcgOpen=${isHcgOpen}"
                        ARouter.getInstance().build("/main/WebViewActivity")
                            .withBoolean(ISDIMISS, true)
                            .withString(WEB_URL, url)
                            .withString(TITTLE, getString(R.string.calendar_info))
                            .navigation()
                    }
                }
            }
        }

        // 这些页面不使用缓存
        use_Cache = when {
            // These URLs always bypass the cache, overriding the USE_CACHE extra; for example, a
            // products URL sent with USE_CACHE true still ends up with use_Cache false.
            webUrl?.contains("calendarLog") == true -> false
            webUrl?.contains("editPeriod") == true -> false
            webUrl?.contains("products") == true -> false
            else -> use_Cache
        }

        // Products pages also empty the web view's cache at creation, and the true argument
        // includes files on disk.
        commonWebView = CommonWebView(this, use_Cache).apply {
            webUrl?.let { if (it.contains("products")) {
                clearCache(true)
            } }
        }

        if (fullPage) {
            titleBarHelper.hideTittleBar()
        }
        isDimiss = intent.getBooleanExtra(ISDIMISS, false)

        // Forcing landscape here also makes getResources apply its height-based density
        // conversion. The remaining lines wire the landscape header buttons.
        if (isLandscape) {//横屏加载
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            (viewBinding as ActivityLandWebviewBinding).analyzeL.setOnClickListener {
                // Opens cycle analysis in a new portrait instance that carries the chart-share
                // icon.
                val url =
                    "https://front.quanovate.com/${App.instance!!.getCurrentLanguageFlag()}/cycleAnalysis.html?token=${
                        MMKV.defaultMMKV()!!.decodeString("TOKEN")
                    }"
                ARouter.getInstance().build("/main/WebViewActivity")
                    .withBoolean(ISDIMISS, true)
                    .withString(WEB_URL, url)
                    .withInt(RIGHTIMGID, com.syteto.personal_centerlibrary.R.mipmap.chart_share)
                    .withString(TITTLE, getString(R.string.cycle_analysis))
                    .navigation()
            }

            (viewBinding as ActivityLandWebviewBinding).chartRotate.setOnClickListener {
                // Closes the landscape chart and returns to the screen that opened it.
                finish()
            }
            (viewBinding as ActivityLandWebviewBinding).icCalendar.setOnClickListener {
                // Asks the page to produce an image through appDownloadImage; the page answers
                // through the bridge with downloadImage, which clears isDownLoad and the dialog.
                if (!FastClickUtils.isClickFilter()) return@setOnClickListener
                if (isDownLoad) return@setOnClickListener
                commonWebView?.loadUrl("javascript:appDownloadImage()")
                showLoadingProgressDialog()
                isDownLoad = true
            }

            (viewBinding as ActivityLandWebviewBinding).icNotificationF.setOnClickListener {
                // Same calendar info page as the title bar's info icon, with the same flag and the
                // same no-op when no userInfor is stored.
                val userInfor = MMKV.defaultMMKV()!!
                    .decodeParcelable("userInfor", GLoginInforBeen::class.java)
                userInfor?.let {
                    val isHcgOpen = userInfor.trialStatus != null
                    val url =
                        "https://front.quanovate.com/${App.instance!!.getCurrentLanguageFlag()}/calendarInfo.html?token=${
                            MMKV.defaultMMKV()!!.decodeString("TOKEN")
                        }&isHcgOpen=${isHcgOpen}"
                    ARouter.getInstance().build("/main/WebViewActivity")
                        .withBoolean(ISDIMISS, true)
                        .withString(WEB_URL, url)
                        .withString(TITTLE, getString(R.string.calendar_info))
                        .navigation()
                }
            }

            if (hasHeaderBar) {
                (viewBinding as ActivityLandWebviewBinding).rlHeaderbar.visibility = View.VISIBLE
            } else {
                (viewBinding as ActivityLandWebviewBinding).rlHeaderbar.visibility =
                    View.GONE
            }

        }

        // Shown before any load; hidden later by progress, a landscape page finish, an error or a
        // removeActivityIndicator call from the page.
        showLoadingProgressDialog()
        // -1 for both sizes is MATCH_PARENT, so the web view fills the container.
        webViewContent.addView(commonWebView, -1, -1)
        commonWebView?.setWebViewIterface(object : WebViewClearHistoryI {
            override fun shouldInterceptRequest(
                view: WebView?, url: String?
            ): WebResourceResponse? {
                // Returning null lets the WebView fetch every request normally.
                return null
            }

            // After a refresh this clears the back list once, so the reloaded page starts a fresh
            // history.
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                if (isClearHistory) {
                    view?.clearHistory()
                    isClearHistory = false
                }
            }

            override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {

            }

            // Only landscape pages react here. After a 200 ms delay, the stored chart arguments
            // are injected into appChangeChartParams once.
            override fun onPageFinished() {
                //横屏页面内容加载完毕后，如果有数据就调用js方法加载图表数据
                if (!isLandscape) return
                disProgressDialog()
                if (jsAppChangeChartParams.isNullOrBlank()) return
                lifecycleScope.launch {
                    delay(200)
                    commonWebView?.loadUrl("javascript:appChangeChartParams($jsAppChangeChartParams)")
                    jsAppChangeChartParams = null
                }
            }

            override fun onPageStart() {
                // In landscape, every page start shows the full-screen dialog again, including the
                // delayed load started by hideSystemUiVisibility.
                if (!isLandscape) return

                showLoadingProgressDialog()
            }


            override fun onProgressChanged(newProgress: Int) {
                // For example, progress 80 with isDimiss false hides the dialog, while with
                // isDimiss true it stays.
                if (newProgress >= 75 && !isDimiss) {
                    disProgressDialog()
                }
            }

            // The title is applied on the web view's thread and never replaces a title of a single
            // space, the value callers pass for a blank bar; PDF mode also keeps its own title.
            override fun onReceivedTitle(view: WebView?, title1: String?) {
                if (title1 == null) return

                commonWebView?.post {
                    if (title != " " && checkReceivedTitle(view, title1) && !isPdfShow) {
                        title = title1
                    }
                }
            }

            //防止标题名与原始链接URL标题重复显示
            private fun checkReceivedTitle(webView: WebView?, title: String): Boolean {
                // Rejects titles that are blank, contain http, about:blank, the
                // page-could-not-open text or .html, and titles equal to the page URL without its
                // scheme. For a URL of host/page, a title of host/page is rejected. Any other
                // title is accepted only up to 40 characters.
                if (!title.isNullOrBlank() && !title.contains("http") &&// 原始链接标题
                    !title.contains("about:blank")// 加载后显示about:blank
                    && !title.contains("网页无法打开") && !title.contains(".html")// html命名的标题
                ) {
                    if (webView?.url?.contains(title) == true && !title.contains("http")) {
                        val originTitle =
                            webView.url?.replaceFirst("http://", "")?.replaceFirst("https://", "")
                        if (originTitle == title) {
                            return false
                        }
                    }
                    return title.length <= 40
                }
                return false
            }

            // Returning false lets the WebView follow every link itself.
            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                return false
            }

            override fun onReload() {
                showLoadingProgressDialog()
            }

            // The failing URL is kept for backFinish before the error view replaces the page.
            override fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?) {
                if (failingUrl != null) {
                    reLoadingUrl = failingUrl
                }
                showErrorView()
                disProgressDialog()
            }

        })

        // Landscape pages are not loaded here; their first load comes from hideSystemUiVisibility
        // once the window gains focus in landscape.
        if (webUrl != null && !isLandscape) {
            commonWebView?.loadUrl(webUrl!!)
        }
        // The value no_empty leaves the title at the empty string set earlier, so page titles can
        // fill it.
        if (tittle != "no_empty") {
            title = tittle
        }
        commonWebView?.setCallMethodFromJsInterface(this)
        // Page script reaches WebJsBridge under the name miraapp.
        commonWebView?.addJavascriptInterface(WebJsBridge(this, commonWebView!!), "miraapp")
        // The title-bar back arrow follows the same path as the system back key.
        titleBarHelper.leftBarButton.setOnClickListener {
            backFinish()
        }

        initVideoFullScreen()
        initEventBus()
    }


    private fun initEventBus() {
        // Only landscape chart instances listen for RefreshChart, under their own suffixed key.
        // RefreshEvent uses the bare class name, the same key for every instance.
        if (isLandscape) {
            EventBus.register(javaClass.simpleName + "_isLandscape", UI, RefreshChart::class.java) {
                commonWebView?.loadUrl("javascript:appReloadChartData()")
            }
        }
        EventBus.register(javaClass.simpleName, UI, RefreshEvent::class.java) {
            commonWebView?.loadUrl("javascript:appReloadCalendarData()")
        }
    }

    private fun initVideoFullScreen() {
        // The current system UI flags are saved only before Android 11, so hiding the video can
        // restore them. Showing page video switches to landscape full screen, and hiding it
        // returns to portrait.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            this@WebViewActivity.let {
                defaultSystemUiVisibility =
                    it.window?.decorView?.systemUiVisibility
            }
        }
        commonWebView?.setVideoFullScreenInterface(
            this,
            object :
                CommonWebView.VideoFullScreenInterface {
                override fun onShowCustomView() {
                    // 横屏
                    requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    ControlWindowInsetsUtil.setFullScreen(this@WebViewActivity, true)
                }

                override fun onHideCustomView() {
                    // 恢复
                    requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    ControlWindowInsetsUtil.setFullScreen(
                        this@WebViewActivity,
                        false,
                        defaultSystemUiVisibility
                    )

                }
            })
    }


    /**
     * Reloads the original webUrl, not the failing reLoadingUrl, after updateLoadModle. It then
     * clears reLoadingUrl so back navigation works normally again, and flags the history to be
     * cleared on the next update.
     */
    override fun onContentRefresh(view: View?) {
        showLoadingProgressDialog()
        webUrl?.let {
            commonWebView?.run {
                updateLoadModle()
                loadUrl(it)
            }
        }
        completeLoading()
        reLoadingUrl = null
        isClearHistory = true
    }

    override fun onDestroy() {
        // The web view is detached from its container before it is destroyed. The keys
        // unregistered here match the keys registered in onCreate and initEventBus.
        webViewContent.removeAllViews()
        commonWebView?.clearVideoFullScreenInterface()
        commonWebView?.clearHistory()
        commonWebView?.destroy()
        if (isLandscape) {
            EventBus.unregister(javaClass.simpleName + "_isLandscape")
        }
        EventBus.unregister(javaClass.simpleName + webUrl)
        EventBus.unregister(javaClass.simpleName)
        super.onDestroy()
    }

    /**
     *点击back按钮的逻辑处理
     */
    override fun onBackPressed() {
        backFinish()
    }

    //关闭视频全屏
    private fun checkVideoFullScreenStatus(): Boolean {
        // Returns true when the back press was used to leave video full screen; an exception
        // counts as not handled.
        try {
            if (commonWebView?.isShowVideoFullScreen == true) {
                commonWebView?.hideCustomView()
                requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                ControlWindowInsetsUtil.setFullScreen(this, false, defaultSystemUiVisibility)
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * Offline, the activity closes at once. Online, the page's appPageBack result decides, with a
     * 1000 ms fallback finish in case the page never answers. A result of null, meaning no value,
     * or true hands back handling to the app: step back through history unless an error page is
     * recorded, otherwise finish. A result of false means the page handled it, so the activity
     * stays.
     */
    private fun backFinish() {
        if (checkVideoFullScreenStatus()) {
            return
        } else {
            if (NetCheckUtils.isNetworkConnected(context)) {
                //添加在线网页点击back键无响应时，关闭页面
                val finishRunnable = FinishRunnable()
                commonWebView?.postDelayed(finishRunnable, 1000)
                commonWebView?.evaluateJavascript("appPageBack()") {
                    commonWebView?.removeCallbacks(finishRunnable)
                    if (it == "null" || it.toBoolean()) {
                        commonWebView?.let { webView ->
                            if (webView.canGoBack()) {
                                if (reLoadingUrl != null) {
                                    finish()
                                } else {
                                    webView.goBack()
                                }
                            } else {
                                finish()
                            }
                        }
                    }
                }
            } else {
                finish()
            }
        }
    }

    /**
     * Fallback that closes the activity when appPageBack does not reply in time.
     */
    private inner class FinishRunnable : Runnable {
        override fun run() {
            finish()
        }
    }

    //数据加载完毕，通过js方法关闭进度条
    fun removeActivityIndicator() {
        // Page calls can arrive off the main thread, so the dialog is hidden through
        // runOnUiThread.
        runOnUiThread {
            disProgressDialog()
        }
    }

    //pdf下载分享
    fun download(data: String?) {
        // Expects JSON with downloadLink and title. The file name is the text after the last
        // slash, so a link ending in /report.pdf gives report.pdf. A missing downloadLink throws
        // before the dialog is shown and is only printed. A missing title or body in the response
        // shows the download error toast. The dialog is hidden on the web view's thread either
        // way.
        try {
            val json = JSONObject(data)
            val url = json.getString("downloadLink")
            showLoadingProgressDialog()
            val fileNamePosition: Int = url.lastIndexOf("/")
            val fileName: String = url.substring(fileNamePosition + 1)
            val call =
                RetrofitClient.service(MainService::class.java).getPdf(url)
            call?.let { call ->
                call.enqueue(object : Callback<ResponseBody?> {
                    override fun onResponse(
                        call: Call<ResponseBody?>,
                        response: Response<ResponseBody?>
                    ) {
                        try {
                            val title = json.getString("title")
                            val bytes = response.body()!!.bytes()
                            val shareFilePath =
                                ShareUtil.saveFileByMediaStore(fileName, bytes, App.instance!!.applicationContext)
                            ShareUtil.sharePdf(
                                this@WebViewActivity,
                                title,
                                title,
                                shareFilePath
                            )
                        } catch (e: Exception) {
                            commonWebView?.post {
                                ToastUtils.show(getString(R.string.download_error))
                            }
                        }
                        commonWebView?.post {
                            disProgressDialog()
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        commonWebView?.post {
                            disProgressDialog()
                            ToastUtils.show(getString(R.string.download_error))
                        }
                    }

                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //图表页下载
    fun downloadImage(downloadImage: String?) {
        // Runs on a background executor. The input is split at commas, and the second piece is
        // decoded as base64, as in a data URL. The image is saved under a random UUID file name
        // with a jpeg extension and then shared. Input without a comma throws on index 1 and takes
        // the failure branch; both branches reset isDownLoad and the dialog on the UI thread.
        ExecutorServiceHelper.getInstance().execRun {
            try {
                val data = downloadImage?.split(",")
                val path = if (data != null) {
                    val bitmap = ShareUtil.base64ToBitmap(data[1])
                    // 生成随机文件名
                    val randomFileName = UUID.randomUUID().toString() + ".jpeg"
                    ShareUtil.saveImg(bitmap, randomFileName, context)
                } else {
                    null
                }
                webViewContent.post {
                    isDownLoad = false
                    disProgressDialog()
                }
                path?.let { ShareUtil.shareMsg(context, "", "", path) }

            } catch (e: Exception) {
                webViewContent.post {
                    isDownLoad = false
                    disProgressDialog()
                }
                e.printStackTrace()
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // 2 is Configuration.ORIENTATION_LANDSCAPE, so this runs only for landscape launches once
        // the rotation has taken effect.
        if (intent.getBooleanExtra(LANDSCAPE, false) && resources?.configuration?.orientation == 2) {
            hideSystemUiVisibility(true)
        }
    }

    private fun hideSystemUiVisibility(isLoad: Boolean) {
        // Full screen is applied on every focus gain, but the delayed 100 ms load of webUrl runs
        // only on the first call, because hitCount is incremented each time. That load is the
        // landscape page's only initial load.
        setFullScreen(true)

        if (isLandscape && isLoad && hitCount < 1) {
            webUrl?.let {
                //延时刷新一次
                webViewContent.postDelayed({ commonWebView?.loadUrl(it) }, 100)
            }
        }
        hitCount++
    }

    // 隐藏或显示系统栏
    private fun setFullScreen(isFull: Boolean) {
        // Full screen draws behind the system bars and hides them, and a swipe shows them briefly.
        // The false branch restores fitted insets and shows the bars again.
        if (isFull) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            ViewCompat.getWindowInsetsController(findViewById(android.R.id.content))
                ?.apply {
                    hide(WindowInsetsCompat.Type.systemBars())
                    systemBarsBehavior =
                        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
        } else {
            WindowCompat.setDecorFitsSystemWindows(window, true)
            val windowInsetsController =
                ViewCompat.getWindowInsetsController(findViewById(android.R.id.content))
            windowInsetsController?.run {
                show(WindowInsetsCompat.Type.systemBars())
            }
        }
    }

    fun jumpToLogin() {
        // Does nothing when no openMoudle is set. Otherwise it logs a Logout event with the
        // current title and URL before openActivity(true).
        val moudle = BaseApplication.openMoudle
        moudle?.run {
            LogEvent.logEvent2("Logout", mapOf("Property1" to "webview",
                "Property2" to "H5",
                "Property3" to "${title}",
                "Property4" to "${webUrl}"))
            openActivity(true)
        }
    }

    fun showLoadingProgressDialog() {
        // Landscape uses the full-screen variant of the progress dialog.
        if (isLandscape) showProgressDialogForFullScreen()
        else showProgressDialog()
    }

    // 商城跳转
    fun openStoreAccount(currency: String?) {
        // The argument is JSON, and its currency field is what gets passed on, despite the local
        // name url. Parse failures fall back to an empty string, and the presenter answers through
        // onShopifyMultipass.
        val url = runCatching {
            val json = JSONObject(currency)
            json.optString("currency") ?: ""
        }.onFailure { it.printStackTrace() }.getOrDefault("")
        presenter.getShopifyMultipass(url)
    }

    override fun onShopifyMultipass(url: String) {
        // The returned URL opens in a new instance with a single-space title, so page titles never
        // replace it, and with the dialog hidden at 75% progress.
        ARouter.getInstance().build("/main/WebViewActivity")
            .withString(TITTLE, " ")
            .withString(WEB_URL, url)
            .withBoolean(ISDIMISS, false)
            .navigation()
    }

    // 报告pdf,用google预览
    fun showPDF(content: String?) {
        // The reachability check runs off the main thread with a limit of 5000. If the Google Docs
        // viewer is reachable, a new instance opens in PDF mode with caching off and the share
        // icon; otherwise the PDF opens outside the app. The guard and dialog are reset only while
        // the coroutine is still active.
        if (FastClickUtils.isClickFilter() && !isCheckPdfUrl) {
            showLoadingProgressDialog()
            isCheckPdfUrl = true

            lifecycleScope.launch {
                // 在后台线程检查能否访问google
                val isGoogleUrl = withContext(Dispatchers.Default) {
                    NetCheckUtils.checkUrl("https://docs.google.com", 5000)
                }

                if (isActive) {
                    if (isGoogleUrl) {
                        ARouter
                            .getInstance()
                            .build("/main/WebViewActivity")
                            .withString(WEB_URL, content ?: "")
                            .withString(TITTLE, getString(R.string.sample_report))
                            .withBoolean(USE_CACHE, false)
                            .withInt(RIGHTIMGID, com.syteto.personal_centerlibrary.R.mipmap.chart_share)
                            .withBoolean(ISPDFSHOW, true)
                            .navigation()
                    } else {
                        openPDFInBrowser(context, content)
                    }

                    isCheckPdfUrl = false
                    disProgressDialog()
                }
            }
        }
    }

    internal fun openPDFInBrowser(context: Context, fileUrl: String?) {
        // Any failure to parse or start the viewing intent, such as having no app to handle it, is
        // only printed.
        try {
            val fileUri = Uri.parse(fileUrl)
            val target = Intent(Intent.ACTION_VIEW, fileUri)
            target.putExtra("com.android.browser.application_id", context.packageName)
            context.startActivity(target)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null method name or an unknown one is ignored. The first data argument, or an empty string
     * when there is none, is passed to the matching handler.
     */
    override fun callMethodByJs(method: String?, vararg data: String) {
        method?.let {
            when (method) {
                "removeActivityIndicator" -> removeActivityIndicator()
                "openStoreAccount" -> openStoreAccount(data.getOrNull(0) ?: "")
                "showLoadingProgressDialog" -> showLoadingProgressDialog()
                "jumpToLogin" -> jumpToLogin()
                "downloadImage" -> downloadImage(data.getOrNull(0) ?: "")
                "openErrorModal" -> {
                    // The error dialog is shown only while the activity is resumed.
                    if (!isResume) return
                    this@WebViewActivity.lifecycleScope.launch {
                        val dialog = ErrorContactDialog.newInstance(
                            "", getString(com.syteto.personal_centerlibrary.R.string.web_error_content)
                        )
                        dialog.show(supportFragmentManager, "ErrorContactDialog")
                    }

                }
                "download" -> download(data = data.getOrNull(0) ?: "")
                "changeLogAddDate" -> {//web修改标题当前选择的日期
                    // Expects JSON with a date field, which TimeUtil converts into the title;
                    // missing data is skipped, and parse errors are printed.
                    try {
                        if (data.isEmpty()) return
                        val json = JSONObject(data[0])
                        title = TimeUtil.timeZoneToTime(json.getString("date"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                "showPDF" -> showPDF(data.getOrNull(0) ?: "")
            }
        }


    }
}
