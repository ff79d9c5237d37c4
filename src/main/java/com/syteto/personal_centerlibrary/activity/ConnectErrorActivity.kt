/*
 * Failure screen shown when connecting the analyzer fails, offering a retry or contact with
 * support. Retry logs an event, opens the binding screen with the same "key_From" value this
 * screen received, and finishes itself, so going back skips the failure page. Contact opens a
 * support conversation through CustomerSupportManager. Before any of this, the contact email
 * inside the help sentence is coloured green.
 */
package com.syteto.personal_centerlibrary.activity

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.databinding.ActivityConnectErrorBinding
import com.syteto.personal_centerlibrary.util.CustomerSupportManager

class ConnectErrorActivity :
    MvpTitleBarActivity<ActivityConnectErrorBinding, EmptyControl.View, EmptyControl.EmptyPresenter>() {
    private var from = 0
    override fun createViewBinding(): ActivityConnectErrorBinding {
        return ActivityConnectErrorBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EmptyControl.EmptyPresenter {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        from = intent.getIntExtra("key_From", 0)
        titleBarHelper.initNewStyle()
        setTitle(getString(R.string.failed))
        setSupportTextColor()
        LogEvent.logEvent2(
            "Connection failed",
            mapOf("Property1" to "Mira Analyzer")
        )
        viewBinding.tvContact.setOnClickListener {
            // The click goes ahead only when FastClickUtils.isClickFilter() returns true, which
            // filters out repeated taps.
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            CustomerSupportManager.openConversation(this)
            LogEvent.logEvent2(
                "Contact",
                mapOf(
                    "Property1" to "Mira Analyzer",
                    "Property2" to "Faild Three"
                )
            )
        }
        viewBinding.tvReconnect.setOnClickListener {
            LogEvent.logEvent2(
                "Reconnect", mapOf(
                    "Property1" to "Mira Analyzer",
                    "Property2" to "Faild Three"
                )
            )
            ARouter.getInstance().build("/personal/RealConnectBindingActivity")
                .withInt("key_From", from)
                .navigation()
            // Finishing after navigation takes this failure page off the back stack.
            finish()
        }
    }

    private fun setSupportTextColor() {
        val tvHelp = viewBinding.tvHelp
        val please = getString(R.string.Please)
        val contactEmail = getString(R.string.contact_email)
        val spannableString = SpannableString(please)
        // Locates the email inside the localized sentence. For example, an email of 15 characters
        // that starts at index 20 gives start 20 and end 35. end is computed even when start is
        // -1, but it is only used after the check.
        val start = please.indexOf(contactEmail)
        val end = start + contactEmail.length
        // When the translation does not contain the email, no span is set and tvHelp keeps the
        // text from its layout.
        if (start != -1) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the email uncoloured.
            spannableString.setSpan(
                ForegroundColorSpan(
                    resources.getColor(
                        com.syteto.uilib.R.color.mira_theme_green
                    )
                ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvHelp.text = spannableString
        }
    }
}
