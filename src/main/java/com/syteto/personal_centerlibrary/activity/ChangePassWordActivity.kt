/*
 * Handles a password change through three password input views that call back into changeButton,
 * which recomputes whether the confirm button is enabled and sets each field's state and hint.
 * Tapping confirm sends the old and new text to the presenter along with mAccountType. The
 * presenter answers through one of two callbacks. onChangePassWordSuccess wipes default MMKV
 * storage, stops a BLE operation, closes every activity and routes to the login screen.
 * onChangePassWordError shows a dialog that offers a customer-support conversation.
 */
package com.syteto.personal_centerlibrary.activity

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.ble2.BleControlProvider
import com.syteto.commonlib.base.ActivityStackManager
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.control.ChangePassWordControl
import com.syteto.personal_centerlibrary.databinding.ActivityChangePasswordBinding
import com.syteto.personal_centerlibrary.dialog.DialogUtils
import com.syteto.personal_centerlibrary.presenter.ChangePassWordPresenterImpl
import com.syteto.personal_centerlibrary.rbean.RChangePassWordBean
import com.syteto.personal_centerlibrary.util.CustomerSupportManager
import com.syteto.personal_centerlibrary.view.EmailView
import com.tencent.mmkv.MMKV

class ChangePassWordActivity : MvpActivity<ActivityChangePasswordBinding, ChangePassWordControl.View, ChangePassWordControl.ChangePassWordControlPresenter>(), ChangePassWordControl.View, EmailView.CallBack {
    private var dialog: Dialog? = null
    /**
     * These lateinit fields point at the ed_password EditText inside each composite view;
     * changeButton reads all three, so it throws if it runs before onCreate assigns them.
     */
    private lateinit var oldPassWordTxt: EditText
    private lateinit var newPassWordTxt: EditText
    private lateinit var conformPassWordTxt: EditText


    override fun createViewBinding() = ActivityChangePasswordBinding.inflate(layoutInflater)

    override fun createPresenter(): ChangePassWordControl.ChangePassWordControlPresenter = ChangePassWordPresenterImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.oldPassWord.callBack = this
        viewBinding.newPassWord.callBack = this
        viewBinding.conformPassWord.callBack = this
        // The button starts disabled and only changeButton turns it on.
        viewBinding.tvConfirm.isEnabled = false
        oldPassWordTxt = viewBinding.oldPassWord.findViewById(R.id.ed_password)!!
        newPassWordTxt = viewBinding.newPassWord.findViewById(R.id.ed_password)!!
        conformPassWordTxt = viewBinding.conformPassWord.findViewById(R.id.ed_password)!!
        viewBinding.conformPassWord.changeState1(1,getString(R.string.assistive_t))

        viewBinding.tvConfirm.setOnClickListener {
            // When isClickFilter returns false the tap is dropped and no request is built.
            if (!FastClickUtils.isClickFilter())
            return@setOnClickListener
            val rChangePassWordBean = RChangePassWordBean()
            // The old password is sent untrimmed, although changeButton compares trimmed text.
            rChangePassWordBean.oldPwd = oldPassWordTxt.text.toString()
            // The new field's text is sent as the new password; the button is only enabled while
            // it equals the confirm field after trimming.
            rChangePassWordBean.newPwd = newPassWordTxt.text.toString()
            presenter.changePassWord(
                rChangePassWordBean,
                mAccountType
            )
            // The event is logged as soon as the request is issued, before any success or error
            // callback.
            LogEvent.logEvent2("changePassWord", mapOf("content" to "change password"))
        }
        viewBinding.included.tittle.text = getString(R.string.my_change_password)
        viewBinding.included.back.setOnClickListener {
            finish()
        }

    }


    override fun changeButton() {
        // The oldPassWord view's isPassword check is applied to all three fields. Example: old
        // "abc123 " and new "abc123" trim to equal strings, so the button stays disabled even if
        // the confirm field matches.
        viewBinding.tvConfirm.isEnabled =
            viewBinding.oldPassWord.isPassword(oldPassWordTxt.text.toString())
                    && viewBinding.oldPassWord.isPassword(newPassWordTxt.text.toString())
                    && viewBinding.oldPassWord.isPassword(conformPassWordTxt.text.toString())
                    && newPassWordTxt.text.toString().trim() == conformPassWordTxt.text
                .toString().trim()
                    && oldPassWordTxt.text.toString().trim() !=
                    newPassWordTxt.text.toString().trim()

        if (viewBinding.tvConfirm.isEnabled) {
            viewBinding.tvConfirm.setBackgroundResource(R.drawable.bg_radius16_green)
        } else {
            viewBinding.tvConfirm.setBackgroundResource(R.drawable.bg_radius16_graybdbd)
        }

        // If old and new match after trimming, the new field goes to state 1 when empty, otherwise
        // to state 0 with the same-password message.
        if (oldPassWordTxt.text.toString().trim() == newPassWordTxt.text.toString()
                .trim()
        ) {
            if (TextUtils.isEmpty(newPassWordTxt.text)) {
                viewBinding.newPassWord.changeState1(1)
            } else {
                viewBinding.newPassWord.changeState1(
                    0,
                    getString(R.string.my_Password_Same)
                )

            }
        } else {
            // If old and new differ, an empty or valid new password gets state 3 and an invalid
            // one gets state 1, both reusing the view's current errorTxt; a null errorTxt leaves
            // the state unchanged.
            if (TextUtils.isEmpty(newPassWordTxt.text)) {
                viewBinding.newPassWord.errorTxt?.let {
                    viewBinding.newPassWord.changeState1(3, it)
                }
            } else {
                if (viewBinding.oldPassWord.isPassword(newPassWordTxt.text.toString())) {
                    viewBinding.newPassWord.errorTxt?.let {
                        viewBinding.newPassWord.changeState1(3, it)
                    }
                } else {
                    viewBinding.newPassWord.errorTxt?.let {
                        viewBinding.newPassWord.changeState1(1, it)
                    }

                }
            }

        }


        // This comparison is untrimmed, unlike the enable check, so "pw1 " and "pw1" take the
        // mismatch branch here.
        if (newPassWordTxt.text.toString() == conformPassWordTxt.text
                .toString()
        ) {
            if (TextUtils.isEmpty(conformPassWordTxt.text)) {
                viewBinding.conformPassWord.changeState1(1,getString(R.string.assistive_t))
            } else {
                viewBinding.conformPassWord.errorTxt?.let {
                    viewBinding.conformPassWord.changeState1(3, it)
                }
            }

        } else {
            if (TextUtils.isEmpty(conformPassWordTxt.text)) {
                viewBinding.conformPassWord.changeState1(1,getString(R.string.assistive_t))
            } else {
                // A mismatched confirm value that passes isPassword gets state 0 with errorTxt;
                // one that fails gets state 2 with the assistive hint.
                if (viewBinding.oldPassWord.isPassword(conformPassWordTxt.text.toString())) {
                    viewBinding.conformPassWord.errorTxt?.let {
                        viewBinding.conformPassWord.changeState1(0, it)
                    }
                } else {
                    viewBinding.conformPassWord.changeState1(2,getString(R.string.assistive_t))
                }
            }

        }
    }

    override fun onChangePassWordSuccess() {
        ToastUtils.show(getString(R.string.my_Save_Success))
        val sp = MMKV.defaultMMKV()!!
        // clearAll removes every key in the default MMKV instance, so ISFIRST is written back as
        // true right after the wipe.
        sp.clearAll()
        val sp1 = MMKV.defaultMMKV()!!
        sp1.encode("ISFIRST",true)
        // The BLE operation is stopped before the activity stack is cleared and the login route is
        // opened.
        BleControlProvider.get().stopMira()
        ActivityStackManager.finishAllActivity()
        ARouter.getInstance().build("/login/loginActivity").navigation()
    }

    override fun onChangePassWordError(messge: String) {
        // The dialog is kept in a field so the action lambda can dismiss it; a blank message falls
        // back to register_error.
        dialog = DialogUtils.promptDialog2(
            this@ChangePassWordActivity,
            null,
            messge.ifBlank {
                getString(R.string.register_error)
            },
            getString(R.string.ContactUs)
        ) {
            // Tapping the contact action dismisses and forgets the dialog before opening the
            // support conversation.
            dialog?.dismiss()
            dialog = null
            CustomerSupportManager.openConversation(this@ChangePassWordActivity)
        }
    }

}
