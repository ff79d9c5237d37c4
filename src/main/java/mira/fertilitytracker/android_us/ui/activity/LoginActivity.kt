/*
 * Signs a user in with email and password, either as a main account or as a partner account, and
 * sends them on to the next screen based on the profile the server returns. The confirm button
 * builds a login request and passes it to the presenter. The presenter answers through one of the
 * View callbacks: a successful login, a required password reset, a partner who still needs to
 * register, or an extra verification step. For main accounts, the profile is stored in MMKV and
 * then checked field by field to pick the first onboarding screen that is still incomplete. Once
 * the user is routed, the activity clears the rest of the stack and finishes.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.amplitude.api.Amplitude
import com.google.firebase.analytics.FirebaseAnalytics
import com.syteto.ble2.BleControlProvider
import com.syteto.commonlib.application.BaseApplication
import com.syteto.commonlib.base.ActivityStackManager
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.commonlib.util.TimeUtil
import com.syteto.personal_centerlibrary.constant.AppJumpFrom
import com.syteto.personal_centerlibrary.dialog.DialogUtils
import com.syteto.personal_centerlibrary.util.SpfsUtils
import com.syteto.personal_centerlibrary.util.Utils
import com.syteto.personal_centerlibrary.view.MiraEditView
import com.syteto.uilib.bean.GLoginInforBeen
import com.tencent.mmkv.MMKV
import kotlin.Pair
import mira.fertilitytracker.android_us.App
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.constant.MenopauseSurveyEnums
import mira.fertilitytracker.android_us.control.LoginControl
import mira.fertilitytracker.android_us.databinding.ActivityLoginBinding
import mira.fertilitytracker.android_us.presenter.LoginPresenterImpl
import mira.fertilitytracker.android_us.requestbean.RLoginBeen
import mira.fertilitytracker.android_us.util.CommonUtils
import mira.fertilitytracker.android_us.util.DeviceIdUtil
import mira.fertilitytracker.android_us.util.OSUtil

/**
 * The presenter calls back into this activity as LoginControl.View, and the email and password
 * fields call changeButton through MiraEditView.CallBack whenever their input changes.
 */
class LoginActivity :
    MvpActivity<ActivityLoginBinding, LoginControl.View, LoginControl.LoginPresenter>(),
    LoginControl.View, MiraEditView.CallBack {
    override fun createViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): LoginControl.LoginPresenter {
        return LoginPresenterImpl()
    }

    /**
     * Holds the most recent main-account profile that onLoginInfor received.
     */
    private var mGLoginInforBeen: GLoginInforBeen? = null


    /**
     * Holds whichever prompt dialog is currently showing, so that its button handler can dismiss
     * it and drop the reference.
     */
    private var mPromptDialog: Dialog? = null

    /**
     * When an existing instance is brought back with a new intent, the password is cleared but the
     * email is kept.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        viewBinding.passWordView.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives 0, which is the main account; 1 selects the partner account.
        intent?.let { it -> mAccountType = it.getIntExtra("account_type", 0) }
        // Runs after mAccountType is read so that the toggle label and subtitle match the incoming
        // mode.
        setAccountType()
        viewBinding.emailView.callBack = this
        viewBinding.passWordView.callBack = this
        viewBinding.tvForgot.setOnClickListener {
            // The click goes ahead only when isClickFilter returns true.
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            BaseApplication.openMoudle?.resetOpenLogin()
            //忘记密码
            ARouter.getInstance().build("/login/forgetPasswordActivity")
                .withInt("account_type", mAccountType).navigation()
        }
        viewBinding.tvConfirm.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            BaseApplication.openMoudle?.resetOpenLogin()
            val rLoginBeen = RLoginBeen()
            // Only the email is trimmed; the password is sent exactly as typed.
            rLoginBeen.email = viewBinding.emailView.text.trim()
            rLoginBeen.version = OSUtil.getSystemVersion()
            rLoginBeen.password = viewBinding.passWordView.text
            rLoginBeen.os = "android"
            rLoginBeen.device = OSUtil.getSystemModel()
            rLoginBeen.appVersion = CommonUtils.getLocalVersionName(App.getInstance())
            rLoginBeen.deviceId = DeviceIdUtil.getDeviceId()
            // The same request object goes to a different presenter call for partner accounts.
            if (mAccountType == 1) {
                presenter.loginPartner(rLoginBeen)
            } else {
                presenter.login(rLoginBeen)
            }
        }
        // Prefills the field with the email that onLoginInfor or onLoginInforPartner saved after
        // the last successful login.
        var email = SpfsUtils.readString(this, "Email")
        if (!TextUtils.isEmpty(email)) {
            viewBinding.emailView.setText(email)
        }

        viewBinding.accountType.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            // Flips between 0 and 1 and then refreshes the labels.
            mAccountType = if (mAccountType == 1) 0 else 1
            setAccountType()
        }

    }

    /**
     * The toggle shows the other mode, the one a tap would switch to. In partner mode it offers
     * the main account, and in main mode it offers the partner account.
     */
    private fun setAccountType() {
        if (mAccountType == 1) {
            viewBinding.accountType.text = getString(R.string.main_account)
            viewBinding.subTittle.text = getString(R.string.please_prov_partner)
        } else {
            viewBinding.accountType.text = getString(com.syteto.personal_centerlibrary.R.string.partner_account)
            viewBinding.subTittle.text = getString(R.string.please_prov)
        }
    }

    override fun changeButton() {
        // Both checks must pass. For example, a valid email paired with a password that fails
        // isPassword1 leaves the button disabled.
        viewBinding.tvConfirm.isEnabled = Utils.isPassword1(viewBinding.passWordView.text) &&
                Utils.isEmail(viewBinding.emailView.text)
    }

    override fun onLoginSucess(token: String) {
        MMKV.defaultMMKV().encode("TOKEN", token)
    }

    /**
     * 初始化kustomer
     */
    fun initKustomerLogIn(loginInforBeen: GLoginInforBeen?) {
        loginInforBeen?.run {
            // Sends the email and the name joined as first, space, last; a missing part becomes
            // empty, so a null lastName gives "Ann ".
            LoginPresenterImpl().logInKustomer(
                email,
                (firstName ?: "") + " " + (lastName ?: ""),
                false
            )

        }

    }

    /**
     * Main-account success path. It saves the email, stores the profile with accountType 0 under
     * "userInfor", sets user ids for the BLE layer and analytics, logs the sign-in, and then
     * routes.
     */
    override fun onLoginInfor(gLoginInforBeen: GLoginInforBeen) {
        mGLoginInforBeen = gLoginInforBeen
        initKustomerLogIn(gLoginInforBeen)
        SpfsUtils.write(this, "Email", gLoginInforBeen.email)
        gLoginInforBeen.accountType = 0
        MMKV.defaultMMKV().encode("userInfor", gLoginInforBeen)
        // An empty bindDevice turns on the "isShowVideo" flag.
        if (TextUtils.isEmpty(gLoginInforBeen.bindDevice)) {
            // 第一次加载视频
            MMKV.defaultMMKV().encode("isShowVideo", true)
        }

        // Other activities are cleared before any navigation, so the screen started next, together
        // with this activity until it finishes, makes up the stack.
        ActivityStackManager.clearAllActivitiesExcept(this)
        gLoginInforBeen.userId?.let {
            BleControlProvider.get().setUserId(it.toInt().toString())
        }
        gLoginInforBeen.realUserIdForLogEvent?.let {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            firebaseAnalytics.setUserId(it)
            Amplitude.getInstance().setUserId(it)
        }
        setSignInLogEvent(gLoginInforBeen)
        // fresh == 1 takes the survey-or-onboarding route. In that route, finish is called by
        // actionOnboardingPage or by the presenter callback, not here.
        if (gLoginInforBeen.fresh != null && gLoginInforBeen.fresh == 1) {
            //跳转到问卷页
            if (gLoginInforBeen.trackingMenopause != null && gLoginInforBeen.trackingMenopause == MenopauseSurveyEnums.MenopauseYesOrNoEnum.Yes.code) {
                // The "menopause_survey_page" flag is set in
                // onMenopauseSurveyPageCodeOrOnboardingPage when the presenter reports step -1.
                if (MMKV.defaultMMKV().decodeBool("menopause_survey_page", false)) {
                    //已经完成过问卷了，跳转到引导页
                    actionOnboardingPage()
                } else {
                    presenter.getMenopauseSurveyPageCodeOrOnboardingPage(0)
                }
            } else {
                //跳转到引导页
                actionOnboardingPage()
            }
        } else {
            // The first missing field picks the step: no birthDay gives step 0, avgLenPeriod gives
            // 1, recentPeriod gives 2, avgLenCycle gives 3, and goalStatus gives 4.
            if (TextUtils.isEmpty(gLoginInforBeen.birthDay)) {
                ARouter.getInstance().build("/login/EditBasicInformationActivity").withInt("step", 0)
                    .navigation()

            } else if (gLoginInforBeen.avgLenPeriod == null) {
                ARouter.getInstance().build("/login/EditBasicInformationActivity").withInt("step", 1)
                    .navigation()
            } else if (gLoginInforBeen.recentPeriod == null) {
                ARouter.getInstance().build("/login/EditBasicInformationActivity").withInt("step", 2)
                    .navigation()

            } else if (gLoginInforBeen.avgLenCycle == null) {
                ARouter.getInstance().build("/login/EditBasicInformationActivity").withInt("step", 3)
                    .navigation()

            } else if (gLoginInforBeen.goalStatus == null) {
                ARouter.getInstance().build("/login/EditBasicInformationActivity").withInt("step", 4)
                    .navigation()

            } else if (gLoginInforBeen.conditions != null && gLoginInforBeen.conditions!!.size > 0) {
                // A non-empty conditions list leads to the birth-control screen with type 7 while
                // hormonalBirthControl is unset; otherwise it goes to MainActivity.
                if ((gLoginInforBeen.hormonalBirthControl == null)) {
                    ARouter.getInstance().build("/personal/hormonalbirthactivity")
                        .withInt("type", 7).navigation()
                } else {
                    ARouter.getInstance().build("/main/MainActivity").navigation()
                }
            } else {

                // Month and day are parsed from strings, and a missing or unparsable part becomes
                // 0, as does a missing birthYear.
                var dp = TimeUtil.isAtLeast35YearsOld(
                    gLoginInforBeen.birthYear?: 0,
                    gLoginInforBeen.birthMonth?.toIntOrNull()?: 0,
                    gLoginInforBeen.birthDay?.toIntOrNull() ?: 0
                )
                if (dp) {//至少35 岁
                    // At 35 or older, a null trackingMenopause gives step 5, the Yes code opens
                    // the survey, and any other value gives step 6. Anyone younger always gets
                    // step 6.
                    if (gLoginInforBeen.trackingMenopause == null) {
                        //没做过更年期问卷
                        ARouter.getInstance().build("/login/EditBasicInformationActivity").withInt("step", 5)
                            .navigation()
                    } else {
                        if (gLoginInforBeen.trackingMenopause == MenopauseSurveyEnums.MenopauseYesOrNoEnum.Yes.code){
                            ARouter.getInstance().build("/main/MenopauseSurveyActivity").navigation()
                        }else {
                            ARouter.getInstance().build("/login/EditBasicInformationActivity").withInt("step", 6)
                                .navigation()
                        }
                    }
                } else {
                    ARouter.getInstance().build("/login/EditBasicInformationActivity").withInt("step", 6)
                        .navigation()
                }

            }
            // These four onboarding flags are set to true on every non-fresh main-account login,
            // whichever screen was chosen above.
            MMKV.defaultMMKV().encode("onborading_cycle_analysis", true)
            MMKV.defaultMMKV().encode("onborading_home", true)
            MMKV.defaultMMKV().encode("onborading_calendar", true)
            MMKV.defaultMMKV().encode("onborading_chart", true)
            finish()
        }
    }

    override fun onResetPwd(email: String) {
        // The dialog's button closes it and opens the password reset screen for the same email.
        mPromptDialog = DialogUtils.promptDialog(
            this, null,
            getString(com.syteto.personal_centerlibrary.R.string.reset_pwd_initial)
        ) {
            mPromptDialog?.dismiss()
            mPromptDialog = null
            //修改initial密码
            ARouter.getInstance().build("/personal/ResetPassWordActivity")
                .withString("email", email)
                .navigation()
        }
    }

    override fun onLoginInforPartner(gLoginInforBeen: GLoginInforBeen) {
        initKustomerLogIn(gLoginInforBeen)
        SpfsUtils.write(this, "Email", gLoginInforBeen.email)
        // Partner logins always go straight to MainActivity. They skip the profile checks and the
        // onboarding routing that main accounts get.
        gLoginInforBeen.accountType = 1
        MMKV.defaultMMKV().encode("userInfor", gLoginInforBeen)
        ActivityStackManager.clearAllActivitiesExcept(this)
        // The BLE user id comes from partnerId here, where the main account uses userId.
        BleControlProvider.get().setUserId(gLoginInforBeen.partnerId.toString())
        gLoginInforBeen.realUserIdForLogEvent?.let {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            firebaseAnalytics.setUserId(it)
            Amplitude.getInstance().setUserId(it)
        }
        setSignInLogEvent(gLoginInforBeen)
        ARouter.getInstance().build("/main/MainActivity").navigation()
        finish()
    }

    override fun onPartnerRegister(msg: String?) {
        mPromptDialog = DialogUtils.promptDialog(
            this, null,
            msg ?: getString(R.string.login_error15)
        ) {
            mPromptDialog?.dismiss()
            mPromptDialog = null
            //跳转到 partner 注册
            ARouter.getInstance().build("/login/registerActivity")
                .withInt("account_type", 1)
                .navigation()
            // This activity finishes only after the user taps the dialog button, not when the
            // dialog appears.
            finish()
        }
    }

    private fun setSignInLogEvent(gLoginInforBeen: GLoginInforBeen) {
        // Logs "First sign in" only when the email matches the app's firstSignInUser. It then
        // clears that field, so any later login in the same process logs "Sign in".
        if (!gLoginInforBeen.email.isNullOrBlank() && gLoginInforBeen.email == App.getInstance()?.firstSignInUser) {
            LogEvent.logEvent2("First sign in")
            App.getInstance()?.firstSignInUser = null
        } else {
            LogEvent.logEvent2("Sign in")
        }
    }

    override fun onLoginVerify(bean: RLoginBeen) {

        // Passes the whole login request under "key_data" so the verification screen has the
        // original credentials.
        ARouter.getInstance().build("/login/LoginVerifyActivity")
            .withSerializable("key_data", bean)
            .navigation()
    }

    /**
     * 执行引导页
     */
    private fun actionOnboardingPage() {
        // A null or blank stored page name asks the presenter with type 2 and does not finish
        // here, because the callback does that.
        MMKV.defaultMMKV().decodeString("onboardingPageName")?.let { page ->
            if (page.isBlank()) presenter.getMenopauseSurveyPageCodeOrOnboardingPage(2)
            else {
                // "MainPage" is handled here as MainActivity; any other name goes to
                // jumpOnboardingPage.
                if (page == "MainPage") {
                    ActivityStackManager.clearAllActivitiesExcept(this)
                    ARouter.getInstance().build("/main/MainActivity").navigation()
                } else {
                    AppJumpFrom.jumpOnboardingPage(page)
                }
                finish()
            }
        } ?: presenter.getMenopauseSurveyPageCodeOrOnboardingPage(2)
    }

    /**
     * 0 = 跳转到更年期问卷 2 = 跳转到绑定引导页
     */
    override fun onMenopauseSurveyPageCodeOrOnboardingPage(
        type: Int,
        data: Pair<Int, String>?
    ) {
        val step = data?.first
        val page = data?.second
        // Every call clears the other activities and finishes this one, including a type that
        // matches neither branch.
        ActivityStackManager.clearAllActivitiesExcept(this)
        when (type) {
            0 -> {
                // Only a positive step opens the survey at that step. A null step, 0, or a
                // negative step falls through to the page routing.
                if (step != null && step > 0) {
                    //跳转了更年期问卷
                    ARouter.getInstance().build("/main/MenopauseSurveyActivity")
                        .withInt("step", step).navigation()
                } else {
                    //跳转到引导页
                    if (page.isNullOrBlank() || page == "MainPage") {
                        ARouter.getInstance().build("/main/MainActivity").navigation()
                    } else {
                        AppJumpFrom.jumpOnboardingPage(page)
                    }
                    // A step of -1 records the survey as done, so a later fresh login with
                    // trackingMenopause Yes goes to actionOnboardingPage instead of asking the
                    // presenter again.
                    if (step == -1) {
                        MMKV.defaultMMKV().encode("menopause_survey_page", true)
                    }
                }
            }

            // Type 2 comes from actionOnboardingPage and uses only the page part of the data.
            2 -> {
                if (page.isNullOrBlank() || page == "MainPage") {
                    ARouter.getInstance().build("/main/MainActivity").navigation()
                } else {
                    AppJumpFrom.jumpOnboardingPage(page)
                }
            }

        }
        finish()

    }


}
