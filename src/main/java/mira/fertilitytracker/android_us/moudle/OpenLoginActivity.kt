/*
 * Forces a logout and opens the login route. A one-shot guard comes first. Then it clears session
 * keys from the default MMKV store, the shared article list, web storage and the app WebView. It
 * halts Bluetooth device work and resets user identity in the support and analytics SDKs. Last, it
 * clears the activity stack and navigates. resetOpenLogin re-arms the guard.
 */
package mira.fertilitytracker.android_us.moudle

import android.webkit.WebStorage

import com.alibaba.android.arouter.launcher.ARouter
import com.amplitude.api.Amplitude
import com.google.firebase.analytics.FirebaseAnalytics
import com.klaviyo.analytics.Klaviyo
import com.kustomer.ui.Kustomer
import com.syteto.bbt.BBTControlProvider
import com.syteto.ble2.BleControlProvider
import com.syteto.commonlib.application.BaseApplication
import com.syteto.commonlib.base.ActivityStackManager
import com.syteto.commonlib.moudle.IOpenMoudle
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.constant.AppConstant
import com.tencent.mmkv.MMKV

import mira.fertilitytracker.android_us.App

/**
 * 描述：打开登录页
 */

class OpenLoginActivity : IOpenMoudle {
    @Volatile
    private var hasOpenLogin = false//防止多次调用

    override fun openActivity(isIgnoreLogEvent: Boolean) {
        // The check and set happen under one lock, so when several callers race only the first
        // runs the logout; the rest return until resetOpenLogin clears the flag.
        synchronized(this) {
            if (hasOpenLogin) {
                return
            }
            hasOpenLogin = true

        }
        // Passing true skips the event; otherwise every forced logout is recorded with the
        // token-timeout property.
        if (!isIgnoreLogEvent) {
            LogEvent.logEvent2(
                "Mine_Logout_Click", mapOf(
                    "Property" to "Token timeout",
                )
            )
        }

        // If defaultMMKV returns null, no keys are removed and the rest of the logout still runs.
        MMKV.defaultMMKV()?.apply {
            removeValueForKey("userInfor")
            removeValueForKey("app_updateversion")
            removeValueForKey("uploadData")
            removeValueForKey("homeDay")
            removeValueForKey("step5")
            removeValueForKey("step6")
            removeValueForKey("TOKEN")
            removeValueForKey("isShowVideo")
            removeValueForKey("hasBBTConnectFirst")
            removeValueForKey("key_fsh_remindflag")
            removeValueForKey("key_has_show_battery_low_notification")
            // The BLE user id itself is used as a key, so that entry is dropped; nothing is
            // removed when the id is null.
            BleControlProvider.get().getUserId()?.let { removeValueForKey(it) }
            removeValueForKey("uploadTime")
            removeValueForKey("menopause_survey_page")
            removeValueForKey("menopause_testing_Understood")
            removeValueForKey("onboardingPageName")
        }

        // Drops the list that ArticlesPresenterImpl fills, so it is not kept after logout.
        AppConstant.articles = null

        // Each cleanup block swallows its exceptions so a failure there cannot stop the identity
        // resets and navigation below.
        try {
            WebStorage.getInstance().deleteAllData()
            App.getInstance()?.webView?.clearCache(true)
            App.getInstance()?.webView?.clearHistory()
            App.getInstance()?.webView?.clearFormData()
        } catch (e: Exception) {
        }
        try {
            if (ActivityStackManager.currentActivity() != null) {
                BleControlProvider.get().stopMira()
            }
        } catch (e: Exception) {
        }

        try {
            BBTControlProvider.get().scanLeDevice(false)
        } catch (e: Exception) {

        }
        Kustomer.getInstance().logOut()

        Amplitude.getInstance().userId = null
        FirebaseAnalytics.getInstance(BaseApplication.getBaseContext()).setUserId(null)
        Klaviyo.resetProfile()
        ActivityStackManager.exit2()
        ARouter.getInstance().build("/login/loginActivity").navigation()
    }

    override fun resetOpenLogin() {
        hasOpenLogin = false
    }
}
