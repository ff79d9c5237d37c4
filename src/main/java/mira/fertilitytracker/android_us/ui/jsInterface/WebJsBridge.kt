/*
 * Bridges script calls from a CommonWebView page to the app: each JavascriptInterface method
 * either hands the data back to the page through callMethodFromJs or callJs, posts an EventBus
 * event, opens an ARouter route, or defers to BaseJsBridge. The WebView calls these methods on a
 * background thread, so any work that touches the view is posted to the WebView first. Strings
 * that contain a web address load inside the same view, and other strings go to the base class.
 * pageBack, openLinkPage and rotateScreen can finish the hosting activity, which ends the bridge's
 * screen.
 */
package mira.fertilitytracker.android_us.ui.jsInterface

import android.app.Activity
import android.text.TextUtils
import android.webkit.JavascriptInterface
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.application.BaseApplication
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.view.CommonWebView
import com.syteto.personal_centerlibrary.event.RefreshChart
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.event.ChangeChartParamsEvent
import mira.fertilitytracker.android_us.event.WebBirdgeEvent
import mira.fertilitytracker.android_us.util.ShareUtil
import org.json.JSONObject

class WebJsBridge(context: Activity,
                  myWebView: CommonWebView, tag: String="webview") :
    BaseJsBridge(context, myWebView,tag) {
    /**
     * 主动返回pageBack
     */
    @JavascriptInterface
    fun pageBack(data: String?) {
        val myWebView = this.commonWebView
        // Runs on the UI thread: goes back one entry in the WebView history when there is one, and
        // otherwise closes the activity that owns the view.
        myWebView?.post {
            if (myWebView.canGoBack()) {
                myWebView.goBack()
            } else {
                (myWebView.context as? Activity)?.finish()
            }
        }
    }

    /**
     * 返回跳转登录
     */
    @JavascriptInterface
    override fun jumpToLogin(data: String?) {
        val myWebView = commonWebView
        myWebView?.post {
            myWebView.callMethodFromJs("jumpToLogin", data)
        }
    }

    /**
     * 打开数据图表页
     */
    @JavascriptInterface
    override fun openChart(data: String?) {
        try {
            // MainActivity is opened before the base class handles the chart request, and any
            // exception is swallowed so a failed route does not reach the calling script.
            ARouter.getInstance().build("/main/MainActivity").navigation()
            super.openChart(data)
        }catch (e:Exception){

        }
    }

    //打开中间层html页面
    @JavascriptInterface
    override fun openLinkPage(data: String?) {
        // Once the base class has opened the link page, the current web screen is finished so it
        // does not stay under the new page.
        super.openLinkPage(data)
        (this.context as?Activity)?.finish()
    }


    @JavascriptInterface
    override fun openPage(data: String?) {
        if (data == null){
            return
        }
        if (!data.contains("http") && !data.contains(
                "https")) {
            super.openPage(data)
        }else{
            val myWebView = commonWebView
            myWebView?.post {
                // The loading dialog is requested from the page before loadUrl replaces it.
                myWebView.callMethodFromJs("showLoadingProgressDialog")
                myWebView.loadUrl(data)
            }
        }
    }

    @JavascriptInterface
    override fun openFullPage(data: String?) {
        if (data == null){
            return
        }
        // Uses the same routing as openPage: strings without "http" go to the base class, and web
        // addresses load in this view behind the loading dialog.
        if (!data.contains("http") && !data.contains(
                "https")) {
            super.openFullPage(data)
        }else{
            val myWebView = commonWebView
            myWebView?.post {
                myWebView.callMethodFromJs("showLoadingProgressDialog")
                myWebView.loadUrl(data)
            }
        }
    }

    /**
     * 打开商店页面并跳转到指定产品
     */
    @JavascriptInterface
    override fun openShop(data: String?) {
        val tittle = context?.getString(R.string.shop)?:""
        val currentLanguage = BaseApplication.getCurrentLanguageFlag()
        val token = MMKV.defaultMMKV()!!.decodeString("TOKEN")
        // The shop address is built from the current language flag and the stored token; if the
        // token is absent it is appended as the text "null".
        val web_url = "https://front.app.example/"+currentLanguage+"/shop.html?token="+token
        var url=web_url
        try {
            // A null or malformed payload throws here and falls into the catch, leaving url
            // without a product index. {"miraProductIndex":"3"} appends "&miraProductIndex=3".
            val jsonObject = JSONObject(data)
            val productIdStr = jsonObject.optString("miraProductIndex","")
            if (!productIdStr.isNullOrEmpty()){
                url=web_url+"&miraProductIndex="+productIdStr
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The title travels under the key "tittle", and ISDIMISS is always true for the shop
        // screen.
        ARouter.getInstance().build("/main/WebViewActivity").withString("tittle",tittle).withString("url",url).withBoolean("ISDIMISS",true).navigation()
    }

    @JavascriptInterface
    fun shareBlog(data: String?) {
        val myWebView = this.commonWebView
        myWebView?.post {
            try {
                // optString returns an empty string for a missing title or link, so sharing still
                // runs with blank parts.
                val jsonObject = JSONObject(data)
                val title = jsonObject.optString("title")
                val link = jsonObject.optString("link")
                ShareUtil.shareMsg(myWebView.context,title,link,"")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JavascriptInterface
    fun download(data: String?) {
        val myWebView = commonWebView
        myWebView?.post {
            myWebView.callMethodFromJs("download", data)
        }
    }

    /**
     * 下载图片
     */
    @JavascriptInterface
    fun downloadImage(data: String?) {
        val myWebView = commonWebView
        myWebView?.post {
            myWebView.callMethodFromJs(
                "downloadImage",
                data
            )
        }
    }

    /**
     * The payload is ignored, and only a RefreshChart event is posted so that chart views reload.
     */
    @JavascriptInterface
    fun bbtSaved(data: String?) {
        //首页插入图表数据
        EventBus.post(RefreshChart())
    }

    /**
     * 显示Toast
     * @param message
     */
    @JavascriptInterface
    fun showToast(message: String?) {
        // Null or empty messages are dropped and never reach ToastUtils.
        if (TextUtils.isEmpty(message)) {
            return
        }
        val myWebView = commonWebView
        myWebView?.post { ToastUtils.show(message) }
    }

    //转发给js并发送事件到app
    @JavascriptInterface
    fun appBridge(method: String?) {
        if(method.isNullOrBlank()){
            return
        }
        val myWebView = commonWebView
        myWebView?.post {
            // The same string is first run as script in the page and then passed to app listeners
            // through WebBirdgeEvent.method.
            myWebView.callJs(method)
            val event = WebBirdgeEvent()
            event.method= method
            EventBus.post(event)
        }
    }

    /**
     * 通知页面changeLogAddDate
     * @param data
     */
    @JavascriptInterface
    fun changeLogAddDate(data: String?) {
        val myWebView = commonWebView
        myWebView?.post {
            myWebView.callMethodFromJs(
                "changeLogAddDate",
                data
            )
        }
    }

    //横竖屏切换
    @JavascriptInterface
    fun rotateScreen(data: String?) {
        // Blank data posts no ChangeChartParamsEvent, but the activity is finished in every case.
        if (!data.isNullOrBlank()){
            val event = ChangeChartParamsEvent()
            event.chartParams=data
            EventBus.post(event)
        }
        //结束这个页面
        (this.context as?Activity)?.finish()
    }

    //打开bbt温度错误提示信息说明
    @JavascriptInterface
    fun openBBTErrorInfo(code: String?) {
        if (code != null) {
            // Maps the error code to a screen type, for example "T03" becomes 4. Unknown codes
            // become -1, and then no screen opens.
            val type = when(code){
                "T01" -> 2
                "T02" -> 3
                "T03" -> 4
                "T04" -> 5
                else -> -1
            }
            if (type!=-1){
                // The int type is passed under the extra key "tittle".
                ARouter.getInstance().build("/main/TemperatureErrorActivity").withInt("tittle",type).navigation()
            }

        }
    }

    //打开商店账户
    @JavascriptInterface
    fun openStoreAccount(data: String?) {
        val myWebView = commonWebView
        myWebView?.post {
            myWebView.callMethodFromJs(
                "openStoreAccount",
                data
            )
        }
    }

    //展示pdf报告
    @JavascriptInterface
    fun showPDF(data: String?) {
        val myWebView = commonWebView
        myWebView?.post {
            myWebView.callMethodFromJs("showPDF", data)
        }
    }

    //生成pdf报告
    @JavascriptInterface
    fun createPDF(data: String?) {
        // When FastClickUtils.isClickFilter returns false, the call is dropped, which filters
        // repeated taps; null data also opens nothing.
        if (!FastClickUtils.isClickFilter()) return
        if (data != null) {
            ARouter.getInstance().build("/main/PdfReportActivity").withString("data_content",data).navigation()
        }
    }

    @JavascriptInterface
    fun openPregnancyModal(data:String?) {
        // Waits one second in GlobalScope before routing. The coroutine is not tied to the
        // activity, so it still runs after the page closes.
        GlobalScope.launch {
            delay(1000)
            try {
                val jsonObject = JSONObject(data)
                val type = jsonObject.optInt("pregnantCode",0)
                // Maps pregnantCode to a dialog type as 1→4, 2→1, 3→3 and 4→5. A missing key
                // defaults to 0, which, like any other code, opens nothing.
                when(type){
                    1-> ARouter.getInstance().build("/main/PregnancyModeDialogActivity").withInt("type",4).navigation()
                    2-> ARouter.getInstance().build("/main/PregnancyModeDialogActivity").withInt("type",1).navigation()
                    3-> ARouter.getInstance().build("/main/PregnancyModeDialogActivity").withInt("type",3).navigation()
                    4-> ARouter.getInstance().build("/main/PregnancyModeDialogActivity").withInt("type",5).navigation()

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

}
