/*
 * Collects a partner's first name, last name and email (typed twice) and sends an invitation
 * through the presenter once every field is valid. The MiraEditView fields report input changes to
 * changeButton, which turns the confirm button on or off. A confirm click builds partnerBean and
 * passes it to presenter.invitePartner, and the answer comes back in onInviteResult. The FROM
 * extra picks the layout: FROM_REGISTER hides the title, shows a skip button and starts an
 * onboarding presenter, while any other value shows a titled page with no skip. partnerBean stays
 * in a field so that codes 13 and 14 can pass the entered data on to
 * InvitePartnerEmailBeUsedActivity.
 */
package com.syteto.personal_centerlibrary.activity

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.control.InvitePartnerControl
import com.syteto.personal_centerlibrary.control.OnboardingControl
import com.syteto.personal_centerlibrary.databinding.ActivityInvitePartnerBinding
import com.syteto.personal_centerlibrary.dialog.DialogUtils
import com.syteto.personal_centerlibrary.event.RefreshUserInfoEvent
import com.syteto.personal_centerlibrary.gbean.PartnerBean
import com.syteto.personal_centerlibrary.presenter.InvitePartnerPresenterImpl
import com.syteto.personal_centerlibrary.presenter.OnboardingPresenterImpl
import com.syteto.personal_centerlibrary.util.Utils
import com.syteto.personal_centerlibrary.view.MiraEditView
import com.syteto.uilib.util.ScreenUtils

class InvitePartnerActivity : MvpTitleBarActivity<ActivityInvitePartnerBinding, InvitePartnerControl.View, InvitePartnerControl.InvitePartnerControlPresenter>(),
    InvitePartnerControl.View,MiraEditView.CallBack, OnboardingControl.View {

    /**
     * Entry source read from the FROM extra in onCreate, 0 when the extra is absent; it is
     * compared against FROM_REGISTER and forwarded as "from" to the email-in-use screen.
     */
    var from: Int = 0
    private var onboardingPresenter : OnboardingPresenterImpl? = null

    override fun createViewBinding(): ActivityInvitePartnerBinding {
        return ActivityInvitePartnerBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): InvitePartnerControl.InvitePartnerControlPresenter {
        return InvitePartnerPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        from = intent.getIntExtra(FROM, 0)
        titleBarHelper.initNewStyle()
        // 24 dp converted to pixels, used as left and right padding of the skip button on the
        // register path only.
        val padding = ScreenUtils.dp2px(this, 24f)
        if (from == FROM_REGISTER){
            setTitle("")
            titleBarHelper.rightBar.visibility = View.VISIBLE
            titleBarHelper.rightBarButton.text = getString(R.string.myskip)
            titleBarHelper.rightBarButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
            titleBarHelper.rightBarButton.setTextColor(Color.parseColor("#032824"))
            titleBarHelper.rightBarButton.setPadding(padding, 0, padding, 0)
            // The onboarding presenter is created and attached only on the register path, so
            // elsewhere onboardingPresenter stays null and the safe calls here and in onDestroy do
            // nothing; the page view is recorded right after attaching.
            onboardingPresenter = OnboardingPresenterImpl().apply { attachView(this@InvitePartnerActivity) }
            onboardingPresenter?.saveOnboardingPageView("MonitorPage")
        }else{
            setTitle(getString(R.string.partner_account2))
            titleBarHelper.rightBar.visibility = View.GONE
        }
        initView()
    }

    private fun initView() {
        // Each field reports changes through MiraEditView.CallBack, which lands in changeButton
        // and checks the whole form again.
        viewBinding.firstName.callBack = this
        viewBinding.lastName.callBack = this
        viewBinding.emailView.callBack = this
        viewBinding.confirmEmail.callBack = this
        viewBinding.tvConfirm.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }

            // A new PartnerBean is built on each click from the trimmed field texts. confirmEmail
            // is not copied, because changeButton enables this button only when it matches
            // emailView. The bean goes into the field rather than a local so that onInviteResult
            // can forward it.
            partnerBean = PartnerBean()
            partnerBean?.firstName = viewBinding.firstName.text.trim().toString()
            partnerBean?.lastName = viewBinding.lastName.text.trim().toString()
            partnerBean?.email = viewBinding.emailView.text.trim().toString()
            presenter.invitePartner(partnerBean!!)
            LogEvent.logEvent2("Partner invited")
        }
    }


    override  fun onClick(v: View?) {
        super.onClick(v)
        // Only the title bar's right button is handled, which is the skip button visible on the
        // register path; it opens the first-connect screen by route and closes this one.
        if (v?.id == com.syteto.commonlib.R.id.rightBarButton) {
            ARouter.getInstance().build("/main/FirstConnectMiraActivity").navigation()
            LogEvent.logEvent2("Partner_Skip_Click")
            finish()
        }
    }

    override fun changeButton() {
        if (Utils.isEmail(viewBinding.emailView.text) && Utils.isEmail(viewBinding.confirmEmail.text)
            && viewBinding.emailView.text.trim().toString() == viewBinding.confirmEmail.text.trim().toString()
            && Utils.isName(viewBinding.firstName.text) && Utils.isName(viewBinding.lastName.text)) {
            viewBinding.tvConfirm.isEnabled = true
        } else {
            viewBinding.tvConfirm.isEnabled = false
        }
        // The current email is passed to the confirm field on every change, whether the form is
        // valid or not.
        viewBinding.confirmEmail.setConfirmText(viewBinding.emailView.text)
    }

    /**
     * Presenter callback after invitePartner; a RefreshUserInfoEvent is posted first, whatever the
     * code.
     */
    override fun onInviteResult(code: Int, msg: String?) {
        EventBus.post(RefreshUserInfoEvent())
        when (code) {
            // Codes 13 and 14 route to the email-in-use screen with the bean, the entry source and
            // the code, and that screen uses the code to pick its subtitle. If partnerBean is
            // null, the message is shown as a toast instead.
            14, 13-> {
                partnerBean?.let {
                    ARouter.getInstance()
                        .build("/personal/invitepartneremailbeusedactivity")
                        .withParcelable(InvitePartnerEmailBeUsedActivity.KEY_DATA_PARTNER, it)
                        .withInt("from", from)
                        .withInt("code", code)
                        .navigation()
                } ?: run {
                    ToastUtils.show(msg)
                }
            }

            // Code 0 builds a one-button prompt. mPromptDialog is non-null only while a prompt is
            // pending, so repeated results don't stack dialogs, and it is cleared after any click.
            // Confirming opens the first-connect screen on the register path without finishing
            // this one; otherwise this screen just finishes.
            0 -> {
                if (mPromptDialog == null) {
                    mPromptDialog = DialogUtils.promptDialogVertical(this,
                        getString(R.string.partner_dialog_invite_title),
                        getString(R.string.partner_dialog_invite_content),
                        null,
                        getString(R.string.my_Ok)) {
                        mPromptDialog?.dismiss()
                        when (it.id) {
                            R.id.tv_confirm2 -> {
                                if (from == InvitePartnerActivity.FROM_REGISTER) {
                                    ARouter.getInstance().build("/main/FirstConnectMiraActivity").navigation()
                                } else {
                                    finish()
                                }
                            }
                        }
                        mPromptDialog = null
                    }
                }
            }

            else -> {
                // Any other code shows msg as a toast.
                ToastUtils.show(msg)
            }
        }
    }


    private var mPromptDialog: Dialog? = null
    var partnerBean: PartnerBean? = null

    override fun onDestroy() {
        onboardingPresenter?.detachView()
        onboardingPresenter = null
        super.onDestroy()
    }

    /**
     * Empty because this screen never calls informPartner.
     */
    override fun onInformSuccess() {

    }


    companion object {
        /**
         * Intent extra key and the value that selects the register flow;
         * InvitePartnerEmailBeUsedActivity reads the same key.
         */
        const val FROM = "from"
        const val FROM_REGISTER = 1
    }
}
