/*
 * Hosts the app's news web page in a WebView and answers the calls that page makes back into the
 * app. initViews builds the page address from the language flag and the stored token, loads it
 * with a progress dialog showing, and wires link handling, error handling, full-screen video and
 * two event-bus subscriptions. The page reaches the app through callMethodByJs, which routes to
 * download, removeActivityIndicator or an error dialog. The isDisMiss flag, set by load errors and
 * by the page, is read in onResume to decide whether the progress dialog shows again.
 * onDestroyView unregisters the events and tears the WebView down.
 */
package mira.fertilitytracker.android_us.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import com.syteto.commonlib.application.BaseApplication
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.eventbus.getUI
import com.syteto.commonlib.mvp.MvpFragment
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.ControlWindowInsetsUtil
import com.syteto.commonlib.view.CommonWebView
import com.syteto.personal_centerlibrary.body.DownLoadUtil
import com.syteto.personal_centerlibrary.dialog.ErrorContactDialog
import com.syteto.uilib.view.webview.WebViewIterface
import com.tencent.mmkv.MMKV
import java.io.IOException
import kotlinx.coroutines.launch
import mira.fertilitytracker.android_us.App
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.control.LoginControl
import mira.fertilitytracker.android_us.databinding.FragmentChartBinding
import mira.fertilitytracker.android_us.event.BackgroundEvent
import mira.fertilitytracker.android_us.event.DismissProgressEvent
import mira.fertilitytracker.android_us.event.WebBirdgeEvent
import mira.fertilitytracker.android_us.presenter.LoginPresenterImpl
import mira.fertilitytracker.android_us.ui.jsInterface.NewsJsBridge
import mira.fertilitytracker.android_us.util.ShareUtil
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject

class NewsFragment : MvpFragment<FragmentChartBinding, LoginControl.View, LoginControl.LoginPresenter>(), CommonWebView.CallMethodFromJsInterface {

    private var commonWebView: CommonWebView? = null

    /**
     * Filled only below Android R and handed back when video leaves full screen, so on newer
     * systems it stays null.
     */
    private var defaultSystemUiVisibility: Int? = null
    private var mUrl: String? = null
    /**
     * True once the page reported an error or asked to drop its indicator; onContentRefresh clears
     * it for a fresh load.
     */
    private var isDisMiss = false

    override fun createViewBinding(): FragmentChartBinding {
        return FragmentChartBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): LoginControl.LoginPresenter {
        return LoginPresenterImpl()
    }

    override fun initViews() {
        commonWebView = CommonWebView(requireContext(), true)
        viewBinding.webViewContent.addView(commonWebView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val languageFlag = BaseApplication.getCurrentLanguageFlag()
        val mmkv = MMKV.defaultMMKV()!!
        // The token goes after the '#' in the address, so it is part of the URL fragment that the
        // page's own script reads.
        mUrl = "https://front.tracker.example/" + languageFlag + "/news.html#?token=${mmkv.decodeString("TOKEN")}"
        commonWebView?.setCallMethodFromJsInterface(this)
        // The bridge is exposed to the page's JavaScript as a global object named miraapp.
        commonWebView?.addJavascriptInterface(NewsJsBridge(requireContext(), commonWebView), "miraapp")
        mUrl?.let { commonWebView?.loadUrl(it) }
        //设置浏览器接口
        showProgressDialog()
        commonWebView?.setWebViewIterface(object : WebViewIterface {
            override fun onReceivedTitle(view: WebView, title: String?) {

            }

            override fun onProgressChanged(newProgress: Int) {
            }

            override fun onPageStart() {
            }

            override fun onPageFinished() {
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                // Links on the news page's own host load here; any other link goes to another app.
                val host = Uri.parse(mUrl ?: return false).host
                // For example, a link on the same host as mUrl (case ignored) returns false and
                // stays in the WebView, while a link on any other host is sent to ACTION_VIEW.
                if (url == null || host.equals(Uri.parse(url).host, ignoreCase = true)) return false
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                }
                // Returns true even when no app could open the link, so such a link is just
                // dropped.
                return true
            }

            override fun shouldInterceptRequest(view: WebView, url: String?): WebResourceResponse? {
                return null
            }

            override fun onScaleChanged(view: WebView, oldScale: Float, newScale: Float) {
            }

            override fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?) {
                // Setting the flag first keeps onResume from showing the progress dialog again
                // over the error view.
                isDisMiss = true
                showErrorView()
                disProgressDialog()
            }
        })
        // Both subscriptions use the class name as their key, and onDestroyView unregisters that
        // same key.
        EventBus.register(javaClass.simpleName, getUI(), WebBirdgeEvent::class.java) {
            //调用js方法
            commonWebView?.callJs(it.method)
        }
        EventBus.register(javaClass.simpleName, getUI(), DismissProgressEvent::class.java) {
            // Only a hidden instance reacts, since onResume posts this event after setting its own
            // dialog.
            if (isHidden) {
                disProgressDialog()
            }
        }
        initVideoFullScreen()
    }

    /**
     * 视频全屏
     */
    private fun initVideoFullScreen() {
        // decorView.systemUiVisibility is deprecated from Android R, so the value is saved only on
        // older systems.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            defaultSystemUiVisibility = requireActivity().window.decorView.systemUiVisibility
        }
        commonWebView?.setVideoFullScreenInterface(
            requireActivity(), object : CommonWebView.VideoFullScreenInterface {
                override fun onShowCustomView() {
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE //横屏
                    ControlWindowInsetsUtil.setFullScreen(requireActivity(), true)
                }

                override fun onHideCustomView() {
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT //竖屏
                    ControlWindowInsetsUtil.setFullScreen(requireActivity(), false, defaultSystemUiVisibility)
                }
            })
    }

    fun removeActivityIndicator() {
        // The work is posted to the UI thread; if the fragment has no activity, neither the dialog
        // nor the flag changes.
        activity?.runOnUiThread {
            disProgressDialog()
            isDisMiss = true
        }
    }

    override fun onDestroyView() {
        // Events are unregistered before the WebView is destroyed, so no callJs reaches a
        // destroyed view.
        EventBus.unregister(javaClass.simpleName)
        // The WebView is detached from its container before its own cleanup and destroy.
        viewBinding.webViewContent.removeAllViews()
        commonWebView?.clearVideoFullScreenInterface()
        commonWebView?.onDeroy()
        commonWebView?.removeAllViews()
        commonWebView?.destroy()
        super.onDestroyView()
    }

    /**
     * Expects JSON text with downloadLink and title; bad JSON or a missing downloadLink ends in
     * the outer catch before any dialog shows.
     */
    fun download(data: String?) {
        try {
            val jsonObject = JSONObject(data)
            val downloadLink = jsonObject.getString("downloadLink")
            showProgressDialog()
            // The name is the text after the last slash: "a/b/report.pdf" gives "report.pdf", and
            // a link with no slash keeps its whole text because lastIndexOf gives -1 and the start
            // becomes 0.
            val fileName = downloadLink.substring(downloadLink.lastIndexOf("/") + 1)
            // The progress callback is left empty, so only the spinner shows while downloading.
            DownLoadUtil.downloadFile(downloadLink, { bytesRead, contentLength, done ->
            }, object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    //下载失败
                    activity?.runOnUiThread {
                        disProgressDialog()
                        ToastUtils.show(getString(R.string.download_error))
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        // title is read only here, so a missing title is caught below and just
                        // hides the dialog.
                        val title = jsonObject.getString("title")
                        // The bytes are saved through MediaStore and the saved file is then
                        // offered for sharing under the title.
                        val filePath = ShareUtil.saveFileByMediaStore(fileName, response.body!!.bytes(), App.instance!!.applicationContext)
                        ShareUtil.sharePdf(requireActivity(), title, title, filePath)
                        activity?.runOnUiThread {
                            disProgressDialog()
                        }
                    } catch (e: Exception) {
                        activity?.runOnUiThread {
                            disProgressDialog()
                        }
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onContentRefresh(view: View?) {
        // Clearing the flag lets onResume show the dialog again until this reload finishes.
        isDisMiss = false
        showProgressDialog()
        mUrl?.let {
            commonWebView?.updateLoadModle()
            commonWebView?.loadUrl(it)
        }
        completeLoading()
    }

    override fun onResume() {
        super.onResume()
        // Tells listeners this screen is in front, with type 0, before the dialog state is set.
        EventBus.post(BackgroundEvent().apply { type = 0 })
        if (isDisMiss) {
            disProgressDialog()
        } else {
            showProgressDialog()
        }
        // Posted last, so hidden subscribers hide their own dialogs after this one has set its
        // state.
        EventBus.post(DismissProgressEvent())
    }

    override fun callMethodByJs(method: String?, vararg data: String?) {
        // A download call with no arguments passes "", which fails to parse and is caught inside
        // download; names not listed here are ignored.
        when (method) {
            "download" -> download(if (data.isEmpty()) "" else data[0])
            "removeActivityIndicator" -> removeActivityIndicator()
            "openErrorModal" -> {
                // The dialog opens only while the fragment is resumed, so calls arriving in the
                // background are dropped.
                if (!isResumed){
                    return
                }
                lifecycleScope.launch {
                    val dialog = ErrorContactDialog.newInstance("", getString(com.syteto.personal_centerlibrary.R.string.web_error_content))
                    dialog.show(childFragmentManager, "ErrorContactDialog")
                }
            }
        }
    }
}
