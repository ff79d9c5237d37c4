/*
 * Shows the screen for a failed connection and gives two ways out: the contact view opens a
 * support conversation through CustomerSupportManager, and the reconnect view routes by ARouter
 * path to the binding screen. The presenter is an empty implementation, so all behaviour lives in
 * the click listeners set up in onCreate.
 */
package com.syteto.personal_centerlibrary.activity

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.databinding.ActivityBbtConnectErrorBinding
import com.syteto.personal_centerlibrary.util.CustomerSupportManager

class BBTConnectErrorActivity :
    MvpTitleBarActivity<ActivityBbtConnectErrorBinding, EmptyControl.View, EmptyControl.EmptyPresenter>() {

    override fun createViewBinding(): ActivityBbtConnectErrorBinding {
        return ActivityBbtConnectErrorBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EmptyControl.EmptyPresenter {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // titleBarHelper is nullable, so the new title style is applied only when the base
        // activity provides a helper.
        titleBarHelper?.initNewStyle()
        setTitle(getString(R.string.failed))
        viewBinding.tvContact.setOnClickListener {
            // The conversation opens only when isClickFilter returns true; any other tap is
            // dropped.
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            CustomerSupportManager.openConversation(this)
        }

        viewBinding.tvReconnect.setOnClickListener {
            ARouter.getInstance().build("/personal/BBTRealConnectBindingActivity").navigation()
            // Finishing after navigating keeps this screen off the back stack, so back from the
            // binding screen does not land here again.
            finish()
        }
    }

    private fun setTvHelp() {
        val builder = SpannableString(getString(R.string.bbt_please))
        val text = builder.toString()
        // The bbt_please text must contain the contact_email text; the span covers exactly that
        // substring, for example characters 10 to 25 for a 15-character address found at index 10.
        val startIndex = text.indexOf(getString(R.string.contact_email))
        val endIndex = startIndex + getString(R.string.contact_email).length
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#032824")),
            startIndex,
            endIndex,
            0
        )
        viewBinding.tvHelp.text = builder
    }
}
