/*
 * Confirmation screen shown after a pregnancy is removed, with an empty presenter. Its save button
 * routes to the main activity and finishes the host, as the delivered screen does. In addition,
 * label3 gets an inline link cut from a string resource: the bracketed words become a
 * ClickableSpan that opens an in-app web page, styled with the app's own colour and font.
 */
package mira.fertilitytracker.android_us.ui.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpFragment
import com.syteto.commonlib.util.FastClickUtils
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.databinding.FragmentPregnancyRemovedConfirmBinding

class PregnancyRemovedConfirmFragment :
    MvpFragment<FragmentPregnancyRemovedConfirmBinding, EmptyControl.View, EmptyControl.EmptyPresenter>(),
    EmptyControl.View {

    override fun createViewBinding(): FragmentPregnancyRemovedConfirmBinding {
        return FragmentPregnancyRemovedConfirmBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EmptyControl.EmptyPresenter {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }

    override fun initViews() {
        setClickableSpan()
        viewBinding.save.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            ARouter.getInstance().build("/main/MainActivity").navigation()
            requireActivity().finish()
        }
    }

    private fun setClickableSpan() {
        // The click opens WebViewActivity through ARouter with a blank title, passed under the key
        // "tittle" that the web screen reads.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/main/WebViewActivity")
                    .withString("tittle", " ")
                    .withString("url", "https://www.verywellfamily.com/miscarriage-support-organizations-2371339")
                    .navigation()
            }

            // This runs whenever the link is drawn, so only the linked words get the dark colour,
            // the underline and the gibson_regular asset font.
            override fun updateDrawState(ds: TextPaint) {
                ds.setColor(Color.parseColor("#032824"))
                ds.isUnderlineText = true
                ds.isFakeBoldText = false
                ds.textScaleX = 0.95F
                ds.typeface =
                    Typeface.createFromAsset(requireContext().getAssets(), "gibson_regular.ttf")
            }
        }

        // The bracketed part of the text becomes the link; the brackets themselves are removed
        val sourceStr = getString(R.string.remove_pregnancy_confirm_3)
        val spanableInfo = SpannableString(sourceStr.replace("[", "").replace("]", ""))
        // The start index is correct in the stripped string because nothing is removed before "[",
        // while the end is shifted back by one for the removed "[". For "ab[cd]e", "[" is at 2 and
        // "]" at 5, giving the span 2 to 4 over "cd" in "abcde". The resource must contain one "["
        // before one "]".
        spanableInfo.setSpan(
            clickableSpan,
            sourceStr.indexOf("["),
            sourceStr.indexOf("]") - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        viewBinding.label3.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.label3.text = spanableInfo
    }
}
