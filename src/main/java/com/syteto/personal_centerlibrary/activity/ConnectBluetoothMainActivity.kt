/*
 * Welcome screen for connecting an analyzer, with three exits: buy, connect now, or connect later.
 * Buy and connect-later both log analytics events, finish every activity through
 * ActivityStackManager, and then route to the main activity. Only buy adds the isShopKit03 flag.
 * Connect forwards the "key_From" value received in the intent to the connection explanation
 * screen and leaves this screen open beneath it.
 */
package com.syteto.personal_centerlibrary.activity

import android.graphics.Paint
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.base.ActivityStackManager
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.databinding.ActivityConnectBluetoothMainBinding

class ConnectBluetoothMainActivity :
    MvpActivity<ActivityConnectBluetoothMainBinding, EmptyControl.View, EmptyControl.EmptyPresenter>() {
    /**
     * Origin code read from the "key_From" extra. It defaults to 0 when absent and is passed
     * unchanged to the explanation screen.
     */
    private var from = 0
    override fun createViewBinding(): ActivityConnectBluetoothMainBinding {
        return ActivityConnectBluetoothMainBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EmptyControl.EmptyPresenter {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        from = intent.getIntExtra("key_From", 0)
        val context = this
        viewBinding.included.back.setOnClickListener {
            context.finish()
        }
        // The shared header is reused here with an empty title.
        viewBinding.included.tittle.text = ""
        viewBinding.buy.setOnClickListener {
            LogEvent.logEvent2(
                "Buy (from connect screen)", mapOf(
                    "Property" to "Mira Analyzer"
                )
            )
            LogEvent.logEvent2(
                "Open product page",
                mapOf(
                    "Property1" to "Connect Analyzer Welcome",
                    "Property2" to "productCode=kit12"
                )
            )
            // Activities are finished first and the main route is opened afterwards, so the main
            // activity starts once the tracked stack is cleared.
            ActivityStackManager.finishAllActivity()
            ARouter.getInstance().build("/main/MainActivity")
                .withBoolean("isShopKit03", true)
                .navigation()
        }

        viewBinding.connectMira.setOnClickListener {
            ARouter.getInstance().build("/personal/BluetoothConnectionExplainActivity")
                .withInt("key_From", from)
                .navigation()
            // This screen is not finished here, so back from the explanation screen returns to it.
            LogEvent.logEvent2("Anlyzer Welcome_Connect_Click")
        }
        viewBinding.goMain.apply {
            // Assigning flags replaces every existing paint flag with underline alone, which is
            // why anti-aliasing has to be switched on again on the next line.
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
        }
        viewBinding.goMain.setOnClickListener {
            LogEvent.logEvent2(
                "Connect later", mapOf(
                    "Property" to "Mira Analyzer"
                )
            )
            ActivityStackManager.finishAllActivity()
            ARouter.getInstance().build("/main/MainActivity")
                .navigation()
        }
    }
}
