/*
 * Shows a web page where the user marks period dates, and passes the page's answer to the host
 * activity. An EditBasicStepEvent1 builds the page URL, and the page is loaded either at once or
 * at the next onResume. The page calls back through the "miraapp" JavaScript bridge:
 * editPeriodSure stores the selected periods as a JSON array string, removeActivityIndicator
 * dismisses the progress dialog, and reachedLimitDate shows the no-period checkbox. The checkbox
 * and the bridge both write dataList. The host button is enabled whenever dataList is longer than
 * two characters, and getData hands dataList to the activity.
 */
package mira.fertilitytracker.android_us.ui.fragment

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.core.content.ContextCompat
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.eventbus.UI
import com.syteto.commonlib.mvp.MvpFragment
import com.syteto.commonlib.view.CommonWebView
import com.syteto.personal_centerlibrary.R
import com.syteto.uilib.view.webview.WebViewIterface
import com.tencent.mmkv.MMKV
import mira.fertilitytracker.android_us.App
import mira.fertilitytracker.android_us.control.EditBasicInformationControl
import mira.fertilitytracker.android_us.databinding.FragmentEditbasicStep3Binding
import mira.fertilitytracker.android_us.event.EditBasicStepEvent1
import mira.fertilitytracker.android_us.presenter.EditBasicInformationPresenterImpl
import mira.fertilitytracker.android_us.ui.activity.EditBasicInformationActivity
import mira.fertilitytracker.android_us.ui.port.IChangeButton

class EditBasicInformationStep3 :
    MvpFragment<FragmentEditbasicStep3Binding, EditBasicInformationControl.View, EditBasicInformationControl.EditBasicInformationPresenter>(),
    EditBasicInformationActivity.FragmentData<String> {

    private var commonWebView: CommonWebView? = null
    /**
     * Stays null until the first EditBasicStepEvent1 arrives, so neither onResume nor
     * onContentRefresh can load a page before then.
     */
    private var mUrl: String? = null

    // JSON array string from the web page; longer than "[]" means periods were selected
    private var dataList = ""

    /**
     * Set back to true by the event handler when the URL arrives while the fragment is not
     * resumed, so the page load is deferred to the next onResume.
     */
    private var isFirstLoad = true

    override fun createViewBinding(): FragmentEditbasicStep3Binding = FragmentEditbasicStep3Binding.inflate(layoutInflater)

    override fun createPresenter(): EditBasicInformationControl.EditBasicInformationPresenter = EditBasicInformationPresenterImpl()

    override fun onResume() {
        super.onResume()
        // For example, an event received while paused leaves isFirstLoad true, so this resume
        // loads the URL and clears the flag, and later resumes do not reload.
        if (isFirstLoad && !mUrl.isNullOrBlank()) {
            isFirstLoad = false
            mUrl?.let {
                showProgressDialog()
                commonWebView?.loadUrl(it)
            }
        }
        (activity as? IChangeButton)?.changeButton(dataList.length > 2)
    }

    override fun initViews() {
        commonWebView = CommonWebView(requireContext())
        val languageFlag = App.getInstance()!!.currentLanguageFlag
        viewBinding.webViewContent.addView(commonWebView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        EventBus.register(javaClass.simpleName, UI, EditBasicStepEvent1::class.java) {
            val days = it.gEditBasicInformation.avgSysLenPeriod
            // The URL carries the current language flag, the stored TOKEN value, and the event's
            // avgSysLenPeriod as the cycleLength parameter.
            mUrl = "https://front.fertility.example/$languageFlag/editPeriod.html?token=${MMKV.defaultMMKV()!!.decodeString(
                "TOKEN")}&cycleLength=$days&isRegist=true"
            mUrl?.let { url ->
                if (isResumed) {
                    showProgressDialog()
                    commonWebView?.loadUrl(url)
                    isFirstLoad = false
                } else {
                    isFirstLoad = true
                }
            }

        }
        // Exposes this fragment to page scripts as "miraapp". Only the methods annotated with
        // @JavascriptInterface can be called from the page.
        commonWebView?.addJavascriptInterface(this, "miraapp")
        commonWebView?.setWebViewIterface(object : WebViewIterface {
            override fun shouldInterceptRequest(webView: WebView?, url: String?): WebResourceResponse? = null

            override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean = false

            override fun onPageStart() {}

            override fun onReceivedTitle(webView: WebView?, title: String?) {

            }

            override fun onProgressChanged(newProgress: Int) {

            }

            override fun onPageFinished() {

            }

            // This is the only callback that acts. It swaps in the error view and closes the
            // progress dialog opened before loadUrl.
            override fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?) {
                showErrorView()
                disProgressDialog()
            }

            override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {

            }

        })
        initCheckBox()
    }

    private fun initCheckBox() {
        viewBinding.cbNoPeriod.typeface = Typeface.createFromAsset(requireActivity().assets, "aeonikpro_regular.otf")
        // Checking the box with no real selection stores the sentinel ["default"], which is 11
        // characters and so enables the button. Unchecking clears dataList only if it still holds
        // that sentinel, so periods chosen on the page survive.
        viewBinding.cbNoPeriod.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && dataList.length <= 2) {
                dataList = "[\"default\"]"
            } else {
                if (!isChecked && dataList == "[\"default\"]") {
                    dataList = ""
                }
            }
            (activity as? IChangeButton)?.changeButton(dataList.length > 2)
        }
    }


    /**
     * Uses the same class-name key as the registration in initViews, which stops later events from
     * touching a destroyed view.
     */
    override fun onDestroyView() {
        EventBus.unregister(javaClass.simpleName)
        super.onDestroyView()
    }

    @JavascriptInterface
    fun editPeriodSure(data: String?) {
        // Bridge methods run on a WebView background thread, so the state change and all view work
        // are posted to the main thread.
        activity?.runOnUiThread {
            dataList = data ?: ""
            if (activity is IChangeButton) {
                (activity as? IChangeButton)?.changeButton(dataList.length > 2)
            }
            // An empty result such as "[]" resets the checkbox to its normal enabled look. A real
            // selection greys it out and disables it. Setting isChecked to false fires the
            // checkbox listener, which leaves a real selection in place because that selection is
            // not the sentinel.
            if (viewBinding.cbNoPeriod.visibility == View.VISIBLE) {
                if (dataList.length <= 2) {
                    viewBinding.cbNoPeriod.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_032824))
                    viewBinding.cbNoPeriod.buttonTintList = null
                    viewBinding.cbNoPeriod.isChecked = false
                    viewBinding.cbNoPeriod.isEnabled = true
                } else {
                    viewBinding.cbNoPeriod.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_BDBDBD))
                    viewBinding.cbNoPeriod.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gray_BDBDBD))
                    viewBinding.cbNoPeriod.isChecked = false
                    viewBinding.cbNoPeriod.isEnabled = false
                }
            }
        }
    }

    /**
     * The page calls this once it is ready. It closes the progress dialog that was shown before
     * each loadUrl.
     */
    @JavascriptInterface
    fun removeActivityIndicator(dismiss: String?) {
        activity?.runOnUiThread {
            disProgressDialog()
        }
    }

    /**
     * The checkbox is made visible only from here, and editPeriodSure updates its look only while
     * it is visible.
     */
    @JavascriptInterface
    fun reachedLimitDate(data: String?) {
        activity?.runOnUiThread {
            viewBinding.cbNoPeriod.visibility = View.VISIBLE
        }
    }

    /**
     * A blank result is reported as ["default"], the same value that the checked box stores.
     */
    override fun getData(): String = if (dataList.isNullOrBlank()) "[\"default\"]" else dataList

    /**
     * The page is reloaded from the stored URL, and the progress dialog stays open until the page
     * calls removeActivityIndicator or an error arrives. completeLoading runs right away without
     * waiting for the page.
     */
    override fun onContentRefresh(child: View?) {
        showProgressDialog()
        mUrl?.let {
            commonWebView?.updateLoadModle()
            commonWebView?.loadUrl(it)
        }
        completeLoading()
    }

}
