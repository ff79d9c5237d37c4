/*
 * Lets the user set a new password for the account whose email arrives in the launching intent.
 * Both password fields report edits through MiraEditView.CallBack, which runs changeButton to
 * decide whether the confirm button is enabled. A click packs the email and the new password into
 * a ResetPassWordBean for the presenter. The presenter's success callback shows a toast, opens the
 * login screen through ARouter and closes this screen.
 */
package com.syteto.personal_centerlibrary.activity

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.control.ResetPassWordControl
import com.syteto.personal_centerlibrary.databinding.ActivityResetPasswordBinding
import com.syteto.personal_centerlibrary.presenter.ResetPassWordPresenterImpl
import com.syteto.personal_centerlibrary.rbean.ResetPassWordBean
import com.syteto.personal_centerlibrary.util.Utils
import com.syteto.personal_centerlibrary.view.MiraEditView
import com.syteto.uilib.R

/**
 * @Description:修改密码
 */
class ResetPassWordActivity : MvpActivity<ActivityResetPasswordBinding,ResetPassWordControl.View,ResetPassWordControl.ResetPassWordControlPresenter>(),ResetPassWordControl.View, MiraEditView.CallBack {
    /**
     * Stays empty when the intent has no "email" extra, and the request is still sent with that
     * empty value.
     */
    private var email: String = ""


    override fun createViewBinding(): ActivityResetPasswordBinding {
    return ActivityResetPasswordBinding.inflate(layoutInflater)
    }


    override fun createPresenter(): ResetPassWordControl.ResetPassWordControlPresenter {
        return ResetPassWordPresenterImpl()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        email = intent?.getStringExtra("email") ?: ""
        viewBinding.newPassWord.callBack = this
        viewBinding.conformPassWord.callBack = this
        // Starts disabled because no field edit has run changeButton yet.
        viewBinding.tvConfirm.isEnabled = false
        viewBinding.tvConfirm.setOnClickListener(View.OnClickListener { v: View? ->
            if (!FastClickUtils.isClickFilter()) {
                return@OnClickListener
            }
            val bean = ResetPassWordBean()
            bean.email = email
            // The validated new password is sent; the button is only enabled when it equals the
            // confirmation after trimming.
            bean.pwd = viewBinding.newPassWord.text
            presenter.resetPassWord(bean)
            LogEvent.logEvent2("resetPassWord", mapOf("content" to "reset password"))
        })
        viewBinding.included.tittle.text = ""
        viewBinding.included.back.setImageResource(R.drawable.ic_arrow_left)
        viewBinding.included.back.setOnClickListener { v: View? ->
            hideSoftKeyBoardView()
            finish()
        }
    }

    /**
     * Runs on each edit callback from either field. Enabling needs two things: isPassword1 must
     * accept the untrimmed new text, and both texts must match after trim, so "abc1 " and "abc1"
     * count as equal. The new text is then passed to the confirmation field through
     * setConfirmText.
     */
    override fun changeButton() {
        viewBinding.tvConfirm.isEnabled =
            Utils.isPassword1(viewBinding.newPassWord.text)
                    && viewBinding.newPassWord.text.trim() == viewBinding.conformPassWord.text.trim()
        viewBinding.conformPassWord.setConfirmText(viewBinding.newPassWord.text)
    }

    override fun onResetPassWordSuccess() {
        ToastUtils.show(getString(com.syteto.personal_centerlibrary.R.string.my_Save_Success))
        // Routing is by path, so a login screen must be registered under /login/loginActivity;
        // this screen finishes after the navigation request.
        ARouter.getInstance().build("/login/loginActivity").navigation()
        finish()
    }
}
