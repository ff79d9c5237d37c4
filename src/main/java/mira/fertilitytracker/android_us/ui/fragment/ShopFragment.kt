/*
 * Hosts the shop web page in a CommonWebView and keeps a progress dialog and a top progress bar in
 * step with the page's load state. initViews builds the web view and loads a URL made from the
 * language flag, the stored TOKEN and an optional product index argument, then subscribes to
 * events that reload the page or close the dialog. Page callbacks and script calls routed through
 * callMethodByJs set isDisMiss and isDisMissForNewShop, and onResume reads isDisMiss to decide
 * whether to show or hide the dialog. Matching store links open in a separate web view activity,
 * same-host links stay here, and other links go to an outside app.
 */
package mira.fertilitytracker.android_us.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.application.BaseApplication
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.eventbus.UI
import com.syteto.commonlib.mvp.MvpFragment
import com.syteto.commonlib.util.ControlWindowInsetsUtil
import com.syteto.commonlib.view.CommonWebView
import com.syteto.personal_centerlibrary.dialog.ErrorContactDialog
import com.syteto.uilib.view.webview.WebViewIterface
import com.tencent.mmkv.MMKV

import kotlinx.coroutines.launch

import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.control.ShopControl
import mira.fertilitytracker.android_us.databinding.FragmentChartBinding
import mira.fertilitytracker.android_us.event.BackgroundEvent
import mira.fertilitytracker.android_us.event.DismissProgressEvent
import mira.fertilitytracker.android_us.event.ShopEvent
import mira.fertilitytracker.android_us.presenter.ShopPresenterImpl
import mira.fertilitytracker.android_us.ui.jsInterface.ShopJsBridge

import org.json.JSONObject

class ShopFragment :
    MvpFragment<FragmentChartBinding, ShopControl.View, ShopControl.ShopPresenter>(),
    ShopControl.View, CommonWebView.CallMethodFromJsInterface {
    /**
     * Opens the given address in the routed web view activity, with a blank title and ISDIMISS set
     * to false.
     */
    override fun onShopifyMultipass(address: String) {
        ARouter.getInstance().build("/main/WebViewActivity")
            .withString("tittle", " ")
            .withString("url", address)
            .withBoolean("ISDIMISS", false)
            .navigation()
    }

    override fun createViewBinding(): FragmentChartBinding {
        return FragmentChartBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ShopControl.ShopPresenter {
        return ShopPresenterImpl()
    }

    override fun initViews() {
        // Must run first so that commonWebView exists before loadUrl below.
        initWebview()

        // A missing bundle or key gives an empty index, which leaves the miraProductIndex query
        // parameter off.
        val miraProductIndex: String =
            arguments?.getString(MIRAPRODUCTINDEX, "")?: ""
        // The token is read from the default MMKV store each time the URL is built, so the next
        // rebuild picks up a changed token.
        mUrl = "https://front.shop-host.example/" + BaseApplication.getCurrentLanguageFlag() + "/shop.html?token=" + MMKV.defaultMMKV()!!.decodeString("TOKEN")
        if (miraProductIndex.isNotEmpty()) {
            mUrl += "&miraProductIndex=$miraProductIndex"

        }
        mUrl?.let {
            commonWebView?.loadUrl(it)
        }
        // The dialog stays up until a page callback or a script call to removeActivityIndicator
        // dismisses it.
        showProgressDialog()
        // Both subscriptions are keyed by the class's simple name, and onDestroyView removes them
        // by that same key.
        EventBus.register(this::class.java.simpleName, UI, DismissProgressEvent::class.java) {
            // Dismisses only while this fragment is hidden. onResume also posts this event, but
            // this fragment is normally not hidden at that point.
            if (isHidden){
                disProgressDialog()
            }
        }
        EventBus.register(this::class.java.simpleName, UI, ShopEvent::class.java) {
            // Only a refresh event that carries a product index reloads. mUrl is rebuilt rather
            // than appended to, so index parameters from earlier events don't pile up.
            if (it.isRefresh) {
                it.productIndex?.let { it1 ->
                    mUrl = "https://front.shop-host.example/" + BaseApplication.getCurrentLanguageFlag() + "/shop.html?token=" + MMKV.defaultMMKV()!!.decodeString("TOKEN") + "&miraProductIndex=$it1"
                    showProgressDialog()
                    // Clearing history means pages visited before the reload can't be reached by
                    // going back in the web view.
                    commonWebView?.clearHistory()
                    commonWebView?.loadUrl(mUrl!!)
                }
            }
        }
    }

    /**
     * Set once the dialog has been dismissed for the current load. onResume uses it to choose
     * between hiding and showing the dialog, and onContentRefresh clears it.
     */
    private var isDisMiss = false
    /**
     * Set when the page reports a page change. The next onPageFinished, or progress above 90, then
     * dismisses the dialog and sets isDisMiss.
     */
    private var isDisMissForNewShop = false

    private var commonWebView: CommonWebView? = null
    /**
     * Holds the system UI flags saved below API 30 and restored when full-screen video ends. It
     * stays null on API 30 and above.
     */
    private var defaultSystemUiVisibility: Int? = null

    /**
     * Holds the current page URL. shouldOverrideUrlLoading also uses its host to decide which
     * links stay in this view.
     */
    private var mUrl: String? = null
    private fun initWebview() {
        commonWebView = CommonWebView(requireContext(),true)
        commonWebView?.setWebViewIterface(object : WebViewIterface {
            override fun onReceivedTitle(view: WebView?, title: String?) {
            }

            override fun onPageFinished() {
                if (isDisMissForNewShop) {
                    isDisMissForNewShop = false
                    isDisMiss = true
                    disProgressDialog()
                }
                // The bar hides on every finish, whether or not the dialog was waiting on a page
                // change.
                viewBinding.magicProgressBar.visibility = View.GONE
            }

            // A load error marks the dialog as dismissed, so onResume won't show it again over the
            // error view.
            override fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?) {
                isDisMiss = true
                showErrorView()
                disProgressDialog()
                viewBinding.magicProgressBar.visibility = View.GONE
            }

            override fun onProgressChanged(newProgress: Int) {
                // Maps 0–100 to a 0.0–1.0 fraction; for example, 45 becomes 0.45f.
                viewBinding.magicProgressBar.setPercent(newProgress / 100.0f)
                // For a page change, progress above 90 counts as loaded, so the dialog can close
                // before onPageFinished fires.
                if (isDisMissForNewShop && newProgress > 90) {
                    isDisMissForNewShop = false
                    isDisMiss = true
                    disProgressDialog()
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String
            ): Boolean {
                if (url.startsWith("intent://")) {
                    return true
                } else {
                    // These links open in a separate web view activity under the shop title
                    // instead of replacing this page.
                    if (url.contains("myshopify")) {
                        ARouter.getInstance().build("/main/WebViewActivity")
                            .withString("url", url)
                            .withString("tittle",resources.getString(R.string.shop))
                            .navigation()
                        return true
                    }
                    // Links on the shop page's own host load here; any other link goes to another
                    // app.
                    val host = Uri.parse(mUrl ?: return false).host
                    // Host comparison ignores case, so a link whose host differs only in letter
                    // case still loads here. If mUrl is null, the method returns false above and
                    // the web view loads the link itself.
                    if (host.equals(Uri.parse(url).host, ignoreCase = true)) return false
                    try {
                        // If no app can handle the link, the exception is dropped, and returning
                        // true still keeps the web view from loading it.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                    }
                    return true
                }
            }

            override fun shouldInterceptRequest(
                webView: WebView?,
                url: String?
            ): WebResourceResponse? {
                // Returning null lets every request load normally.
                return null
            }

            override fun onScaleChanged(webView: WebView?, oldScale: Float, newScale: Float) {
            }


            override fun onPageStart() {
                // Resetting to 0 before showing the bar keeps it from displaying the previous
                // page's final value.
                viewBinding.magicProgressBar.setPercent(0.0f)
                viewBinding.magicProgressBar.visibility = View.VISIBLE
            }

        })
        // -1 is MATCH_PARENT, so the web view fills its container in both width and height.
        viewBinding.webViewContent.addView(commonWebView, -1, -1)
        // Routes page script calls to callMethodByJs, and exposes ShopJsBridge to page scripts
        // under the name miraapp.
        commonWebView?.setCallMethodFromJsInterface(this)
        commonWebView?.addJavascriptInterface(ShopJsBridge(requireContext(),commonWebView), "miraapp")

        initVideoFullScreen()
    }

    private fun initVideoFullScreen() {
        // systemUiVisibility is read only below API 30. On newer levels the null value is passed
        // to setFullScreen when full screen is left.
        if (Build.VERSION.SDK_INT < 30) {
            defaultSystemUiVisibility = requireActivity().window.decorView.systemUiVisibility
        }
        commonWebView?.setVideoFullScreenInterface(
            requireActivity(),
            object : CommonWebView.VideoFullScreenInterface {
                override fun onShowCustomView() {
                    // Full-screen video forces landscape, and hiding it forces portrait rather
                    // than restoring the orientation the screen had before.
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    ControlWindowInsetsUtil.setFullScreen(requireActivity(), true)
                }

                override fun onHideCustomView() {
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    ControlWindowInsetsUtil.setFullScreen(requireActivity(), false,defaultSystemUiVisibility)
                }
            })
    }

    /**
     * Clears isDisMiss so that the dialog waits for the new load, then reloads mUrl after
     * updateLoadModle.
     */
    override fun onContentRefresh(currentItem: View) {
        isDisMiss = false
        showProgressDialog()
        mUrl?.let {
            commonWebView?.updateLoadModle()
            commonWebView?.loadUrl(it)
        }
        // This runs right after the load starts, not when the page finishes.
        completeLoading()
    }

    override fun onDestroyView() {
        // Unregistering events comes first so that no handler reaches the web view while it is
        // being destroyed. The view is also detached from its container before destroy.
        EventBus.unregister(this::class.java.simpleName)
        viewBinding.webViewContent.removeAllViews()
        commonWebView?.clearVideoFullScreenInterface()
        commonWebView?.onDeroy()
        commonWebView?.removeAllViews()
        commonWebView?.destroy()
        super.onDestroyView()
    }

    fun removeActivityIndicator(toString: String?) {
        // Called from page script, so the work is posted to the UI thread. The toString parameter
        // carries a JSON string.
        activity?.runOnUiThread {
            var isHistory = false
            try {
                // Null, empty or malformed JSON throws and is ignored, which leaves isHistory
                // false so the dialog closes now. A body with changePage set to true defers the
                // close instead.
                isHistory = JSONObject(toString).optBoolean("changePage", false)
            } catch (e: Exception) {
            }
            // On a page change the dialog stays until the new page has loaded
            if (isHistory) {
                isDisMissForNewShop = true
                return@runOnUiThread
            }
            disProgressDialog()
            isDisMiss = true
        }
    }


    override fun onResume() {
        super.onResume()
        EventBus.post(BackgroundEvent().apply { type = 1 })

        // Reapplies the dialog state after a pause: a load that is still pending shows the dialog
        // again.
        if (isDisMiss) {
            disProgressDialog()
        } else {
            showProgressDialog()
        }
        EventBus.post(DismissProgressEvent())
    }


    fun openStoreAccount(body: String?) {
        var currency = ""
        try {
            // A null or malformed body leaves currency empty, and the presenter is still called
            // with it.
            currency = JSONObject(body!!).optString("currency")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        presenter.getShopifyMultipass(currency)
    }

    /**
     * Dispatches page script calls by name; any other name does nothing.
     */
    override fun callMethodByJs(type: String?, vararg args: String?) {
        when (type) {
            "removeActivityIndicator" -> removeActivityIndicator(if (args.isNotEmpty()) args[0] else "")
            "openStoreAccount" -> openStoreAccount(args.getOrNull(0))
            "openErrorModal" -> {
                // The dialog is shown only while the fragment is resumed, so a call that arrives
                // in the background is dropped.
                if(!isResumed) return
                // lifecycleScope runs on the main thread, so the dialog is shown from the UI
                // thread even when script makes the call.
                lifecycleScope.launch {
                    val content = getString(com.syteto.personal_centerlibrary.R.string.web_error_content)
                    val errorContactDialog = ErrorContactDialog.newInstance("", content)
                    errorContactDialog.show(childFragmentManager, "ErrorContactDialog")
                }

            }
        }
    }

    companion object {
        const val MIRAPRODUCTINDEX = "miraProductIndex"

        /**
         * Stores the product index in arguments. initViews adds it to the shop URL when it is not
         * empty.
         */
        fun newInstance(
            miraProductIndex: String
        ): ShopFragment {
            val args = Bundle()
            args.putString(MIRAPRODUCTINDEX, miraProductIndex)
            val fragment = ShopFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
