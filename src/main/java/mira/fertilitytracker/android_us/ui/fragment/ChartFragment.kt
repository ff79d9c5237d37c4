/*
 * Shows a chart web page inside a CommonWebView and links it to native screens and app-wide
 * events. initViews builds the web view and the page address from the language flag and the stored
 * token, then loads it at once or, if the fragment is not visible, leaves the load to onResume.
 * Page scripts call back through callMethodByJs, which dispatches to sendData, openTips,
 * downloadImage, rotateScreen and the others. Native code pushes data the other way by loading
 * javascript: URLs such as appChangeChartParams and appChangeBindStatus. chartGoBean, set by
 * sendData, and currentTip, set by onChartTipSucess, together decide the biomarker number and the
 * tip text shown under the chart.
 */
package mira.fertilitytracker.android_us.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.syteto.ble2.bean.ChartTipsBean
import com.syteto.ble2.event.DeviceConnectEvent
import com.syteto.commonlib.application.BaseApplication
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.eventbus.UI
import com.syteto.commonlib.mvp.MvpFragment
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.commonlib.util.TimeUtil
import com.syteto.commonlib.view.CommonWebView
import com.syteto.personal_centerlibrary.dialog.ErrorContactDialog
import com.syteto.personal_centerlibrary.event.DeviceBindChangeEvent
import com.syteto.personal_centerlibrary.event.RefreshChart
import com.syteto.personal_centerlibrary.event.RefreshEvent
import com.syteto.personal_centerlibrary.gbean.GoalScheduleBean
import com.syteto.personal_centerlibrary.util.ExecutorServiceHelper
import com.syteto.uilib.bean.GLoginInforBeen
import com.syteto.uilib.view.webview.WebViewIterface
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mira.fertilitytracker.android_us.App
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.control.ChartFragmentControl
import mira.fertilitytracker.android_us.databinding.FragmentOtherBinding
import mira.fertilitytracker.android_us.dialog.SetUpReminderDialog
import mira.fertilitytracker.android_us.dialog.ShowTipDialog
import mira.fertilitytracker.android_us.event.BackgroundEvent
import mira.fertilitytracker.android_us.event.ChangeChartParamsEvent
import mira.fertilitytracker.android_us.event.DismissProgressEvent
import mira.fertilitytracker.android_us.event.HomeTestEventF
import mira.fertilitytracker.android_us.presenter.ChartFragmentPresenterImpl
import mira.fertilitytracker.android_us.requestbean.ChartGoBean
import mira.fertilitytracker.android_us.ui.jsInterface.ChartJsBridge
import mira.fertilitytracker.android_us.ui.port.TipsUtils
import mira.fertilitytracker.android_us.util.ShareUtil
import org.json.JSONObject
import java.util.UUID

class ChartFragment : MvpFragment<FragmentOtherBinding, ChartFragmentControl.View, ChartFragmentControl.ChartFragmentPresenter>(), ChartFragmentControl.View, CommonWebView.CallMethodFromJsInterface {

    /**
     * Holds a HomeTestEventF that arrived before the first page finished loading. onPageFinished
     * sends it once and then clears it, so only the latest early event survives.
     */
    private var mHomeTestEventF: HomeTestEventF? = null
    /**
     * Set by the first onPageFinished and never reset here. Until then, HomeTestEventF events are
     * parked in mHomeTestEventF instead of being sent to the page.
     */
    private var isWebViewFirstPageFinished = false
    private var commonWebView: CommonWebView? = null
    /**
     * Chart state parsed from the page's sendData call. Its type string selects the biomarker
     * number, the explanation page and whether FSH reminder dialogs may show.
     */
    private var chartGoBean: ChartGoBean? = null
    /**
     * Set to true after a load error or when the page removes its indicator, and cleared by
     * onContentRefresh. onResume reads it to choose between hiding and showing the progress
     * dialog.
     */
    private var isDisMiss = false
    private var isDownLoad = false
    /**
     * True when initViews ran while the fragment was not visible; the next onResume then performs
     * the first load of mUrl.
     */
    private var isLazyLoad = false
    /**
     * Chart page address built in initViews. It is also the reference host in
     * shouldOverrideUrlLoading and the base of the landscape address in rotateScreen.
     */
    private var mUrl: String? = null
    /**
     * Last tip bean returned by the presenter. When its type is 1, a tip tap opens TipsActivity;
     * otherwise a ShowTipDialog with tipTxt is shown.
     */
    private var currentTip: ChartTipsBean? = null
    /**
     * Plain tip text for ShowTipDialog. It holds the default string until onChartTipSucess finds a
     * matching template.
     */
    private var tipTxt: String? = null
    override fun createViewBinding(): FragmentOtherBinding {
        return FragmentOtherBinding.inflate(layoutInflater)
    }


    override fun createPresenter(): ChartFragmentControl.ChartFragmentPresenter {
        return ChartFragmentPresenterImpl()
    }


    override fun initViews() {

        // The web view is created in code and added to webViewContent, so onDestroyView must
        // detach and destroy it explicitly.
        commonWebView = CommonWebView(requireContext(), true)
        viewBinding.webViewContent.addView(commonWebView, LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT)
        commonWebView?.setCallMethodFromJsInterface(this@ChartFragment)
        // ChartJsBridge is exposed to page scripts under the name "miraapp". Calls routed through
        // setCallMethodFromJsInterface arrive in callMethodByJs.
        commonWebView?.addJavascriptInterface(ChartJsBridge(requireContext(), commonWebView), "miraapp")

        commonWebView?.setWebViewIterface(object : WebViewIterface {
            override fun onPageStart() {

            }

            override fun onProgressChanged(newProgress: Int) {

            }
            override fun onReceivedTitle(view: WebView?, title: String?) {

            }
            override fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?) {
                // Marking the indicator as dismissed keeps a later onResume from reopening the
                // progress dialog over the error view.
                isDisMiss = true
                showErrorView()
                disProgressDialog()
            }

            override fun onPageFinished() {
                if (!isWebViewFirstPageFinished) {
                    isWebViewFirstPageFinished = true
                    // Push chart params that arrived before the page was ready
                    if (mHomeTestEventF != null) {
                        // The 200 ms wait gives the page scripts time before appChangeChartParams
                        // is called. Any HomeTestEventF that arrives during the wait is sent
                        // directly, because the flag is already set.
                        lifecycleScope.launch {
                            delay(200)
                            callJsAppChangeChartParams(mHomeTestEventF)
                            mHomeTestEventF = null
                        }
                    }
                }
            }
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Links on the chart page's own host load here; any other link goes to another app.
                val host = Uri.parse(mUrl ?: return false).host
                if (url == null || host.equals(Uri.parse(url).host, ignoreCase = true)) return false
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                }
                return true
            }
            override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
                // Returning null lets the web view fetch every resource normally.
                return null
            }

            override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
            }
        })
        // The dialog stays up until the page calls removeActivityIndicator, a load error occurs,
        // or onResume or DismissProgressEvent hides it.
        showProgressDialog()

        val currentLanguageFlag = BaseApplication.getCurrentLanguageFlag()
        // The token is read once here and kept inside mUrl, so the reloads in onContentRefresh and
        // onResume reuse this same address.
        mUrl = "https://web.app.example/$currentLanguageFlag/chartV5.html?token=${
            MMKV.defaultMMKV().decodeString("TOKEN")}"
        if (isVisible) {
            commonWebView?.loadUrl(mUrl!!)
        } else {
            isLazyLoad = true
        }
        // mAccountType comes from the base class; for account type 1 the calendar entry is hidden.
        if (mAccountType == 1) {
            viewBinding.icCalendar.visibility = View.GONE
        }

        setChartPlusVisibility()
        initDefaultTip()
        // -2 is the default returned when key_fsh_remindflag was never stored. Only then is the
        // goal schedule fetched, and its result may lead to a reminder dialog in
        // onGoalScheduleSuccess.
        if(MMKV.defaultMMKV().decodeInt("key_fsh_remindflag", -2) == -2){
            presenter.getGoalSchedule()
        }
        initEventBus()
        initListener()
    }

    private fun initListener() {
        viewBinding.analyzeL.setOnClickListener {
            // Every click handler here starts with this filter and drops the click when it returns
            // false.
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            val currentLanguageFlag = App.getInstance()!!.currentLanguageFlag
            val url = "https://web.app.example/$currentLanguageFlag/cycleAnalysis.html?token=${
                MMKV.defaultMMKV().decodeString("TOKEN")}"
            ARouter.getInstance().build("/main/WebViewActivity")
                .withString("url", url)
                .withInt("imgId", com.syteto.personal_centerlibrary.R.mipmap.chart_share)
                .withString("tittle", getString(R.string.cycle_analysis))
                .navigation()
            LogEvent.logEvent2("Cycle analysis click")
        }

        viewBinding.icCalendar.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            val currentLanguageFlag = BaseApplication.getCurrentLanguageFlag()
            val urlStr = "https://web.app.example/$currentLanguageFlag/reportEntrance.html?token=${
                MMKV.defaultMMKV().decodeString("TOKEN")
            }"
            ARouter.getInstance().build("/main/WebViewActivity")
                .withString("tittle", " ")
                .withBoolean("fullPage", false)
                .withBoolean("ISDIMISS", true)
                .withString("url", urlStr)
                .navigation()
        }
        viewBinding.icNotification.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            // Until sendData has delivered chart data, this click does nothing, because the
            // explanation page needs the chart type.
            chartGoBean?.let {
                val currentLanguageFlag = App.getInstance()!!.currentLanguageFlag
                val url = "https://web.app.example/$currentLanguageFlag/chartExplanation.html?token=${
                    MMKV.defaultMMKV().decodeString("TOKEN")}&type=${it.type}"
                ARouter.getInstance().build("/main/WebViewActivity")
                    .withString("url", url)
                    .withBoolean("ISDIMISS", true)
                    .withString("tittle", getString(R.string.chart_info_explanation))
                    .navigation()
            }
        }
        viewBinding.chartRotate.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            commonWebView?.let {
                // Uses the address currently in the web view rather than mUrl and appends
                // horizon=true as an extra query parameter. If the web view has no URL yet, the
                // click does nothing.
                val currentUrl = it.url ?: return@setOnClickListener
                val newUrl = "$currentUrl&horizon=true"
                ARouter.getInstance().build("/main/WebViewActivity")
                    .withString("tittle", "")
                    .withString("url", newUrl)
                    .withBoolean("ISDIMISS", true)
                    .withBoolean("landscape", true)
                    .withBoolean("fullPage", true)
                    .withBoolean("hasHeaderBar", false)
                    .navigation()
            }
        }
        viewBinding.tipL.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            // The local copy lets the null and type checks smart-cast, since the field is a
            // mutable var.
            val currentTip = currentTip
            if (currentTip != null && currentTip.type == 1) {
                // The number comes from chartGoBean.type through getBiomarker; for example "e3g"
                // gives 3.
                currentTip.selectBiomarker = getBiomarker()
                ARouter.getInstance()
                    .build("/main/TipsActivity")
                    .withParcelable("key_data", currentTip)
                    .navigation()
            } else {
                tipTxt?.let {
                    ShowTipDialog.newInstance(it, chartGoBean?.type, currentTip?.disclaimer)
                        .show(childFragmentManager, "ShowTipDialog")
                }
            }
            // Logs the chart type, or "all" when no chart data has arrived.
            LogEvent.logEvent2("Mira tip clicked", mapOf("type" to (chartGoBean?.type ?: "all"))
            )
        }
        viewBinding.chartPlus.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            ARouter.getInstance()
                .build("/main/ManualDataHistoryActivity")
                .navigation()
        }
    }

    private fun initEventBus() {
        // Every handler registers under the class simple name, the one key onDestroyView
        // unregisters. All handlers run on the UI thread.
        EventBus.register(javaClass.simpleName, UI, DeviceBindChangeEvent::class.java) {
            setChartPlusVisibility()
        }

        EventBus.register(javaClass.simpleName, UI, DeviceConnectEvent::class.java) {
            // Any other connectType leaves the bind status unchanged.
            when (it.connectType) {
                // "90" signals a successful device connection
                "90" -> {
                    callJsAppChangeBindStatus(true)
                }
                "device_Disconnected", "Bluetooth_OFF" -> {
                    callJsAppChangeBindStatus(false)
                }
            }

        }
        EventBus.register(javaClass.simpleName, UI, HomeTestEventF::class.java) {
            // Before the first page finishes, the event is parked in mHomeTestEventF; a later
            // early event replaces an earlier one.
            if (isWebViewFirstPageFinished) {
                callJsAppChangeChartParams(it)
            } else {
                mHomeTestEventF = it
            }
        }
        EventBus.register(javaClass.simpleName, UI, RefreshChart::class.java) {
            refresh()
        }

        EventBus.register(javaClass.simpleName, UI, DismissProgressEvent::class.java) {
            // Only a hidden instance reacts and closes its dialog. The visible one handles its
            // dialog in onResume, which also posts this event.
            if (isHidden) {
                disProgressDialog()
            }
        }
        EventBus.register(javaClass.simpleName, UI, ChangeChartParamsEvent::class.java) { event ->
            event.chartParams?.let {
                commonWebView?.loadUrl("javascript:appChangeChartParams($it)")
            }
        }
    }

    /**
     * Null fields become empty strings. For example, time null and type "lh" load
     * appChangeChartParams({"time":"","type":"lh"}). Nothing is sent when data is null.
     */
    fun callJsAppChangeChartParams(data: HomeTestEventF?) {
        if (data == null) return
        val chartParams = JSONObject()
        chartParams.put("time", data.time ?: "")
        chartParams.put("type", data.type ?: "")
        commonWebView?.loadUrl("javascript:appChangeChartParams($chartParams)")
    }

    private fun callJsAppChangeBindStatus(isConnected: Boolean) {
        // The page expects 1 for connected, 2 for not connected
        val status = if (isConnected) 1 else 2
        commonWebView?.loadUrl("javascript:appChangeBindStatus($status)")
    }

    private fun initDefaultTip() {
        tipTxt = getString(R.string.tip_default)
        viewBinding.typeFace.text = tipTxt
    }

    /**
     * Retry path from the error view: clears isDisMiss, reloads mUrl after updateLoadModle, then
     * fetches the tip again.
     */
    override fun onContentRefresh(view: View?) {
        isDisMiss = false
        showProgressDialog()
        mUrl?.let {
            commonWebView?.updateLoadModle()
            commonWebView?.loadUrl(it)
        }
        completeLoading()
        presenter.getChartTip()
    }

    override fun onDestroyView() {
        // Events are unregistered first so no handler touches the binding or web view afterwards.
        // The web view is then detached from its container before it is destroyed.
        EventBus.unregister(javaClass.simpleName)
        viewBinding.webViewContent.removeAllViews()
        commonWebView?.removeAllViews()
        commonWebView?.onDeroy()
        commonWebView?.destroy()
        super.onDestroyView()
    }

    fun downloadImage(downloadImage: String?) {
        // Runs on an ExecutorServiceHelper thread. The input is split on commas, and the second
        // piece is decoded as base64 into a bitmap and saved as a JPEG with a random UUID name.
        // When saving returns a path, the share sheet opens and RefreshEvent is posted. In both
        // the success and failure branches, isDownLoad is reset and the dialog is closed back on
        // the UI thread through analyzeL.post.
        ExecutorServiceHelper.getInstance().execRun {
            try {
                downloadImage?.split(",")?.let { strArr ->
                    val objBitmap = ShareUtil.base64ToBitmap(strArr[1])
                    val path = ShareUtil.saveImg(objBitmap, UUID.randomUUID().toString() + ".jpeg", requireContext())
                    if (path != null) {
                        ShareUtil.shareMsg(requireContext(), "", "", path)
                        EventBus.post(RefreshEvent())
                    }
                }
                viewBinding.analyzeL.post { isDownLoad = false; disProgressDialog() }
            } catch (e: Exception) {
                viewBinding.analyzeL.post { isDownLoad = false; disProgressDialog() }
                e.printStackTrace()
            }
        }
    }


    fun sendData(data: String?) {
        // Parsing runs in lifecycleScope, so the view updates happen on the main thread. The tip
        // is rebuilt from currentTip for the new type, or reset to the default text. Parse
        // failures are only printed.
        lifecycleScope.launch {
            try {
                chartGoBean = Gson().fromJson(data, ChartGoBean::class.java)
                currentTip?.let {
                    onChartTipSucess(it)
                } ?: run {
                    initDefaultTip()
                }
                // The reminder appears only for the FSH chart, with chartPlus visible and
                // key_fsh_remindflag stored as 0.
                if (chartGoBean?.type == "fsh" && viewBinding.chartPlus.visibility == View.VISIBLE &&
                    MMKV.defaultMMKV().decodeInt("key_fsh_remindflag", -2) == 0) {
                    SetUpReminderDialog.newInstance().show(childFragmentManager, "SetUpReminderDialog")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if(isLazyLoad) {
            isLazyLoad = false
            mUrl?.let {
                commonWebView?.loadUrl(it)
            }
        }
        // A BackgroundEvent with type 0 is posted on every resume.
        val backgroundEvent = BackgroundEvent()
        backgroundEvent.type = 0
        EventBus.post(backgroundEvent)

        // HOMEDAY1 stores the last day seen. When TimeUtil.getHomeDay returns a different value,
        // RefreshChart is posted, handled here by refresh, and the new day is stored. The chart
        // therefore reloads once per day change.
        val homeDay1 = MMKV.defaultMMKV().decodeInt("HOMEDAY1")
        val nowDay = TimeUtil.getHomeDay()
        if (homeDay1 != nowDay) {
            EventBus.post(RefreshChart())
            MMKV.defaultMMKV()?.encode("HOMEDAY1", nowDay)
        }
        if(isDisMiss) {
            disProgressDialog()
        } else {
            showProgressDialog()
        }
        // Lets hidden instances close their dialogs through the DismissProgressEvent handler.
        EventBus.post(DismissProgressEvent())
        // The tip is fetched on the first resume and on any later resume while no tip has arrived
        // yet.
        if(isFirstLoadTips || currentTip == null) {
            isFirstLoadTips = false
            presenter.getChartTip()
        }
    }

    private var isFirstLoadTips = true

    private fun refresh() {
        // Posting to the web view queues the script call on the UI thread. appReloadChartData asks
        // the page to reload its data without reloading the URL, and the tip is fetched again.
        commonWebView?.post {
            commonWebView?.loadUrl("javascript:appReloadChartData()")
            presenter.getChartTip()
        }
    }

    /**
     * Maps chartGoBean.type to the biomarker number used to filter tips and to preselect a tab in
     * TipsActivity. getBiomarkerStr maps the same numbers back, with -1 and "all" as fallbacks;
     * for example "pdg" gives 9, and 9 gives "pdg".
     */
    private fun getBiomarker() = when(chartGoBean?.type) {
        "lh" -> 1
        "hcg" -> 2
        "e3g" -> 3
        "pdg" -> 9
        "hcg2" -> 14
        "fsh" -> 16
        "bbt" -> 99
        else -> -1
    }

    override fun onChartTipSucess(tipBean: ChartTipsBean?) {
        tipBean ?: return
        currentTip = tipBean
        val biomarker = getBiomarker()

        // Picks the first tip for the current biomarker, then falls back to the first general tip
        // marked -1, then to the default text. For example, type "lh" looks for biomarker 1 first.
        // tipTxt keeps the raw template, while the label shows its spannable form.
        val currentMarkerTip = tipBean.tips.filter { it.biomarker == biomarker }
        val tip = if (currentMarkerTip.isNotEmpty()) {
            currentMarkerTip[0]
        } else {
            tipBean.tips.firstOrNull { it.biomarker == -1 }
        }

        tip?.let {
            tipTxt = it.template
            viewBinding.typeFace.text = TipsUtils.getSpannableString(it.template, false,
                chartGoBean?.type, requireContext())
        } ?: run { initDefaultTip() }
    }

    fun removeActivityIndicator(dismiss: String?) {
        // Scripts may call in off the main thread, so the dialog is closed through runOnUiThread.
        // isDisMiss keeps onResume from reopening it.
        activity?.runOnUiThread {
            disProgressDialog()
            isDisMiss = true
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // chartPlus visibility is checked again each time the fragment is shown, since the stored
        // user may change while it is hidden.
        if(!hidden) setChartPlusVisibility()
    }

    private fun setChartPlusVisibility() {
        val user = MMKV.defaultMMKV().decodeParcelable("userInfor", GLoginInforBeen::class.java)
        // chartPlus is shown only when a stored user exists, has a non-empty bindVersion and is
        // not isBlackSn; every other case hides it.
        if(user == null || user.bindVersion == null || user.bindVersion.isNullOrEmpty()) {
            viewBinding.chartPlus.visibility = View.GONE
        } else {
            if (user.isBlackSn) {
                viewBinding.chartPlus.visibility = View.GONE
                return
            }
            viewBinding.chartPlus.visibility = View.VISIBLE
        }
    }

    override fun onGoalScheduleSuccess(bean: GoalScheduleBean?) {
        // The reminder shows only when ovum is 0, the fragment is visible and the FSH chart is
        // selected.
        if (bean?.ovum == 0 && !isHidden && chartGoBean?.type == "fsh")
            SetUpReminderDialog.newInstance().show(childFragmentManager, "SetUpReminderDialog")
    }

    fun rotateScreen(params: String?) {
        if (!FastClickUtils.isClickFilter()) return
        // Unlike the chartRotate click, this builds the landscape address from mUrl and forwards
        // the page's params under landscape_js_appChangeChartParams. Navigation runs on the UI
        // thread.
        activity?.runOnUiThread {
            mUrl?.let {
                val currentUrl = "$it&horizon=true"
                ARouter.getInstance().build("/main/WebViewActivity")
                    .withString("tittle", "")
                    .withString("url", currentUrl)
                    .withString("landscape_js_appChangeChartParams", params)
                    .withBoolean("ISDIMISS", true)
                    .withBoolean("landscape", true)
                    .withBoolean("fullPage", true)
                    .withBoolean("hasHeaderBar", false)
                    .navigation()
            }
        }
    }

    fun openTips(params: String?) {
        if (!FastClickUtils.isClickFilter()) return
        // A missing or non-numeric params value becomes -1, which getBiomarkerStr turns into "all"
        // for the dialog and the log.
        val type = params?.toIntOrNull() ?: -1
        val currentTip = currentTip
        if (currentTip != null && currentTip.type == 1) {
            currentTip.selectBiomarker = type
            ARouter.getInstance()
                .build("/main/TipsActivity")
                .withParcelable("key_data", currentTip)
                .navigation()
        } else {
            tipTxt?.let {
                ShowTipDialog.newInstance(it, getBiomarkerStr(type), currentTip?.disclaimer)
                    .show(childFragmentManager, "ShowTipDialog")
            }
        }
        LogEvent.logEvent2("Mira tip clicked", mapOf("type" to getBiomarkerStr(type)))
    }

    private fun getBiomarkerStr(type: Int) = when(type) {
        1 -> "lh"
        2 -> "hcg"
        3 -> "e3g"
        9 -> "pdg"
        14 -> "hcg2"
        16 -> "fsh"
        99 -> "bbt"
        else -> "all"
    }


    override fun callMethodByJs(method: String?, vararg data: String?) {
        // A missing first argument becomes an empty string, except for downloadImage, which
        // receives null. Unknown method names are ignored.
        when (method) {
            "sendData" -> sendData(if (data.isNotEmpty()) data[0] else "")
            "openTips" -> openTips(if (data.isNotEmpty()) data[0] else "")
            "downloadImage" -> downloadImage(data.getOrNull(0))
            "rotateScreen" -> rotateScreen(if (data.isNotEmpty()) data[0] else "")
            "removeActivityIndicator" -> removeActivityIndicator(null)
            "openErrorModal" -> {
                // The error dialog is shown only while resumed. Launching in lifecycleScope runs
                // the show on the main thread, since this call may come from a script thread.
                if (!isResumed) return
                lifecycleScope.launch {
                    val content = getString(com.syteto.personal_centerlibrary.R.string.web_error_content)
                    ErrorContactDialog.newInstance("", content).show(childFragmentManager, "ErrorContactDialog")
                }
            }
        }
    }
}
