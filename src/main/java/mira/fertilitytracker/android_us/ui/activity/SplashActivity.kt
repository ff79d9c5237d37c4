/*
 * Decides where an app launch lands and then closes itself, while the system splash stays up.
 * After a short delay it reads a first-launch flag and the saved login record from MMKV, then
 * routes through ARouter to the guide, welcome, main or an onboarding page. Partner accounts
 * (accountType 1) reach main only when a partnerId is set. Other accounts with fresh == 1 go
 * through onboarding, which may first call the presenter with a type of 0 or 2;
 * onMenopauseSurveyPageCodeOrOnboardingPage branches on those same values. Wherever main is the
 * target, actionFirebaseAndDeeplink first gets the chance to forward a push payload or VIEW link
 * to MainActivity.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.google.firebase.messaging.Constants
import com.syteto.commonlib.application.BaseApplication
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.commonlib.statusbar.StatusBarHelper
import com.syteto.commonlib.util.WindowUtils
import com.syteto.personal_centerlibrary.constant.AppJumpFrom
import com.syteto.personal_centerlibrary.control.OnboardingControl
import com.syteto.uilib.bean.GLoginInforBeen
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.constant.MenopauseSurveyEnums
import mira.fertilitytracker.android_us.control.SplashControl
import mira.fertilitytracker.android_us.databinding.ActivitySplashBinding
import mira.fertilitytracker.android_us.presenter.SplashPresenterImpl

/**
 * 启动页
 */
class SplashActivity : MvpActivity<ActivitySplashBinding, SplashControl.View, SplashControl.SplashPresenter>(), SplashControl.View, OnboardingControl.View {

    /**
     * Holds the login record decoded in the launch coroutine. Because it is a mutable property it
     * cannot be smart-cast, so the code uses !! after the null check.
     */
    private var loginInforBeen: GLoginInforBeen? = null

    override fun createViewBinding(): ActivitySplashBinding =
        ActivitySplashBinding.inflate(layoutInflater)

    override fun createPresenter(): SplashControl.SplashPresenter = SplashPresenterImpl()

    /**
     * Firebase 推送（or Deep-Link 跳转处理）
     */
    private fun actionFirebaseAndDeeplink(): Boolean {
        // Returns true only when it has started MainActivity, so callers skip their own navigation
        // to main. It checks push extras first and then a VIEW intent that carries data.
        val action = intent?.action
        val data = intent?.data
        val extras = getIntent()?.extras
        if (extras != null) {
            // A non-empty developer-defined payload counts as a push tap. The whole extras bundle,
            // the action and the data are copied so MainActivity receives the same payload.
            val dataMap = Constants.MessagePayloadKeys.extractDeveloperDefinedPayload(extras)
            if (!dataMap.isNullOrEmpty()) { // Firebase 推送
                val intent = Intent(this@SplashActivity, MainActivity::class.java)
                intent.action = action
                intent.data = data
                intent.putExtras(extras)
                startActivity(intent)
                return true
            }
        }
        // This check is reached only when no push payload was found. A plain launcher intent has
        // no ACTION_VIEW action and no data, so it falls through to false.
        if (Intent.ACTION_VIEW == action && data != null) { // Deep-Link 跳转处理
            val intent = Intent(this@SplashActivity, MainActivity::class.java)
            intent.action = action
            intent.data = data
            startActivity(intent)
            return true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // On Android 12 and later the keep condition always returns true, so the system splash
        // stays up until this activity finishes and hands over.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            installSplashScreen().setKeepOnScreenCondition {
                true
            }
        WindowUtils.setTranslucentStatus(this, true)
        StatusBarHelper.setStatusBarMode(this, true)
        // installSplashScreen must run before super.onCreate, which is why those calls come first.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // MMKV is set up here only when no root directory is set yet, because every read below
        // depends on it.
        if (MMKV.getRootDir().isNullOrBlank())
            MMKV.initialize(applicationContext);
        BaseApplication.openMoudle?.resetOpenLogin()
        lifecycleScope.launch {
            // The code waits 500 ms before reading state. It runs in lifecycleScope, so it is
            // cancelled if the activity is destroyed first.
            delay(500)
            // When "ISFIRST" is missing it defaults to false, which sends the user to the guide
            // page.
            val isFirst = MMKV.defaultMMKV().decodeBool("ISFIRST", false)
            if (isFirst) { //登陆过app,拉取存储过的账号
                loginInforBeen = MMKV.defaultMMKV().decodeParcelable("userInfor", GLoginInforBeen::class.java)
                // A null record, despite the flag being set, sends the user to the welcome page.
                if (loginInforBeen == null) {//正常存储过不可能为空
                    ARouter.getInstance().build("/login/welcomeActivity").navigation()
                    finish()
                    return@launch
                }
                // Partner
                if (loginInforBeen!!.accountType == 1) {
                    // A linked partner (partnerId > 0) goes to main or the push/link target; a
                    // partner without one goes to welcome. Both paths then reach finish() at the
                    // end of the partner branch.
                    if (loginInforBeen!!.partnerId > 0) {
                        if (!actionFirebaseAndDeeplink()) {
                            val MainActivity = "/main/MainActivity"
                            ARouter.getInstance().build(MainActivity).navigation()
                        }
                    } else {
                        ARouter.getInstance().build("/login/welcomeActivity").navigation()
                    }
                }
                // User
                else {
                    // For a fresh user tracking menopause: if "menopause_survey_page" is already
                    // true, the user goes straight to onboarding. Otherwise the presenter is asked
                    // with type 0.
                    if (loginInforBeen!!.fresh == 1 && loginInforBeen!!.trackingMenopause == MenopauseSurveyEnums.MenopauseYesOrNoEnum.Yes.code) {
                        if (MMKV.defaultMMKV().decodeBool("menopause_survey_page", false)) {
                            actionOnboardingPage()
                        } else {
                            presenter.getMenopauseSurveyPageCodeOrOnboardingPage(0)
                        }
                        // There is no finish() here, because actionOnboardingPage or the presenter
                        // callback finishes the activity.
                        return@launch
                    } else if (loginInforBeen!!.fresh == 1) {
                        actionOnboardingPage()
                        return@launch
                    } else {
                        ARouter.getInstance().build("/login/welcomeActivity").navigation()
                    }
                    // Only the welcome path of the user branch reaches this call.
                    finish()
                    return@launch
                }
                finish()
            } else {//没有登陆过跳转引导页面
                ARouter.getInstance().build("/login/guideActivity").navigation()
                finish()
            }
        }
    }

    /**
     * onboarding 页面
     */
    private fun actionOnboardingPage() {
        // The onboarding page name is read from MMKV. A blank value, a value of "MainPage" and any
        // other value each take a different route.
        val onboardingPageName = MMKV.defaultMMKV().decodeString("onboardingPageName")
        if (onboardingPageName.isNullOrBlank()) { // 不存在，再请一次
            // A blank name asks the presenter with type 2. The activity stays open until the
            // callback finishes it.
            presenter.getMenopauseSurveyPageCodeOrOnboardingPage(
                2
            )
            return
        } else if (onboardingPageName == "MainPage") { // 判断是否跳转推送
            if (!actionFirebaseAndDeeplink()) {
                val MainActivity = "/main/MainActivity"
                ARouter.getInstance().build(MainActivity).navigation()
            }
        } else {
            // Any name other than "MainPage" is passed to AppJumpFrom.jumpOnboardingPage.
            AppJumpFrom.jumpOnboardingPage(onboardingPageName)
        }
        finish()
    }

    override fun onMenopauseSurveyPageCodeOrOnboardingPage(
        type: Int,
        data: Pair<Int?, String?>?
    ) {
        // If data is null, both values are null. For type 0 that leads to the main/push route,
        // since null fresh is not > 0 and a null name counts as blank.
        val fresh = data?.first
        val onboardingPageName = data?.second
        when (type) {
            0 -> {
                // For type 0, fresh > 0 sends the user to welcome. For example, fresh 1 goes to
                // welcome, while 0, -1 or null go to main or the named onboarding page.
                if (fresh != null && fresh > 0) {
                    ARouter.getInstance().build("/login/welcomeActivity").navigation()
                } else {
                    if (onboardingPageName.isNullOrBlank() || onboardingPageName == "MainPage") { // 判断是否跳转推送
                        if (!actionFirebaseAndDeeplink()) {
                            val MainActivity = "/main/MainActivity"
                            ARouter.getInstance().build(MainActivity).navigation()
                        }
                    } else {
                        AppJumpFrom.jumpOnboardingPage(onboardingPageName)
                    }
                    // fresh == -1 stores the flag. On the next launch the check at the top then
                    // calls actionOnboardingPage directly and skips this request.
                    if (fresh != null && fresh == -1) {
                        MMKV.defaultMMKV().encode("menopause_survey_page", true)
                    }
                }
            }

            // Type 2 ignores fresh and routes only by the page name.
            2 -> {
                if (onboardingPageName.isNullOrBlank() || onboardingPageName == "MainPage") { // 判断是否跳转推送
                    if (!actionFirebaseAndDeeplink()) {
                        val MainActivity = "/main/MainActivity"
                        ARouter.getInstance().build(MainActivity).navigation()
                    }
                } else {
                    AppJumpFrom.jumpOnboardingPage(onboardingPageName)
                }
            }
        }
        // finish() runs for every type, including unmatched ones, which navigate nowhere.
        finish()
    }
}
