/*
 * Signs up a new account in one of two modes, a main account with first and last names or a
 * partner account with only email and password, and routes the result onward. Each edit view and
 * the consent checkbox call changeButton, which enables the confirm button only when the current
 * mode's fields pass the Utils checks. A confirm tap builds an RRigisterBean in register() and
 * passes it to the presenter, and the presenter answers through the View callbacks. The request
 * field is shared state: register() writes it and onRegister reads it. On the partner path,
 * onRegisterPartner stores the token and onLoginInforPartner persists the user info, sets
 * analytics IDs and replaces the whole activity stack with the main screen.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.amplitude.api.Amplitude
import com.google.firebase.analytics.FirebaseAnalytics
import com.syteto.ble2.BleControlProvider
import com.syteto.commonlib.base.ActivityStackManager
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.commonlib.util.TimeUtil
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.dialog.AgreementOKDialog
import com.syteto.personal_centerlibrary.dialog.DialogUtils
import com.syteto.personal_centerlibrary.util.CustomerSupportManager
import com.syteto.personal_centerlibrary.util.SpfsUtils
import com.syteto.personal_centerlibrary.util.Utils
import com.syteto.personal_centerlibrary.view.MiraEditView
import com.syteto.uilib.bean.GLoginInforBeen
import com.tencent.mmkv.MMKV
import mira.fertilitytracker.android_us.App
import mira.fertilitytracker.android_us.control.RegisterControl
import mira.fertilitytracker.android_us.databinding.ActivityRigisterBinding
import mira.fertilitytracker.android_us.presenter.RegisterPresenterImpl
import mira.fertilitytracker.android_us.reciverbean.GEmailVerificationBean
import mira.fertilitytracker.android_us.requestbean.RRigisterBean

class RegisterActivity : MvpActivity<ActivityRigisterBinding, RegisterControl.View, RegisterControl.RegisterPresenter>(), RegisterControl.View,
    MiraEditView.CallBack {
    /**
     * Built anew on each register() call and read back in onRegister, so onRegister relies on
     * register() having run first in this instance.
     */
    private lateinit var request: RRigisterBean

    /**
     * Holds the error prompt so its button callback can dismiss and clear it before opening
     * customer support.
     */
    private var dialog: Dialog? = null
    private var mDialog: Dialog? = null
    override fun createViewBinding(): ActivityRigisterBinding {
        return ActivityRigisterBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): RegisterControl.RegisterPresenter {
        return RegisterPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives 0, the main-account mode; setAccountType runs next so the labels
        // and name-field visibility match the mode.
        intent?.run { mAccountType = getIntExtra("account_type", 0) }
        setAccountType()
        // All four edit views report edits through MiraEditView.CallBack to changeButton, so the
        // button state is recomputed after every change.
        viewBinding.emailView.callBack = this
        viewBinding.passWordView.callBack = this
        viewBinding.firstName.callBack = this
        viewBinding.lastName.callBack = this
        // Ticking the box re-runs changeButton, but the click handler still checks consent on its
        // own.
        viewBinding.rememberMe.setOnCheckedChangeListener { _, isChecked -> changeButton() }
        //注册服务条款
        val spannable =
            SpannableString(getString(R.string.termofuseandprivacy))

        val clickableSpan_user: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/main/WebViewActivity")
                    .withString("tittle", getString(R.string.TermsOfUse))
                    .withString("url", "https://www.vendor.example/terms-of-use/")
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#183b3f")
                ds.isUnderlineText = false //去除下划线
                ds.isFakeBoldText = true //加粗显示

            }
        }
        val clickableSpan_privacy: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/main/WebViewActivity")
                    .withString("tittle", getString(R.string.PrivacyPolicy))
                    .withString("url", "https://www.vendor.example/privacy-policy/")
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#032824")
                ds.isUnderlineText = false //去除下划线
                ds.isFakeBoldText = true //加粗显示

            }
        }
        // Finds each link phrase inside the full agreement text so the span covers exactly those
        // words; for example, a phrase starting at index 20 and 12 characters long gets a span
        // from 20 to 32, with the end exclusive.
        val indexUser =
            spannable.toString().indexOf(getString(R.string.TermsOfUse))
        val indexUse2 = indexUser + getString(R.string.TermsOfUse).length
        val indexPrivacy =
            spannable.toString().indexOf(getString(R.string.PrivacyPolicy))
        val indexPrivacy2 = indexPrivacy + getString(R.string.PrivacyPolicy).length
        spannable.setSpan(clickableSpan_user, indexUser, indexUse2, 0)
        spannable.setSpan(clickableSpan_privacy, indexPrivacy, indexPrivacy2, 0)
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan
        // onClick handlers.
        viewBinding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.tvContent.text = spannable
        // Starts disabled until changeButton finds every field required by the current mode valid.
        viewBinding.tvConfirm.isEnabled = false
        //注册
        viewBinding.tvConfirm.setOnClickListener {
            // isClickFilter returns false for rapid repeat taps, which are dropped here.
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            // The button does not check consent when it is enabled, so an unticked box is caught
            // here and shows the agreement dialog instead of submitting.
            if (!viewBinding.rememberMe.isChecked) {
                val agreementOKDialog =
                    AgreementOKDialog.newInstance(getString(mira.fertilitytracker.android_us.R.string.privacy_Toast))
                agreementOKDialog.show(supportFragmentManager, "AgreementOKDialog")
                return@setOnClickListener
            }
            // Emoji checks run only in main-account mode, because partner mode hides the name
            // fields.
            if (mAccountType == 0) {
                if (Utils.isEmoji2(viewBinding.firstName.text)) {
                    ToastUtils.show(getText(mira.fertilitytracker.android_us.R.string.firstcontainemoji))
                    return@setOnClickListener
                }
                if (Utils.isEmoji2(viewBinding.lastName.text)) {
                    ToastUtils.show(getText(mira.fertilitytracker.android_us.R.string.lastcontainemoji))
                    return@setOnClickListener
                }
            }

            register()
        }
        viewBinding.accountType.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            // Flips between the two modes; any value other than 1, for example 0 or 2, becomes 1,
            // and 1 becomes 0.
            mAccountType = if (mAccountType == 1) 0 else 1
            setAccountType()
            // Needed because switching mode changes which fields are required, so the button state
            // can change without any edit.
            changeButton()
        }
    }

    /**
     * Mode 1 shows the partner titles and hides both name fields; every other value shows the
     * main-account titles and names.
     */
    private fun setAccountType() {
        if (mAccountType == 1) {
            viewBinding.accountType.text = getString(mira.fertilitytracker.android_us.R.string.main_account)
            viewBinding.tvTittle.text= getString(mira.fertilitytracker.android_us.R.string.Sign_up_partner)
            viewBinding.subTittle.text=getString(mira.fertilitytracker.android_us.R.string.provide_Information_partner)
            viewBinding.firstName.visibility=View.GONE
            viewBinding.lastName.visibility=View.GONE
        } else {
            viewBinding.accountType.text = getString(R.string.partner_account)
            viewBinding.tvTittle.text= getString(mira.fertilitytracker.android_us.R.string.Sign_up)
            viewBinding.subTittle.text=getString(mira.fertilitytracker.android_us.R.string.provide_Information)
            viewBinding.firstName.visibility=View.VISIBLE
            viewBinding.lastName.visibility=View.VISIBLE
        }
    }
    private fun register() {
        // The email is trimmed, but the password is sent exactly as typed.
        request= RRigisterBean()
        request.setEmail(
                viewBinding.emailView.text.trim()
            )
        request.setPassword(viewBinding.passWordView.text)
        // Partner requests carry only email and password, and names are set only for the
        // main-account call.
        if (mAccountType==1){
            presenter.registerPartner(request)
        }else{
            request.setFirstName(
                viewBinding.firstName.text.trim()
            )
            request.setLastName(
                viewBinding.lastName.text.trim()
            )
            presenter.register(request)
        }
        // Logged after dispatch in both modes, before any result arrives.
        LogEvent.logEvent2("register", mapOf("content" to "register click"))
    }


    /**
     * With a valid email and password but a last name failing isName, mode 0 disables the button
     * while mode 1 enables it, since partner mode ignores names.
     */
    override fun changeButton() {
        if (mAccountType==1){
            viewBinding.tvConfirm.isEnabled =
                (Utils.isPassword1(viewBinding.passWordView.text) && Utils.isEmail(viewBinding.emailView.text))
        }else{
            viewBinding.tvConfirm.isEnabled =
                (Utils.isPassword1(viewBinding.passWordView.text) && Utils.isEmail(viewBinding.emailView.text)
                        && Utils.isName(viewBinding.firstName.text) && Utils.isName(viewBinding.lastName.text))
        }

    }

    /**
     * On main-account success, records the trimmed email as the first sign-in user, passes the
     * request as a Parcelable under "register" to the password authentication screen, then saves
     * the email under "Email"; this activity is not finished here.
     */
    override fun onRegister(data: GEmailVerificationBean) {
        LogEvent.logEvent2("Sign up", mapOf("time" to TimeUtil.getCurrentDateTime()))
        val app = App.getInstance()
        app?.setFirstSignInUser(
            request.getEmail()?.trim() ?: ""
        )
        val build = ARouter.getInstance()
            .build("/login/AuthenticationPassWordActivity")
            .withParcelable(
                "register",
                request
            )
        build.navigation()
        request.getEmail()?.run {
            SpfsUtils.write(
                this@RegisterActivity,
                "Email",
                this
            )
        }
    }

    override fun goLogin() {
        ARouter.getInstance().build("/login/loginActivity").navigation()
        finish()
    }

    /**
     * A blank message falls back to register_error2, and the button closes the prompt and opens a
     * support conversation.
     */
    override fun onRegisterError(messge: String) {
        dialog = DialogUtils.promptDialog2(
            this@RegisterActivity,
            null,
            messge.ifBlank {
                getString(R.string.register_error2)
            },
            getString(R.string.ContactUs)
        ) {
            dialog?.dismiss()
            dialog = null
            CustomerSupportManager.openConversation(this@RegisterActivity)
        }
        dialog?.setCancelable(true)
    }

    override fun onRegisterPartner(partnerToken: String) {
        val kv = MMKV.defaultMMKV()!!
        // The partner token is stored under the "TOKEN" key in the default MMKV store.
        kv.encode("TOKEN", partnerToken)
        LogEvent.logEvent2("Sign up", mapOf("time" to TimeUtil.getCurrentDateTime()))
    }

    override fun onLoginInforPartner(gLoginInforBeen: GLoginInforBeen?) {
        // With null info, the partner flow stops here with no storage and no navigation.
        gLoginInforBeen ?: return
        SpfsUtils.write(
            this@RegisterActivity,
            "Email",
            gLoginInforBeen.getEmail()

        )
        // Marks the info as a partner account, type 1, before persisting it under "userInfor".
        gLoginInforBeen.setAccountType(1)
        val kv = MMKV.defaultMMKV()!!
        kv.encode("userInfor", gLoginInforBeen)
        // The BLE layer is given the partner ID, while Firebase and Amplitude get
        // getRealUserIdForLogEvent, which is skipped when null.
        BleControlProvider.get().setUserId(gLoginInforBeen.getPartnerId().toString())
        gLoginInforBeen.getRealUserIdForLogEvent()?.let {
            FirebaseAnalytics.getInstance(this@RegisterActivity).setUserId(it)
            Amplitude.getInstance().setUserId(it)
        }
        LogEvent.logEvent2("First sign in")
        // Finishes every stacked activity before opening the main screen, so Back does not return
        // to sign-up.
        ActivityStackManager.finishAllActivity()
        ARouter.getInstance().build("/main/MainActivity").navigation()
        finish()
    }
}
