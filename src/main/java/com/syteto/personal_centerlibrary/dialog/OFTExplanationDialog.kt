/*
 * Shows a bottom dialog in one of two modes, chosen by the type stored in its arguments. Type 0
 * shows a checkbox and a terms text with two tappable links, and the Continue button stays
 * disabled until the box is ticked. Type 1 hides both and leaves a "got it" button enabled.
 * However the dialog closes, onDismiss posts an OFTExplanationDialogEvent that tells listeners
 * whether Continue was pressed and echoes the isFromRemovePregnancy flag.
 */
package com.syteto.personal_centerlibrary.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.dialog.BaseBottomDialog
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.databinding.DialogOftExplanationBinding
import com.syteto.personal_centerlibrary.event.OFTExplanationDialogEvent

/**
 * @Description: OFT说明弹框
 */
class OFTExplanationDialog :
    BaseBottomDialog<DialogOftExplanationBinding>() {
    /**
     * Read from the arguments in initView. Only 0 and 1 change the views; any other value leaves
     * the layout's defaults and makes the button report false.
     */
    private var type: Int = 0
    /**
     * Set only by the buy button, so closing through rlLine keeps it false and the posted event
     * reports no continue.
     */
    private var isOFTContinue: Boolean = false
    private var isFromRemovePregnancy: Boolean = false
    companion object {
        const val KEY = "OFT_explanation_type"
        const val KEY_ISFROMREMOVEPREGNANCY = "isFromRemovePregnancy"
        /**
         * 0-显示check
         * 1-显示got it
         * 返回一个OFTExplanationDialog实例。
         *
         * @param type OFT解释对话框的类型。
         * @return OFT解释对话框实例。
         */
        fun newInstance(type: Int, isFromRemovePregnancy: Boolean = false): OFTExplanationDialog {
            val oftExplanationDialog = OFTExplanationDialog()
            val bundle = Bundle()
            bundle.putInt(KEY, type)
            bundle.putBoolean(KEY_ISFROMREMOVEPREGNANCY, isFromRemovePregnancy)
            oftExplanationDialog.arguments = bundle
            return oftExplanationDialog
        }
    }
    override fun createViewBinding(): DialogOftExplanationBinding =DialogOftExplanationBinding.inflate(layoutInflater)

    override fun onStart() {
        super.onStart()
        // Applied in onStart, once the dialog exists, so back presses and outside taps do not
        // close it and only rlLine or the buy button dismiss it.
        dialog?.setCancelable(false)
    }
    override fun isSkipCollapsed(): Boolean = true
    override fun initView() {
        arguments?.apply {
            type = getInt(KEY, 0)
            isFromRemovePregnancy = getBoolean(KEY_ISFROMREMOVEPREGNANCY, false)
            // Type 0 gates the button on the checkbox, while type 1 needs no consent and enables
            // it at once.
            when (type) {
                0->{
                    viewBinding.rememberMe.visibility = View.VISIBLE
                    viewBinding.tvContent.visibility = View.VISIBLE
                    viewBinding.buy.text = getString(R.string.Continue)

                    // Starts disabled, because the checkbox begins unchecked and only the listener
                    // below turns the button on.
                    changeButton(false)
                    viewBinding.rememberMe.setOnCheckedChangeListener { buttonView, isChecked ->
                        changeButton(isChecked)
                    }
                    setTermsOfUseAndPrivacyPolicyClick()
                }
                1->{
                    viewBinding.rememberMe.visibility = View.INVISIBLE
                    viewBinding.tvContent.visibility = View.INVISIBLE
                    viewBinding.buy.text = getString(R.string.got_it)
                    changeButton(true)
                }
            }
        }
        viewBinding.rlLine.setOnClickListener { dismiss() }
        viewBinding.buy.setOnClickListener {
            // True only in type 0, so pressing "got it" in type 1 still posts isContinue = false.
            isOFTContinue = type == 0
            dismiss()
        }
    }

    /**
     * Runs on every dismissal, through either close path, so listeners get exactly one event each
     * time the dialog closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        EventBus.post(
            OFTExplanationDialogEvent().apply {
                isContinue = isOFTContinue
                isFromRemovePregnancy = this@OFTExplanationDialog.isFromRemovePregnancy
            }
        )
    }

    private fun setTermsOfUseAndPrivacyPolicyClick() {
        val spannableString =
            SpannableString(getString(R.string.termofuseandprivacy))

        val termOfUseClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance()
                    .build("/main/WebViewActivity")
                    .withString("tittle", getString(R.string.TermsOfUse))
                    .withString("url", "https://www.company.example/terms-of-use/").navigation()
            }

            // Replaces the default link look with dark, bold, non-underlined text.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = (Color.parseColor("#032824"))
                ds.setUnderlineText(false)
                ds.isFakeBoldText = true
            }
        }

        val privacyPolicyClick = object: ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance()
                    .build("/main/WebViewActivity")
                    .withString("tittle", getString(R.string.PrivacyPolicy))
                    .withString("url", "https://www.company.example/privacy-policy/").navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = (Color.parseColor("#032824"))
                ds.setUnderlineText(false)
                ds.isFakeBoldText = true
            }
        }
        // Both link labels must appear word for word inside termofuseandprivacy. indexOf takes the
        // first match, so a label found at 10 with length 12 spans 10 to 22.
        val startIndex =
            spannableString.toString().indexOf(getString(R.string.TermsOfUse))
        val endIndex =
            (startIndex + getString(R.string.TermsOfUse).length)
        val secondStartIndex =
            spannableString.toString().indexOf(getString(R.string.PrivacyPolicy))
        val secondEndIndex =
            (secondStartIndex + getString(R.string.PrivacyPolicy).length)

        spannableString.setSpan(termOfUseClick, startIndex, endIndex, 0)
        spannableString.setSpan(privacyPolicyClick, secondStartIndex, secondEndIndex, 0)

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, and
        // the links would not open.
        viewBinding.tvContent.movementMethod =
            LinkMovementMethod.getInstance()
        viewBinding.tvContent.text = spannableString
    }

    /**
     * Keeps the enabled state and the background in step: green when enabled, grey when disabled.
     */
    fun changeButton(isChecked: Boolean) {
        viewBinding.buy.isEnabled = isChecked
        if (isChecked) {
            viewBinding.buy.setBackgroundResource(R.drawable.bg_radius16_green)
        } else {
            viewBinding.buy.setBackgroundResource(R.drawable.bg_radius16_graybdbd)
        }
    }
}
