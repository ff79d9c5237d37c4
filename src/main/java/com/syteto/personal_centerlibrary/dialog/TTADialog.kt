/*
 * Shows a dialog that cannot be cancelled, whose text depends on a numeric type passed in its
 * arguments, with a continue button gated by a checkbox. The companion factories put the type and
 * an optional from value into the argument Bundle, and initView reads them back to fill the text
 * views for that type. initView then wires the checkbox, the close area and the continue button,
 * and makes the terms and privacy phrases in tvContent tappable. The continue button reads cached
 * login info from MMKV, routes through ARouter by goal status (passing from on one route), then
 * dismisses the dialog.
 */
package com.syteto.personal_centerlibrary.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.databinding.DialogTtaBinding
import com.syteto.uilib.bean.GLoginInforBeen
import com.syteto.uilib.dialog.BaseDialog
import com.tencent.mmkv.MMKV

class TTADialog : BaseDialog<DialogTtaBinding>() {

    /**
     * Selects which text set initView shows; it stays 0 when the arguments lack KEY.
     */
    private var type = 0
    /**
     * Only used as the "from" extra on the guide route opened by the continue button.
     */
    private var from = 0

    companion object {
        /**
         * KEY and FROM are the Bundle keys shared by both factories and initView, so renaming one
         * side alone makes initView fall back to 0.
         */
        const val KEY = "TTADialog"
        const val FROM = "from"
        /**
         * Leaves FROM unset, so initView reads from as 0.
         */
        fun newInstance(type: Int): TTADialog {
            val fragment = TTADialog()
            val args = Bundle()
            args.putInt(KEY, type)
            fragment.arguments = args
            return fragment
        }

        fun newInstance(type: Int,from:Int): TTADialog {
            val fragment = TTADialog()
            val args = Bundle()
            args.putInt(KEY, type)
            args.putInt(FROM, from)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog exists, so back presses and outside touches cannot
        // cancel it; rlLine and buy are the only ways out.
        dialog?.setCancelable(false)
    }

    override fun createViewBinding(): DialogTtaBinding {
       return DialogTtaBinding.inflate(layoutInflater)
    }

    /**
     * Applies the type's texts, then attaches listeners and the clickable links; the links are set
     * up even when arguments are null.
     */
    override fun initView() {
        arguments?.let {
            type = it.getInt(KEY, 0)
            from = it.getInt(FROM, 0)
            // Only notText and txt1 differ between types; txt2 to txt5 always get the same
            // strings. Resource suffixes do not track the type: type 2 uses mira3 and one_txt2,
            // while type 5 uses mira7 and one_txt7 and type 6 uses mira6 and one_txt8. Values
            // outside 0 to 8 match no branch and leave the views as inflated.
            when(type){
                0->{
                    // Type 0 is the only case that hides txt1; every other branch sets it visible
                    // explicitly.
                    viewBinding.txt1.visibility = View.GONE
                    viewBinding.notText.text = getString(R.string.trying_to_avoid_pregnancy_with_mira1)
                    viewBinding.txt1.text = getString(R.string.tta_dialog_one_txt1)
                    viewBinding.txt2.text = getString(R.string.tta_dialog_two_txt1)
                    viewBinding.txt3.text = getString(R.string.tta_dialog_three_txt1)
                    viewBinding.txt4.text = getString(R.string.tta_dialog_four_txt1)
                    viewBinding.txt5.text = getString(R.string.tta_dialog_five_txt1)
                }
                1->{
                    viewBinding.notText.text = getString(R.string.trying_to_avoid_pregnancy_with_mira2)
                    viewBinding.txt1.visibility = View.VISIBLE
                    viewBinding.txt1.text = getString(R.string.tta_dialog_one_txt1)
                    viewBinding.txt2.text = getString(R.string.tta_dialog_two_txt1)
                    viewBinding.txt3.text = getString(R.string.tta_dialog_three_txt1)
                    viewBinding.txt4.text = getString(R.string.tta_dialog_four_txt1)
                    viewBinding.txt5.text = getString(R.string.tta_dialog_five_txt1)
                }
                2->{
                    viewBinding.notText.text = getString(R.string.trying_to_avoid_pregnancy_with_mira3)
                    viewBinding.txt1.visibility = View.VISIBLE
                    viewBinding.txt1.text = getString(R.string.tta_dialog_one_txt2)
                    viewBinding.txt2.text = getString(R.string.tta_dialog_two_txt1)
                    viewBinding.txt3.text = getString(R.string.tta_dialog_three_txt1)
                    viewBinding.txt4.text = getString(R.string.tta_dialog_four_txt1)
                    viewBinding.txt5.text = getString(R.string.tta_dialog_five_txt1)
                }
                3->{
                    viewBinding.notText.text = getString(R.string.trying_to_avoid_pregnancy_with_mira4)
                    viewBinding.txt1.visibility = View.VISIBLE
                    viewBinding.txt1.text = getString(R.string.tta_dialog_one_txt3)
                    viewBinding.txt2.text = getString(R.string.tta_dialog_two_txt1)
                    viewBinding.txt3.text = getString(R.string.tta_dialog_three_txt1)
                    viewBinding.txt4.text = getString(R.string.tta_dialog_four_txt1)
                    viewBinding.txt5.text = getString(R.string.tta_dialog_five_txt1)
                }
                4->{
                    viewBinding.notText.text = getString(R.string.trying_to_avoid_pregnancy_with_mira5)
                    viewBinding.txt1.visibility = View.VISIBLE
                    viewBinding.txt1.text = getString(R.string.tta_dialog_one_txt4)
                    viewBinding.txt2.text = getString(R.string.tta_dialog_two_txt1)
                    viewBinding.txt3.text = getString(R.string.tta_dialog_three_txt1)
                    viewBinding.txt4.text = getString(R.string.tta_dialog_four_txt1)
                    viewBinding.txt5.text = getString(R.string.tta_dialog_five_txt1)
                }
                5->{
                    viewBinding.notText.text = getString(R.string.trying_to_avoid_pregnancy_with_mira7)
                    viewBinding.txt1.visibility = View.VISIBLE
                    viewBinding.txt1.text = getString(R.string.tta_dialog_one_txt7)
                    viewBinding.txt2.text = getString(R.string.tta_dialog_two_txt1)
                    viewBinding.txt3.text = getString(R.string.tta_dialog_three_txt1)
                    viewBinding.txt4.text = getString(R.string.tta_dialog_four_txt1)
                    viewBinding.txt5.text = getString(R.string.tta_dialog_five_txt1)
                }
                6->{
                    viewBinding.notText.text = getString(R.string.trying_to_avoid_pregnancy_with_mira6)
                    viewBinding.txt1.visibility = View.VISIBLE
                    viewBinding.txt1.text = getString(R.string.tta_dialog_one_txt8)
                    viewBinding.txt2.text = getString(R.string.tta_dialog_two_txt1)
                    viewBinding.txt3.text = getString(R.string.tta_dialog_three_txt1)
                    viewBinding.txt4.text = getString(R.string.tta_dialog_four_txt1)
                    viewBinding.txt5.text = getString(R.string.tta_dialog_five_txt1)
                }
                7->{
                    viewBinding.notText.text = getString(R.string.trying_to_avoid_pregnancy_with_mira8)
                    viewBinding.txt1.visibility = View.VISIBLE
                    viewBinding.txt1.text = getString(R.string.tta_dialog_one_txt5)
                    viewBinding.txt2.text = getString(R.string.tta_dialog_two_txt1)
                    viewBinding.txt3.text = getString(R.string.tta_dialog_three_txt1)
                    viewBinding.txt4.text = getString(R.string.tta_dialog_four_txt1)
                    viewBinding.txt5.text = getString(R.string.tta_dialog_five_txt1)
                }
                8->{
                    viewBinding.notText.text = getString(R.string.trying_to_avoid_pregnancy_with_mira9)
                    viewBinding.txt1.visibility = View.VISIBLE
                    viewBinding.txt1.text = getString(R.string.tta_dialog_one_txt6)
                    viewBinding.txt2.text = getString(R.string.tta_dialog_two_txt1)
                    viewBinding.txt3.text = getString(R.string.tta_dialog_three_txt1)
                    viewBinding.txt4.text = getString(R.string.tta_dialog_four_txt1)
                    viewBinding.txt5.text = getString(R.string.tta_dialog_five_txt1)
                }
            }

        }
        // Ticking or unticking the checkbox is what enables or disables buy and swaps its
        // background through changeButton.
        viewBinding.rememberMe.setOnCheckedChangeListener { buttonView, isChecked ->
            changeButton(isChecked)
        }

        viewBinding.rlLine.setOnClickListener{
            dismiss()
        }

        // Reads the saved login info on each tap, so a goal status changed elsewhere is picked up
        // without reopening the dialog.
        viewBinding.buy.setOnClickListener {
            val mmkv = MMKV.defaultMMKV()!!
            val been = mmkv.decodeParcelable("userInfor",GLoginInforBeen::class.java)
            // With no cached "userInfor" entry or a null goalStatus, nothing is opened and the tap
            // only dismisses the dialog.
            if (been?.goalStatus != null) {
                // The status is compared as a string: exactly "1" goes to the guide screen with
                // from, and any other non-null value goes to the connect screen.
                when (been.goalStatus) {
                    "1" -> {
                        ARouter.getInstance()
                            .build("/main/ttaguideactivity")
                            .withInt("from",from)
                            .navigation()
                    }
                    else -> {
                        ARouter.getInstance()
                            .build("/main/FirstConnectMiraActivity")
                            .navigation()
                    }
                }
            }
            // Runs after navigation in every path, so the dialog closes whether or not a screen
            // was opened.
            dismiss()

        }
        setTermsOfUseAndPrivacyPolicyClick()
    }


    /**
     * Builds one SpannableString from the combined localized text and attaches two tap targets
     * that open the web screen with a title and a page address.
     */
    private fun setTermsOfUseAndPrivacyPolicyClick() {
        val string = SpannableString(getString(R.string.termofuseandprivacy))
        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance()
                    .build("/main/WebViewActivity")
                    .withString("tittle", getString(R.string.TermsOfUse))
                    .withString("url", "https://www.app-vendor.example/terms-of-use/")
                    .navigation()
            }

            // Overrides the default link styling: no underline, a fixed parsed colour and fake
            // bold, used the same way in both spans.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#032824")
                ds.isUnderlineText = false
                ds.isFakeBoldText = true
            }
        }
        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance()
                    .build("/main/WebViewActivity")
                    .withString("tittle", getString(R.string.PrivacyPolicy))
                    .withString("url", "https://www.app-vendor.example/privacy-policy/")
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#032824")
                ds.isUnderlineText = false
                ds.isFakeBoldText = true
            }
        }
        // Span ranges are found by searching for the localized phrases inside the combined string,
        // so both strings must contain the exact same wording; the first occurrence wins. For text
        // "Agree to Terms of Use and Privacy Policy" with the phrase "Terms of Use", start1 is 9
        // and end1 is 9 + 12 = 21.
        val start1 = string.toString().indexOf(getString(R.string.TermsOfUse))
        val end1 = start1 + getString(R.string.TermsOfUse).length
        val start2 = string.toString().indexOf(getString(R.string.PrivacyPolicy))
        val end2 = start2 + getString(R.string.PrivacyPolicy).length
        // Flag 0 is passed as the span mode, and each span covers exactly the found phrase.
        string.setSpan(clickableSpan1, start1, end1, 0)
        string.setSpan(clickableSpan2, start2, end2, 0)
        // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpan
        // onClick handlers.
        viewBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance())
        viewBinding.tvContent.setText(string)
    }
    /**
     * Keeps the enabled state and the background of buy in step, green when checked and gray
     * otherwise; it is only called from the checkbox listener.
     */
    fun changeButton(isChecked: Boolean) {
        viewBinding.buy.setEnabled(isChecked)
        if (isChecked){
            viewBinding.buy.setBackgroundResource(R.drawable.bg_radius16_green)
        }else{
            viewBinding.buy.setBackgroundResource(R.drawable.bg_radius16_graybdbd)
        }
    }

}
