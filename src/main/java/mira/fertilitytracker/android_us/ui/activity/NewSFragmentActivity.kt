/*
 * Shows a web page full screen, with the URL taken from the "url" intent extra, in a CommonWebView
 * added to the content container at runtime. Page callbacks drive a progress bar, and the close
 * button finishes the activity. For video full screen, entering switches to landscape and
 * full-screen. Leaving, whether from the web view callback or from the back key, returns to
 * portrait with the saved system UI flags. The back key first leaves video full screen, then steps
 * back through web history, and only then closes the screen; onDestroy detaches and destroys the
 * web view.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceResponse
import android.webkit.WebView

import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.commonlib.util.ControlWindowInsetsUtil
import com.syteto.commonlib.view.CommonWebView
import com.syteto.uilib.view.webview.WebViewIterface

import mira.fertilitytracker.android_us.databinding.ActivityNewsFragmentBinding

class NewSFragmentActivity : MvpActivity<ActivityNewsFragmentBinding, EmptyControl.View,EmptyControl.EmptyPresenter>(), EmptyControl.View {

    companion object{
        const val  URL="url"
    }
    /**
     * Created in onCreate and destroyed in onDestroy; every use goes through a null check.
     */
    private var commonWebView: CommonWebView?=null
    /**
     * Holds the decor view's system UI flags captured before any full-screen switch, only below
     * Android R; on R and above it stays null. It is passed back to ControlWindowInsetsUtil when
     * leaving full screen.
     */
    private var defaultSystemUiVisibility: Int?=null

    override fun createViewBinding(): ActivityNewsFragmentBinding {
        return ActivityNewsFragmentBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EmptyControl.EmptyPresenter {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 is MATCH_PARENT for both width and height, so the window fills the screen; the web
        // view is added below with the same -1 sizes.
        window.setLayout(-1,-1)
        val url = intent?.getStringExtra(URL)
        commonWebView = CommonWebView(this)
        viewBinding.content.addView(commonWebView,-1,-1)
        // With no url extra nothing is loaded, and the page stays blank.
        url?.let { commonWebView?.loadUrl(it) }

        commonWebView?.setWebViewIterface(object : WebViewIterface{
            override fun onScaleChanged(view: WebView, oldScale: Float, newScale: Float) {

            }

            override fun onProgressChanged(newProgress: Int) {
                // From 80 on the bar is hidden, although its percent keeps being set, for example
                // 50 gives 0.5; each change is posted to the web view's queue so the views are
                // touched on the main thread.
                if (newProgress>=80){
                    commonWebView?.post {
                        viewBinding.magicProgressBar?.visibility=View.GONE
                    }
                }
                commonWebView?.post {
                    viewBinding.magicProgressBar?.percent=(newProgress/100f)
                }
            }

            // Shows the bar again for each new page load, so it reappears after being hidden at
            // 80.
            override fun onPageStart() {
                commonWebView?.post {
                    viewBinding.magicProgressBar?.visibility=View.VISIBLE
                }
            }

            override fun onPageFinished() {

            }

            override fun onReceivedError(
                errorCode: Int,
                description: String,
                failingUrl: String
            ) {

            }

            override fun onReceivedTitle(view: WebView, title: String) {

            }

            override fun shouldInterceptRequest(
                view: WebView,
                url: String
            ): WebResourceResponse? {
               // Returning null here and false below lets the WebView load every request and URL
               // itself.
               return null
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
               return false
            }

        })
        viewBinding.close.setOnClickListener {
            finish()
        }
        // Must run after commonWebView is created, since it registers the full-screen callbacks on
        // it.
        initVideoFullScreen()
    }


    /**
     * 初始化WebView显示VideoView全屏
     */
    private fun initVideoFullScreen() {
        //获取当前窗体的状态--必须的，后面会用到
        defaultSystemUiVisibility = when {
            //Android R以下
            Build.VERSION.SDK_INT < Build.VERSION_CODES.R -> {
                // Captured before any video enters full screen, so the flags restored later are
                // the normal window state.
                window.decorView.systemUiVisibility
            }
            else -> {
                //Android R及以上不记录
                null
            }
        }
        //全屏回调的实现--必须的
        commonWebView?.setVideoFullScreenInterface(this, object : CommonWebView.VideoFullScreenInterface {
            /**
             * Video视频全屏回调方法
             */
            override fun onShowCustomView() {
                //横屏
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                //全屏
                ControlWindowInsetsUtil.setFullScreen(this@NewSFragmentActivity,true)

            }

            /**
             * 退出Video视频全屏回调方法
             */
            override fun onHideCustomView() {
                //竖屏
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                //切换到默认状态
                ControlWindowInsetsUtil.setFullScreen(this@NewSFragmentActivity,false,defaultSystemUiVisibility)
            }
        })
    }

    /**
     * 监测全屏状态
     * 结果：true如果处于VideoView全屏状态中
     */
    private fun checkVideoFullScreenStatus(): Boolean {
        // Returns true only when video full screen was active and has now been left; any exception
        // is printed and treated as not full screen.
        try {
            if (commonWebView != null && commonWebView!!.isShowVideoFullScreen) {
                //退出全屏
                commonWebView!!.hideCustomView()
                //竖屏
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                //切换到默认状态
                ControlWindowInsetsUtil.setFullScreen(this@NewSFragmentActivity,false,defaultSystemUiVisibility)
                return true
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return false
    }

    /**
     * 监听物理返回按钮
     */
    override fun onBackPressed() {
        //退出全屏--如果处于VideoView全屏状态中
        if (checkVideoFullScreenStatus()) {
            return
        }
        //返回上一级
        if (commonWebView != null && commonWebView!!.canGoBack()) {
            commonWebView!!.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Clears the full-screen callback and removes the web view from its parent before
        // destroying it, so the destroyed view is no longer attached to the layout.
        commonWebView?.clearVideoFullScreenInterface()
        viewBinding.content.removeAllViews()
        commonWebView?.destroy()
        super.onDestroy()
    }

}
