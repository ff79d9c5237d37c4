/*
 * Finishes a login by sending the entered verification code, then routes the signed-in user to the
 * next screen. The login request from the starting intent gets the typed code and goes to the
 * presenter, which answers through onLoginSucess with a token and onLoginInfor with the account.
 * onLoginInfor stores the account in MMKV, sets analytics user ids and picks a destination. For a
 * fresh account it may need a second presenter round trip, answered in
 * onMenopauseSurveyPageCodeOrOnboardingPage, which then closes the screen.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.amplitude.api.Amplitude
import com.google.firebase.analytics.FirebaseAnalytics
import com.syteto.ble2.BleControlProvider
import com.syteto.commonlib.base.ActivityStackManager
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.commonlib.util.TimeUtil
import com.syteto.personal_centerlibrary.constant.AppJumpFrom
import com.syteto.personal_centerlibrary.util.SpfsUtils
import com.syteto.personal_centerlibrary.util.Utils
import com.syteto.personal_centerlibrary.view.MiraEditView
import com.syteto.uilib.bean.GLoginInforBeen
import com.tencent.mmkv.MMKV

import kotlin.Pair

import mira.fertilitytracker.android_us.App
import mira.fertilitytracker.android_us.constant.MenopauseSurveyEnums
import mira.fertilitytracker.android_us.control.LoginControl
import mira.fertilitytracker.android_us.databinding.ActivityLoginVerifyBinding
import mira.fertilitytracker.android_us.presenter.LoginPresenterImpl
import mira.fertilitytracker.android_us.requestbean.RLoginBeen

class LoginVerifyActivity : MvpActivity<ActivityLoginVerifyBinding?, LoginControl.View?, LoginControl.LoginPresenter?>(), LoginControl.View, MiraEditView.CallBack {

    /**
     * Login request read from the "key_data" extra; it stays null if the extra is missing or of
     * another type.
     */
    private var mRLoginBeen: RLoginBeen? = null

    override fun createViewBinding(): ActivityLoginVerifyBinding {
        return ActivityLoginVerifyBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): LoginControl.LoginPresenter {
        return LoginPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (intent?.getSerializableExtra("key_data") as? RLoginBeen )?.let {
           mRLoginBeen = it
        }
        viewBinding?.emailView?.callBack = this
        changeButton()
        viewBinding?.tvConfirm?.setOnClickListener {
            if (FastClickUtils.isClickFilter()) {
                // Without a login request there is nothing to verify, so the elvis branch just
                // closes the screen.
                mRLoginBeen?.let {
                    // The trimmed code is written onto the request object itself before it is
                    // sent.
                    it.verifyCode = viewBinding?.emailView?.text.toString().trim()
                    presenter.loginVerify(it)
                }?:finish()
            }
        }
    }

    override fun changeButton() {
        // Runs once on create and again through the MiraEditView callback, so the button follows
        // the current text.
        viewBinding?.tvConfirm?.isEnabled = !TextUtils.isEmpty(viewBinding?.emailView?.text) && Utils.isVerifyCode(viewBinding?.emailView?.text)
    }

    override fun onLoginSucess(token: String) {
        MMKV.defaultMMKV().encode("TOKEN", token)
    }

    fun initKustomerLogIn(loginInforBeen: GLoginInforBeen?) {
        loginInforBeen?.let {
            // A missing name part becomes empty, so firstName "Ann" with no lastName gives "Ann "
            // with a trailing space.
            LoginPresenterImpl().logInKustomer(it.email, (it.firstName ?: "") + " " + (it.lastName ?: ""), false);
        }
    }

    override fun onLoginInfor(gLoginInforBeen: GLoginInforBeen) {
        initKustomerLogIn(gLoginInforBeen)
        SpfsUtils.write(this, "Email", gLoginInforBeen.email)
        // Set before storing, so the saved "userInfor" copy carries accountType 0.
        gLoginInforBeen.accountType = 0;
        MMKV.defaultMMKV()?.encode("userInfor", gLoginInforBeen)
        // An existing "isShowVideo" value is left as it is when a device is bound.
        if (TextUtils.isEmpty(gLoginInforBeen.bindDevice)) {
            MMKV.defaultMMKV()?.encode("isShowVideo", true)
        }
        ActivityStackManager.finishAllActivity()
        gLoginInforBeen.userId?.let {
            val userId = it.toInt().toString()
            BleControlProvider.get().setUserId(userId = userId)
        }
        gLoginInforBeen.realUserIdForLogEvent?.let {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            firebaseAnalytics.setUserId(it)
            Amplitude.getInstance().setUserId(it)
        }
        setSignInLogEvent(gLoginInforBeen)
        gLoginInforBeen.fresh?.let { it ->
            if (it == 1) {
                // The survey lookup is requested only while "menopause_survey_page" is unset; the
                // !! needs defaultMMKV() to be non-null.
                if (gLoginInforBeen.trackingMenopause == MenopauseSurveyEnums.MenopauseYesOrNoEnum.Yes.code && !MMKV.defaultMMKV()?.decodeBool("menopause_survey_page", false)!!) {
                    presenter.getMenopauseSurveyPageCodeOrOnboardingPage(0)
                } else {
                    actionOnboardingPage()
                }
                return
            }
        }
        // Resume basic-information setup at the first missing field
        when {
            TextUtils.isEmpty(gLoginInforBeen.birthDay) -> {
                ARouter.getInstance().build("/login/EditBasicInformationActivity").withInt("step", 0).navigation()
            }
            gLoginInforBeen.avgLenPeriod == null -> {
                ARouter.getInstance().build("/login/EditBasicInformationActivity").withInt("step", 1).navigation()
            }
            gLoginInforBeen.recentPeriod == null -> {
                ARouter.getInstance().build("/login/EditBasicInformationActivity").withInt("step", 2).navigation()
            }
            gLoginInforBeen.avgLenCycle == null -> {
                ARouter.getInstance().build("/login/EditBasicInformationActivity").withInt("step", 3).navigation()
            }
            gLoginInforBeen.goalStatus == null -> {
                ARouter.getInstance().build("/login/EditBasicInformationActivity").withInt("step", 4).navigation()
            }
            (gLoginInforBeen.conditions?.size ?: 0) > 0 -> {
                // A non-empty conditions list asks the hormonal birth control question (type 7)
                // until it has an answer, then goes to the main screen.
                if (gLoginInforBeen.hormonalBirthControl==null) {
                    ARouter.getInstance().build("/personal/hormonalbirthactivity").withInt("type", 7).navigation()
                } else {
                    ARouter.getInstance().build("/main/MainActivity").navigation()
                }
            }
            else -> {
                // Missing birth parts become 0, and a non-numeric birthDay also becomes 0 through
                // toIntOrNull.
                val age = TimeUtil.isAtLeast35YearsOld(gLoginInforBeen.birthYear ?: 0,gLoginInforBeen.birthMonth?.toIntOrNull()?:0,gLoginInforBeen.birthDay?.toIntOrNull()?:0)
                var dialogViewed = false
                // Under 35 goes to step 6. At 35 or older, no menopause answer goes to step 5 and
                // Yes opens the survey.
                if (!age){
                    ARouter.getInstance().build("/login/EditBasicInformationActivity").withInt("step", 6).navigation()
                    dialogViewed = true
                }else if (gLoginInforBeen.trackingMenopause == null) {
                    ARouter.getInstance().build("/login/EditBasicInformationActivity").withInt("step", 5).navigation()
                    dialogViewed = true
                }else if (gLoginInforBeen.trackingMenopause == MenopauseSurveyEnums.MenopauseYesOrNoEnum.Yes.code) {
                    ARouter.getInstance().build("/main/MenopauseSurveyActivity").navigation();
                    dialogViewed = true
                }
                // Catches the remaining case, for example aged 35 or older with a menopause answer
                // other than Yes, which also lands on step 6.
                if (!dialogViewed){
                    ARouter.getInstance().build("/login/EditBasicInformationActivity").withInt("step", 6).navigation()
                }
            }
        }
        // Reached only on the non-fresh paths, so those users skip these onboarding hints.
        MMKV.defaultMMKV()?.encode("onborading_cycle_analysis", true)
        MMKV.defaultMMKV()?.encode("onborading_home", true)
        MMKV.defaultMMKV()?.encode("onborading_calendar", true)
        MMKV.defaultMMKV()?.encode("onborading_chart", true)
        finish()
    }

    override fun onPartnerRegister(msg: String?) {
    }

    override fun onLoginInforPartner(gLoginInforBeen: GLoginInforBeen) {
    }

    override fun onResetPwd(email: String) {
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    private fun setSignInLogEvent(gLoginInforBeen: GLoginInforBeen){
        val userEmail = gLoginInforBeen.email
        // "First sign in" is logged once for the email stored in App.firstSignInUser; clearing it
        // makes later logins log "Sign in".
        if (!userEmail.isNullOrBlank() && userEmail == App.getInstance()?.firstSignInUser){
            LogEvent.logEvent2("First sign in")
            App.getInstance()?.firstSignInUser = null
        }else{
            LogEvent.logEvent2("Sign in")
        }
    }
    private fun actionOnboardingPage(){
        val onboardingPageName = MMKV.defaultMMKV().decodeString("onboardingPageName")
        // A stored page name is acted on here and the screen closes; with none, the lookup goes to
        // the presenter with type 2 and closing waits for its callback.
        if (!onboardingPageName.isNullOrBlank()) {
            if (onboardingPageName == "MainPage"){
                ActivityStackManager.clearAllActivitiesExcept(this)
                ARouter.getInstance().build("/main/MainActivity").navigation()
            }else{
                AppJumpFrom.jumpOnboardingPage(onboardingPageName)
            }
            finish()
        }else{
            presenter.getMenopauseSurveyPageCodeOrOnboardingPage(2)
        }
    }

    /**
     * type 0 comes from the menopause branch of onLoginInfor and type 2 from actionOnboardingPage;
     * data holds a survey step and an onboarding page name.
     */
    override fun onMenopauseSurveyPageCodeOrOnboardingPage(type: Int, data: Pair<Int, String>?) {
        val step = data?.first
        var onboardingPageName = data?.second
        ActivityStackManager.clearAllActivitiesExcept(this)
        when(type) {
            0 -> {
                // A positive step, for example 3, resumes the survey at step 3.
                if (step != null && step > 0) {
                    ARouter.getInstance().build("/main/MenopauseSurveyActivity").withInt("step", step).navigation()
                } else {
                    if (!onboardingPageName.isNullOrBlank() && onboardingPageName != "MainPage"){
                        AppJumpFrom.jumpOnboardingPage(onboardingPageName)
                    }else{
                        ARouter.getInstance().build("/main/MainActivity").navigation()
                    }
                    // Step -1 marks the survey done, so the check in onLoginInfor stops requesting
                    // it.
                    if (step != null && step == -1){
                        MMKV.defaultMMKV().encode("menopause_survey_page", true)
                    }
                }
            }
            2 -> {
                if (!onboardingPageName.isNullOrBlank() && onboardingPageName != "MainPage"){
                    AppJumpFrom.jumpOnboardingPage(onboardingPageName)
                }else{
                    ARouter.getInstance().build("/main/MainActivity").navigation()
                }
            }
        }
        // Any other type only clears the stack and closes the screen.
        finish()


    }
}
