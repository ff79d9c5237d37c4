/*
 * Shows one chart tip, passed in as a parcelable argument, as a card with a title, a styled body,
 * an optional alert label and either an image or an embedded web page. newInstance stores the tip
 * under DATA, and initViews reads it back and then lays out each section, choosing the layout by
 * the tip's biomarker value and embed type. getLegendType turns the biomarker into a type string,
 * which is used both for span styling and in the web page query. A web view created in initWebView
 * is kept in commonWebView so that onDestroyView can detach and destroy it.
 */
package mira.fertilitytracker.android_us.ui.fragment

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.syteto.ble2.bean.ChartTipsBean
import com.syteto.commonlib.application.BaseApplication
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpFragment
import com.syteto.commonlib.view.CommonWebView
import com.syteto.uilib.util.ScreenUtils
import com.tencent.mmkv.MMKV
import mira.fertilitytracker.android_us.App
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.databinding.FragmentTipsBinding
import mira.fertilitytracker.android_us.ui.jsInterface.TipsJsBridge
import mira.fertilitytracker.android_us.ui.port.TipsUtils

class TipsFragment : MvpFragment<FragmentTipsBinding, EmptyControl.View, EmptyControl.EmptyPresenter>(), EmptyControl.View {
    /**
     * Null when no tip argument was stored; every section then falls back to empty text or a
     * hidden view.
     */
    private var mTip: ChartTipsBean.Tip? = null
    override fun createViewBinding(): FragmentTipsBinding = FragmentTipsBinding.inflate(layoutInflater)

    override fun createPresenter(): EmptyControl.EmptyPresenter {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }

    override fun initViews() {
        arguments?.let {
            // newInstance leaves out the key for a null tip, so this yields null in that case.
            mTip = it.getParcelable(DATA)
        }
        setTipBackground()
        // tip title
        viewBinding.tvTittle.text = mTip?.title ?: ""
        // tip content
        if (mTip != null && !mTip?.template.isNullOrBlank()) {
            // LinkMovementMethod lets the clickable spans built by TipsUtils respond to taps.
            viewBinding.content.movementMethod = LinkMovementMethod.getInstance()
            viewBinding.content.text = TipsUtils.getSpannableString(
                mTip!!.template,
                true,
                getLegendType(),
                requireContext(),
                0.88f
            )
        } else {
            viewBinding.content.visibility = View.GONE
        }
        // tip alert
        if (mTip != null && !mTip?.note.isNullOrBlank()) {
            viewBinding.label.movementMethod = LinkMovementMethod.getInstance()
            viewBinding.label.text = TipsUtils.getSpannableString(
                mTip!!.note,
                true,
                getLegendType(),
                requireContext(),
                0.88f
            )
            // Padding is set in pixels, so the dp values are converted for the device density.
            val px12 = ScreenUtils.dp2px(requireContext(), 12f)
            // biomarker 为 -1 和 -2 时显示左侧图标，文字左对齐
            if ((mTip != null && mTip?.biomarker == -1) || (mTip != null && mTip?.biomarker == -2)) {
                viewBinding.ivAlert.visibility = View.VISIBLE
                val px44 = ScreenUtils.dp2px(requireContext(), 44f)
                viewBinding.label.setPadding(px44, px12, px12, px12)
                viewBinding.label.gravity = Gravity.LEFT
            } else {
                viewBinding.ivAlert.visibility = View.GONE
                viewBinding.label.setPadding(px12, px12, px12, px12)
                viewBinding.label.gravity = Gravity.LEFT
            }
        } else {
            viewBinding.label.visibility = View.GONE
            viewBinding.ivAlert.visibility = View.GONE
        }
        // Biomarker -1 and -2 cards show the status image instead of the illustration slot; when
        // the image URL is blank, the status view is hidden rather than showing the placeholder.
        if ((mTip != null && mTip?.biomarker == -1) || (mTip != null && mTip?.biomarker == -2)) {
            // biomarker 为 -1 和 -2 的小卡片
            viewBinding.icon.visibility = View.GONE
            if (mTip?.image.isNullOrBlank()) {
                viewBinding.ivFertilityStatus.visibility = View.GONE
            } else {
                viewBinding.ivFertilityStatus.visibility = View.VISIBLE
                Glide.with(this).load(mTip?.image)
                    .placeholder(R.drawable.ic_tips_placeholder)
                    .error(R.drawable.ic_tips_placeholder)
                    .into(viewBinding.ivFertilityStatus)
            }
        } else {
            // other
            viewBinding.icon.visibility = View.VISIBLE
            // When mTip is null, setEmbedType does nothing, so the icon stays visible with no
            // image set here.
            setEmbedType()
        }
    }


    private fun setTipBackground() {
        val source = R.drawable.bg_tips_radius24_default
        viewBinding.clTips.setBackgroundResource(source)
    }

    /**
     * 插图是图片还是 webView
     */
    private fun setEmbedType() {
        mTip?.let {
            // Embed type 3 replaces the illustration with a web view; any other value shows the
            // tip image, or the default illustration when the image is blank.
            if (it.embedType == 3) {
                viewBinding.icon.visibility = View.GONE
                initWebView()
            } else {
                viewBinding.icon.visibility = View.VISIBLE
                if (it.image.isNullOrBlank()) {
                    viewBinding.icon.setImageResource(R.drawable.ic_lustration)

                } else {
                    Glide.with(this).load(it.image)
                        .placeholder(R.drawable.ic_lustration)
                        .into(viewBinding.icon)
                }
            }
        }
    }

    private var commonWebView: CommonWebView? = null
    /**
     * Maps biomarker codes to type strings, e.g. 2 gives "hcg" and 99 gives "bbt"; a null or
     * unlisted code gives "all".
     */
    private fun getLegendType(): String {
        return when (mTip?.biomarker) {
            1 -> "lh"
            2 -> "hcg"
            3 -> "e3g"
            9 -> "pdg"
            14 -> "hcg2"
            16 -> "fsh"
            99 -> "bbt"
            else -> "all"
        }
    }

    /**
     * 加载 webView 数据
     */
    private fun initWebView() {
        // Built in code and added to rlContent at full width and 270dp height; it is only reached
        // from initViews, once per created view.
        commonWebView = CommonWebView(App.instance, true)
        commonWebView!!.setBackgroundColor(resources.getColor(R.color.white))
        val px270 = ScreenUtils.dp2px(requireContext(), 270f)
        viewBinding.rlContent.addView(commonWebView, ViewGroup.LayoutParams.MATCH_PARENT, px270)
        val language = BaseApplication.getCurrentLanguageFlag()
        val kv = MMKV.defaultMMKV()
        // The page path carries the current language flag, and the query carries the value stored
        // under TOKEN plus the legend type, e.g. biomarker 1 gives type=lh.
        val url = "https://front.example/" + language + "/comparisonSimple.html?" +
                "token=" + kv!!.decodeString("TOKEN") + "&type=${getLegendType()}"
        // Page scripts reach the bridge under the name miraapp.
        commonWebView?.addJavascriptInterface(
            TipsJsBridge(requireContext(), commonWebView),
            "miraapp"
        )
        commonWebView?.loadUrl(url)
    }

    override fun onDestroyView() {
        // The web view is removed from its parent before being torn down, and clearing the field
        // afterwards keeps a later view from touching a destroyed instance.
        commonWebView?.run {
            viewBinding.rlContent.removeView(this)
            this.removeAllViews()
            this.onDeroy()
            this.destroy()
        }
        commonWebView = null
        super.onDestroyView()
    }

    companion object {
        const val DATA = "data"
        /**
         * A null tip leaves the bundle empty, so the fragment shows only blank or hidden sections.
         */
        fun newInstance(data: ChartTipsBean.Tip?): TipsFragment {
            val fragment = TipsFragment()
            val args = Bundle()
            if (data != null) {
                args.putParcelable(DATA, data)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
