/*
 * Shows the current partner's email and lets the user change that email, resend an invitation or
 * revoke it. The Partner object arrives as a Parcelable under KEY_DATA; without it only the back
 * button is wired and nothing else is set up. partnerStatus decides whether resend or revoke is
 * visible. Each action goes through the presenter, which reports back through onResentSuccess or
 * onRevokeSuccess. A successful revoke clears the partner in the cached user record in MMKV before
 * the screen closes.
 */
package com.syteto.personal_centerlibrary.activity

import android.app.Dialog
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.control.InvitePartnerSettingControl
import com.syteto.personal_centerlibrary.databinding.ActivitySettingInvitePartnerBinding
import com.syteto.personal_centerlibrary.dialog.DialogUtils
import com.syteto.personal_centerlibrary.presenter.InvitePartnerSettingPresenterImpl
import com.syteto.uilib.bean.GLoginInforBeen
import com.tencent.mmkv.MMKV

class InvitePartnerSettingActivity : MvpActivity<ActivitySettingInvitePartnerBinding, InvitePartnerSettingControl.View, InvitePartnerSettingControl.InvitePartnerSettingControlPresenter>(),
    InvitePartnerSettingControl.View{

    override fun createViewBinding(): ActivitySettingInvitePartnerBinding {
        return ActivitySettingInvitePartnerBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): InvitePartnerSettingControl.InvitePartnerSettingControlPresenter {
        return InvitePartnerSettingPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.included.tittle.text = getString(R.string.partner_account2)
        // The back button is wired before the null check on partner, so the screen can still be
        // closed when the extra is missing.
        viewBinding.included.back.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            finish()
        }

        partner = intent.getParcelableExtra(KEY_DATA)
        if (partner == null) {
            return
        }
        initView()

    }

    private fun initView() {
        viewBinding.myEmailTxt.text = partner?.partnerEmail ?: ""
        // Only status "0" shows resend; any other value, including null, shows revoke, so exactly
        // one of the two is visible.
        if (partner?.partnerStatus != "0") {
            viewBinding.itemResendInvitation.visibility = View.GONE
            viewBinding.itemRevokeInvitation.visibility = View.VISIBLE
        } else {
            viewBinding.itemResendInvitation.visibility = View.VISIBLE
            viewBinding.itemRevokeInvitation.visibility = View.GONE
        }
        viewBinding.itemChangeEmail.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            // Opens the change-email screen with from set to 1; no result is read back here.
            ARouter.getInstance().build("/personal/ChangeEmailActivity")
                .withInt("from", 1)
                .navigation()
        }
        viewBinding.itemResendInvitation.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            // partner is set only in onCreate, and initView runs only after it was found non-null
            // there, so the !! holds.
            presenter.resentPartner(partner!!.partnerEmail)
        }
        viewBinding.itemRevokeInvitation.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            // The revoke prompt is built only when none is pending. After any button it is
            // dismissed and the field is reset, so the next tap builds a fresh one.
            if (mPromptDialog == null) {
                mPromptDialog = DialogUtils.promptDialogVertical(this,
                    getString(R.string.partner_dialog_removeaccount_title),
                    getString(R.string.partner_dialog_revokeaccount_content),
                    getString(R.string.partner_dialog_revokeaccount_btn1),
                    getString(R.string.Cancel)
                ) { view ->
                    mPromptDialog?.dismiss()
                    when (view.id) {
                        // Only the first button revokes; tv_confirm2 just closes the prompt.
                        R.id.tv_confirm -> {
                            presenter.revokePartner()
                        }

                        R.id.tv_confirm2 -> {
                            // do nothing
                        }
                    }
                    mPromptDialog = null
                }
            }
        }
    }

    /**
     * Shows a confirmation after a resend; every button only dismisses it and clears
     * mPromptResentDialog.
     */
    override fun onResentSuccess() {
        if (mPromptResentDialog == null) {
            mPromptResentDialog = DialogUtils.promptDialogVertical(this,
                getString(R.string.partner_dialog_invite_title),
                getString(R.string.partner_dialog_invite_content),
                null, getString(R.string.my_Ok)) { view ->
                mPromptResentDialog?.dismiss()
                when (view.id) {
                    R.id.tv_confirm -> {

                    }
                }
                mPromptResentDialog = null
            }
        }
    }

    override fun onRevokeSuccess() {
        // Reads the cached user record under "userInfor", sets its partner to null and writes it
        // back under the same key. If nothing is cached, nothing is written, and the screen
        // finishes either way.
        val mmkv = MMKV.defaultMMKV()!!
        val been = mmkv.decodeParcelable("userInfor", GLoginInforBeen::class.java)
        been?.let {
            it.partner = null
            val mmkv = MMKV.defaultMMKV()!!
            mmkv.encode("userInfor", it)
        }
        finish()
    }


    /**
     * Set once in onCreate from the intent, then read by initView and by the resend click.
     */
    private var partner: GLoginInforBeen.Partner? = null
    private var mPromptDialog: Dialog? = null
    private var mPromptResentDialog: Dialog? = null

    companion object {
        const val KEY_DATA = "data"
    }
}
