/*
 * Tells the user that the partner email entered on the invite screen is already in use, and lets
 * them go back to enter another address or continue through presenter.informPartner. It reads
 * from, code and the PartnerBean from the intent extras set by InvitePartnerActivity, and code
 * chooses the subtitle. A successful inform, or a confirm tap with no bean, leads to
 * onInformSuccess. That method shows one confirmation dialog whose OK button routes onward based
 * on from.
 */
package com.syteto.personal_centerlibrary.activity

import android.app.Dialog
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.control.InvitePartnerControl
import com.syteto.personal_centerlibrary.databinding.ActivityInviteEmailBeUsedBinding
import com.syteto.personal_centerlibrary.dialog.DialogUtils
import com.syteto.personal_centerlibrary.event.RefreshUserInfoEvent
import com.syteto.personal_centerlibrary.gbean.PartnerBean
import com.syteto.personal_centerlibrary.presenter.InvitePartnerPresenterImpl

class InvitePartnerEmailBeUsedActivity : MvpTitleBarActivity<ActivityInviteEmailBeUsedBinding, InvitePartnerControl.View, InvitePartnerControl.InvitePartnerControlPresenter>(),
    InvitePartnerControl.View {

    var from: Int = 0
    var code: Int = 14

    override fun createViewBinding(): ActivityInviteEmailBeUsedBinding {
        return ActivityInviteEmailBeUsedBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): InvitePartnerControl.InvitePartnerControlPresenter {
        return InvitePartnerPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBarHelper.initNewStyle()
        from = intent.getIntExtra(InvitePartnerActivity.FROM, 0)
        // Code 13 selects the 13 subtitle; any other value, including the default 14 when the
        // extra is missing, selects the 14 text.
        val code = intent.getIntExtra("code", 14)
        setTitle(getString(R.string.partner_account2))
        if(code == 13){
            viewBinding.subTittle.text =getString(R.string.invite_email_is_used_content13)
        }else{
            viewBinding.subTittle.text =getString(R.string.invite_email_is_used_content14)
        }
        // Null when the extra is absent; the confirm button then skips the presenter and goes
        // straight to onInformSuccess.
        partnerBean = intent.getParcelableExtra(KEY_DATA_PARTNER)
        initView()
    }

    private fun initView() {
        // Closes this screen so a different email can be entered on the previous one.
        viewBinding.tvEnterDifferent.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            finish()
        }
        viewBinding.tvConfirm.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            partnerBean?.let {
                presenter.informPartner(it)
            } ?: run {
                onInformSuccess()
            }
        }
    }

    override fun onInformSuccess() {
        // The user-info refresh event is posted only outside the register flow.
        if (from != InvitePartnerActivity.FROM_REGISTER) {
            EventBus.post(RefreshUserInfoEvent())
        }
        // The null check keeps to one dialog at a time; the field is cleared after any button
        // click.
        if (mPromptDialog == null) {
            mPromptDialog = DialogUtils.promptDialogVertical(this,
                getString(R.string.partner_dialog_invite_title),
                getString(R.string.partner_dialog_invite_content),
                null,
                getString(R.string.my_Ok)) {
                mPromptDialog?.dismiss()
                when (it.id) {
                        R.id.tv_confirm2 -> {
                            // On the register path the next screen opens and this one stays;
                            // otherwise the reports screen opens and this one finishes.
                            if (from == InvitePartnerActivity.FROM_REGISTER) {
                                ARouter.getInstance().build("/main/FirstConnectMiraActivity").navigation()
                            } else {
                                ARouter.getInstance().build("/main/ReportsAndConnectionsActivity").navigation()
                                finish()
                            }
                        }
                }
                mPromptDialog = null
            }
        }
    }
    /**
     * Empty because this screen calls only informPartner, never invitePartner.
     */
    override fun onInviteResult(code: Int, msg: String?) {

    }


    private var mPromptDialog: Dialog? = null
    var partnerBean: PartnerBean? = null

    companion object {
        /**
         * Extra key for the Parcelable PartnerBean, set by InvitePartnerActivity when it routes
         * here.
         */
        const val KEY_DATA_PARTNER = "key_data_partner"
    }
}
