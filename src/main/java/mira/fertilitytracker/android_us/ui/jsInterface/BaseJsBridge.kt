/*
 * Lets JavaScript in a CommonWebView drive native actions. Each @JavascriptInterface method takes
 * one string from the page, either JSON or a plain token, and turns it into one of three things:
 * an ARouter navigation, an EventBus event, or a call passed back into the web view by name. Page
 * URLs are built from a fixed base, the current language flag, a path, the token stored in MMKV
 * under "TOKEN", and encoded params. Bridge calls arrive on a WebView background thread, so
 * methods that touch the view or run UI checks post to it first. Subclasses add page-specific
 * methods and supply the pageTag.
 */
package mira.fertilitytracker.android_us.ui.jsInterface

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.webkit.JavascriptInterface

import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.ble2.BleControlProvider
import com.syteto.commonlib.application.BaseApplication
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.util.LogEvent
import com.syteto.commonlib.util.TimeUtil
import com.syteto.commonlib.view.CommonWebView
import com.syteto.personal_centerlibrary.constant.AppConstant
import com.syteto.personal_centerlibrary.event.RefreshChart
import com.syteto.personal_centerlibrary.event.RefreshEvent
import com.tencent.mmkv.MMKV

import mira.fertilitytracker.android_us.App
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.event.HomeTestEvent
import mira.fertilitytracker.android_us.event.LowUrinaryLHEvent
import mira.fertilitytracker.android_us.util.LinkJumpUtils

import org.json.JSONObject

open class BaseJsBridge(
    context: Context?,
    commonWebView: CommonWebView?
) {
    val context: Context? = context
    /**
     * Set only by the three-argument constructor, so the primary constructor leaves it null. Its
     * only use is as a logging property in jumpToLogin.
     */
    private var pageTag: String? = null
    /**
     * Mutable, so the owner can replace or clear the view. Every forwarding method null-checks it
     * at call time and does nothing when it is null.
     */
    var commonWebView: CommonWebView? = commonWebView
    constructor(
        context: Context?,
        commonWebView: CommonWebView?,
        pageTag: String?
    ) : this(context, commonWebView) {
        this.pageTag = pageTag
    }

    @JavascriptInterface
    fun removeActivityIndicator(data: String?) {
        // Posting moves the call from the bridge thread onto the view's UI thread. The raw data
        // string is passed on unchanged.
        commonWebView?.apply { post { callMethodFromJs("removeActivityIndicator", data) } }
    }

    @JavascriptInterface
    fun openErrorModal(data: String?) {
        commonWebView?.apply {
            post { callMethodFromJs("openErrorModal", data) }
        }
    }

    @JavascriptInterface
    open fun jumpToLogin(data: String?) {
        // Runs on the UI thread. If no openMoudle is registered, nothing is logged or opened.
        // Because pageTag is interpolated, a null tag is logged as the text null.
        commonWebView?.post {
            val openMoudle = BaseApplication.openMoudle
            if (openMoudle != null) {
                LogEvent.logEvent2("Logout", mapOf("Property1" to "$pageTag", "Property2" to "H5"))
                openMoudle.openActivity(true)
            }
        }
    }

    @JavascriptInterface
    open fun openLinkPage(data: String?) {
        // A null argument becomes an empty url, and the title extra is a single space.
        ARouter.getInstance().build("/main/WebViewActivity")
            .withString("url", data ?: "")
            .withString("tittle", " ")
            .navigation()
    }

    @JavascriptInterface
    fun openLinkModal(data: String?) {
        ARouter.getInstance().build("/main/NewSFragmentActivity")
            .withString("url", data ?: "")
            .navigation()
    }

    /**
     * 使用全屏WebView打开H5页面
     * 参数格式: {"path": "...", "params": {...}}
     */
    @JavascriptInterface
    open fun openFullPage(data: String?) {
        try {
            // Null or malformed data makes the constructor throw. The outer catch logs it and no
            // page opens.
            val json = org.json.JSONObject(data)
            // 完整URL = 基础URL + language + / + path + token + 参数
            val baseUrl = "https://front.app.example/" + BaseApplication.getCurrentLanguageFlag()
            val path = json.optString("path", "")
            
            // An empty or missing path opens the language root itself, for example base/lang
            // rather than base/lang/path.
            var linkUrl = if (!TextUtils.isEmpty(path)) {
                "$baseUrl/$path"
            } else {
                baseUrl
            }
            
            // 添加 token
            val mkv = MMKV.defaultMMKV()
            val token = mkv!!.decodeString("TOKEN")
            // The token is always the first query parameter, so every param below can be appended
            // with a leading &.
            linkUrl = "$linkUrl?token=$token"
            
            // 拼接自定义参数
            val params = json.optJSONObject("params")
            // Example: path "a.html" with params {"x":"1 2","y":""} gives
            // .../lang/a.html?token=T&x=1%202. The value y is dropped because it is empty, and
            // optString turns non-string values into text.
            if (params != null) {
                try {
                    val keys = params.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        val value = params.optString(key)
                        if (value.isNotEmpty()) {
                            linkUrl += "&$key=${Uri.encode(value)}"
                        }
                    }
                } catch (e: Exception) {
                    // A failure while reading params keeps whatever was appended so far and still
                    // opens the page.
                    e.printStackTrace()
                }
            }
            
            // 打开全屏WebView页面
            ARouter.getInstance().build("/main/WebViewActivity")
                .withString("url", linkUrl)
                .withString("tittle", "")
                .withBoolean("ISDIMISS", true)
                .withBoolean("fullPage", true)  // 标记为全屏页面
                .navigation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    open fun openPage(data: String?) {
        try {
            var isShort: Int = 0
            var title: String? = " "
            var json = org.json.JSONObject(data);
            // 完整URL = 基础URL + language + / + path + token + 参数
            val baseUrl = "https://front.app.example/" + BaseApplication.getCurrentLanguageFlag()
            val path = json.optString("path", "")
            
            var linkUrl = if (!TextUtils.isEmpty(path)) {
                "$baseUrl/$path"
            } else {
                baseUrl
            }
            
            // 添加 token
            val mkv = MMKV.defaultMMKV()
            val token = mkv!!.decodeString("TOKEN")
            linkUrl = "$linkUrl?token=$token"
            val params = json.optJSONObject("params")
            if (params!=null){
                try {
                    val keys = params.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        val value = params.optString(key)
                        if (value.isNotEmpty()) {
                            linkUrl += "&$key=${Uri.encode(value)}"
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // logAddNotes has to be tested before logAdd, because any path containing logAddNotes
            // also contains logAdd.
            if (path.contains("logAddNotes")){
               title = context?.getString(R.string.Notes)?:" "
            }else if (path.contains("logAdd")){
                // For log pages the title is the params date converted by TimeUtil, and isShort
                // adds the custom_log image extra below.
                title = TimeUtil.timeZoneToTime(params?.optString("date")?:"")
                isShort = 1
            }else if (path.contains("editPeriod")) {
                title = context?.getString(R.string.edit_Period)?:" "
            }else if (path.contains("logSymptoms")){
                title = context?.getString(R.string.Symptoms)?:" "
            }else {
                // Any path that matches none of the cases gets the literal title no_empty.
                title= "no_empty"
            }
            var navigation = ARouter.getInstance().build("/main/WebViewActivity")
                .withString("url", "$linkUrl")
                .withString("tittle", title)
                .withBoolean("ISDIMISS", true)
            // Only the logAdd branch sets isShort, so only log pages carry the imgId extra.
            if (isShort!=0){
                navigation.withInt("imgId", R.mipmap.custom_log)
            }
            navigation.navigation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    @JavascriptInterface
    open fun openChart(openChart: String?) {
        try {
            // time falls back to "" and type to "all" when the keys are missing. A parse failure
            // posts no event.
            val json = JSONObject(openChart)
            val event = HomeTestEvent()
            event.time = json.optString("time") ?: ""
            event.type = json.optString("type", "all") ?: "all"
            EventBus.post(event)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    open fun openShop(openShop: String?) {
        val tittle = context?.getString(R.string.shop) ?: "";
        val language = BaseApplication.getCurrentLanguageFlag()
        val mkv = MMKV.defaultMMKV()
        val token = mkv!!.decodeString("TOKEN")
        // The URL is built before parsing, so a null or invalid argument still opens the shop,
        // just without a product index.
        var linkUrl = "https://front.app.example/$language/shop.html?token=$token";
        try {
            val json = JSONObject(openShop)
            val index = json.optString("miraProductIndex", "")
            if (index.isNotEmpty()) {
                linkUrl = "$linkUrl&miraProductIndex=$index"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ARouter.getInstance().build("/main/WebViewActivity")
            .withString("tittle", "$tittle")
            .withString("url", "$linkUrl")
            .navigation()
    }

    @JavascriptInterface
    fun openTestErrorInfo(openTestErrorInfo: String?) {
        // Matches the test name exactly and case-sensitively, then passes the corresponding
        // wandType code to the result screen. Null or any other value does nothing.
        when (openTestErrorInfo) {
            "HCG" -> {
                ARouter.getInstance().build("/main/ResultOutOfConfidenceIntervalActivity")
                    .withString("wandType", "02")
                    .navigation()
            }

            "LH" -> {
                ARouter.getInstance().build("/main/ResultOutOfConfidenceIntervalActivity")
                    .withString("wandType", "01")
                    .navigation()
            }

            "E3G" -> {
                ARouter.getInstance().build("/main/ResultOutOfConfidenceIntervalActivity")
                    .withString("wandType", "03")
                    .navigation()
            }
            "FSH" -> {
                ARouter.getInstance().build("/main/ResultOutOfConfidenceIntervalActivity")
                    .withString("wandType", "16")
                    .navigation()
            }
            "HCG2" -> {
                ARouter.getInstance().build("/main/ResultOutOfConfidenceIntervalActivity")
                    .withString("wandType", "14")
                    .navigation()
            }
            "PDG" -> {
                ARouter.getInstance().build("/main/ResultOutOfConfidenceIntervalActivity")
                    .withString("wandType", "09")
                    .navigation()
            }
        }
    }

    @JavascriptInterface
    fun openNotification(data: String?) {
        ARouter.getInstance().build("/personal/SettingNotificationActivity")
            .navigation()
    }

    @JavascriptInterface
    fun periodSaved(periodSaved: String?) {
        // Both refresh events are posted on every call. LowUrinaryLHEvent is added only when the
        // argument is exactly "1".
        EventBus.post(RefreshChart())
        EventBus.post(RefreshEvent())
        if ("1" == periodSaved) {
            EventBus.post(LowUrinaryLHEvent())
        }
    }

    @JavascriptInterface
    fun openNative(content: String?) {
        // Does nothing when context is null. Otherwise the raw content string goes to
        // LinkJumpUtils with null as the third argument.
        context?.let { LinkJumpUtils.jump(content, it, null) }
    }

    //开始检测
    @JavascriptInterface
    fun startTest(data: String?) {
        commonWebView?.post {
            // The checks run on the UI thread at the moment of the call. The upgrade screen opens
            // only if all five conditions hold; otherwise the test screen opens.
            if (BleControlProvider.get().isBTConnected() && App.getInstance()?.isFirmwareUpdate() == true &&
                AppConstant.external_Type != 6 && AppConstant.external_Type != 3 && AppConstant.external_Type != 8
            ) { // external_Type 为 3、6、8 时不升级固件
                val url = AppConstant.mFirmwareCheckBean?.url
                // The version gets a v prefix, so 2.1 becomes v2.1.
                val firmwareVersion =
                    "v" + AppConstant.mFirmwareCheckBean?.version
                val firmwareContent =
                    AppConstant.mFirmwareCheckBean?.firmwareContent
                ARouter.getInstance()
                    .build("/personal/FirmwareUpgradeActivity")
                    .withString("firmwareUrl", url)
                    .withString("firmwareVersion", firmwareVersion)
                    .withString("firmwareContent", firmwareContent)
                    .navigation()
            } else {
                ARouter.getInstance().build("/main/TakeATestActivity").navigation()
            }
        }
    }

    //添加测量数据
    @JavascriptInterface
    fun addTestResults(data: String?) {
        // optString yields "" when date is absent, and a parse failure yields null. The history
        // screen opens in both cases.
        val date = try {
            var json = org.json.JSONObject(data);
            json.optString("date");
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        ARouter.getInstance().build("/main/ManualDataHistoryActivity")
            .withString("key_data", date)
            .navigation()
    }
}
