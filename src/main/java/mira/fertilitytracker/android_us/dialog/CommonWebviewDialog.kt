/*
 * Shows a web page in a non-draggable bottom sheet that is 90% of the screen height, with a title
 * and a URL passed in through newInstance arguments. initView sizes the sheet, sets up the close
 * paths and builds the web view. Only after that does it load the URL, because the load goes
 * through the nullable commonWebView and would silently do nothing before the view exists. Page
 * callbacks drive a progress bar, and onDestroyView detaches and destroys the web view, so each
 * view lifetime gets its own instance.
 */
package mira.fertilitytracker.android_us.dialog

import android.graphics.RectF
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import com.syteto.commonlib.dialog.BaseBottomDialog
import com.syteto.commonlib.view.CommonWebView
import com.syteto.uilib.util.ScreenUtils
import com.syteto.uilib.view.webview.WebViewIterface
import mira.fertilitytracker.android_us.databinding.DialogCommonWebviewBinding

class CommonWebviewDialog : BaseBottomDialog<DialogCommonWebviewBinding>() {

    /**
     * URL read from the arguments in initView; stays null if the dialog has no arguments.
     */
    private var mUrl: String?=null
    /**
     * Created in initWebview and cleared in onDestroyView; it is null outside that window, so
     * every use goes through ?. or !!.
     */
    private var commonWebView: CommonWebView? = null
    override fun createViewBinding(): DialogCommonWebviewBinding {
        return DialogCommonWebviewBinding.inflate(layoutInflater);
    }


    override fun initView() {
        // Height is screen height times 0.9, truncated: a 2340 px screen gives 2106. If bottom's
        // params are not ConstraintLayout params, the safe cast yields null and the laid-out
        // height is kept.
        val params:ViewGroup.LayoutParams = viewBinding.bottom.layoutParams
        val params2:ConstraintLayout.LayoutParams? = params as? ConstraintLayout.LayoutParams
        params2?.height = (ScreenUtils.getScreenHeight(requireContext()) * 0.9f).toInt()
        initClose()
        initWebview()
        viewBinding.tvTitle.text = arguments?.getString("key_data","")
        mUrl = arguments?.getString("key_data_2","")
        mUrl?.let { commonWebView?.loadUrl(it) }
    }

    private fun initClose(){
        // A tap outside the sheet dismisses it. On ACTION_DOWN the touch point is tested against a
        // rectangle built from bottom's x, y, width and height. Returning false leaves the event
        // unconsumed, so it still reaches other handlers.
        viewBinding.frameL.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (!RectF(
                        viewBinding.bottom.x,
                        viewBinding.bottom.y,
                        viewBinding.bottom.x + viewBinding.bottom.width,
                        viewBinding.bottom.y + viewBinding.bottom.height
                    ).contains(
                        event.x, event.y
                    )
                ) {
                    dismiss()
                }
            }
            false
        }
        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    private fun initWebview(){
        commonWebView = CommonWebView(requireContext(), true)
        commonWebView!!.setWebViewIterface(object : WebViewIterface {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                if (url.startsWith("intent://")) {
                    return true
                }
                return false
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
            }

            override fun onPageStart() {
                viewBinding.magicProgressBar.setPercent(0.0f)
                viewBinding.magicProgressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished() {
                viewBinding.magicProgressBar.visibility = View.GONE
            }

            override fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?) {
                viewBinding.magicProgressBar.visibility = View.GONE
            }

            override fun onProgressChanged(newProgress: Int) {
                // Maps WebView progress from 0–100 to the bar's 0–1 scale; for example, 45 becomes
                // 0.45.
                val progress = newProgress / 100.0f
                viewBinding.magicProgressBar.setPercent(progress)
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                url: String?
            ): WebResourceResponse? {
                return null
            }

            override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
            }

        })
        // -1 and -1 are MATCH_PARENT for width and height, so the web view fills webViewContent.
        viewBinding.webViewContent.addView(
            commonWebView,
            -1, -1
        )
    }


    override fun isDraggable(): Boolean {
        return false
    }

    override fun isSkipCollapsed(): Boolean {
        return true
    }

    override fun onDestroyView() {
        // The view is removed from its parent before it is destroyed. The field is then nulled, so
        // a later initView starts with a fresh instance.
        commonWebView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        commonWebView = null
        super.onDestroyView()
    }

    companion object{
        /**
         * A null title is stored as null, and initView's getString default turns it into an empty
         * title.
         */
        fun newInstance(title:String?, url:String):CommonWebviewDialog{
            val dialog = CommonWebviewDialog()
            val bundle = Bundle()
            bundle.putString("key_data",title)
            bundle.putString("key_data_2",url)
            dialog.arguments = bundle
            return dialog
        }
    }
}
